/*
 * Builds and shows a modal alert dialog that only its buttons can close: outside touches don't
 * cancel it and BackKeyListener swallows the back key. showDialog gets a builder with buttons from
 * createBuilder, then adds the title and message, creates the dialog and shows it.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;

import app.log.Logger2;

public class DialogUtils {
    private static boolean isSdkAtLeast11 = Build.VERSION.SDK_INT >= 11;

    private static AlertDialog.Builder createBuilder(Context context, String title, String negativeText, DialogInterface.OnClickListener negativeListener, String positiveText, DialogInterface.OnClickListener positiveListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // API 11 之前交换正负按钮
        if (isSdkAtLeast11) {
            // A button is added only when its text is non-empty and its listener is non-null;
            // otherwise that slot stays empty.
            if (!TextUtils.isEmpty(positiveText) && null != positiveListener) {
                builder.setPositiveButton(positiveText, positiveListener);
            }

            if (!TextUtils.isEmpty(negativeText) && null != negativeListener) {
                builder.setNegativeButton(negativeText, negativeListener);
            }
        } else {
            // Below API 11 the caller's negative text and listener go into the positive slot and
            // vice versa, so each listener still stays paired with its own text.
            if (!TextUtils.isEmpty(negativeText) && null != negativeListener) {
                builder.setPositiveButton(negativeText, negativeListener);
            }

            if (!TextUtils.isEmpty(positiveText) && null != positiveListener) {
                builder.setNegativeButton(positiveText, positiveListener);
            }
        }

        return builder;
    }

    public static Dialog showDialog(Context context, String title, String message, String negativeText, DialogInterface.OnClickListener negativeListener, String positiveText, DialogInterface.OnClickListener positiveListener) {
        AlertDialog.Builder builder = createBuilder(context, title, negativeText, negativeListener, positiveText, positiveListener);
        builder.setTitle(title);
        builder.setMessage(message);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new BackKeyListener());

        // A failure in show is logged rather than thrown, and the dialog is returned either way,
        // so a caller may get one that is not showing.
        try {
            dialog.show();
        } catch (Throwable e) {
            Logger2.warn("msp", e);
        }

        return dialog;
    }
}
