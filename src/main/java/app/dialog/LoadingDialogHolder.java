package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.elvino.yabei.R;

/**
 * The loading dialog: a spinner with a message. show() and dismiss() may be called from any
 * thread; the work runs on the main thread (ShowDialogTask, DismissDialogTask). A dialog still up
 * after 15 seconds is closed by DialogHandler.
 */
public class LoadingDialogHolder {
    final Context context;
    final boolean cancelable;
    LoadingDialog dialog;
    final Handler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String message;

    public LoadingDialogHolder(Context context, String message, boolean cancelable) {
        this.context = context;
        this.message = message;
        this.cancelable = cancelable;
        this.handler = new DialogHandler(this, Looper.getMainLooper());
    }

    public void show() {
        runOnMain(new ShowDialogTask(this));
    }

    public void dismiss() {
        runOnMain(new DismissDialogTask(this));
    }

    void onDialogTimeout() {
        new DismissDialogTask(this).run();
    }

    /**
     * DialogHandler treats every message as the timeout, so tasks go through a plain handler.
     */
    private void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    class LoadingDialog extends Dialog {
        LoadingDialog(Context context) {
            super(context, R.style.Theme_Light_NoTitle_Dialog);
            setContentView(R.layout.dialog_loading);
            ((TextView) findViewById(R.id.tv_loading_msg)).setText(message);
            setCanceledOnTouchOutside(false);
        }
    }
}
