/*
 * Handles the same JPush events as JPushReciever, but through the SDK's JPushMessageReceiver
 * callbacks rather than raw intents. Registration copies the id into YabeiApp.registrationId, and
 * connection state and custom messages are logged. An arrived notification posts the string
 * "message" on RxBus. An opened notification parses notificationExtras, reads its "expenses" entry
 * and posts the resulting MsgListBean.RowsBean.
 */
package com.elvino.yabei.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.MsgListBean;

import java.util.Map;

import app.util.JsonUtil;
import app.util.RxBus;

public class JPushReciever2 extends JPushMessageReceiver {
    @Override
    public void onConnected(Context context, boolean connected) {
        // Each override calls super first, so whatever the base receiver does still happens before
        // the app's own logging and posting.
        super.onConnected(context, connected);
        Log.d("HLD", "connection:" + connected);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Log.d("HLD", "jpush:" + customMessage.extra);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Log.d("HLD", " title : " + notificationMessage.notificationTitle);
        Log.d("HLD", "message : " + notificationMessage.notificationContent);
        Log.d("HLD", "extras : " + notificationMessage.notificationExtras);
        RxBus.getInstance().post("message");
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        Log.d("HLD", " title : " + notificationMessage.notificationTitle);
        Log.d("HLD", "message : " + notificationMessage.notificationContent);
        String cont= notificationMessage.notificationExtras;
        Log.d("HLD", "extras : " + cont);
        Map<String,String> map = JsonUtil.toMap(cont);
        // A failure from the map lookup onward, including a null map, is caught below and only
        // logged, and no bean is posted in that case.
        try {
            String expenses = map.get("expenses");
            Log.d("HLD", "expenses : " + expenses);
            MsgListBean.RowsBean bean = JsonUtil.fromJson(expenses, MsgListBean.RowsBean.class);
            RxBus.getInstance().post(bean);
        } catch (Exception e) {
            Log.d("HLD", "error : " + e.getMessage());
        }
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        // The id is read back from JPushInterface rather than taken from the s argument.
        YabeiApp.registrationId = JPushInterface.getRegistrationID(YabeiApp.application);
        Log.d("hld", YabeiApp.registrationId);
    }
}
