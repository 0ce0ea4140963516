/*
 * Drives the clerk's deposit-order detail screen through the running app and the test backend: a
 * clerk opens an order from the home list, then adds remarks, sends the member a code, and opens
 * the renewal and buy-back screens. A second test follows the identity and contract links through
 * their states, with the backend confirming each step. A third shows how the screen changes in
 * settle mode and when service staff open it. The static helpers `openOrder`, `show` and
 * `clipboard` are also used by the print and settle tests.
 */
package com.elvino.yabei.ui.clerk;

import static com.elvino.yabei.ui.clerk.ClerkData.click;
import static com.elvino.yabei.ui.clerk.ClerkData.rows;
import static com.elvino.yabei.ui.clerk.ClerkData.text;
import static com.elvino.yabei.ui.clerk.ClerkData.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.ui.BuyBackPayActivity;
import com.elvino.yabei.ui.RenewalActivity;
import com.elvino.yabei.ui.WebActivity;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DepositOrderDetailTest extends AppTestCase {

    /** The detail of the order on the clerk home's order tab (above the seed's order), opened by tapping its row. */
    static DepositOrderDetailActivity openOrder() {
        // The home screen waits for two order rows here: the order the test just made and the
        // seed's order. Row 0 is the newer one.
        ClerkMainActivity home = ClerkMainTest.home(R.id.rb_deposit, R.id.deposit_recycler, 2);
        ClerkData.row(home, R.id.deposit_recycler, 0).performClick();
        // `ClerkData.started` takes the intent that the row tap launched, so the detail opens
        // exactly as the app would open it.
        return show(ClerkData.started(DepositOrderDetailActivity.class));
    }

    static DepositOrderDetailActivity show(Intent intent) {
        // A detail screen counts as loaded only once the user name has text, because the order is
        // fetched from the backend after setup.
        DepositOrderDetailActivity detail = Robolectric.buildActivity(DepositOrderDetailActivity.class, intent).setup().get();
        waitFor(() -> text(detail, R.id.tv_user_name).length() > 0);
        return detail;
    }

    static String clipboard(Context context) {
        // Reads whatever the screen last copied, so a test can open the same link a user would
        // paste.
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    @Test
    public void detailShowsTheOrderTakesRemarksSendsTheCodeAndOpensRenewalAndBuyBack() throws Exception {
        ClerkData.verifiedMember(server);
        // Only this order's id is kept, so the renewal intent can be checked against it below.
        String order = ClerkData.order("clerk01", ClerkData.form("苹果"), "苹果");
        loginAs("clerk01", "clerk123");
        DepositOrderDetailActivity detail = openOrder();
        assertEquals("退款期内", text(detail, R.id.tv_order_status));
        assertEquals("陈客服", text(detail, R.id.tv_customer));
        assertEquals("手机/苹果/13/黑色/128G", text(detail, R.id.tv_product_name));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_order_print).getVisibility());

        // Submitting a remark adds one row to the marks list and stores the remark on the order on
        // the backend.
        ClerkData.type(detail, R.id.et_order_remark, "客户自取");
        click(detail, R.id.btn_remark);
        waitFor(() -> rows(detail, R.id.mark_recycler) == 1);
        assertTrue(server.dump("orders").contains("\"remark\":\"客户自取\""));
        // The header button sends the member a code, so the backend records an SMS code for that
        // member.
        assertEquals("已发送", toast(detail, R.id.tv_header_btn));
        assertTrue(server.lastSmsCode(ClerkData.MEMBER) != null);

        // Renewal and buy-back are both started with the order's id, and each screen then loads
        // its own fee from the backend.
        click(detail, R.id.btn_renewal);
        Intent renewal = ClerkData.started(RenewalActivity.class);
        assertEquals(order, renewal.getStringExtra("orderid"));
        RenewalActivity renew = Robolectric.buildActivity(RenewalActivity.class, renewal).setup().get();
        waitFor(() -> text(renew, R.id.tv_total_fee2).equals("120.00元"));
        click(detail, R.id.btn_buyback);
        BuyBackPayActivity buyBack = Robolectric.buildActivity(BuyBackPayActivity.class,
                ClerkData.started(BuyBackPayActivity.class)).setup().get();
        waitFor(() -> text(buyBack, R.id.tv_total_fee).equals("2000.00元"));
    }

    @Test
    public void identityAndContractLinksFollowTheirStates() throws Exception {
        ClerkData.verifiedMember(server);
        ClerkData.order("苹果");
        loginAs("clerk01", "clerk123");
        DepositOrderDetailActivity detail = openOrder();
        // Before the member has verified, the contract can be neither copied nor viewed, and only
        // the verification link can be copied.
        assertEquals("未签署", text(detail, R.id.tv_contract_status));
        assertEquals("还未实名认证，请先认证", toast(detail, R.id.btn_copy_contract));
        assertEquals("暂未有合同", toast(detail, R.id.btn_check_contract));
        assertEquals("已复制身份认证链接到剪贴板", toast(detail, R.id.btn_copy_verify));
        click(detail, R.id.btn_verify);
        waitFor(() -> ClerkData.startedOrNull(WebActivity.class) != null);
        // Requesting the copied link with `confirm=1` finishes the verification on the backend, as
        // if the member had completed it.
        new URL(clipboard(detail) + "&confirm=1").openStream().close();

        // Rebuilding the screen from the same intent reloads the order, so the new verification
        // state shows.
        detail = show(detail.getIntent());
        assertEquals("已实名认证，无需再认证", toast(detail, R.id.btn_copy_verify));
        click(detail, R.id.btn_verify);
        waitFor(() -> ClerkData.startedOrNull(WebActivity.class) != null);
        assertEquals("已复制合同签署链接到剪贴板", toast(detail, R.id.btn_copy_contract));
        // The contract link is confirmed the same way, which marks the contract as signed.
        new URL(clipboard(detail) + "&confirm=1").openStream().close();

        detail = show(detail.getIntent());
        assertEquals("签署成功", text(detail, R.id.tv_contract_status));
        assertEquals("已签署合同", toast(detail, R.id.btn_verify));
        click(detail, R.id.btn_check_contract);
        // Once the contract is signed, the view button opens the contract's page in the web
        // screen.
        assertTrue(ClerkData.started(WebActivity.class).getStringExtra("url").contains("fadada/page/view?contractId=C"));
    }

    @Test
    public void settleModeShowsTheSettleButtonWithoutActionsAndServiceModeReadsTheStaffOrder() throws Exception {
        ClerkData.verifiedMember(server);
        String order = ClerkData.order("clerk01", ClerkData.form("苹果"), "苹果");
        loginAs("clerk01", "clerk123");
        ClerkMainActivity home = ClerkMainTest.home(R.id.rb_settle, R.id.settle_recycler, 2);
        ClerkData.row(home, R.id.settle_recycler, 0).performClick();
        Intent settleMode = ClerkData.started(DepositOrderDetailActivity.class);
        // A tap from the settle tab opens the detail with `type` 2, which is the settle mode
        // checked below.
        assertEquals(2, settleMode.getIntExtra("type", -1));
        DepositOrderDetailActivity detail = show(settleMode);
        assertEquals("结算", text(detail, R.id.bt_settle));
        // In settle mode the bottom action bar and the print link are hidden, and only the settle
        // button is left.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_order_print).getVisibility());
        click(detail, R.id.bt_settle);
        Intent toSettle = ClerkData.started(SettleDetailActivity.class);
        assertEquals(order, toSettle.getStringExtra("orderid"));
        // After an OK result comes back from settling, the button changes from "结算" to "查看结算".
        shadowOf(detail).receiveResult(toSettle, Activity.RESULT_OK, null);
        assertEquals("查看结算", text(detail, R.id.bt_settle));

        loginAs("kefu01", "kefu123");
        // Service staff open the same order with `type` 1. The handler's name is shown, but
        // printing is still hidden.
        DepositOrderDetailActivity service = show(new Intent(detail, DepositOrderDetailActivity.class)
                .putExtra("orderid", order).putExtra("type", 1));
        assertEquals("王店员", text(service, R.id.tv_order_handler));
        assertEquals(View.GONE, service.findViewById(R.id.tv_order_print).getVisibility());
    }
}
