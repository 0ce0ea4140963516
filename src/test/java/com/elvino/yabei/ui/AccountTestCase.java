package com.elvino.yabei.ui;

import static com.elvino.yabei.TestSteps.call;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import api.ApiClient;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.TestSteps;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.AuthenticationBean;
import com.elvino.yabei.bean.UserInfoBean;
import java.util.Map;
import java.util.WeakHashMap;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import printer.BannerCache;

/** Screen steps shared by the account, payout, address and delivery tests. */
abstract class AccountTestCase extends AppTestCase {

    /** The member logs in, opens 我的 on the launcher screen and taps the given entry; returns the intent it starts. */
    static Intent fromWode(int entry) {
        loginAs("13800138000", "member123");
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        main.findViewById(R.id.wode_tab).performClick();
        waitFor(() -> main.findViewById(entry) != null);
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(entry).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static final Map<Activity, ActivityController<?>> SCREENS = new WeakHashMap<>();

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        SCREENS.put(controller.get(), controller);
        return controller.get();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    /** The screen comes back to the front (after the one it opened has closed). */
    static void resume(Activity activity) {
        SCREENS.get(activity).pause().resume();
    }

    static Intent next(Activity activity) {
        waitFor(() -> true);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps a view of the screen and lets the main looper run, as between two real taps. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String value) {
        TestSteps.type(activity.findViewById(id), value);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Picks an item of the list dialog on top (the list picker, the area picker). */
    static void pick(int position) {
        ListView list = listIn(dialog().getWindow().getDecorView());
        list.performItemClick(null, position, position);
    }

    static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types into a view of the dialog on top and taps another of its views. */
    static void answer(int field, String value, int button) {
        ((TextView) dialog().findViewById(field)).setText(value);
        dialog().findViewById(button).performClick();
    }

    static String toast() {
        waitFor(() -> true);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the tips dialog with this text and taps its button. */
    static void confirmTips(String tips) {
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.tv_tips) != null
                && tips.equals(((TextView) dialog().findViewById(R.id.tv_tips)).getText().toString()));
        dialog().findViewById(R.id.btn_knew).performClick();
    }

    /** Keeps the user as the app keeps a logged-in one. */
    static void store(UserInfoBean.DataBean.UserBean user, UserInfoBean info) {
        info.getData().setUser(user);
        YabeiApp.setUserInfo(info);
        BannerCache.getInstance().saveUserInfo(info);
        ApiClient.getInstance().setToken(user.getToken());
    }

    /** The seed member, logged in and already through the real-name check. */
    static void realNamedMember() {
        UserInfoBean info = loginAs("13800138000", "member123");
        store(((AuthenticationBean) call(s -> ApiClient.getInstance().authenticate("张三", "11010519491231002X", s))).getData(), info);
    }

    /** A new member registered by SMS login: no password, no real name. */
    void newMember(String phone) {
        call(s -> ApiClient.getInstance().sendLoginSmsCode(phone, s));
        UserInfoBean info = (UserInfoBean) call(s -> ApiClient.getInstance().login(phone, server.lastSmsCode(phone), 1, "", "", s));
        store(info.getData().getUser(), info);
        pastFirstRun();
    }
}
