/*
 * Drives the launcher activity from a cold start through the splash fade, the guide and privacy
 * screens, routing by saved login, and the double-back exit. Shared helpers build the launcher
 * from the package's launch intent, open whatever an activity last started after checking its
 * class, and carry a finished child's result back to its parent, so each test walks the same
 * hand-offs Android would. The steps depend on order: a child is opened only after its parent has
 * queued the start, and returnResult is called only once the child has finished. Saved version,
 * consent and login are read back through BannerCache and YabeiApp.
 */
package com.elvino.yabei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import api.ApiUrls;
import app.util.AppUtils;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.fragment.HomeV2Fragment;
import com.elvino.yabei.ui.clerk.ClerkMainActivity;
import com.elvino.yabei.ui.service.ServiceMainActivity;
import com.yanzhenjie.permission.PermissionActivity;
import java.security.Permission;
import java.util.Arrays;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import printer.BannerCache;

/** The app's start, the first-run guide, privacy consent, the role switch and the double-back exit. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestCase {

    /** The manifest's MAIN/LAUNCHER activity, built with the intent Android starts it with. */
    static ActivityController<? extends Activity> launcher() {
        // Resolving the class from the package manager's launch intent keeps the test on whatever
        // the manifest marks as launcher, and passing that same intent gives the activity the
        // action and category a real launch has.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        try {
            return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                    .asSubclass(Activity.class), launch);
        } catch (ClassNotFoundException e) {
            // A launcher class that cannot be loaded fails the test as an assertion error instead
            // of a checked exception, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    static Activity launch() {
        // setup() runs create, start, postCreate, resume and visible in turn, so the returned
        // activity is resumed and has already queued any start it makes while coming up.
        return launcher().setup().get();
    }

    /** Starts the activity that from asked for last, as Android would. */
    static <T extends Activity> T open(Activity from, Class<T> expected) {
        // Peeking first lets the class check run before the intent is taken off the queue.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Consuming the intent here means the next open on the same parent sees the start after
        // it, which the consent test relies on to reach the second PermissionActivity.
        shadowOf(from).getNextStartedActivity();
        // The child is built with the exact intent its parent sent, so any extras the parent put
        // in reach it.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Hands the finished child's result back to the parent that started it for result. */
    static void returnResult(Activity parent, Activity child) {
        // Only a finished child has a result to hand back, so this fails when a click did not
        // close the screen.
        assertTrue(child.isFinishing());
        ShadowActivity c = shadowOf(child);
        // receiveResult looks up the pending for-result start by the child's own intent and
        // delivers the code and data to the parent's onActivityResult.
        shadowOf(parent).receiveResult(child.getIntent(), c.getResultCode(), c.getResultIntent());
    }

    static void idle(long millis) {
        // Advances the paused main looper's clock by millis and runs every task due by then; this
        // is how the splash fade and delayed posts are driven.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void launcherCreatesTheAppAndShowsTheHomeTabOnceTheSplashHasFaded() {
        pastFirstRun();
        assertTrue(RuntimeEnvironment.getApplication() instanceof YabeiApp);
        // Stopping at create() leaves the splash visible, so its 1500 ms animation can be checked
        // before it runs.
        ActivityController<? extends Activity> controller = launcher().create();
        Activity main = controller.get();
        assertTrue(main instanceof MainActivityV2);
        View splash = main.findViewById(R.id.iv_splan);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals(1500, splash.getAnimation().getDuration());
        // The remaining lifecycle steps are run by hand because create was split off from them.
        controller.start().postCreate(null).resume().visible();
        // 1600 ms is just past the 1500 ms fade, so by now the splash must be gone and the home
        // tab shown.
        idle(1600);
        assertEquals(View.GONE, splash.getVisibility());
        assertTrue(((RadioButton) main.findViewById(R.id.home_tab)).isChecked());
        Fragment shown = ((MainActivityV2) main).getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
        assertTrue(shown instanceof HomeV2Fragment && shown.isVisible());
    }

    @Test
    public void guideOnAFreshInstallAsksConsentAndSavesTheVersionSoTheNextStartSkipsBoth() {
        // With no saved version the launcher starts GuideActivity first.
        Activity main = launch();
        GuideActivity guide = open(main, GuideActivity.class);
        // 500 ms of looper time lets the guide's start of the privacy screen run before it is
        // looked for.
        idle(500);
        PrivacyActivity privacy = open(guide, PrivacyActivity.class);
        privacy.findViewById(R.id.btn_agree).performClick();
        returnResult(guide, privacy);
        // After consent the guide stays open to show its pages.
        assertFalse(guide.isFinishing());
        ViewPager pager = guide.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        View submit = guide.findViewById(R.id.btnSubmit);
        // Of the three pages only the last, index 2, shows the submit button; index 1 must still
        // hide it.
        pager.setCurrentItem(1);
        assertFalse(submit.getVisibility() == View.VISIBLE);
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, submit.getVisibility());
        submit.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
        // Submitting stores the current version name, which is what the next launch checks to skip
        // the guide.
        assertEquals(AppUtils.getVersionName(guide), BannerCache.getInstance().getSavedVersion());
        returnResult(main, guide);
        assertFalse(main.isFinishing());

        // With the version saved and consent given, a second launch goes straight to the
        // permission request.
        Activity again = launch();
        assertEquals(PermissionActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreeingStoresConsentStartsTheSdksAndAsksForThePhoneState() {
        // Saving the current version first skips the guide, so the launcher opens the privacy
        // screen directly.
        BannerCache.getInstance().saveVersion(AppUtils.getVersionName(RuntimeEnvironment.getApplication()));
        // Clearing the static flag and registrationId makes the start visible: a non-null id
        // afterwards shows agreeing started the SDKs.
        ReflectionHelpers.setStaticField(YabeiApp.class, "sdksStarted", false);
        YabeiApp.registrationId = null;
        Activity main = launch();
        PrivacyActivity privacy = open(main, PrivacyActivity.class);
        privacy.findViewById(R.id.btn_agree).performClick();
        assertTrue(BannerCache.getInstance().isPrivacyAgreed());
        returnResult(main, privacy);
        assertNotNull(YabeiApp.registrationId);
        assertTrue(open(main, PermissionActivity.class).isFinishing()); // AndPermission's rationale round
        // The second start is the real request, and only READ_PHONE_STATE is asked for.
        PermissionActivity asking = open(main, PermissionActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE), Arrays.asList(request.requestedPermissions));
    }

    @Test
    public void refusingTwiceFromTheGuideClosesTheApp() {
        Activity main = launch();
        GuideActivity guide = open(main, GuideActivity.class);
        idle(500);
        PrivacyActivity privacy = open(guide, PrivacyActivity.class);
        // A first refusal only opens a confirm dialog and keeps the privacy screen open.
        privacy.findViewById(R.id.btn_refuse).performClick();
        assertFalse(privacy.isFinishing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Refusing again cancels; the cancel then travels from privacy to guide to the launcher,
        // which finishes.
        confirm.findViewById(R.id.btn_refuse).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(privacy).getResultCode());
        returnResult(guide, privacy);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(guide).getResultCode());
        returnResult(main, guide);
        assertTrue(main.isFinishing());
        assertFalse(BannerCache.getInstance().isPrivacyAgreed());
    }

    @Test
    public void agreeingInTheRefusalDialogCountsAsConsent() {
        BannerCache.getInstance().saveVersion(AppUtils.getVersionName(RuntimeEnvironment.getApplication()));
        Activity main = launch();
        PrivacyActivity privacy = open(main, PrivacyActivity.class);
        privacy.findViewById(R.id.btn_refuse).performClick();
        // Agreeing inside the refusal dialog ends with RESULT_OK and stored consent, the same as
        // the main agree button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(privacy).getResultCode());
        assertTrue(BannerCache.getInstance().isPrivacyAgreed());
        returnResult(main, privacy);
        assertEquals(PermissionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyDetailOpensThePrivacyPage() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        privacy.findViewById(R.id.btn_detail).performClick();
        Intent web = shadowOf(privacy).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The detail page's address is the second entry of ApiUrls.urls, passed in the url extra.
        assertEquals(ApiUrls.urls[1], web.getStringExtra("url"));
        // No assertion follows: building WebActivity with this intent passes as long as setup
        // throws nothing.
        Robolectric.buildActivity(WebActivity.class, web).setup();
    }

    @Test
    public void savedClerkOrServiceLoginLeavesForTheirHomeAndAMemberStays() {
        loginAs("clerk01", "clerk123");
        // Dropping the in-memory user before rerunning onCreate means the role the launcher sees
        // can only come from what the app restores on start.
        YabeiApp.setUserInfo(null);
        RuntimeEnvironment.getApplication().onCreate(); // the app starts again with the saved login
        Activity main = launch();
        // A clerk login finishes the launcher and starts the clerk home; a service login does the
        // same for the service home.
        assertTrue(main.isFinishing());
        assertEquals(ClerkMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        loginAs("kefu01", "kefu123");
        main = launch();
        assertTrue(main.isFinishing());
        assertEquals(ServiceMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        loginAs("13800138000", "member123");
        main = launch();
        // This member login keeps the launcher open.
        assertFalse(main.isFinishing());
    }

    /** Runs the step and returns the status it ended the process with (System.exit, which is stopped here), or null. */
    static Integer exitOf(Runnable step) {
        // A one-slot array lets the anonymous manager record the code, since a captured local must
        // be effectively final.
        final Integer[] status = new Integer[1];
        // The previous manager is kept so that finally puts it back even when the step throws.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allowing every other permission check keeps this manager from blocking anything but
            // exit, including setting the old manager back.
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int code) {
                status[0] = code;
                // Throwing stops System.exit from ending the JVM; the exception unwinds out of the
                // step into the catch below.
                throw new SecurityException("exit " + code);
            }
        });
        try {
            // Any SecurityException from the step is swallowed, not only the exit one; a step that
            // never exits leaves status[0] null.
            step.run();
        } catch (SecurityException e) {
            // the exit, stopped
        } finally {
            System.setSecurityManager(before);
        }
        return status[0];
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() throws InterruptedException {
        pastFirstRun();
        Activity main = launch();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // A first press does not exit and shows the toast.
        assertNull(exitOf(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, back)));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2050); // the window is on the wall clock
        // Resetting toasts makes the next check see a fresh toast rather than the first one.
        ShadowToast.reset();
        // More than two seconds after the last press, a press counts as a first press again.
        assertNull(exitOf(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, back)));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A press within two seconds of the previous one calls System.exit(0), seen here as status
        // 0, and finishes the activity.
        assertEquals(Integer.valueOf(0), exitOf(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, back)));
        assertTrue(main.isFinishing());
    }
}
