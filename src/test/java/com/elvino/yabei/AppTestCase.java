package com.elvino.yabei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.core.content.FileProvider;
import api.ApiClient;
import api.ApiUrls;
import app.util.AppUtils;
import com.elvino.yabei.bean.UserInfoBean;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.Callable;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import printer.BannerCache;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import server.BackendServer;

/** Starts the backend stand-in on the app's base URL for each test, and helps wait for the app's replies. */
public abstract class AppTestCase {
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(URI.create(ApiUrls.BASE_URL).getPort());
        ApiClient.getInstance().setToken("");
        // Requests run to their reply where they are made; the replies still reach the app through the main looper.
        // So each idle delivers every reply in the order the requests went out, and none lands in a later test.
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        // FileProvider keeps, per process, the roots it first read: the data dir of the test that used it first.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @After
    public void stopBackend() {
        // Runs what the last click posted (ButterKnife re-enables clicks that way), so the next test's first click counts.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        RxJavaHooks.reset();
    }

    /** Runs the main looper until the condition holds (what other threads hand the app arrives through it). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** A returning user: consent and the guide are behind, the first-run screens don't show. */
    public static void pastFirstRun() {
        BannerCache.getInstance().setPrivacyAgreed(true);
        BannerCache.getInstance().saveVersion(AppUtils.getVersionName(RuntimeEnvironment.getApplication()));
    }

    /** Logs in with account and password through the app's ApiClient and stores the user as the login screen does. */
    public static UserInfoBean loginAs(String account, String password) {
        Object reply = TestSteps.call(s -> ApiClient.getInstance().login(account, password, 2, "", "", s));
        if (!(reply instanceof UserInfoBean)) {
            throw new AssertionError("login failed: " + reply);
        }
        UserInfoBean user = (UserInfoBean) reply;
        assertEquals("200", user.getCode());
        YabeiApp.setUserInfo(user);
        BannerCache.getInstance().saveUserInfo(user);
        ApiClient.getInstance().setToken(user.getData().getUser().getToken());
        pastFirstRun();
        return user;
    }
}
