/*
 * Shows a full-width dialog that rises from the bottom with a confirm button and a cancel button.
 * Confirm runs the optional callback and then dismisses, and cancel only dismisses. The dialog can
 * also be closed with the back key or a tap outside. The Builder holds only the callback, which is
 * read at click time.
 */
package com.elvino.yabei.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.elvino.yabei.R;

public class DelAccountConfirmDialog extends Dialog {
    public DelAccountConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface OnConfirm {
        void onConfirm();
    }

    public static class Builder {
        private final Context context;

        private OnConfirm onConfirm = null;

        private Button btnCancel;
        private TextView btnConfirm;

        public Builder(Context context) {
            this.context = context;
        }

        public DelAccountConfirmDialog create() {
            final DelAccountConfirmDialog dialog = new DelAccountConfirmDialog(context, R.style.NoTittle_Dialog);
            final View v = LayoutInflater.from(context).inflate(R.layout.layout_del_account_confirm_dialog, null);

            btnCancel = v.findViewById(R.id.btn_cancel);
            btnConfirm = v.findViewById(R.id.btn_confirm);

            // The callback runs before dismiss(), so it runs while the dialog is still showing.
            btnConfirm.setOnClickListener(view -> {
                if (null != onConfirm) {
                    onConfirm.onConfirm();
                }
                dialog.dismiss();
            });
            btnCancel.setOnClickListener(view -> {
                dialog.dismiss();
            });

            final Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            final WindowManager.LayoutParams lp = window.getAttributes();
            // Full width, bottom gravity and the rising animation style together make the dialog
            // sit as a sheet along the lower edge of the screen.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            dialog.setContentView(v);
            // Closing with the back key or an outside tap runs no callback.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);

            return dialog;
        }

        public Builder setOnConfirm(OnConfirm onConfirm) {
            this.onConfirm = onConfirm;
            return this;
        }
    }
}
