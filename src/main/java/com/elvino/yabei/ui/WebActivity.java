/*
 * Shows a web page in which links using the "app:" scheme are handled by the app instead of being
 * loaded. An orderDetail link opens the order detail screen for its orderId and closes this page.
 */
package com.elvino.yabei.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.elvino.yabei.webview.BaseWeViewbActivity;

import java.lang.ref.WeakReference;

import app.util.ToastUtil;

import app.webview.CallbackWebViewClient;
import app.webview.DefaultWebViewHandler;

public class WebActivity extends BaseWeViewbActivity {

    /**
     * The activity is held weakly, so the WebView client does not keep a finished activity alive.
     */
    public static class AppLinkWebViewClient extends CallbackWebViewClient {
        private WeakReference<Activity> activityRef;

        public AppLinkWebViewClient(Activity activity) {
            super(new DefaultWebViewHandler(activity));
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every "app:" URL is consumed by returning true, even one that is not orderDetail, so
            // the WebView never tries to load it.
            if (url.startsWith("app:")) {
                if(url.contains("orderDetail")){
                    int idIndex = url.indexOf("orderId=");
                    // Everything after "orderId=" is taken as the id. For example,
                    // "app:orderDetail?orderId=123" gives "123". A URL without "orderId=" gives an
                    // empty id, which leads to the toast.
                    String orderId = idIndex < 0 ? "" : url.substring(idIndex + "orderId=".length());
                    Activity activity = activityRef.get();
                    if(TextUtils.isEmpty(orderId)){
                        ToastUtil.show(activity , "订单号不存在!" , Toast.LENGTH_SHORT);
                    }else {
                        if(activity != null){
                            Intent intent = new Intent(activity , OrderDetailActivity.class);
                            intent.putExtra("orderid" , orderId);
                            // The detail screen is started before this page finishes. If the
                            // activity has already been collected, nothing happens.
                            activity.startActivityForResult(intent , 1);
                            activity.finish();
                        }
                    }
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }


    private AppLinkWebViewClient webViewClient;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        // The client is installed before loadPage, so the first page's links are already
        // intercepted.
        webViewClient = new AppLinkWebViewClient(this);
        setWebClient(webViewClient);
        loadPage();

    }
}
