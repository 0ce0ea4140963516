/*
 * Shows the privacy screen and reports the user's choice through the activity result. The result
 * starts as RESULT_CANCELED. Only agreeing records agreement in BannerCache, sets RESULT_OK and
 * finishes. Refusing first opens a confirmation dialog, whose buttons either agree in the same way
 * or just finish with the cancelled result. The Back key is consumed, so the screen is left only
 * through these buttons.
 */
package com.elvino.yabei.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elvino.yabei.R;

import api.ApiUrls;

import app.util.DisplayUtils;

import printer.BannerCache;

public class PrivacyActivity extends BaseActivity {

    private void agreePrivacy(View v) {
        BannerCache.getInstance().setPrivacyAgreed(true);
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void refusePrivacy(View v) {
        finish();
    }

    private void showRefuseConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_ActivityDialogStyle);
        View refuseDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_privacy_confirm, null);
        builder.setTitle("");
        builder.setView(refuseDialogView);
        AlertDialog refuseDialog = builder.show();
        // The window is read after show(), then its height is set to wrap the content with 12 dp
        // of padding on each side.
        Window refuseWindow = refuseDialog.getWindow();
        refuseWindow.getDecorView().setPadding(DisplayUtils.dp2px(this, 12), 0, DisplayUtils.dp2px(this, 12), 0);
        WindowManager.LayoutParams layoutParams = refuseWindow.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        refuseWindow.setAttributes(layoutParams);

        TextView btnRefuse = (TextView) refuseDialogView.findViewById(R.id.btn_refuse);
        TextView btnAgree = (TextView) refuseDialogView.findViewById(R.id.btn_agree);

        // Each button dismisses the dialog before acting, so the dialog is gone before finish
        // runs.
        btnAgree.setOnClickListener(v -> { refuseDialog.dismiss(); agreePrivacy(v); });
        btnRefuse.setOnClickListener(v -> { refuseDialog.dismiss(); refusePrivacy(v); });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // Set up front so that any exit other than agreeing, including refusal, returns
        // RESULT_CANCELED to the caller.
        setResult(Activity.RESULT_CANCELED);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes Back and keeps the user here until a choice is made.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refuse:
                showRefuseConfirmDialog();
                break;
            case R.id.btn_detail:
                Intent yinsiIntent = new Intent(this, WebActivity.class);
                yinsiIntent.putExtra("url", ApiUrls.urls[1]);
                yinsiIntent.putExtra("title", "示例隐私服务协议");
                startActivity(yinsiIntent);
                break;
            case R.id.btn_agree:
                BannerCache.getInstance().setPrivacyAgreed(true);
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }
}
