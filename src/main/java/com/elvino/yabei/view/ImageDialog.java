/*
 * Shows one image, loaded by Glide from a URL, in a full-screen dialog that rises from the bottom.
 * Tapping the image, touching outside or pressing Back closes it. The URL is read only when create
 * runs, so setContentUrl has to be called first.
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

import com.bumptech.glide.Glide;
import com.elvino.yabei.R;

public class ImageDialog extends Dialog {
    public ImageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private ImageView imageView;
        private final Context context;
        private String contentUrl = "";

        public Builder(Context context) {
            this.context = context;
        }

        public ImageDialog create() {
            final ImageDialog dialog = new ImageDialog(context, R.style.NoTittle_Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.layout_image_dialog, null);
            imageView = layout.findViewById(R.id.image);
            // Loading starts here with whatever contentUrl holds, so a URL set after create never
            // reaches this dialog.
            Glide.with(context).load(contentUrl).into(imageView);
            imageView.setOnClickListener(v -> dialog.dismiss());

            Window dialogWindow = dialog.getWindow();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Both dimensions fill the screen, and the decor padding cleared above lets the image
            // reach the edges.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.Animation_Bottom_Rising);

            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            return dialog;
        }

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }
    }
}
