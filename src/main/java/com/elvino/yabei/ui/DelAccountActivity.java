/*
 * First screen of permanent account deletion. It shows the user's masked phone number and enables
 * the confirm button only while the agreement box is checked. Confirm opens a confirmation dialog,
 * then an SMS code dialog whose get-code action asks the server to send a code to the stored
 * number. Entering the code starts DelAccountReasonActivity with it. When that screen returns
 * RESULT_OK, this one passes RESULT_OK to its own caller and finishes.
 */
package com.elvino.yabei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.SmsCodeBean;
import com.elvino.yabei.bean.UserInfoBean;
import com.elvino.yabei.view.BlueHeaderView;
import com.elvino.yabei.view.DelAccountConfirmDialog;
import com.elvino.yabei.view.GetMsgCodeDialog;

import api.ApiClient;

import app.util.AppUtils;
import app.util.ToastUtil;

import rx.Subscriber;

public class DelAccountActivity extends BaseActivity {

    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    /**
     * Unmasked number used for the SMS request; filled in onCreate from the user's phone, or from
     * the user name when the phone is empty.
     */
    private String tel = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_del_account);
        header.bind(this);
        header.setTitle("永久注销账号");
        header.setType(1);
        // Confirm follows the checkbox: checked enables it, unchecked disables it again.
        cbAgree.setOnCheckedChangeListener((v,t)->{
            onAgreeChanged(v,t);
        });
        // Assumes YabeiApp already holds a logged-in user's info with a nested user object.
        UserInfoBean bean = YabeiApp.getUserInfo();
        tel = bean.getData().getUser().getPhone();
        if (TextUtils.isEmpty(tel)) {
            tel = bean.getData().getUser().getUserName();
        }
        // Only the masked form is displayed; the raw tel stays in the field for the server call.
        tvTel.setText(AppUtils.maskString(3, 7, tel));
    }

    private void onAgreeChanged(CompoundButton button, boolean b) {
        btnConfirm.setEnabled(b);
    }

    /**
     * The dialog itself collects the code; this screen only supplies the masked number and the two
     * callbacks.
     */
    private void showMsgCodeDialog() {
        new GetMsgCodeDialog.Builder(this).setOnCallBack(new GetMsgCodeDialog.OnCallBack() {
            @Override
            public void onConfirm(String code) {
                Intent intent = new Intent(DelAccountActivity.this, DelAccountReasonActivity.class);
                intent.putExtra("code", code);
                // Request code 1 is the one onActivityResult checks to close this screen after
                // deletion succeeds.
                startActivityForResult(intent, 1);
            }

            @Override
            public void onGetCodeClick() {
                // Each tap on the dialog's get-code button sends a new request for the unmasked
                // number.
                ApiClient.getInstance().sendVerifySmsCode(tel, new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures end here with a long toast asking the user to
                        // check the network.
                        ToastUtil.show(DelAccountActivity.this, "获取验证码失败，请检查网络后重试", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onNext(Object o) {
                        SmsCodeBean bean = (SmsCodeBean) o;
                        // Only a response code other than "200" is reported, using the server's
                        // message; a successful send shows nothing.
                        if (!bean.getCode().equals("200")) {
                            ToastUtil.show(DelAccountActivity.this, bean.getMsg(), Toast.LENGTH_LONG);
                        }
                    }
                });
            }
        }).setTel(AppUtils.maskString(3, 7, tel)).create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as backing out of the reason screen, leaves this screen open so
        // the user can retry.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onClick(View view) {

        if (view.getId() == R.id.btn_confirm) {
            // The SMS dialog opens only from the confirmation dialog's confirm action, never
            // straight from the button.
            new DelAccountConfirmDialog.Builder(this).setOnConfirm(() -> showMsgCodeDialog()).create().show();
        }
    }
}
