/*
 * Handler on the given Looper that overrides dispatchMessage, so every message, whatever its what
 * code, goes straight to the owner's onDialogTimeout.
 */
package app.dialog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class DialogHandler extends Handler {
    final LoadingDialogHolder owner;

    DialogHandler(LoadingDialogHolder owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void dispatchMessage(Message message) {
        this.owner.onDialogTimeout();
    }
}
