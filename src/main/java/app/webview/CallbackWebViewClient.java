/*
 * Logs each page's start and finish URL and routes navigation: tel: links go to the handler's
 * callPhone, about:blank closes the page, and any other URL loads in this same WebView.
 */
package app.webview;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 加载回掉，可以实时监听当前的请求地址
 */
public class CallbackWebViewClient extends WebViewClient {


    private WebViewHandler handler;

    public CallbackWebViewClient(WebViewHandler handler) {
        this.handler = handler;
    }



    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.d("webview",url);
    }



    @Override
    public void onPageStarted(WebView view, String url, Bitmap f) {
        super.onPageStarted(view, url, f);
        Log.d("webview",url);

    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        super.shouldOverrideUrlLoading(view, url);
        if (url.startsWith("tel:")) {
            handler.callPhone(url);
        } else if (url.equals("about:blank")) {
            handler.closeActivity();
        } else {
            view.loadUrl(url);
        }
        // Always true, so the WebView never handles the URL itself; the explicit loadUrl above is
        // what keeps ordinary links in the view.
        return true;
    }
}
