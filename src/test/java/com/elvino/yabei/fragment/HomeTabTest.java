/*
 * Drives HomeV2Fragment inside a real MainActivityV2 against the test backend. A logged-in
 * member's tab loads the counter, banners and strategies, and each tap routes to the right screen.
 * With the backend stopped, the banners come from BannerCache instead. A visitor asking for the
 * phone adviser gets the login toast. Tests read the started intents from the ShadowActivity
 * rather than opening those screens, and every click runs the main looper so that posted work
 * lands before the asserts.
 */
package com.elvino.yabei.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.bean.BannerBean;
import com.elvino.yabei.ui.ApplyV2Activity;
import com.elvino.yabei.ui.KeFuWebActivity;
import com.elvino.yabei.ui.MainActivityV2;
import com.elvino.yabei.ui.StrategyDetailActivity;
import com.elvino.yabei.ui.WebActivity;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import printer.BannerCache;

/** The home tab of MainActivityV2 (HomeV2Fragment): banners, form counter, categories, strategies, the 客服 popup. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends AppTestCase {

    private MainActivityV2 main;
    private ShadowActivity shadow;

    /**
     * Granted before the activity is created, so any permission check the screen makes already
     * sees them as held.
     */
    private void launch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE);
        main = Robolectric.setupActivity(MainActivityV2.class);
        shadow = shadowOf(main);
    }

    private HomeV2Fragment home() {
        // Relies on the home fragment being the first one in the activity's fragment manager.
        return (HomeV2Fragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * The idle lets the work a click posts run before the next step, as in TestSteps.click.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The first child of the banner's ViewPager, the page that shows first.
     */
    private static View firstPage(int bannerId, MainActivityV2 main) {
        return ((ViewGroup) main.findViewById(bannerId).findViewById(R.id.viewpager)).getChildAt(0);
    }

    @Test
    public void homeTabFromTheStart() {
        loginAs("13800138000", "member123");
        launch();
        TextView count = main.findViewById(R.id.tv_form_count);
        RecyclerView strategies = main.findViewById(R.id.recycler);
        // Waits for all four results the tab fetches; the banners count only once they are cached,
        // because the later asserts read them from BannerCache.
        waitFor(() -> count.length() > 0 && strategies.getChildCount() > 0
                && BannerCache.getInstance().getBanner() != null && BannerCache.getInstance().getBottomBanner() != null);
        assertEquals("0,000", count.getText().toString());
        assertEquals(2, BannerCache.getInstance().getBanner().getRows().size());

        click(firstPage(R.id.bannerview, main));
        Intent web = shadow.getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The first banner's link reaches WebActivity as the url extra, with 押呗 as its title.
        assertEquals(server.getBaseUrl() + "agreement/service.html", web.getStringExtra("url"));
        assertEquals("押呗", web.getStringExtra("title"));

        click(main.findViewById(R.id.btn_camera));
        Intent apply = shadow.getNextStartedActivity();
        assertEquals(ApplyV2Activity.class.getName(), apply.getComponent().getClassName());
        // The camera category passes the product type 相机, one of the types ProductIconUtils maps
        // (level 4).
        assertEquals("相机", apply.getStringExtra("productType"));

        click(strategies.getChildAt(0).findViewById(R.id.image));
        Intent strategy = shadow.getNextStartedActivity();
        assertEquals(StrategyDetailActivity.class.getName(), strategy.getComponent().getClassName());
        assertEquals("1", strategy.getStringExtra("id"));

        click(main.findViewById(R.id.btn_kefu));
        click(home().kefuPopup.getContentView().findViewById(R.id.btn_kefu_phone));
        // The call starts only on a later looper turn, so the test waits here instead of reading
        // the intent right after the click.
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent call = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700137001", call.getData().toString());
        // Choosing an option dismisses the popup and nulls kefuPopup, so each following option
        // first reopens it with btn_kefu.
        assertNull(home().kefuPopup);

        click(main.findViewById(R.id.btn_kefu));
        click(home().kefuPopup.getContentView().findViewById(R.id.btn_kefu_online));
        assertEquals(KeFuWebActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        click(main.findViewById(R.id.btn_kefu));
        click(home().kefuPopup.getContentView().findViewById(R.id.btn_kefu_weixin));
        // The WeChat option shows a dialog whose image arrives later; saving is tried only once
        // the ImageView has a drawable.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog qr = ShadowDialog.getLatestDialog();
        ImageView image = qr.findViewById(R.id.iv_info);
        waitFor(() -> image.getDrawable() != null);
        click(qr.findViewById(R.id.btn_save));
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // Saving both shows the toast and closes the dialog.
        assertTrue(!qr.isShowing());
    }

    @Test
    public void cachedBannersStayWhenTheBackendIsDownAndALinklessBannerOpensNothing() {
        pastFirstRun();
        Gson gson = new Gson();
        BannerCache.getInstance().saveBanner(gson.fromJson(
                "{\"code\":\"200\",\"rows\":[{\"imgUrl\":\"x.png\",\"link\":\"https://cached.example/a\"}]}", BannerBean.class));
        BannerCache.getInstance().saveBottomBanner(gson.fromJson(
                "{\"code\":\"200\",\"rows\":[{\"imgUrl\":\"y.png\",\"link\":\"\"}]}", BannerBean.class));
        // With the server gone, every request fails and the cached banners are what the tab
        // displays.
        server.stop();
        launch();
        // Drops whatever setup started, so the reads below see only what the banner clicks start.
        shadow.clearNextStartedActivities();

        click(firstPage(R.id.bannerview, main));
        assertEquals("https://cached.example/a", shadow.getNextStartedActivity().getStringExtra("url"));
        click(firstPage(R.id.bannerViewBottom, main));
        // A banner with an empty link starts nothing.
        assertNull(shadow.getNextStartedActivity());
        // The counter stays empty when its request fails.
        assertEquals("", ((TextView) main.findViewById(R.id.tv_form_count)).getText().toString());
    }

    @Test
    public void visitorAskingForThePhoneAdviserIsToldToLogIn() {
        pastFirstRun();
        launch();
        shadow.clearNextStartedActivities();
        click(main.findViewById(R.id.btn_kefu));
        click(home().kefuPopup.getContentView().findViewById(R.id.btn_kefu_phone));
        // Without loginAs, the phone option is refused with the login-expired message instead of
        // dialling.
        waitFor(() -> "您未登录或登录过期".equals(ShadowToast.getTextOfLatestToast()));
        Intent next = shadow.getNextStartedActivity();
        // Another screen may start, just not a call.
        assertTrue(next == null || !Intent.ACTION_CALL.equals(next.getAction()));
    }
}
