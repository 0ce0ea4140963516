/*
 * Robolectric tests of the message detail screen, each built directly with a message from
 * TestSteps.message in its "msg" extra. The first test reads a plain message and checks its title
 * and adviser name, that the backend's message dump records it read, and that the home screen's
 * badge then hides. It then follows the adviser button and the first link in the text. The second
 * test uses a message tied to an order made by ServiceFixtures and checks the order row, its links
 * and the phone dialog. The helpers tapLink and open are shared steps; open clears any started
 * intents, so each check sees only what its own tap started.
 */
package com.elvino.yabei.ui;

import static com.elvino.yabei.TestSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.TestSteps;
import com.elvino.yabei.ui.service.ServiceFixtures;
import com.elvino.yabei.view.PhoneCallDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MsgDetailV2ActivityTest extends AppTestCase {

    @Test
    public void detailShowsTheMessageMarksItReadAndFollowsTheFormLink() {
        loginAs("13800138000", "member123");
        TestSteps.apply();
        // The home screen is built and its badge seen before the detail opens, so the later GONE
        // can only come from the detail reading the message.
        ActivityController<MainActivityV2> home = Robolectric.buildActivity(MainActivityV2.class).setup();
        View badge = home.get().findViewById(R.id.tv_msg_count);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // The home stays paused while the detail is open; the badge is checked for GONE only after
        // the home is resumed.
        home.pause();
        Intent intent = new Intent().putExtra("msg", TestSteps.message(0));
        MsgDetailV2Activity detail = Robolectric.buildActivity(MsgDetailV2Activity.class, intent).setup().get();
        TextView content = detail.findViewById(R.id.tv_content);
        TextView adviser = detail.findViewById(R.id.tv_customer_name);
        // Three separate loads must finish: the text turns Spanned once its links are built, the
        // adviser name arrives, and the backend stores "enable":"0" for the message.
        waitFor(() -> content.getText() instanceof Spanned && adviser.length() > 0 && server.dump("messages").contains("\"enable\":\"0\""));
        assertEquals("申请已提交", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("陈客服", adviser.getText().toString());
        home.resume();
        waitFor(() -> badge.getVisibility() == View.GONE);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_order_layout).getVisibility());
        // Drops intents started while the screen loaded, so the next() calls below see only the
        // button and link taps.
        TestSteps.clearStarted(detail);
        click(detail.findViewById(R.id.btn_go_customer));
        assertEquals(MyAdviserActivity.class.getName(), TestSteps.next(detail).getComponent().getClassName());
        // The first clickable span in the text opens the customer form detail.
        tapLink(content, 0);
        assertEquals(CustomerFormDetailActivity.class.getName(), TestSteps.next(detail).getComponent().getClassName());
        // Nothing further was started, so each tap above started exactly one screen.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /**
     * Calls the span's onClick directly instead of touching the text, then idles the main looper
     * so work posted by the click runs; an index at or past the span count throws.
     */
    static void tapLink(TextView content, int index) {
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[index].onClick(content);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Opens the detail for message number index and waits until its text holds spans, so tapLink
     * has links to find.
     */
    static MsgDetailV2Activity open(int index) {
        MsgDetailV2Activity detail = Robolectric.buildActivity(MsgDetailV2Activity.class,
                new Intent().putExtra("msg", TestSteps.message(index))).setup().get();
        TextView content = detail.findViewById(R.id.tv_content);
        waitFor(() -> content.getText() instanceof Spanned);
        TestSteps.clearStarted(detail);
        return detail;
    }

    @Test
    public void orderMessageShowsItsOrderAndLinksOpenTheOrderOrOfferToCallTheClerk() {
        // Granted so the phone dialog's call button can start its call intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The order is made before the member logs in, and its id is the one the message must
        // show.
        String orderId = ServiceFixtures.order();
        loginAs("13800138000", "member123");
        MsgDetailV2Activity detail = open(0);
        TextView order = detail.findViewById(R.id.tv_order_id);
        assertEquals(orderId, order.getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_order_layout).getVisibility());
        // Tapping the order id starts a screen that carries the same id in "orderid".
        click(order);
        assertEquals(orderId, TestSteps.next(detail).getStringExtra("orderid"));
        tapLink((TextView) detail.findViewById(R.id.tv_content), 0);
        // The text's first link also leads to the order detail for that order.
        assertEquals(orderId, TestSteps.next(detail, OrderDetailActivity.class).getStringExtra("orderid"));

        // Message 1's first link opens the phone dialog rather than a screen.
        MsgDetailV2Activity handled = open(1);
        tapLink((TextView) handled.findViewById(R.id.tv_content), 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PhoneCallDialog);
        String phone = ((TextView) dialog.findViewById(R.id.tv_tel)).getText().toString();
        click(dialog.findViewById(R.id.btn_call));
        // The call intent dials exactly the number the dialog shows.
        assertEquals("tel:" + phone, TestSteps.next(handled).getDataString());
    }
}
