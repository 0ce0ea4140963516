package com.elvino.yabei;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Each screen registers one for "com.elvino.yabei.EXIT_APP_ACTION" (AppUtils.sendExitBroadcast);
 * on that broadcast the screen that registered it finishes, so the whole app closes.
 */
public class ExitAppReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.elvino.yabei.EXIT_APP_ACTION".equals(intent.getAction()) && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
