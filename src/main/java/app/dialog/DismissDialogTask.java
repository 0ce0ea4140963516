/*
 * Runnable that dismisses the owner's dialog if it is showing, first removing the pending what=1
 * message so the timeout posted by ShowDialogTask won't fire.
 */
package app.dialog;

import app.log.Logger2;

class DismissDialogTask implements Runnable {
    final LoadingDialogHolder owner;

    DismissDialogTask(LoadingDialogHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (this.owner.dialog != null && this.owner.dialog.isShowing()) {
            try {
                this.owner.handler.removeMessages(1);
                this.owner.dialog.dismiss();
            } catch (Exception e) {
                Logger2.warn(e);
            }
        }

    }
}
