/*
 * Shows a bottom-anchored dialog for entering a delivery company and tracking number and reports
 * them back through callbacks. The nested Builder holds the callbacks and any starting values, and
 * create() inflates the layout, wires the clicks and text watchers, and applies the starting
 * values last. The confirm button is enabled or disabled by two watchers that each check both
 * fields. Tapping the company field does not edit it; it only asks the caller to pick a company,
 * which can then be written back through setExpressCompany.
 */
package com.elvino.yabei.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvino.yabei.R;

import app.util.DisplayUtils;

public class AddExpressDialog extends Dialog {
    public AddExpressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface OnConfirm {
        void onConfirm(String expressCompany, String expressNo);
    }

    public interface OnSelectCompany {
        void onSelectCompany();
    }

    public interface OnCancel {
        void onCancel();
    }

    public static class Builder {
        /**
         * The callbacks stay null until set, and every click handler checks for null, so any of
         * them may be left unset.
         */
        private OnConfirm onConfirm = null;
        private OnSelectCompany onSelectCompany = null;
        private OnCancel onCancel = null;

        private final Context context;
        /**
         * Assigned only inside create(), so the builder's dismiss() needs create() to have run
         * first.
         */
        private AddExpressDialog dialog;
        private EditText etExpressNo;
        private EditText etExpressCompany;
        private TextView btnConfirm;
        private ImageView btnCancel;
        /**
         * Values given before create() are held here and copied into the fields at the end of
         * create(). Null or empty values leave the fields as inflated.
         */
        private String expressCompany;
        private String expressNo;

        public Builder(Context context) {
            this.context = context;
        }

        public AddExpressDialog create() {
            dialog = new AddExpressDialog(context, R.style.Theme_Light_NoTitle_Dialog);
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_add_express, null);
            etExpressNo = contentView.findViewById(R.id.et_express_no);
            etExpressCompany = contentView.findViewById(R.id.et_express_company);
            btnConfirm = contentView.findViewById(R.id.btn_confirm);
            btnCancel = contentView.findViewById(R.id.iv_cancel);

            // Closes the dialog first, then passes the trimmed text of both fields to the
            // callback, read at the moment of the click.
            btnConfirm.setOnClickListener(view -> {
                dialog.dismiss();
                if (null != onConfirm) {
                    onConfirm.onConfirm(etExpressCompany.getText().toString().trim(), etExpressNo.getText().toString().trim());
                }
            });

            btnCancel.setOnClickListener(view -> {
                dialog.dismiss();
                if (null != onCancel) {
                    onCancel.onCancel();
                }
            });
            // Only notifies the listener. The chosen company comes back through setExpressCompany,
            // which writes straight into this field once it exists.
            etExpressCompany.setOnClickListener(view -> {
                if (null != onSelectCompany) {
                    onSelectCompany.onSelectCompany();
                }
            });
            // Stretches the window to full width with a fixed 382 dp height, anchored at the
            // bottom with a rising animation.
            Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = DisplayUtils.dp2px(context, 382);
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);

            // Both watchers apply one rule from opposite sides: confirm is enabled only while the
            // edited text and the other field both have non-blank trimmed text. For example, a
            // number of "  " disables it even when a company is filled in.
            etExpressNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.toString().trim().length() > 0 && etExpressCompany.getText().toString().trim().length() > 0) {
                        btnConfirm.setEnabled(true);
                    } else {
                        btnConfirm.setEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            etExpressCompany.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.toString().trim().length() > 0 && etExpressNo.getText().toString().trim().length() > 0) {
                        btnConfirm.setEnabled(true);
                    } else {
                        btnConfirm.setEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // The starting values are set after the watchers are attached, so prefilling both
            // fields runs the enable check and turns confirm on.
            if (!TextUtils.isEmpty(expressCompany)) {
                etExpressCompany.setText(expressCompany);
            }
            if (!TextUtils.isEmpty(expressNo)) {
                etExpressNo.setText(expressNo);
            }
            return dialog;
        }

        public void dismiss() {
            dialog.dismiss();
        }

        /**
         * Before create() this only stores the value. Afterwards it also replaces the field text,
         * which fires the watcher and updates the confirm button.
         */
        public Builder setExpressCompany(String expressCompany) {
            this.expressCompany = expressCompany;
            if (null != etExpressCompany) {
                etExpressCompany.setText(this.expressCompany);
            }
            return this;
        }

        public Builder setExpressNo(String expressNo) {
            this.expressNo = expressNo;
            if (null != etExpressNo) {
                etExpressNo.setText(this.expressNo);
            }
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
        public Builder setOnSelectCompany(OnSelectCompany onSelectCompany) {
            this.onSelectCompany = onSelectCompany;
            return this;
        }
    }
}
