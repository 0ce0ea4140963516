/*
 * Runnable that creates the owner's LoadingDialog on first use, then shows it if hidden and posts
 * a what=1 message fifteen seconds later, which DialogHandler turns into onDialogTimeout.
 */
package app.dialog;

import app.log.Logger2;

class ShowDialogTask implements Runnable {
    final LoadingDialogHolder owner;

    ShowDialogTask(LoadingDialogHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (this.owner.dialog == null) {
            this.owner.dialog = this.owner.new LoadingDialog(this.owner.context);
            this.owner.dialog.setCancelable(this.owner.cancelable);
        }

        try {
            // Checking isShowing first means a repeat run while visible posts no second timeout.
            if (!this.owner.dialog.isShowing()) {
                this.owner.dialog.show();
                // 15 秒后触发超时处理
                this.owner.handler.sendEmptyMessageDelayed(1, 15000L);
            }
        } catch (Exception e) {
            Logger2.warn(e);
        }

    }
}
