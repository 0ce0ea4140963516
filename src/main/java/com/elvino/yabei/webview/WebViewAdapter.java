package com.elvino.yabei.webview;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.webview.WebViewHandler;

/**
 * The page's chrome client: passes the page's file requests to a WebViewHandler, and the
 * activity results that answer them.
 */
public class WebViewAdapter extends WebChromeClient {
    private final WebViewHandler handler;

    public WebViewAdapter(WebViewHandler handler) {
        this.handler = handler;
    }

    /**
     * A capture request for video or images goes to the camera choosers; any other request goes to
     * the chooser for its accept types, joined with commas.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        String[] types = params.getAcceptTypes();
        String accept = types == null ? "" : TextUtils.join(",", types);
        if (params.isCaptureEnabled() && accept.contains("video")) {
            handler.openVideoChooser(filePathCallback);
        } else if (params.isCaptureEnabled() && accept.contains("image")) {
            handler.openImageChooser(filePathCallback);
        } else {
            handler.openFileChooserWithType(filePathCallback, accept);
        }
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        handler.onActivityResult(requestCode, resultCode, data);
    }
}
