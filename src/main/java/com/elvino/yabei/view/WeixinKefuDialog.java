/*
 * Builds a full-screen dialog that loads an image from a URL and offers cancel and save buttons.
 * The builder stores the URL and an optional save listener, which create reads once. Glide fills
 * the image view when create runs. Save hands the image view to the listener and then dismisses
 * the dialog, while cancel only dismisses. The window rises from the bottom with an animation and
 * closes on back or an outside touch.
 */
package com.elvino.yabei.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvino.yabei.R;

public class WeixinKefuDialog extends Dialog {
    public WeixinKefuDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private String contentUrl = "";
        private ImageView ivInfo;
        private TextView btnCancel, btnSave;
        private OnSaveClickListener onSaveClickListener;

        public Builder(Context context) {
            this.context = context;
        }


        /**
         * Must be set before create, because the URL is read only once when the image load starts.
         */
        public WeixinKefuDialog.Builder setContentUrl(String url) {
            this.contentUrl = url;
            return this;
        }

        public WeixinKefuDialog.Builder setOnSaveClickListener(OnSaveClickListener l) {
            this.onSaveClickListener = l;
            return this;
        }

        public WeixinKefuDialog create() {
            WeixinKefuDialog dialog = new WeixinKefuDialog(context, R.style.NoTittle_Dialog);

            View layout = LayoutInflater.from(context).inflate(R.layout.layout_weixin_kefu_dialog, null);

            ivInfo = layout.findViewById(R.id.iv_info);
            // Glide loads the image asynchronously, so the view may still be empty when the dialog
            // first appears.
            Glide.with(context)
                .load(contentUrl)
                .into(ivInfo);

            btnCancel = layout.findViewById(R.id.btn_cancel);
            btnCancel.setOnClickListener(view -> dialog.dismiss());
            btnSave = layout.findViewById(R.id.btn_save);
            // The listener gets the image view while the dialog is still showing, so it can read
            // the loaded picture before dismissal.
            btnSave.setOnClickListener(view -> {
                // Without a listener, save behaves like cancel.
                if (onSaveClickListener != null) {
                    onSaveClickListener.onSave(ivInfo);
                }
                dialog.dismiss();
            });


            Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            // 设置宽度
            WindowManager.LayoutParams lp = window.getAttributes();
            // The window fills the screen and is anchored at the bottom so the rising animation
            // starts from the bottom edge.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            dialog.setContentView(layout);
            // Unlike the other dialogs here, this one closes on an outside touch or the back key.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            return dialog;
        }
    }

    public interface OnSaveClickListener {
        void onSave(ImageView ivInfo);
    }
}
