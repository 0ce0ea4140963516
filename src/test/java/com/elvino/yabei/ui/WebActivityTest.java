/*
 * Drives WebActivity and KeFuWebActivity through the WebView shadows: the url and title extras,
 * how the client handles each kind of link, and a file chooser that offers the gallery or the
 * camera. webView finds a page's WebView, and chooseFile calls the chrome client's
 * onShowFileChooser with fixed image parameters and then idles the looper so the popup or camera
 * start is posted before the test reads it. Results come back through receiveResult, and the value
 * callback the test passes records what the page would get.
 */
package com.elvino.yabei.ui;

import static com.elvino.yabei.TestSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest extends AppTestCase {

    static WebView webView(Activity activity) {
        return activity.findViewById(R.id.web_view);
    }

    static void chooseFile(Activity activity, ValueCallback<Uri[]> callback, boolean capture) {
        // The params stand for an image input: single-file open, image types, and capture only
        // when asked.
        shadowOf(webView(activity)).getWebChromeClient().onShowFileChooser(webView(activity), callback,
                new WebChromeClient.FileChooserParams() {
                    @Override public int getMode() { return MODE_OPEN; }
                    @Override public String[] getAcceptTypes() { return new String[] {"image/*"}; }
                    @Override public boolean isCaptureEnabled() { return capture; }
                    @Override public CharSequence getTitle() { return null; }
                    @Override public String getFilenameHint() { return null; }
                    // createIntent returns null; the chooser and camera intents checked later are
                    // the ones the activity builds itself.
                    @Override public Intent createIntent() { return null; }
                });
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void pageLoadsItsUrlAndTitleAndHandlesTelBlankAndOrderLinks() {
        // CALL_PHONE is granted so the tel link can start ACTION_CALL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        String url = server.getBaseUrl() + "agreement/user.html";
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("url", url).putExtra("title", "押呗用户协议")).setup().get();
        assertEquals("押呗用户协议", ((TextView) web.findViewById(R.id.tv_header_title)).getText().toString());
        WebView view = webView(web);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());

        android.webkit.WebViewClient client = shadowOf(view).getWebViewClient();
        // An ordinary page link is loaded into the same view and the client reports it handled.
        assertTrue(client.shouldOverrideUrlLoading(view, server.getBaseUrl() + "agreement/service.html"));
        assertEquals(server.getBaseUrl() + "agreement/service.html", shadowOf(view).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(view, "tel:13700137001");
        // The looper is idled before the started call intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent call = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700137001", call.getDataString());
        // An app:orderDetail link passes orderId on as the orderid extra and finishes the page.
        client.shouldOverrideUrlLoading(view, "app:orderDetail?orderId=202601011");
        assertEquals("202601011", shadowOf(web).getNextStartedActivity().getStringExtra("orderid"));
        assertTrue(web.isFinishing());

        WebActivity blank = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url", url)).setup().get();
        // An about:blank load also finishes the page.
        shadowOf(webView(blank)).getWebViewClient().shouldOverrideUrlLoading(webView(blank), "about:blank");
        assertTrue(blank.isFinishing());
    }

    @Test
    public void fileChooserPicksFromTheGalleryOrTakesAPhotoAndCustomerServiceLoadsItsPage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("url", server.getBaseUrl() + "agreement/user.html")).setup().get();
        final Uri[][] picked = new Uri[1][];
        chooseFile(web, uris -> picked[0] = uris, false);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Tapping the gallery icon in the popup starts a chooser for result.
        click(popup.getContentView().findViewById(R.id.iv_gralley));
        Intent chooser = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri image = Uri.parse("content://media/external/images/media/7");
        // The gallery result's data uri becomes the single entry the callback receives.
        shadowOf(web).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(image, picked[0][0]);

        // a capture request takes a photo into the cache dir; the page gets the compressed copy
        chooseFile(web, uris -> picked[0] = uris, true);
        Intent camera = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The photo from ComplaintSuggestionActivityTest is moved to temp.jpeg in the cache dir,
        // where the capture is read from.
        ComplaintSuggestionActivityTest.photo().renameTo(new File(web.getCacheDir(), "temp.jpeg"));
        picked[0] = null;
        // The camera result carries no data and the callback arrives later, hence waitFor.
        shadowOf(web).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> picked[0] != null);
        assertEquals("file", picked[0][0].getScheme());
        // The page gets a file uri to a copy that is not empty.
        assertTrue(new File(picked[0][0].getPath()).length() > 0);

        // what YabeiApp.openCustomerService starts
        YabeiApp.openCustomerService(web);
        Intent kefu = shadowOf(web).getNextStartedActivity();
        KeFuWebActivity service = Robolectric.buildActivity(KeFuWebActivity.class, kefu).setup().get();
        assertEquals("在线客服", ((TextView) service.findViewById(R.id.tv_header_title)).getText().toString());
        // KeFuWebActivity loads the url extra that openCustomerService put in its intent.
        assertEquals(kefu.getStringExtra("url"), shadowOf(webView(service)).getLastLoadedUrl());
    }
}
