/*
 * Tests the overdue-fee payment screen as it is reached when a push notification is opened.
 * overdueFeeMessage makes one clerk order per test, moves the backend clock past its term and
 * fetches the member's first message of type "1". openFromPush wraps that message in the push
 * broadcast and returns the MsgForPayActivity that the main screen starts. Whether a payment
 * succeeds is set through static paid flags on PayTask and WXAPIFactory, which are cleared after
 * each test. The three tests cover paying by WeChat, paying by Alipay, and a message whose fee the
 * gateway has already reported paid.
 */
package com.elvino.yabei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import com.alipay.sdk.app.PayTask;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.bean.MsgListBean;
import com.elvino.yabei.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MsgForPayTest extends AppTestCase {

    /**
     * The paid flags are static, so they would otherwise carry a paid answer into the next test.
     */
    @After
    public void billingUnpaid() {
        PayTask.setPaid(false);
        WXAPIFactory.setPaid(false);
    }

    /** The overdue-fee message opened from its push: unpaid it offers to pay; only a paid answer shows success. */
    @Test
    public void payTheOverdueFeeByWeChat() {
        MsgListBean.RowsBean message = overdueFeeMessage();
        // A package named com.tencent.mm is installed, so the app finds WeChat present.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        MainActivityV2 main = MemberOrders.startApp();
        MsgForPayActivity pay = openFromPush(main, message);
        // texts puts '|' after every visible TextView, so a single text view gives its text plus
        // one bar.
        assertEquals("您的订单已逾期，请及时支付逾期费用2.00元|", MemberOrders.texts(pay.findViewById(R.id.tv_content)));
        assertEquals("￥2.00|", MemberOrders.texts(pay.findViewById(R.id.tv_pay_amount)));
        // The pay-time row stays hidden while the fee is unpaid.
        assertEquals(View.GONE, pay.findViewById(R.id.ll_pay_time).getVisibility());

        MemberOrders.click(pay, R.id.btn_pay);
        Dialog dialog = ShadowDialog.getLatestDialog();
        MemberOrders.click(dialog.findViewById(R.id.btn_pay)); // WeChat is the dialog's first choice
        MemberOrders.next(pay, WXPayEntryActivity.class);
        // With the flag unpaid, only the WeChat entry screen starts, with no success page after
        // it.
        assertNull(shadowOf(pay).peekNextStartedActivity());

        WXAPIFactory.setPaid(true);
        MemberOrders.click(pay, R.id.btn_pay);
        // The second tap must build a new dialog instance, so the click below goes to the fresh
        // one and not the first.
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        MemberOrders.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay));
        MemberOrders.next(pay, WXPayEntryActivity.class);
        // Once paid, the success page follows the WeChat entry screen and the pay screen finishes.
        MemberOrders.next(pay, PaySuccessActivity.class);
        assertTrue(pay.isFinishing());
        // and marks the message read
        waitFor(() -> server.dump("messages").contains("\"title\":\"逾期提醒\",\"content\":\"您的订单已逾期，请及时支付逾期费用2.00元\","
                + "\"remark\":\"\",\"enable\":\"0\""));
    }

    /** By Alipay: cancelled, the message stays to pay; paid, the success page. */
    @Test
    public void payTheOverdueFeeByAlipay() {
        MsgListBean.RowsBean message = overdueFeeMessage();
        // A fake Alipay activity with a VIEW filter for the "alipays" scheme, so an intent with
        // that scheme has somewhere to resolve.
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "com.alipay.Pay");
        IntentFilter scheme = new IntentFilter(Intent.ACTION_VIEW);
        scheme.addCategory(Intent.CATEGORY_DEFAULT);
        scheme.addDataScheme("alipays");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(alipay);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(alipay, scheme);
        MsgForPayActivity pay = openFromPush(MemberOrders.startApp(), message);
        // Cancelled, then paid: each round opens a new dialog, picks Alipay, pays, and hands
        // AliPayActivity's result back; the pay screen finishes only in the paid round.
        for (boolean paid : new boolean[] {false, true}) {
            PayTask.setPaid(paid);
            // Captured before the tap, so the wait below detects the new dialog even when an older
            // one exists.
            Dialog before = ShadowDialog.getLatestDialog();
            MemberOrders.click(pay, R.id.btn_pay);
            waitFor(() -> ShadowDialog.getLatestDialog() != before);
            MemberOrders.click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_select_zhifubao));
            MemberOrders.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay));
            // returnResult waits for AliPayActivity to finish, then delivers its result code and
            // intent to the pay screen.
            MemberOrders.returnResult(MemberOrders.next(pay, AliPayActivity.class), pay);
            assertEquals(paid, pay.isFinishing());
        }
        // Only the paid round leads on to the success page.
        MemberOrders.next(pay, PaySuccessActivity.class);
    }

    /** Once the gateway has reported the payment, the message shows its pay time and no pay button. */
    @Test
    public void aPaidMessageShowsItsPayTime() throws Exception {
        MsgListBean.RowsBean message = overdueFeeMessage();
        // payByAlipay makes a payment record; gatewayPaysLatest then sends pay/notify with
        // TRADE_SUCCESS for the newest record's tradeNo.
        MemberOrders.call((c, s) -> c.payByAlipay(message.getId(), s));
        MemberOrders.gatewayPaysLatest(server);
        // Fetched again, because only the fresh copy carries the payTime the gateway set.
        MsgListBean.RowsBean paid = overdueFeeMessage();
        assertTrue(paid.getPayTime().length() > 0);

        MsgForPayActivity pay = openFromPush(MemberOrders.startApp(), paid);
        // The pay time is shown as sent, and the pay button is hidden.
        assertEquals(paid.getPayTime() + "|", MemberOrders.texts(pay.findViewById(R.id.tv_pay_time)));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_pay_time).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.btn_pay).getVisibility());
    }

    /**
     * JUnit makes a new instance for each test, so each test makes its own order once, and later
     * calls in the same test just fetch the message again.
     */
    private String order; // the overdue order, made on the first call

    /** An order half a day overdue: the backend asks the member for the overdue fee in a message of type "1". */
    private MsgListBean.RowsBean overdueFeeMessage() {
        if (order == null) {
            order = MemberOrders.clerkMakesOrder("1000", "30");
            // 30 days and 12 hours is 732 hours, or 2,635,200,000 ms; the 1000L makes the product
            // a long, since it is larger than the int maximum of 2,147,483,647.
            server.advanceClock((30 * 24 + 12) * 3600 * 1000L);
            // Logs in again after the clock jump, as OrderDetailTest does for a token that lapses
            // after 30 idle days.
            loginAs(MemberOrders.MEMBER, "member123");
        }
        MsgListBean list = (MsgListBean) MemberOrders.call((c, s) -> c.getMessageList(0, 1, s));
        for (MsgListBean.RowsBean row : list.getRows()) {
            // The first row of type "1" is taken; rows of other types are passed over.
            if ("1".equals(row.getType())) {
                return row;
            }
        }
        throw new AssertionError("no message asks for payment");
    }

    /** The push SDK reports the notification opened; the app's receiver hands the message to the main screen. */
    private static MsgForPayActivity openFromPush(MainActivityV2 main, MsgListBean.RowsBean message) {
        Gson gson = new Gson();
        // The extra is a JSON object whose "expenses" value is the message itself encoded as a
        // JSON string, so the message is encoded twice.
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        // The package is set so only this app's receivers get the broadcast.
        opened.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        opened.putExtra("cn.jpush.android.EXTRA", gson.toJson(Collections.singletonMap("expenses", gson.toJson(message))));
        RuntimeEnvironment.getApplication().sendBroadcast(opened);
        // The receiver starts the pay screen from the main screen, so it shows up among main's
        // started intents.
        return MemberOrders.next(main, MsgForPayActivity.class);
    }
}
