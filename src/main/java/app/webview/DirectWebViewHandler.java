/*
 * Variant of DefaultWebViewHandler whose typed file chooser always opens the system content
 * chooser, skipping the photo/gallery popup even for image types.
 */
package app.webview;

import android.app.Activity;
import android.webkit.ValueCallback;

public class DirectWebViewHandler extends DefaultWebViewHandler {
    public DirectWebViewHandler(Activity context) {
        super(context);
    }

    @Override
    public void openFileChooserWithType(ValueCallback<?> filePathCallback, String accept) {
        this.filePathCallback = filePathCallback;
        pickFile(accept);
    }
}
