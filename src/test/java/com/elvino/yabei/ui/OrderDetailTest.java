/*
 * Checks what the order detail screen shows for several kinds of order and where its buttons lead.
 * The screen text is read through MemberOrders.texts, which joins every visible text with '|', and
 * each check passes that whole string as its failure message. Orders come either from a clerk's
 * walk-in order, which MemberOrders makes with isOld "0", or from the seeded deposit order with
 * isOld "1". The last test steps the backend clock and the order through overdue, buy-back
 * submitted, reviewed and expired. The screen is opened from the launcher, or directly with an
 * "orderid" extra, and each open waits for the record list to fill.
 */
package com.elvino.yabei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h5000dp") // every record on screen
public class OrderDetailTest extends AppTestCase {

    @Test
    public void detailShowsTheOrderAndLeadsToRenewalAndBuyBack() {
        // A 1000 order for 30 days; as the newest order it is first in the list that
        // openFirstOrder taps.
        String orderId = MemberOrders.clerkMakesOrder("1000", "30");
        OrderDetailActivity detail = MemberOrders.openFirstOrder();
        String shown = MemberOrders.texts(detail);
        assertTrue(shown, shown.startsWith("订单详情|合同|订单状态|退款期内|剩余天数|30天|存放地址:|广东省广州市天河区天河路100号押呗天河店|"
                + "联系电话|13900139001|拨打|物品信息|回收物品:|手机/Apple/iPhone 12/黑色/128G|IMEI0001|无|退款退货信息|"));
        assertTrue(shown, shown.contains("|退款退货记录|1|寄存回收|状态|已支付|订单金额|1000.00元|退款期限:|30天|"));
        // An order still in term ends with both the renewal and the return button.
        assertTrue(shown, shown.endsWith("|续期|退货|"));

        MemberOrders.click(detail, R.id.btn_renewal);
        RenewalActivity renewal = MemberOrders.next(detail, RenewalActivity.class);
        assertEquals(orderId, renewal.getIntent().getStringExtra("orderid"));
        // A clerk-made order is passed on to renewal with isOld "0".
        assertEquals("0", renewal.getIntent().getStringExtra("isOld"));
        MemberOrders.click(detail, R.id.btn_buyback);
        BuyBackPayActivity buyBack = MemberOrders.next(detail, BuyBackPayActivity.class);
        assertEquals(orderId, buyBack.getIntent().getStringExtra("orderid"));
    }

    /** The seed's deposit order (isOld "1"): the 寄存 wording and figures, here and on renewal and buy-back. */
    @Test
    public void depositOrderShowsTheDepositWording() {
        // No order is made here, so the newest order in the list is the seeded deposit order.
        loginAs(MemberOrders.MEMBER, "member123");
        OrderDetailActivity detail = MemberOrders.openFirstOrder();
        String shown = MemberOrders.texts(detail);
        assertTrue(shown, shown.startsWith("订单详情|合同|订单状态|寄存中|剩余天数|60天|存放地址:|广东省广州市天河区天河路100号押呗天河店|"
                + "联系电话|13900139001|拨打|物品信息|寄存物品:|手机/苹果/iPhone 13/黑色/128G|353912110000006|屏幕完好，无拆修|寄存信息|"
                + "3000.00元|360.00元|")); // 60 days at 0.2% a day
        assertTrue(shown, shown.contains("|寄存记录|1|寄存|状态|已支付|寄存金额|3000.00元|寄存天数:|60天|服务费:|360.00元|"));

        MemberOrders.click(detail, R.id.btn_renewal);
        RenewalActivity renewal = MemberOrders.next(detail, RenewalActivity.class);
        // The renewal screen loads its figures later, so the check waits for them.
        waitFor(() -> MemberOrders.texts(renewal).contains("|鉴定寄存金额|3000.00元|180.00元|0.00元|延期服务费|180.00|"));
        MemberOrders.click(detail, R.id.btn_buyback);
        BuyBackPayActivity buyBack = MemberOrders.next(detail, BuyBackPayActivity.class);
        // The buy-back screen opens on the deposit's amount and term.
        waitFor(() -> MemberOrders.texts(buyBack).startsWith("退款支付|3000.00元|60天|"));
        assertTrue(MemberOrders.texts(buyBack).contains("|赎回方式|当面办理|") && MemberOrders.texts(buyBack).contains("|赎回流程|"));
    }

    /** Overdue, bought back (submitted, then reviewed) and expired orders: their names, rows and buttons. */
    @Test
    public void statusesShowTheirRowsAndButtons() throws Exception {
        // Made first and left untouched, so it can be seen expiring at the end.
        String later = MemberOrders.clerkMakesOrder("2000", "30");
        String order = MemberOrders.clerkMakesOrder("1000", "30");
        server.advanceClock((30 * 24 + 12) * 3600 * 1000L); // half a day past the term: one day overdue
        loginAs(MemberOrders.MEMBER, "member123"); // the token lapsed after 30 idle days
        // Opened by id, so the result does not depend on the list order.
        String shown = MemberOrders.texts(open(order));
        assertTrue(shown, shown.contains("|订单状态|逾期中|超过三天系统关闭买回和续期入口|已经逾期1天|"));
        assertTrue(shown, shown.endsWith("|续期|退货|"));

        // Uploads a voucher image and submits a face-to-face buy-back paid by Alipay.
        MemberOrders.memberBuysBack(order);
        shown = MemberOrders.texts(open(order));
        // 1000 and one day's overdue fee at 0.2% a day
        assertTrue(shown, shown.contains("|订单状态|退款退货中|"));
        assertTrue(shown, shown.contains("|退款金额:|1002.00元|付款方式|支付宝|退款方式:|当面买回|"));
        assertTrue(shown, shown.contains("|2|买回|状态|审核中|"));
        // Once a buy-back is submitted, the renewal and return buttons are gone.
        assertTrue(shown, !shown.contains("|续期|退货|"));

        // The backend reviews the buy-back, which turns the order to refunded.
        server.confirmRedeem(order);
        shown = MemberOrders.texts(open(order));
        assertTrue(shown, shown.contains("|订单状态|已退款|"));
        assertTrue(shown, shown.contains("|2|买回|状态|已审核|"));

        // Three more days pass: the other order is now three and a half days past its term and
        // shows as expired.
        server.advanceClock(3 * 24 * 3600 * 1000L);
        OrderDetailActivity expired = open(later);
        shown = MemberOrders.texts(expired);
        assertTrue(shown, shown.contains("|订单状态|已过期|"));
        // An expired order hides the whole bottom bar, so none of its buttons can be tapped.
        assertEquals(View.GONE, expired.findViewById(R.id.ll_bottom).getVisibility());
    }

    /** The detail as the order list opens it, with its records shown. */
    private static OrderDetailActivity open(String orderId) {
        // Builds the same intent the order list would send, so a given order can be opened without
        // going through the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("orderid", orderId);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitFor(() -> ((RecyclerView) detail.findViewById(R.id.recycler)).getChildCount() > 0);
        return detail;
    }
}
