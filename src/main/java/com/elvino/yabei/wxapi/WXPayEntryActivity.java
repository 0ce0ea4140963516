package com.elvino.yabei.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import pay.PayManager;

/**
 * The screen WeChat opens with the result of a payment (WeChat looks it up by this exact name).
 * It passes the result to PayManager and closes.
 */
public class WXPayEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayManager.getInstance().handleIntent(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        PayManager.getInstance().handleIntent(intent);
        finish();
    }
}
