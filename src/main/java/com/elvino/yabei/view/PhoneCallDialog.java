/*
 * Builds a centred dialog, 315dp wide, that shows a phone number and offers cancel, call and copy
 * buttons. Each button dismisses the dialog and then calls the matching OnCallBack method. Back
 * and outside touches are turned off, so these three buttons are the dialog's only way to close
 * itself.
 */
package com.elvino.yabei.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elvino.yabei.R;

import app.util.DisplayUtils;

public class PhoneCallDialog extends Dialog {
    public PhoneCallDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private TextView btn_cancel;
        private TextView btn_call;
        private TextView btn_copy;
        private TextView tv_tel;
        private String phone = "";
        private OnCallBack onCallBack;

        public Builder(Context context) {
            this.context = context;
        }

        public PhoneCallDialog create() {
            final PhoneCallDialog dialog = new PhoneCallDialog(context, R.style.Theme_Light_NoTitle_Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_phone_call_layout, null);
            tv_tel = layout.findViewById(R.id.tv_tel);
            btn_copy = layout.findViewById(R.id.btn_copy);
            btn_cancel = layout.findViewById(R.id.btn_cancel);
            btn_call = layout.findViewById(R.id.btn_call);
            // The callback runs after dismiss and is skipped when no OnCallBack was set, in which
            // case a tap only closes the dialog.
            btn_cancel.setOnClickListener((View v) -> {
                dialog.dismiss();
                if (onCallBack != null) {
                    onCallBack.onCancel();
                }
            });
            btn_call.setOnClickListener((View v) -> {
                dialog.dismiss();
                if (onCallBack != null) {
                    // phone is read at tap time, so a setPhone call made after create reaches both
                    // the label and this callback.
                    onCallBack.onCall(phone);
                }
            });
            btn_copy.setOnClickListener((View v) -> {
                dialog.dismiss();
                if (onCallBack != null) {
                    onCallBack.onCopy(phone);
                }
            });
            tv_tel.setText(phone);

            Window dialogWindow = dialog.getWindow();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = DisplayUtils.dp2px(context, 315);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.CENTER);

            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            return dialog;
        }

        public Builder setOnCallBack(OnCallBack onCallBack) {
            this.onCallBack = onCallBack;
            return this;
        }

        /**
         * Updates the label only if create has already run, but always updates the stored number
         * that call and copy pass on.
         */
        public Builder setPhone(String phone) {
            if (tv_tel != null) {
                tv_tel.setText(phone);
            }
            this.phone = phone;
            return this;
        }
    }

    public interface OnCallBack {
        void onCall(String phone);

        void onCancel();

        void onCopy(String phone);
    }
}
