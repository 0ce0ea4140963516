/*
 * Last-in-first-out holder of WebViewWindow objects backed by java.util.Stack; pop on an empty
 * stack throws EmptyStackException.
 */
package app.dialog;

import com.alipay.sdk.widget.WebViewWindow;

import java.util.Stack;

/**
 * WebViewWindowStack
 * 以栈的方式管理 WebViewWindow
 */

public class WebViewWindowStack {

    private Stack<WebViewWindow> windows = new Stack<>();

    public WebViewWindowStack() {
    }

    public WebViewWindow pop() {
        return windows.pop();
    }

    public void push(WebViewWindow webViewWindow) {
        windows.push(webViewWindow);
    }

    public boolean isEmpty() {
        return windows.isEmpty();
    }

    public void closeAll() {
        if (isEmpty()) {
            return;
        }

        // Iterates from bottom to top, oldest pushed first, calling c() on each before the stack
        // is cleared.
        for (WebViewWindow windows : windows) {
            windows.c();
        }
        windows.clear();
    }
}
