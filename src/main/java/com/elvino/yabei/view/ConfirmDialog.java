/*
 * Shows a centered, non-cancelable dialog with one tip message and two buttons. The confirm button
 * closes the dialog and then runs an optional callback, and the cancel button only closes it. The
 * Builder keeps the tip text and the callback. create() inflates the layout, binds the buttons,
 * applies the tip and fixes the window size.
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

public class ConfirmDialog extends Dialog {
    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface OnConfirm {
        void onConfirm();
    }

    public static class Builder {
        private final Context context;

        private OnConfirm onConfirm = null;

        private TextView btnCancel;
        private TextView btnConfirm;
        /**
         * This stays null until create() runs, and setTips uses that to decide whether to update
         * the shown text as well as the stored one.
         */
        private TextView tvTips;

        private String tips = "";


        public Builder(Context context) {
            this.context = context;
        }

        public ConfirmDialog create() {
            final ConfirmDialog dialog = new ConfirmDialog(context, R.style.Theme_Light_NoTitle_Dialog);
            final View v = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_layout, null);

            tvTips = v.findViewById(R.id.tv_tips);
            btnConfirm = v.findViewById(R.id.btn_confirm);
            btnCancel = v.findViewById(R.id.btn_cancel);

            // The callback is read from the Builder when the button is clicked, so setOnConfirm
            // also works after create().
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (null != onConfirm) {
                        onConfirm.onConfirm();
                    }
                }
            });

            // No cancel callback exists in this dialog, so this button only dismisses it.
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            tvTips.setText(tips);

            final Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            final WindowManager.LayoutParams lp = window.getAttributes();
            // The width is a fixed 235 dp converted to pixels, while the height follows the
            // content.
            lp.width = DisplayUtils.dp2px(context, 235);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
            dialog.setContentView(v);
            // The back key and outside taps are disabled, so the dialog ends only through one of
            // its buttons.
            dialog.setCanceledOnTouchOutside(false);
           dialog.setCancelable(false);

            return dialog;
        }

        public Builder setOnConfirm(OnConfirm onConfirm) {
            this.onConfirm = onConfirm;
            return this;
        }

        public Builder setTips(String tips) {
            if (null != tvTips){
                tvTips.setText(tips);
            }
            this.tips = tips;
            return this;
        }
    }
}
