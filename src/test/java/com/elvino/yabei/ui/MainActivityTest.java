/*
 * Exercises MainActivity against the test server. It covers tab switching through the bottom bar,
 * banners and the unread badge on the home tab, the order list, the 我的 entries including bank-card
 * binding, and the RxBus events that switch tab or open a message. Other tests cover cached
 * banners with the server stopped, the logged-out 我的 tab, the first-run consent result and staff
 * being sent to their own home. Started activities are read through the ServiceFixtures helpers.
 */
package com.elvino.yabei.ui;

import static com.elvino.yabei.ui.service.ServiceFixtures.next;
import static com.elvino.yabei.ui.service.ServiceFixtures.order;
import static com.elvino.yabei.ui.service.ServiceFixtures.started;
import static com.elvino.yabei.ui.service.ServiceFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import api.ApiClient;
import app.util.RxBus;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.TestSteps;
import com.elvino.yabei.bean.BannerBean;
import com.elvino.yabei.bean.MsgListBean;
import com.elvino.yabei.fragment.DingDanFragment;
import com.elvino.yabei.fragment.HomeFragment;
import com.elvino.yabei.fragment.WodeFragment;
import com.elvino.yabei.ui.service.ServiceMainActivity;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import printer.BannerCache;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestCase {

    /**
     * Clicks the bottom bar's child at the given index; 2 is the orders tab and 3 is 我的. The
     * Intent returned by next() is discarded here.
     */
    private static void tab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar2)).getChildAt(index).performClick();
        next();
    }

    /**
     * Returns the one unhidden fragment in fl_fragment, or null if none is shown; the assertion
     * fails if two tab fragments are visible at once.
     */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_fragment && !f.isHidden()) {
                assertTrue("one tab shows at a time", visible == null);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void tabsSwitchAndShowBannersTheBadgeTheOrdersAndMyEntries() {
        // Creates the order the orders tab must list and keeps its id for checking the detail
        // intent.
        String orderId = order();
        loginAs("13800138000", "member123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for both the badge and the cached banner, since each comes from its own
        // asynchronous request.
        waitFor(() -> main.findViewById(R.id.tv_msg_count).getVisibility() == View.VISIBLE
                && BannerCache.getInstance().getBanner() != null);
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals("3", text(main.getWindow().getDecorView(), R.id.tv_msg_count));
        assertFalse(BannerCache.getInstance().getBanner().getRows().isEmpty());
        main.findViewById(R.id.btn_apply_now).performClick();
        assertEquals(ApplyV2Activity.class.getName(), next().getComponent().getClassName());

        tab(main, 2);
        assertTrue(shown(main) instanceof DingDanFragment);
        RecyclerView orders = main.findViewById(R.id.recycler);
        // Waits until exactly one row is laid out, matching the single order created above.
        waitFor(() -> orders.getChildCount() == 1);
        orders.getChildAt(0).performClick();
        Intent detail = next();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(orderId, detail.getStringExtra("orderid"));

        tab(main, 3);
        assertTrue(shown(main) instanceof WodeFragment);
        assertEquals("张三", text(main.getWindow().getDecorView(), R.id.tv_user_name));
        assertEquals("138****8000", text(main.getWindow().getDecorView(), R.id.tv_tel));
        main.findViewById(R.id.rl_calculator).performClick();
        assertEquals(CalculatorActivity.class.getName(), next().getComponent().getClassName());
        main.findViewById(R.id.rl_bank).performClick();
        // With no card bound yet, the bank entry starts MyBankCardActivity.
        assertEquals(MyBankCardActivity.class.getName(), started().getComponent().getClassName());
        // with an Alipay account and then a bank card bound, the entry shows the card
        TestSteps.call(s -> ApiClient.getInstance().sendVerifySmsCode("13800138000", s));
        TestSteps.call(s -> ApiClient.getInstance().addAlipayAccount(server.lastSmsCode("13800138000"), "13800138000", "", s));
        TestSteps.call(s -> ApiClient.getInstance().sendVerifySmsCode("13800138000", s));
        TestSteps.call(s -> ApiClient.getInstance().addBankAccount(server.lastSmsCode("13800138000"), "101", "6222020200112233445", "", s));
        main.findViewById(R.id.rl_bank).performClick();
        // The second click now starts the card list; building it from that intent shows the bound
        // card number.
        BankCardListActivity card = Robolectric.buildActivity(BankCardListActivity.class, started()).setup().get();
        assertEquals("6222020200112233445", text(card.getWindow().getDecorView(), R.id.tv_card_number_tail));

        // A "backhome" post on RxBus switches back to the home tab.
        RxBus.getInstance().post("backhome");
        next();
        assertTrue(shown(main) instanceof HomeFragment);
        // Posting a message row with type "1" opens MsgForPayActivity.
        RxBus.getInstance().post(new Gson().fromJson("{\"id\":\"1\",\"type\":\"1\"}", MsgListBean.RowsBean.class));
        assertEquals(MsgForPayActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void twoCachedBannersOpenWithTheirDots() {
        pastFirstRun();
        // Saves two banner rows to the cache before stopping the server, so the home screen can
        // draw only the cached rows.
        BannerCache.getInstance().saveBanner(new Gson().fromJson(
                "{\"code\":\"200\",\"rows\":[{\"imgUrl\":\"x.png\"},{\"imgUrl\":\"y.png\"}]}", BannerBean.class));
        server.stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lays out the decor view so the indicator dots are created and measured.
        TestSteps.layout(main.getWindow().getDecorView());
        ViewGroup dots = main.findViewById(R.id.indicator);
        assertEquals(View.VISIBLE, dots.getVisibility());
        assertEquals(2, dots.getChildCount());
    }

    @Test
    public void loggedOutMyTabSendsToLogin() {
        pastFirstRun();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, 3);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_login).getVisibility());
        main.findViewById(R.id.iv_user_detail).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("您未登录或登录过期，请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFirstRunAsksForConsentAndRefusingCloses() {
        // Without pastFirstRun the screen first starts the privacy page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(PrivacyActivity.class.getName(), next().getComponent().getClassName());
        // Request code 2 is the consent result: OK records agreement, and CANCELED finishes the
        // home screen.
        main.onActivityResult(2, Activity.RESULT_OK, null);
        assertTrue(BannerCache.getInstance().isPrivacyAgreed());
        main.onActivityResult(2, Activity.RESULT_CANCELED, null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void staffGoToTheirOwnHome() {
        loginAs("kefu01", "kefu123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent home;
        // Skips intents of classes outside the app's own package until the first in-app one, which
        // must be the staff home.
        do {
            home = next();
        } while (!home.getComponent().getClassName().startsWith("com.elvino"));
        assertEquals(ServiceMainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
