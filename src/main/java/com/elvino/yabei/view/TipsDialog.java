/*
 * Builds a centred, non-cancellable dialog that shows one tip message and a single acknowledge
 * button. The builder stores the text and an optional confirm callback. create inflates the
 * layout, binds the button and sizes the window. Pressing the button dismisses the dialog and then
 * runs the callback if one was set.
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

public class TipsDialog extends Dialog {
    public TipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private TextView tvTips,  btnKnew;
        /**
         * Optional; a null callback means the button only dismisses the dialog.
         */
        private OnConfirm onConfirm = null;
        private String tips = "";

        public Builder(Context context) {
            this.context = context;
        }

        public TipsDialog.Builder setTips(String tips) {
            // Only updates the view when create has already run; otherwise the stored text is
            // applied during create.
            if (tvTips != null) {
                tvTips.setText(tips);
            }
            this.tips = tips;
            return this;
        }

        public TipsDialog.Builder setOnConfirm(OnConfirm onConfirm) {
            this.onConfirm = onConfirm;
            return this;
        }

        public TipsDialog create() {
            TipsDialog dialog = new TipsDialog(context, R.style.Theme_Light_NoTitle_Dialog);

            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_tips_layout, null);

            tvTips = layout.findViewById(R.id.tv_tips);
            btnKnew = layout.findViewById(R.id.btn_knew);
            btnKnew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismiss happens before the callback, so the callback runs with the dialog
                    // already closing.
                    dialog.dismiss();
                    if (onConfirm != null) {
                        onConfirm.onConfirm();
                    }
                }
            });
            // Applies whatever text was set before create.
            tvTips.setText(tips);
            Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            // 设置宽度
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is 185 dp converted through DisplayUtils; the height wraps the message.
            lp.width = DisplayUtils.dp2px(context, 185);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
            dialog.setContentView(layout);
            // Back and outside touches are ignored, so the button is the only way out.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            return dialog;
        }
    }

    public interface OnConfirm {
        void onConfirm();
    }
}
