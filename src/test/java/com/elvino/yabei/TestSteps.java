package com.elvino.yabei;

import static com.elvino.yabei.AppTestCase.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import api.ApiClient;
import com.elvino.yabei.bean.MsgListBean;
import com.elvino.yabei.fragment.WodeV2Fragment;
import com.elvino.yabei.ui.MainActivityV2;
import java.util.function.Consumer;
import java.util.function.Predicate;
import rx.Subscriber;

/** Steps the message, adviser, share and calculator tests share. */
public final class TestSteps {
    private TestSteps() {
    }

    /** Calls the app's ApiClient as its screens do and waits for the reply (a bean, or the error). */
    public static Object call(Consumer<Subscriber<Object>> request) {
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
        call(s -> ApiClient.getInstance().addDepositForm("广东省", "广州市", "天河区", "体育西路1号", "iPhone 13", "A2634",
                "", "苹果", "128G", "黑色", "1", "30", "3000", "", 1, s));
    }

    /** The logged-in member's message at this place in the message list (0 = newest). */
    public static MsgListBean.RowsBean message(int index) {
        return ((MsgListBean) call(s -> ApiClient.getInstance().getMessageList(0, 1, s))).getRows().get(index);
    }

    /** Clicks a view and runs the main looper (ButterKnife takes one click per looper turn). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger tap at the view's centre: down and up dispatched through its window, then the main looper runs. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into a field as a keyboard does: the field is emptied, then the text goes in through its input connection. */
    public static void type(TextView field, String text) {
        field.setText("");
        field.onCreateInputConnection(new EditorInfo()).commitText(text, 1);
    }

    /** Measures and lays out a view tree on a 1080x1920 screen, so lists make their rows. */
    public static <T extends View> T layout(T root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** The first view in the tree that matches. */
    public static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** On the member home: the 我的 tab, then one of its entries; returns the intent the entry started. */
    public static Intent openFromProfile(MainActivityV2 main, int entry) {
        click(main.findViewById(R.id.wode_tab));
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WodeV2Fragment).findFirst().get().getView();
        clearStarted(main);
        click(tab.findViewById(entry));
        return shadowOf(main).getNextStartedActivity();
    }

    /** Forgets the screens started so far. */
    public static void clearStarted(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** Waits for the next screen the app starts and returns its intent. */
    public static Intent next(Activity activity) {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for the app to start this screen (passing over others) and returns its intent. */
    public static Intent next(Activity activity, Class<? extends Activity> screen) {
        Intent next;
        while ((next = next(activity)).getComponent() == null || !next.getComponent().getClassName().equals(screen.getName())) {
            continue;
        }
        return next;
    }
}
