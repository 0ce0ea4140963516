/*
 * Builds a centred dialog, 320dp wide, that shows a phone number, lets the user ask for a code and
 * type it in, and reports both actions through OnCallBack. The Builder holds the views, the number
 * and a countdown that carries over between shows of the same dialog. Tapping the code button sets
 * the countdown to 60 seconds and disables the button until the timer ends. Cancelling the dialog
 * stops the timer, and showing it again restarts the timer from the seconds left. setTel works
 * before or after create, and onCallBack is read at click time, so it can also be set later.
 */
package com.elvino.yabei.view;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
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

public class GetMsgCodeDialog extends Dialog {
    public GetMsgCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private TextView tvTel;
        private Button btnGetCode;
        private Button btnConfirm;
        private String tel = "";
        private EditText etCode;
        private OnCallBack onCallBack;

        public Builder(Context context) {
            this.context = context;
        }

        private CountDownTimer countDownTimer;
        public int countDown = 0; //倒计时时间秒

        //开始倒计时
        private void startCountDown() {
            // Returns at once when no seconds are left, so the first show, before any tap, starts
            // no timer. Any running timer is cancelled first so that two timers never tick on one
            // button. With countDown at 60 the timer runs 60000 ms and ticks every 500 ms.
            if (countDown == 0) {
                return;
            }
            stopCountDown();
            btnGetCode.setEnabled(false);
            countDownTimer = new CountDownTimer(countDown * 1000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // A tick with 59500 ms left shows "59s" and stores 59, so a restart after a
                    // cancel resumes from 59 seconds.
                    btnGetCode.setText(millisUntilFinished / 1000 + "s");
                    countDown = (int) (millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    // Re-enables the button; countDown is not reset here and keeps the last value
                    // a tick stored.
                    btnGetCode.setEnabled(true);
                    btnGetCode.setText("获取验证码");
                }
            };
            countDownTimer.start();
        }


        //停止倒计时
        private void stopCountDown() {
            // Does nothing when no timer is running, so callers need not check first.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }

        public GetMsgCodeDialog create() {
            final GetMsgCodeDialog dialog = new GetMsgCodeDialog(context, R.style.Theme_Light_NoTitle_Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_get_msg_code_layout, null);
            tvTel = layout.findViewById(R.id.tv_tel);
            etCode = layout.findViewById(R.id.et_code);
            btnGetCode = layout.findViewById(R.id.btn_get_code);
            btnConfirm = layout.findViewById(R.id.btn_confirm);

            btnGetCode.setOnClickListener((View v) -> {
                // Setting 60 before startCountDown gives a full minute even if part of an earlier
                // countdown remained; the callback fires after the timer has started.
                countDown = 60;
                startCountDown();
                if (onCallBack != null) {
                    onCallBack.onGetCodeClick();
                }
            });
            btnConfirm.setOnClickListener((View v) -> {
                // dismiss does not go through the cancel listener, so the timer is stopped here
                // explicitly; the callback gets the trimmed text of the code field.
                dialog.dismiss();
                stopCountDown();
                if (onCallBack != null) {
                    onCallBack.onConfirm(etCode.getText().toString().trim());
                }
            });
            // Shows the number stored before create; any later setTel call writes to tvTel
            // directly.
            tvTel.setText(tel);
            etCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Confirm is enabled only while the field holds at least six characters:
                    // "12345" keeps it off and "123456" turns it on.
                    btnConfirm.setEnabled(s.length() >= 6);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            Window dialogWindow = dialog.getWindow();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = DisplayUtils.dp2px(context, 320);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.CENTER);

            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            // Closing with Back or an outside touch stops the timer; showing again resumes it.
            dialog.setOnCancelListener(d -> stopCountDown());
            dialog.setOnShowListener(d -> startCountDown());
            return dialog;
        }

        public Builder setOnCallBack(OnCallBack onCallBack) {
            this.onCallBack = onCallBack;
            return this;
        }

        /**
         * Before create, tvTel is null, so only the field is stored and create later copies it
         * into the view.
         */
        public Builder setTel(String tel) {
            if (tvTel != null) {
                tvTel.setText(tel);
            }
            this.tel = tel;
            return this;
        }
    }

    public interface OnCallBack {

        /**
         * 获取验证码回调
         */
        void onGetCodeClick();

        void onConfirm(String code);
    }
}
