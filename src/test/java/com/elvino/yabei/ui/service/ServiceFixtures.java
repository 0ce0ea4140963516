package com.elvino.yabei.ui.service;

import static com.elvino.yabei.AppTestCase.loginAs;
import static com.elvino.yabei.AppTestCase.waitFor;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import api.ApiClient;
import com.elvino.yabei.TestSteps;
import com.elvino.yabei.custom.CustomSpinner;
import com.elvino.yabei.bean.CreateOrderResultBean;
import com.elvino.yabei.bean.FormBean;
import java.util.function.Consumer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import rx.Subscriber;

/**
 * Makes the backend's forms and orders through the app's own ApiClient calls (as member, service staff and clerk), and
 * taps lists, spinners and picker dialogs the way a user does.
 */
public final class ServiceFixtures {
    private ServiceFixtures() {
    }

    /** The next screen the app started, after the main looper ran. */
    public static Intent next() {
        ShadowLooper.idleMainLooper();
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next screen the app starts, waiting for the backend's reply that starts it. */
    public static Intent started() {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = next()) != null);
        return intent[0];
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the list's item with this label. */
    public static void tap(ListView list, String label) {
        for (int i = 0; i < list.getCount(); i++) {
            if (label.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(label + " not in the list");
    }

    /** Opens the spinner's list and taps the item with this label. */
    public static void pick(CustomSpinner spinner, String label) {
        spinner.performClick();
        tap(shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView(), label);
    }

    /** Taps the item with this label in the picker dialog now showing. */
    public static void pickInDialog(String label) {
        ShadowLooper.idleMainLooper();
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class), label);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        return type.cast(TestSteps.find(view, type::isInstance));
    }

    static Object call(Consumer<Subscriber<Object>> request) {
        Object reply = TestSteps.call(request);
        assertFalse(String.valueOf(reply), reply instanceof Throwable);
        return reply;
    }

    /** The member 13800138000 applies for a deposit of a phone (3000 元, 30 天) in 广州 天河区; returns the form's id. */
    public static String memberForm() {
        loginAs("13800138000", "member123");
        return ((FormBean) call(s -> ApiClient.getInstance().addDepositForm("广东省", "广州市", "天河区", "体育西路1号", "", "iPhone 13",
                "356938035643809", "苹果", "128G", "黑色", "手机", "30", "3000", "急用", 0, s))).getData().getId();
    }

    /** The member, now real-named, applies and kefu01 hands the form to clerk01 face to face; returns the form's id. */
    public static String handledForm() {
        loginAs("13800138000", "member123");
        call(s -> ApiClient.getInstance().authenticate("张三", "11010519491231002X", s));
        String formId = memberForm();
        loginAs("kefu01", "kefu123");
        call(s -> ApiClient.getInstance().updateDepositForm("手机", "苹果", "iPhone 13", "356938035643809", "黑色", "128G",
                "3000", "180", "30", "1", "10", "急用", formId, s));
        return formId;
    }

    /** clerk01 makes the order of a handled form; returns the order's id. */
    public static String order() {
        String formId = handledForm();
        loginAs("clerk01", "clerk123");
        return ((CreateOrderResultBean) call(s -> ApiClient.getInstance().addDispatchOrder(formId, "广东省", "广州市", "天河区",
                "体育西路1号", "iPhone 13", "356938035643809", "苹果", "128G", "黑色", "30", "手机", "3000", "急用", "180",
                "13800138000", "", "张三", "zhangsan@alipay", "", "1", "1", s))).getData().getId();
    }
}
