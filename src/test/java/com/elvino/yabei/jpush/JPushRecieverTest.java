/*
 * Follows a push through the app for the logged-in seed member: the main screen's message badge
 * starts hidden, push init writes its registration id into YabeiApp, a notification delivered
 * after an application shows the badge, and tapped notifications open a pay or a notice screen.
 */
package com.elvino.yabei.jpush;

import static com.elvino.yabei.TestSteps.next;
import android.app.Application;
import android.view.View;
import cn.jpush.android.api.JPushInterface;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.TestSteps;
import com.elvino.yabei.ui.MainActivityV2;
import com.elvino.yabei.ui.MsgForNoticeDetailActivity;
import com.elvino.yabei.ui.MsgForPayActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JPushRecieverTest extends AppTestCase {

    @Test
    public void pushRegistersRefreshesTheBadgeAndOpensTheTappedMessage() {
        Application app = RuntimeEnvironment.getApplication();
        loginAs("13800138000", "member123");
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        View badge = main.findViewById(R.id.tv_msg_count);
        waitFor(() -> badge.getVisibility() == View.GONE);

        // Cleared first so the wait below passes only once init has stored the id again.
        YabeiApp.registrationId = null;
        JPushInterface.init(app);
        waitFor(() -> JPushInterface.getRegistrationID(app).equals(YabeiApp.registrationId));

        TestSteps.apply();
        JPushInterface.deliverNotification(app, "申请已提交", "您的申请已提交", "{}", false);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);

        TestSteps.clearStarted(main);
        // Expense type "1" is expected to open the pay screen and type "2" the notice detail;
        // unlike the delivery above, both pass true as the last argument.
        JPushInterface.deliverNotification(app, "逾期提醒", "请支付", "{\"expenses\":{\"id\":\"9\",\"type\":\"1\",\"title\":\"逾期提醒\",\"enable\":\"1\",\"amount\":\"12.00\"}}", true);
        next(main, MsgForPayActivity.class);
        JPushInterface.deliverNotification(app, "通知", "通知", "{\"expenses\":{\"id\":\"9\",\"type\":\"2\",\"title\":\"通知\",\"enable\":\"0\"}}", true);
        next(main, MsgForNoticeDetailActivity.class);
    }
}
