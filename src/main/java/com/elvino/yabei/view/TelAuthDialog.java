/*
 * Builds a fixed-width dialog with a title, a phone field, a code field and two buttons. Builder
 * setters store the title and phone for create, and also update the views directly once create has
 * inflated them. create also prepares a 60-second countdown for the get-code button. The dialog
 * cannot be cancelled by back or outside touch, so the next button is the way it closes.
 */
package com.elvino.yabei.view;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elvino.yabei.R;

import app.util.DisplayUtils;

public class TelAuthDialog extends Dialog {
    public TelAuthDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        /**
         * Null until create runs. Each create replaces these, so they refer to the most recent
         * dialog built.
         */
        private TextView tvTitle, etTel;
        private EditText etCode;
        private String title = "", tel = "";
        private Button btnGetCode, btnNext;
        private CountDownTimer countDownTimer;

        public Builder(Context context) {
            this.context = context;
        }

        public TelAuthDialog.Builder setTitle(String title) {
            // Before create the view is null and only the stored title is used; after create the
            // visible title changes at once.
            if (tvTitle != null) {
                tvTitle.setText(title);
            }
            this.title = title;
            return this;
        }

        public TelAuthDialog.Builder setTel(String tel) {
            if (etTel != null) {
                etTel.setText(tel);
            }
            this.tel = tel;
            return this;
        }


        public TelAuthDialog create() {
            TelAuthDialog dialog = new TelAuthDialog(context, R.style.Theme_Light_NoTitle_Dialog);

            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_tel_auth_layout, null);

            tvTitle = (TextView) layout.findViewById(R.id.tv_title);
            etCode = layout.findViewById(R.id.et_code);
            etTel = layout.findViewById(R.id.et_tel);

            btnGetCode = layout.findViewById(R.id.btn_get_code);
            btnNext = layout.findViewById(R.id.btn_next);

            btnGetCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only this button closes the dialog, since cancelling is turned off below.
                    dialog.dismiss();
                }
            });
            tvTitle.setText(title);
            etTel.setText(tel);
            // Runs 60 seconds with ticks every 500 ms, so the label refreshes twice a second.
            // Whole seconds come from integer division; for example, 45300 ms left shows "45s".
            countDownTimer = new CountDownTimer(60 * 1000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    btnGetCode.setText((millisUntilFinished / 1000) + "s");
                }

                @Override
                public void onFinish() {
                    // When the count ends, the button is enabled again and its original prompt is
                    // restored.
                    btnGetCode.setEnabled(true);
                    btnGetCode.setText("立即获取");

                }
            };

            Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            // 设置宽度
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is 233 dp converted through DisplayUtils; the height wraps the content.
            lp.width = DisplayUtils.dp2px(context, 233);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
