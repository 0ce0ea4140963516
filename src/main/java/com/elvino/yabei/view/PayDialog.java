/*
 * Builds a full-width bottom sheet that shows a fee, lets the user pick one of two payment icons
 * and reports the choice through OnPayClickListener. The Builder keeps a type code, which starts
 * at 2 with ivWeXinPay selected. Tapping ivAlipay sets it to 1 and tapping ivWeXinPay sets it back
 * to 2. The pay button passes that code and the fee string to the listener and then dismisses. The
 * cancel icon, an outside touch or Back closes the sheet without any callback.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.elvino.yabei.R;

public class PayDialog extends Dialog {
    public PayDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private ImageView ivCancel;
        private TextView tvFee;
        private ImageView ivAlipay;
        private ImageView ivWeXinPay;
        private Button btnPay;
        private final Context context;
        private String fee;
        /**
         * Starts at 2 to match ivWeXinPay being shown as selected in create.
         */
        private int type = 2;
        private OnPayClickListener onPayClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public PayDialog create() {
            final PayDialog dialog = new PayDialog(context, R.style.NoTittle_Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.layout_pay_dialog, null);
            ivCancel = layout.findViewById(R.id.iv_cancel);
            tvFee = layout.findViewById(R.id.tv_fee);
            ivAlipay = layout.findViewById(R.id.iv_select_zhifubao);
            ivWeXinPay = layout.findViewById(R.id.iv_select_weixin);
            btnPay = layout.findViewById(R.id.btn_pay);
            btnPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPayClickListener != null) {
                        // The fee passed is the Builder's string as last set, not the text on
                        // screen, and it stays null if setFee was never called.
                        onPayClickListener.onPay(type, fee);
                    }
                    dialog.dismiss();
                }
            });
            ivAlipay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = 1;
                    // The two icons are not in a radio group, so each handler sets both selected
                    // states itself to keep exactly one marked.
                    ivAlipay.setSelected(true);
                    ivWeXinPay.setSelected(false);
                }
            });
            ivWeXinPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = 2;
                    ivAlipay.setSelected(false);
                    ivWeXinPay.setSelected(true);
                }
            });
            ivWeXinPay.setSelected(true);
            // Shows the stored fee exactly as given; only a setFee call made after create writes
            // the form with the "￥" prefix.
            tvFee.setText(fee);
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Window dialogWindow = dialog.getWindow();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.Animation_Bottom_Rising);

            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            return dialog;
        }


        public Builder setOnPayClickListener(OnPayClickListener onPayClickListener) {
            this.onPayClickListener = onPayClickListener;
            return this;
        }

        /**
         * Stores the fee for the pay callback and, once create has bound tvFee, also updates the
         * text on screen.
         */
        public Builder setFee(String fee) {
            this.fee = fee;
            if (tvFee != null) {
                tvFee.setText("￥" + fee);
            }
            return this;
        }
    }

    /**
     * type is 1 after ivAlipay was tapped and 2 for ivWeXinPay, which is also the value when
     * neither icon was tapped.
     */
    public interface OnPayClickListener {
        /**
         * 支付点击回调
         */
        void onPay(int type, String fee);
    }
}
