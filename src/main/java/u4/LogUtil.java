/*
 * Passes the tag and message straight to Android's debug log.
 */
package u4;

import android.util.Log;

/**
 * Debug logging.
 */
public class LogUtil {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
