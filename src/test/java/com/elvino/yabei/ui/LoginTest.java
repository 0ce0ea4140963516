/*
 * Drives the login flows end to end through Robolectric against the shared test server. It covers
 * the one-key auth page, the account/SMS-code form, the two-step SMS screens, login expiry on
 * member and staff homes, and log out. Each test collects every UserInfoBean posted on RxBus into
 * one list, so it can count login broadcasts. Phone-number state is set on the shadow
 * TelephonyManager before the login button is clicked; that number decides whether the one-key
 * page or the account form opens. Clicks go through a helper that idles the main looper, so
 * started activities and UI updates are visible before the next assertion.
 */
package com.elvino.yabei.ui;

import static com.elvino.yabei.ui.StartTest.exitOf;
import static com.elvino.yabei.ui.StartTest.launcher;
import static com.elvino.yabei.ui.StartTest.open;
import static com.elvino.yabei.ui.StartTest.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import api.ApiClient;
import app.util.RxBus;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.TestSteps;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.UserInfoBean;
import com.elvino.yabei.ui.clerk.ClerkMainActivity;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import printer.BannerCache;
import rx.Subscription;

/** One-key login, account and SMS login, login expiry and log out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestCase {
    /**
     * Collects every UserInfoBean posted on RxBus during one test; a count of 1 after login means
     * exactly one broadcast.
     */
    private final List<UserInfoBean> posted = new ArrayList<>();
    /**
     * Kept so the subscription can be released after each test; otherwise posts from later tests
     * would land in a stale list.
     */
    private Subscription bus;

    /**
     * Subscribes before each test body runs; the empty error handler drops bus errors instead of
     * failing the test.
     */
    @Before
    public void listen() {
        bus = RxBus.getInstance().subscribe(UserInfoBean.class, posted::add, e -> { });
    }

    /**
     * Unsubscribes after each test so that subscriptions do not pile up on the RxBus singleton
     * across tests.
     */
    @After
    public void stopListening() {
        bus.unsubscribe();
    }

    /**
     * Grants READ_PHONE_STATE and sets the shadow line-1 number; tests must call this before
     * clicking login, because without a number the login falls back to the account form (see the
     * fallback test).
     */
    private static void lineNumber(String number) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setLine1Number(number);
    }

    /**
     * Reads the private "token" field of the ApiClient singleton by reflection, so tests can
     * compare it with the saved user's token or with "" after log out.
     */
    private static String token() {
        return ReflectionHelpers.getField(ApiClient.getInstance(), "token");
    }

    /** The home screen with the 我的 tab shown, started from the launcher by a returning user. */
    private static ActivityController<? extends Activity> wodeTab() {
        // Marks the first run as done so the launcher goes to the home screen rather than the
        // consent flow.
        pastFirstRun();
        ActivityController<? extends Activity> main = launcher().setup();
        click(main.get().findViewById(R.id.wode_tab));
        // Drops whatever the launcher and tab click started, so the next open() sees only what the
        // login button starts.
        shadowOf(main.get()).clearNextStartedActivities();
        return main;
    }

    /** Clicks and lets the main looper run (ButterKnife takes one click per frame). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the view tree for the first view of the given type; a non-null text also requires
     * an exact text match. That match casts to TextView, so a text may only be given for TextView
     * subtypes such as Button and CheckBox.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        return type.cast(TestSteps.find(view, v -> type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))));
    }

    @Test
    public void oneKeyLoginFromTheWodeTabSavesTheUserAndShowsNameAndMaskedPhone() {
        lineNumber("13800138000");
        ActivityController<? extends Activity> main = wodeTab();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.bt_login).getVisibility());
        click(main.get().findViewById(R.id.bt_login));
        LoginAuthActivity page = open(main.get(), LoginAuthActivity.class);
        // Pauses the home screen while the auth page is in front, as if it were covered, and
        // resumes it after login so the tab refreshes.
        main.pause();
        View root = page.getWindow().getDecorView();
        assertTrue(find(root, TextView.class, "138****8000") != null);
        assertEquals("登录即代表您已经同意《用户协议》、《隐私协议》", find(root, CheckBox.class, null).getText().toString());
        find(root, CheckBox.class, null).setChecked(true);
        click(find(root, Button.class, "本机号码登录"));
        waitFor(page::isFinishing);
        main.resume();

        UserInfoBean user = YabeiApp.getUserInfo();
        assertEquals("13800138000", user.getData().getUser().getPhone());
        assertEquals("13800138000", BannerCache.getInstance().getUserInfo().getData().getUser().getPhone());
        // The ApiClient must carry the new user's token, or later requests would go out
        // unauthenticated.
        assertEquals(user.getData().getUser().getToken(), token());
        // Exactly one broadcast: a second post would mean the login was handled twice.
        assertEquals(1, posted.size());
        assertEquals(View.GONE, main.get().findViewById(R.id.bt_login).getVisibility());
        assertEquals("小明", ((TextView) main.get().findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("138****8000", ((TextView) main.get().findViewById(R.id.tv_tel)).getText().toString());
    }

    @Test
    public void oneKeyLoginFallsBackToAccountLoginWithoutALineNumberOrOnSwitch() {
        // No lineNumber call here, so the first click has no phone number and opens the account
        // form instead of the auth page.
        ActivityController<? extends Activity> main = wodeTab();
        click(main.get().findViewById(R.id.bt_login));
        // The login screen starts asynchronously, so the test waits until something is queued
        // before opening it.
        waitFor(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        open(main.get(), LoginActivity.class);

        lineNumber("13800138000");
        click(main.get().findViewById(R.id.bt_login));
        LoginAuthActivity page = open(main.get(), LoginAuthActivity.class);
        click(find(page.getWindow().getDecorView(), TextView.class, "切换账号"));
        assertTrue(page.isFinishing());
        // Switching account finishes the auth page and starts the account form for a result with
        // request code 2001.
        assertEquals(2001, shadowOf(main.get()).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void closingTheAuthPageLeavesTheUserLoggedOut() {
        lineNumber("13800138000");
        ActivityController<? extends Activity> main = wodeTab();
        click(main.get().findViewById(R.id.bt_login));
        LoginAuthActivity page = open(main.get(), LoginAuthActivity.class);
        click(page.findViewById(R.id.btn_close));
        assertTrue(page.isFinishing());
        assertFalse(YabeiApp.isLoggedIn());
        // Closing the auth page starts nothing further and saves no user.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void accountLoginWithSmsCodeReturnsOkAndPostsTheUser() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_input_phone)).setText("13800138000");
        click(login.findViewById(R.id.tv_get_code));
        // Asking for a code swaps the button for the countdown label.
        assertEquals(View.GONE, login.findViewById(R.id.tv_get_code).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_countdown).getVisibility());
        // The server records the code it sends; the test polls because the request is
        // asynchronous.
        waitFor(() -> server.lastSmsCode("13800138000") != null);
        ((TextView) login.findViewById(R.id.et_input_code)).setText(server.lastSmsCode("13800138000"));
        click(login.findViewById(R.id.btn_login));
        // The first login attempt is refused with a toast because the protocol box is still
        // unchecked.
        assertEquals("您需要同意《用户协议》和《隐私协议》才能登陆", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        click(login.findViewById(R.id.btn_login));
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(1, posted.size());
        assertTrue(YabeiApp.isLoggedIn());
        // Logging in with the box checked also stores the privacy consent in BannerCache.
        assertTrue(BannerCache.getInstance().isPrivacyChecked());
    }

    /**
     * Builds the view's bounds in screen coordinates; e.g. a 100x50 view at (10, 20) gives
     * Rect(10, 20, 110, 70).
     */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * A fixed 360x640dp xhdpi screen (2x, so 720x1280 px) with native graphics gives real layout
     * positions to measure.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLoginTypeSelectorStraddlesTheLogoAndLeavesTheTipsLineClearAndCloseIsBelowTheStatusBar() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Idles the looper so layout has run before the bounds are read.
        shadowOf(Looper.getMainLooper()).idle();
        Rect selector = onScreen(login.findViewById(R.id.ll_phone_selected));
        Rect logo = onScreen(login.findViewById(R.id.fl_logo));
        // The selector straddles the logo when its top is above the logo's bottom edge and its own
        // bottom is below it.
        assertTrue(selector.top < logo.bottom && selector.bottom > logo.bottom);
        assertFalse(Rect.intersects(selector, onScreen(login.findViewById(R.id.tv_phone_tips))));
        // The page lies under the translucent status bar: the close button starts below it.
        int bar = login.getResources().getDimensionPixelSize(
                login.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        assertTrue(bar > 0 && onScreen(login.findViewById(R.id.iv_exit)).top >= bar);
    }

    @Test
    public void accountLoginShowsTheServersMessageForAWrongCodeOrPassword() {
        // Checking the protocol box first means the wrong-code attempt reaches the server rather
        // than stopping at the consent toast.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        ((TextView) login.findViewById(R.id.et_input_phone)).setText("13800138000");
        ((TextView) login.findViewById(R.id.et_input_code)).setText("000000");
        click(login.findViewById(R.id.btn_login));
        // The toast shows the server's own error text for the wrong code "000000".
        waitFor(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));

        // Switches the form to account/password mode; the clerk credentials log in as user type
        // "S".
        click(login.findViewById(R.id.btn_account_unselected));
        TestSteps.type(login.findViewById(R.id.et_input_account), "clerk01");
        TestSteps.type(login.findViewById(R.id.et_input_pwd), "clerk123");
        click(login.findViewById(R.id.btn_login));
        waitFor(login::isFinishing);
        assertEquals("S", YabeiApp.getUserInfo().getData().getUserType());
        assertFalse(posted.isEmpty());
    }

    @Test
    public void smsLoginSendsTheCodeAndLogsInOnTheSixthDigit() {
        // Pre-sets privacy consent so the SMS screens do not stop for it.
        BannerCache.getInstance().setPrivacyChecked(true);
        SMSLoginActivity sms = Robolectric.buildActivity(SMSLoginActivity.class).setup().get();
        TextView tel = sms.findViewById(R.id.et_tel);
        tel.setText("1390013900");
        // A 10-digit number keeps the code button disabled; the 11-digit number enables it.
        assertFalse(sms.findViewById(R.id.btn_get_code).isEnabled());
        tel.setText("13900139000");
        assertTrue(sms.findViewById(R.id.btn_get_code).isEnabled());
        click(sms.findViewById(R.id.btn_get_code));
        waitFor(() -> shadowOf(sms).peekNextStartedActivity() != null);
        SMSVerifyLoginActivity verify = open(sms, SMSVerifyLoginActivity.class);
        TextView code = verify.findViewById(R.id.et_code);
        String sent = server.lastSmsCode("13900139000");
        // With five digits typed, the fifth box shows the fifth digit: substring(4, 5) is the
        // character at index 4.
        code.setText(sent.substring(0, 5));
        assertEquals(sent.substring(4, 5), ((TextView) verify.findViewById(R.id.tv_code_5)).getText().toString());
        // Entering the sixth digit logs in by itself, with no button click.
        code.setText(sent);
        waitFor(verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        // Hands the verify screen's result back to the SMS screen, which finishes on RESULT_OK.
        returnResult(sms, verify);
        assertTrue(sms.isFinishing());
        assertEquals("13900139000", YabeiApp.getUserInfo().getData().getUser().getPhone());
        // Logging in with an unknown number creates the user on the server.
        assertTrue(server.dump("users").contains("13900139000"));
    }

    @Test
    public void codeCountdownsRunSixtySecondsAndTheVerifyScreenThenGivesUp() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_input_phone)).setText("13800138000");
        // Starts a countdown on the account form; the SMS screens below start their own countdown
        // on the verify screen.
        click(login.findViewById(R.id.tv_get_code));
        BannerCache.getInstance().setPrivacyChecked(true);
        SMSLoginActivity sms = Robolectric.buildActivity(SMSLoginActivity.class,
                new Intent().putExtra("tel", "13900139000")).setup().get();
        click(sms.findViewById(R.id.btn_get_code));
        waitFor(() -> shadowOf(sms).peekNextStartedActivity() != null);
        SMSVerifyLoginActivity verify = open(sms, SMSVerifyLoginActivity.class);
        // Advances one second of scheduled work; the label then reads "58s再次获取".
        StartTest.idle(1000);
        assertEquals("58s再次获取", ((TextView) login.findViewById(R.id.tv_countdown)).getText().toString());
        // One second plus 59 more makes sixty: the form shows the get-code button again and hides
        // the countdown.
        StartTest.idle(59000);
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_get_code).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.tv_countdown).getVisibility());
        // Once its countdown ends, the verify screen gives up with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(verify).getResultCode());
        returnResult(sms, verify);
        // A cancelled verification leaves the SMS screen open.
        assertFalse(sms.isFinishing());
    }

    @Test
    public void oneKeyLoginActivityLogsInAsAScreen() {
        lineNumber("13700137001");
        BannerCache.getInstance().setPrivacyChecked(true);
        // OneKeyLoginActivity opens the auth page from its own setup; consent is already stored,
        // so no checkbox is ticked before login.
        OneKeyLoginActivity screen = Robolectric.buildActivity(OneKeyLoginActivity.class).setup().get();
        LoginAuthActivity page = open(screen, LoginAuthActivity.class);
        click(find(page.getWindow().getDecorView(), Button.class, "本机号码登录"));
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // A one-key login by phone number gives user type "C".
        assertEquals("C", YabeiApp.getUserInfo().getData().getUserType());
    }

    /** Waits for this activity to start one of the given class, passing over others (AndPermission's screen). */
    private static <T extends Activity> T openWhenStarted(Activity from, Class<T> type) {
        // Each poll peeks at the next started intent and consumes it if it is another class, so
        // the one behind it becomes visible. Polling stops once the head of the queue is the
        // wanted class, which open() then takes.
        waitFor(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            if (next != null && !type.getName().equals(next.getComponent().getClassName())) {
                shadowOf(from).getNextStartedActivity();
            }
            return next != null && type.getName().equals(next.getComponent().getClassName());
        });
        return open(from, type);
    }

    @Test
    public void expiredLoginStartsOneKeyLoginAgainForMembers() {
        lineNumber("13800138000");
        loginAs("13800138000", "member123");
        // Advances the server clock 31 days: 31*24*3600*1000 = 2,678,400,000 ms, more than
        // Integer.MAX_VALUE, hence the long literal 31L.
        server.advanceClock(31L * 24 * 3600 * 1000);
        Activity main = launcher().setup().get();
        // On an expired login the launcher reopens the one-key auth page, possibly after a
        // permission screen that this helper skips.
        LoginAuthActivity page = openWhenStarted(main, LoginAuthActivity.class);
        find(page.getWindow().getDecorView(), CheckBox.class, null).setChecked(true);
        click(find(page.getWindow().getDecorView(), Button.class, "本机号码登录"));
        waitFor(page::isFinishing);
        waitFor(() -> !posted.isEmpty());
        // The fresh login replaces the ApiClient token with the new user's token.
        assertEquals(YabeiApp.getUserInfo().getData().getUser().getToken(), token());
    }

    @Test
    public void expiredLoginCancelledOnAStaffHomeLogsOutAndExits() {
        lineNumber("13900139001");
        loginAs("clerk01", "clerk123");
        server.advanceClock(31L * 24 * 3600 * 1000);
        Activity clerk = Robolectric.buildActivity(ClerkMainActivity.class).setup().get();
        LoginAuthActivity page = openWhenStarted(clerk, LoginAuthActivity.class);
        // Backing out of the auth page on a staff home must end with exit status 0, as captured by
        // exitOf.
        assertEquals(Integer.valueOf(0), exitOf(() -> {
            page.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }));
        assertTrue(clerk.isFinishing());
        assertFalse(YabeiApp.isLoggedIn());
    }

    @Test
    public void logOutClearsTheUserAndTheTokenAndTheTabShowsTheLoginButton() {
        loginAs("13800138000", "member123");
        ActivityController<? extends Activity> main = wodeTab();
        assertEquals(View.GONE, main.get().findViewById(R.id.bt_login).getVisibility());
        click(main.get().findViewById(R.id.iv_setting));
        AccountMangeActivity account = open(main.get(), AccountMangeActivity.class);
        // Pauses and stops the home screen while the account screen is in front, then restarts it
        // so the tab re-reads the login state.
        main.pause().stop();
        click(account.findViewById(R.id.btn_quit));
        assertTrue(account.isFinishing());
        main.restart().start().resume();
        assertFalse(YabeiApp.isLoggedIn());
        assertFalse(BannerCache.getInstance().getUserInfo().getData() != null
                && BannerCache.getInstance().getUserInfo().getData().getUser() != null);
        // Log out resets the ApiClient token to an empty string.
        assertEquals("", token());
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.bt_login).getVisibility());
    }
}
