/*
 * Shows a centered, non-cancelable info dialog with a title, body content and a tip line, closed
 * only by its acknowledge view. Builder setters store the three strings and, once create() has
 * run, also write them to the cached views. create() inflates the layout, applies all three
 * strings and wraps the window to its content.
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

public class DoubtDialog extends Dialog {
    public DoubtDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public static class Builder {
        private final Context context;

        private TextView tvContent;
        private TextView tvTips;
        private TextView tvTitle;
        /**
         * All three strings default to empty, so any string not set before create() shows as blank
         * text and its view is not hidden.
         */
        private String content = "";
        private String tips = "";
        private String title = "";


        public Builder(Context context) {
            this.context = context;
        }

        public DoubtDialog create() {
            final DoubtDialog dialog = new DoubtDialog(context, R.style.Theme_Light_NoTitle_Dialog);
            final View v = LayoutInflater.from(context).inflate(R.layout.dialog_doubt_layout, null);


            TextView knew = v.findViewById(R.id.tv_knew);
            knew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // cancel() closes the dialog even though it is non-cancelable, because that
                    // flag only blocks closing by the back key or an outside tap. cancel() also
                    // fires any cancel listener set on the dialog.
                    dialog.cancel();
                }
            });

            tvTitle = v.findViewById(R.id.tv_title);
            tvContent = v.findViewById(R.id.tv_content);
            tvTips = v.findViewById(R.id.tv_tips);
            tvTips.setText(tips);
            tvTitle.setText(title);
            tvContent.setText(content);

            final Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            final WindowManager.LayoutParams lp = window.getAttributes();
            // Both dimensions wrap the content, so the layout alone decides the dialog's size.
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
            dialog.setContentView(v);
            dialog.setCanceledOnTouchOutside(false);
           dialog.setCancelable(false);

            return dialog;
        }

        /**
         * Before create(), only the stored content changes, and create() then applies it. After
         * create(), the shown content of the latest dialog changes too.
         */
        public Builder setContent(String content) {
            if (tvContent!=null){
                tvContent.setText(content);
            }
            this.content = content;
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
         * Before create(), only the stored title changes. After create(), the shown title changes
         * as well.
         */
        public Builder setTitle(String title) {
            if (tvTitle != null) {
                tvTitle.setText(title);
            }
            this.title = title;
            return this;
        }
    }
}
