/*
 * Tests renewing an order's term from its card's 续期 button, paying through Alipay or WeChat.
 * PayTask and WXAPIFactory hold static paid flags that decide whether a payment goes through. An
 * unpaid payment returns to the renewal screen and nothing further is started. The package manager
 * is primed so the screen finds, or fails to find, each payment app. On a 1000 deposit the default
 * 30 days cost 60.00 and 10 days cost 20.00, which is 2.00 a day either way. A term shorter than
 * before brings a warning ahead of the pay dialog.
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
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import com.alipay.sdk.app.PayTask;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RenewalTest extends AppTestCase {

    /**
     * The paid flags are static and would carry into the next test, so both are reset after each
     * test.
     */
    @After
    public void billingUnpaid() {
        PayTask.setPaid(false);
        WXAPIFactory.setPaid(false);
    }

    @Test
    public void renewTenDaysByAlipay() {
        String orderId = MemberOrders.clerkMakesOrder("1000", "30");
        // An activity that handles alipays: view intents is registered so the screen finds an
        // Alipay app. Without it, Alipay is refused, as the other test shows.
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "com.alipay.Pay");
        IntentFilter scheme = new IntentFilter(Intent.ACTION_VIEW);
        scheme.addCategory(Intent.CATEGORY_DEFAULT);
        scheme.addDataScheme("alipays");
        packages().addActivityIfNotPresent(alipay);
        packages().addIntentFilterForActivity(alipay, scheme);
        RenewalActivity renewal = openRenewal();
        MemberOrders.click(renewal, R.id.ll_select_day);
        // Item 9 of the day list is 10 days, as the label checked below confirms.
        MemberOrders.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class)
                .performItemClick(null, 9, 9);
        // 10 days at 2.00 a day come to 20.00.
        waitFor(() -> MemberOrders.texts(renewal.findViewById(R.id.tv_total_fee)).equals("20.00|"));
        assertEquals("10天|", MemberOrders.texts(renewal.findViewById(R.id.tv_deposit_day)));

        payByAlipay(renewal);
        // The Alipay screen's result goes back to the renewal screen. Unpaid, it reports a cancel
        // and starts nothing.
        MemberOrders.returnResult(MemberOrders.next(renewal, AliPayActivity.class), renewal);
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(renewal).peekNextStartedActivity());

        PayTask.setPaid(true);
        payByAlipay(renewal);
        MemberOrders.returnResult(MemberOrders.next(renewal, AliPayActivity.class), renewal);
        // Once paid, the renewal screen opens the success screen, whose button leads to the
        // order's detail.
        RenewalPaySuccessActivity paid = MemberOrders.next(renewal, RenewalPaySuccessActivity.class);
        MemberOrders.click(paid, R.id.btn_pay_success);
        assertEquals(orderId, MemberOrders.next(paid, OrderDetailActivity.class).getIntent().getStringExtra("orderid"));
        // The server records the payment against the order, with the chosen days and amount.
        assertTrue(server.dump("payments").contains("\"ref\":\"" + orderId + "\",\"days\":10,\"amount\":\"20.00\""));
    }

    /** No Alipay app: refused; as long a term as before: no warning; WeChat pays alike; the gateway's report renews. */
    @Test
    public void weChatWithoutWarningAndAlipayNeedsItsApp() throws Exception {
        MemberOrders.clerkMakesOrder("1000", "30");
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Only WeChat is installed, so Alipay is refused.
        packages().installPackage(weChat);
        RenewalActivity renewal = openRenewal();
        Dialog pay = openPayDialog(renewal);
        // No warning appears because the 30-day default matches the order's term, so 去支付 opens the
        // pay dialog directly at 60.00.
        assertEquals("选择支付方式|60.00|支付宝支付|微信支付|确认支付|", MemberOrders.texts(pay.getWindow().getDecorView()));
        MemberOrders.click(pay.findViewById(R.id.iv_select_zhifubao));
        MemberOrders.click(pay.findViewById(R.id.btn_pay));
        assertEquals("请先安装支付宝客户端", ShadowToast.getTextOfLatestToast());

        // A newly opened dialog pays by WeChat when nothing else is picked. Unpaid, nothing is
        // started after the WeChat screen.
        MemberOrders.click(openPayDialog(renewal).findViewById(R.id.btn_pay));
        MemberOrders.next(renewal, WXPayEntryActivity.class);
        assertNull(shadowOf(renewal).peekNextStartedActivity());

        WXAPIFactory.setPaid(true);
        MemberOrders.click(openPayDialog(renewal).findViewById(R.id.btn_pay));
        MemberOrders.next(renewal, WXPayEntryActivity.class);
        MemberOrders.next(renewal, RenewalPaySuccessActivity.class);
        // The order's renewal is checked only after the gateway's payment report has been sent to
        // the server.
        MemberOrders.gatewayPaysLatest(server);
        assertTrue(server.dump("orders").contains("\"type\":\"2\",\"payStatus\":\"2\",\"redeemStatus\":\"0\","
                + "\"depositAmount\":\"1000.00\",\"orderAmount\":\"1000.00\",\"depositDay\":\"30\",\"depositFee\":\"60.00\""));
    }

    private static ShadowPackageManager packages() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    private static RenewalActivity openRenewal() {
        OrderListActivity list = MemberOrders.openOrderList();
        // The first card is the order just made, so its 续期 button opens that order's renewal.
        MemberOrders.click(((RecyclerView) list.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.btn_xuqi));
        RenewalActivity renewal = MemberOrders.next(list, RenewalActivity.class);
        // Waiting for the default fee makes sure the quote has loaded before the test picks days
        // or pays.
        waitFor(() -> MemberOrders.texts(renewal.findViewById(R.id.tv_total_fee)).equals("60.00|"));
        assertTrue(MemberOrders.texts(renewal).startsWith("延期|30天|30天|"));
        return renewal;
    }

    /** 去支付 with no short-term warning: the pay dialog. */
    private static Dialog openPayDialog(RenewalActivity renewal) {
        Dialog before = ShadowDialog.getLatestDialog();
        MemberOrders.click(renewal, R.id.tv_pay);
        // The comparison is by identity with the dialog shown before the click, so an older dialog
        // is never taken for the new one.
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    /** 去支付, confirm the short-term warning, pick Alipay and pay. */
    private static void payByAlipay(RenewalActivity renewal) {
        Dialog warning = openPayDialog(renewal);
        assertEquals("提示|亲，参考您的延期习惯，您选择的延期时间较短，不划算哈！|重新选择天数|确定延期|",
                MemberOrders.texts(warning.getWindow().getDecorView()));
        // Confirming the warning brings up the pay dialog, which then becomes the latest dialog.
        MemberOrders.click(warning.findViewById(R.id.btn_confirm));
        MemberOrders.click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_select_zhifubao));
        MemberOrders.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay));
    }
}
