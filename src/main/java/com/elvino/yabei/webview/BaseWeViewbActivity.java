package com.elvino.yabei.webview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvino.yabei.R;
import com.elvino.yabei.ui.BaseActivity;
import com.elvino.yabei.view.BlueHeaderView;

import app.webview.CallbackWebViewClient;
import app.webview.DefaultWebViewHandler;
import app.webview.WebViewHandler;

/**
 * Web page screen: a header and a WebView. loadPage shows the "title" extra in the header and
 * loads the "url" extra. Until a subclass sets its own, the page uses a CallbackWebViewClient and
 * a WebViewAdapter over a DefaultWebViewHandler. Activity results go to the adapter, and back
 * goes back in the page's history first.
 */
public class BaseWeViewbActivity extends BaseActivity {
    protected BlueHeaderView header;
    protected WebView webView;
    private WebViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        header = findViewById(R.id.header);
        webView = findViewById(R.id.web_view);
        header.bind(this);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        WebViewHandler handler = new DefaultWebViewHandler(this);
        setHandler(new WebViewAdapter(handler));
        setWebClient(new CallbackWebViewClient(handler));
    }

    public void setHandler(WebViewAdapter adapter) {
        this.adapter = adapter;
        webView.setWebChromeClient(adapter);
    }

    public void setWebClient(WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public void loadPage() {
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            header.setTitle(title);
        }
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        adapter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
