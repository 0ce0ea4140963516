package app.log;

import android.util.Log;

/**
 * Log helper of the dialog code: writes a caught throwable to logcat, with or without a tag.
 */
public class Logger2 {
    private static final String TAG = "msp";

    public static void warn(Throwable e) {
        Log.w(TAG, e);
    }

    public static void warn(String tag, Throwable e) {
        Log.w(tag, e);
    }
}
