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

    /** Class names of the activities this one started since the last call. */
    public static List<String> started(Activity activity) {
        List<String> names = new ArrayList<>();
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            names.add(i.getComponent() == null ? String.valueOf(i.getAction()) : i.getComponent().getClassName());
        }
        return names;
    }
}
