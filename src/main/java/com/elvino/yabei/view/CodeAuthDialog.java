package com.elvino.yabei.view;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.SmsCodeBean;

import api.ApiClient;

import app.util.AppUtils;
import app.util.DisplayUtils;
import app.util.ToastUtil;

import rx.Subscriber;

public class CodeAuthDialog extends Dialog {
    public CodeAuthDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private String title = "";
        private String tel = "";
        private OnFinished onFinished;

        private final Context context;
        private TextView tvTitle;
        private TextView tvCountdown;
        private TextView tvContent;
        private EditText etCode;
        private Button btnCancel;
        private Button btnConfirm;
        private CountDownTimer countDownTimer;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * An empty number shows a message and returns before the timer starts, so the resend label
         * stays clickable.
         */
        private void getCode(String tel) {
            if (TextUtils.isEmpty(tel)) {
                ToastUtil.show(this.context,"请输入手机号码",Toast.LENGTH_LONG);
                return;
            }
            // The countdown starts before the request is sent, so it runs even if the response is
            // slow. The label stays unclickable until onFinish or onError restores it.
            countDownTimer.start();
            tvCountdown.setClickable(false);
            tvContent.setText("验证码已发送到您的手机" + AppUtils.maskString(3, 7, tel));
            ApiClient.getInstance().sendVerifySmsCode(tel, new Subscriber<Object>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    if (null != countDownTimer) {
                        countDownTimer.cancel();
                    }
                    tvCountdown.setText("获取验证码");
                    tvCountdown.setClickable(true);
                    tvContent.setText("验证码获取失败");
                }

                @Override
                public void onNext(Object object) {
                    etCode.requestFocus();
                    SmsCodeBean result = (SmsCodeBean) object;
                    if (!result.getCode().equals("200")) {//失败
                        ToastUtil.show(context, result.getMsg(), Toast.LENGTH_LONG);
                    }
                }
            });
        }

        public CodeAuthDialog create() {
            CodeAuthDialog dialog = new CodeAuthDialog(this.context, R.style.Theme_Light_NoTitle_Dialog);
            View contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_code_auth_layout, null);
            tvTitle = contentView.findViewById(R.id.tv_title);
            tvContent = contentView.findViewById(R.id.tv_content);
            tvCountdown = contentView.findViewById(R.id.tv_countdown);
            etCode = contentView.findViewById(R.id.et_code);
            btnCancel = contentView.findViewById(R.id.btn_cancel);
            btnConfirm = contentView.findViewById(R.id.btn_confirm);
            tvTitle.setText(title);
            // This text shows the raw number only until getCode replaces it, which happens right
            // away in create() when the number is non-empty.
            tvContent.setText(tel);

            btnCancel.setOnClickListener(view -> {
                countDownTimer.cancel();
                dialog.dismiss();
            });

            btnConfirm.setOnClickListener(view -> {
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show(context,"您未输入验证码！",Toast.LENGTH_LONG);
                    return;
                }
                if (null != onFinished) {
                    onFinished.onFinished(code);
                }
                countDownTimer.cancel();
                dialog.dismiss();
            });
            // This reads the builder's tel field at click time, so a later setTel changes the
            // number used for resends.
            tvCountdown.setOnClickListener(view -> {
                getCode(tel);
            });

            // Ticks every 500 ms and shows whole seconds. For example, 59,500 ms left shows "59s".
            // It must be assigned before getCode runs below, since getCode starts it.
            countDownTimer = new CountDownTimer(60000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvCountdown.setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    tvCountdown.setText("获取验证码");
                    tvCountdown.setClickable(true);
                }
            };
            // The first code is requested as soon as the dialog is built, not when it is shown.
            getCode(tel);
            Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = DisplayUtils.dp2px(context, 275);
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.CENTER);
            dialog.setContentView(contentView);
            // The back key and outside touches cannot close the dialog, so only cancel and confirm
            // dismiss it, and both stop the countdown.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            return dialog;
        }

        public Builder setOnFinished(OnFinished onFinished) {
            this.onFinished = onFinished;
            return this;
        }

        /**
         * This only stores the number. The first request and the initial content text use the
         * value held when create() runs.
         */
        public Builder setTel(String tel) {
            this.tel = tel;
            return this;
        }

        public Builder setTitle(String title) {
            // After create() this also updates the visible title. Before create(), the stored
            // value is applied when the views are built.
            if (null != this.tvTitle) {
                this.tvTitle.setText(title);
            }
            this.title = title;
            return this;
        }
    }

    public interface OnFinished {
        void onFinished(String code);
    }
}
