/*
 * Consumes every back-key event (key code 4), down or up, so any dialog using this listener
 * ignores back presses.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

// 拦截返回键
final class BackKeyListener implements DialogInterface.OnKeyListener {
    BackKeyListener() {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == 4;
    }
}
