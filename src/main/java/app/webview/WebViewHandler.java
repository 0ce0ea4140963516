/*
 * Operations a WebView host delegates: closing, dialing and file choosing. The chooser methods
 * keep the ValueCallback, which is answered once the host forwards onActivityResult.
 */
package app.webview;

import android.content.Intent;
import android.webkit.ValueCallback;

/**
 * WebView 回调的处理接口，文件选择、拨号与关闭页面均经由此处
 */
public interface WebViewHandler {
    void closeActivity();

    void openImageChooser(ValueCallback<?> filePathCallback);

    void openVideoChooser(ValueCallback<?> filePathCallback);

    void callPhone(String phoneNo);

    void openFileChooserWithType(ValueCallback<?> filePathCallback, String accept);

    void onActivityResult(int requestCode, int resultCode, Intent data);

}
