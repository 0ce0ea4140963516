/*
 * Receives JPush broadcasts and branches on the intent action. A registration broadcast stores the
 * device's registration id in the static YabeiApp.registrationId, and connection changes and
 * custom messages are only logged. An arriving notification posts the plain string "message" on
 * RxBus. An opened notification turns its extras JSON into a MsgListBean.RowsBean and posts that
 * object, so RxBus subscribers get either a String or a bean, depending on the event.
 */
package com.elvino.yabei.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.MsgListBean;

import java.util.Map;

import app.util.JsonUtil;
import app.util.RxBus;

public class JPushReciever extends BroadcastReceiver {

    public JPushReciever() {
        new Gson();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        // The branches exclude one another, and an action that matches none of them is ignored
        // without posting anything.
        if (action.equals("cn.jpush.android.intent.REGISTRATION")) {
            YabeiApp.registrationId = JPushInterface.getRegistrationID(YabeiApp.application);
            Log.d("hld", YabeiApp.registrationId);
        } else if ("cn.jpush.android.intent.CONNECTION".equals(action)) {
            boolean connected = bundle.getBoolean("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.d("HLD", "connection:" + connected);
        } else if (action.equals("cn.jpush.android.intent.MESSAGE_RECEIVED")) {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            Log.d("HLD", "jpush:" + message);
        } else if (action.equals("cn.jpush.android.intent.NOTIFICATION_RECEIVED")) {
            String messageTitle = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String extras = bundle.getString("cn.jpush.android.ALERT");
            String cont= bundle.getString("cn.jpush.android.EXTRA");
            Log.d("HLD", " title : " + messageTitle);
            Log.d("HLD", "message : " + extras);
            Log.d("HLD", "extras : " + cont);
            // Only a signal is posted here, not the notification data; the title, alert and extras
            // are logged and then dropped.
            RxBus.getInstance().post("message");
        } else if (action.equals("cn.jpush.android.intent.NOTIFICATION_OPENED")) {
            String messageTitle = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String extras = bundle.getString("cn.jpush.android.ALERT");
            Log.d("HLD", " title : " + messageTitle);
            Log.d("HLD", "message : " + extras);
            String cont= bundle.getString("cn.jpush.android.EXTRA");
            Log.d("HLD", "extras : " + cont);
            // The extras are read as a JSON object whose "expenses" entry is itself a JSON string
            // holding one row bean.
            Map<String,String> map = JsonUtil.toMap(cont);
            // Any exception from here on is caught and only logged, including a
            // NullPointerException from a null map, so a malformed payload posts nothing.
            try {
                String expenses = map.get("expenses");
                Log.d("HLD", "expenses : " + expenses);
                MsgListBean.RowsBean bean =JsonUtil.fromJson(expenses,MsgListBean.RowsBean.class);
                RxBus.getInstance().post(bean);
            }catch (Exception e){
                Log.d("HLD", "error : " + e.getMessage());
            }
        }
    }


}
