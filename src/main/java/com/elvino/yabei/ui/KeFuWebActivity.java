/*
 * Web page screen whose handler, a DirectWebViewHandler wrapped in a WebViewAdapter, is installed
 * before loadPage is called.
 */
package com.elvino.yabei.ui;

import android.os.Bundle;

import com.elvino.yabei.webview.BaseWeViewbActivity;
import com.elvino.yabei.webview.WebViewAdapter;

import app.webview.DirectWebViewHandler;

public class KeFuWebActivity extends BaseWeViewbActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHandler(new WebViewAdapter(new DirectWebViewHandler(this)));
        loadPage();
    }
}
