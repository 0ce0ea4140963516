package com.elvino.yabei;

import static com.elvino.yabei.AppTestCase.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import api.ApiClient;
import com.elvino.yabei.bean.MsgListBean;
import java.util.ArrayList;
import java.util.List;
import rx.Subscriber;

/** Steps several job tests share: a member's application (which brings a message) and the screens an activity started. */
public final class TestSteps {
    private TestSteps() {
    }

    /** Calls the app's ApiClient as its screens do and waits for the reply (a bean, or the error). */
    public static Object call(java.util.function.Consumer<Subscriber<Object>> request) {
        final Object[] reply = new Object[1];
        request.accept(new Subscriber<Object>() {
            @Override public void onCompleted() { }
            @Override public void onError(Throwable e) { reply[0] = e; }
            @Override public void onNext(Object o) { reply[0] = o; }
        });
        waitFor(() -> reply[0] != null);
        return reply[0];
    }

    /** The logged-in member applies for a deposit; the backend answers with a notice message. */
    public static void apply() {
        call(s -> ApiClient.getInstance().submitLongOrder("广东省", "广州市", "天河区", "体育西路1号", "iPhone 13", "A2634",
                "", "苹果", "128G", "黑色", "1", "30", "3000", "", 1, s));
    }

    /** The newest message of the logged-in member, as the message list holds it. */
    public static MsgListBean.RowsBean firstMessage() {
        return ((MsgListBean) call(s -> ApiClient.getInstance().queryMsgs(0, 1, s))).getRows().get(0);
    }

    /** Clicks a view and runs the main looper (ButterKnife takes one click per looper turn). */
    public static void click(android.view.View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Measures and lays out a view tree on a 1080x1920 screen, so lists make their rows. */
    public static <T extends android.view.View> T layout(T root) {
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** On the member home: the 我的 tab, then one of its entries; returns the intent the entry started. */
    public static Intent openFromProfile(com.elvino.yabei.ui.MainActivityV2 main, int entry) {
        click(main.findViewById(com.elvino.yabei.R.id.wode_tab));
        android.view.View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.elvino.yabei.fragment.WodeV2Fragment).findFirst().get().getView();
        started(main);
        click(tab.findViewById(entry));
        return shadowOf(main).getNextStartedActivity();
    }

    /** The first view in the tree that matches. */
    public static android.view.View find(android.view.View view, java.util.function.Predicate<android.view.View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for the next activity this app starts and returns its intent. */
    public static Intent next(Activity activity) {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Class names of the activities this one started since the last call. */
    public static List<String> started(Activity activity) {
        List<String> names = new ArrayList<>();
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            names.add(i.getComponent() == null ? String.valueOf(i.getAction()) : i.getComponent().getClassName());
        }
        return names;
    }
}
