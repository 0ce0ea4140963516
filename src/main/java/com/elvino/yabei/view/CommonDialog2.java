/*
 * Produces a centered, non-cancelable dialog with a title, a tip message and confirm and cancel
 * buttons, sized 280 dp wide. The Builder keeps the texts, an optional tip size and two callbacks.
 * create() inflates the layout, stores the found views back into the Builder and applies every
 * stored value. After that, each setter updates both its field and the live view of the latest
 * dialog. Both buttons dismiss before running their callback.
 */
package com.elvino.yabei.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elvino.yabei.R;

import app.util.DisplayUtils;

public class CommonDialog2 extends Dialog {
    public CommonDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface OnCancel {
        void onCancel();
    }

    public interface OnConfirm {
        void onConfirm();
    }

    public static class Builder {
        private final Context context;

        private OnConfirm onConfirm = null;
        private OnCancel onCancel = null;

        private TextView btnCancel;
        private TextView btnConfirm;
        /**
         * A negative value marks that no tip size is set, and create() only applies a size greater
         * than zero.
         */
        private float fontSize = -1.0f;
        private TextView tvTips;

        private TextView tvTittle;

        private String tips = "";
        private String title = "";
        /**
         * These are the default button labels, replaced by setConfirmText or setCancelText.
         */
        private String confirmText = "确定";
        private String cancelText = "取消";

        public Builder(Context context) {
            this.context = context;
        }

        public com.elvino.yabei.view.CommonDialog2 create() {
            final CommonDialog2 dialog = new CommonDialog2(context, R.style.Theme_Light_NoTitle_Dialog);
            final View v = LayoutInflater.from(context).inflate(R.layout.dialog_common2_layout, null);

            // These assignments let later setter calls reach the shown views. Until create() has
            // run the fields are null, and the setters only store their values.
            tvTips = v.findViewById(R.id.tv_tips);
            tvTittle = v.findViewById(R.id.tv_title);
            btnConfirm = v.findViewById(R.id.btn_confirm);
            btnCancel = v.findViewById(R.id.btn_cancel);

            // dismiss() runs before the callback, so the callback sees the dialog already closing.
            // onConfirm is read at click time, so it may be set after create().
            btnConfirm.setOnClickListener(view -> {
                dialog.dismiss();
                if (null != onConfirm) {
                    onConfirm.onConfirm();
                }
            });

            btnCancel.setOnClickListener(view -> {
                dialog.dismiss();
                if (null != onCancel) {
                    onCancel.onCancel();
                }
            });
            btnCancel.setText(cancelText);
            tvTips.setText(tips);

            // A null or empty title makes the title view GONE, and the layout closes the gap.
            if (TextUtils.isEmpty(title)) {
                tvTittle.setVisibility(View.GONE);
            } else {
                tvTittle.setText(title);
            }

            if (fontSize > 0f) {
                tvTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            }

            btnConfirm.setText(confirmText);

            final Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            final WindowManager.LayoutParams lp = window.getAttributes();
            // lp.width is in pixels, so the 280 dp width goes through DisplayUtils.dp2px first.
            lp.width = DisplayUtils.dp2px(context, 280);
            // The height follows the content, so long tips make the dialog taller rather than
            // clipping it.
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
            dialog.setContentView(v);
            dialog.setCanceledOnTouchOutside(false);
            // The back key and outside taps are both disabled, so the dialog ends only through its
            // two buttons.
            dialog.setCancelable(false);

            return dialog;
        }

        public Builder setCancelText(String text) {
            if (null != btnCancel) {
                btnCancel.setText(text);
            }
            cancelText = text;
            return this;
        }

        public Builder setConfirmText(String text) {
            if (null != btnConfirm) {
                btnConfirm.setText(text);
            }
            confirmText = text;
            return this;
        }

        public Builder setOnCancel(OnCancel onCancel) {
            this.onCancel = onCancel;
            return this;
        }

        public Builder setOnConfirm(OnConfirm onConfirm) {
            this.onConfirm = onConfirm;
            return this;
        }

        public Builder setTips(String tips) {
            if (null != tvTips) {
                tvTips.setText(tips);
            }
            this.tips = tips;
            return this;
        }

        /**
         * A built dialog takes the given size in sp at once, whatever its sign. Before create(),
         * the value is only stored, and create() uses it only when it is positive.
         */
        public Builder setTipsSizeType(float size) {
            if (null != tvTips) {
                tvTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            }
            this.fontSize = size;
            return this;
        }

        /**
         * With a built dialog, an empty title hides the view. A non-empty one makes the view
         * visible and sets its text, so the title can be toggled after create().
         */
        public Builder setTitle(String title) {
            if (TextUtils.isEmpty(title) && null != tvTittle) {
                tvTittle.setVisibility(View.GONE);
                this.title = title;
                return this;
            }
            if (null != tvTittle) {
                tvTittle.setVisibility(View.VISIBLE);
                tvTittle.setText(title);
            }
            this.title = title;
            return this;
        }
    }
}
