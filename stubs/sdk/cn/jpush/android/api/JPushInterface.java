// Stand-in for the JPush SDK's JPushInterface: no push server here, so registration is local and pushes arrive as broadcasts sent on this device.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    private static final String TAG = "JPush";
    private static final String PREFS = "jpush_registration";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Registers this install (the id is kept in the app's preferences) and announces the id to the
     * app's receivers with the REGISTRATION broadcast.
     */
    public static void init(Context context) {
        String id = getRegistrationID(context);
        if (debugMode) {
            Log.d(TAG, "registered: " + id);
        }
        Bundle extras = new Bundle();
        extras.putString(EXTRA_REGISTRATION_ID, id);
        deliver(context, ACTION_REGISTRATION_ID, extras);
    }

    /**
     * The push service's part on this device: a notification arrives, or (opened) the user taps it. extras is the
     * push's custom JSON.
     */
    public static void deliverNotification(Context context, String title, String alert, String extras, boolean opened) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_NOTIFICATION_TITLE, title);
        bundle.putString(EXTRA_ALERT, alert);
        bundle.putString(EXTRA_EXTRA, extras);
        deliver(context, opened ? ACTION_NOTIFICATION_OPENED : ACTION_NOTIFICATION_RECEIVED, bundle);
    }

    /** Sends an event to the app's receivers as the broadcast with the event's action. */
    private static void deliver(Context context, String action, Bundle extras) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()).putExtras(extras));
    }

    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }
}
