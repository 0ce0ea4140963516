/*
 * Tests identity verification and contract signing, which run as web pages inside WebActivity.
 * Pages are not rendered: the tests take the URL loaded into the WebView, fetch it with
 * MemberOrders.get and follow its link through follow. app: links are checked by calling the
 * WebView client's shouldOverrideUrlLoading directly, which opens an order detail or shows a
 * toast. Contract lists are checked after verification, signing and a paid renewal have been done
 * through the API. The screen qualifier gives every test here a 400dp by 5000dp screen.
 */
package com.elvino.yabei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.webkit.WebView;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.bean.StringBean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h5000dp")
public class ContractsTest extends AppTestCase {

    /** Identity check, then signing from the detail; the signed page's order link opens the order, whose contract then shows. */
    @Test
    public void verifyThenSignFromTheDetail() throws Exception {
        String orderId = MemberOrders.clerkMakesOrder("1000", "30");
        OrderDetailActivity detail = MemberOrders.openFirstOrder();
        // A fresh order that is still in term hides the contract section.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_add_contract).getVisibility());
        MemberOrders.click(detail, R.id.btn_authentication);
        WebActivity verify = MemberOrders.next(detail, WebActivity.class);
        assertEquals("身份认证", verify.getIntent().getStringExtra("title"));
        String verifyUrl = shadowOf((WebView) verify.findViewById(R.id.web_view)).getLastLoadedUrl();
        // Following the verification page's link reaches the success page, and this marks the
        // member as verified for the signing below.
        assertTrue(follow(verifyUrl).contains("认证成功"));

        // signing shows once the order is no longer in term, here after a buy-back
        MemberOrders.memberBuysBack(orderId);
        OrderDetailActivity bought = MemberOrders.openFirstOrder();
        MemberOrders.click(bought, R.id.btn_add_contract);
        WebActivity sign = MemberOrders.next(bought, WebActivity.class);
        assertEquals("合同签署", sign.getIntent().getStringExtra("title"));
        WebView web = sign.findViewById(R.id.web_view);
        String signed = follow(shadowOf(web).getLastLoadedUrl());
        assertTrue(signed, signed.contains("签署成功"));

        // Captures only an href that starts with app:, so the signed page's order link is found
        // among its other markup.
        Matcher orderLink = Pattern.compile("href=\"(app:[^\"]+)\"").matcher(signed);
        assertTrue(orderLink.find());
        // Returning true means the app handled the link itself. That opens OrderDetailActivity
        // with orderid set to this order and finishes the signing page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, orderLink.group(1)));
        OrderDetailActivity order = MemberOrders.next(sign, OrderDetailActivity.class);
        assertEquals(orderId, order.getIntent().getStringExtra("orderid"));
        assertTrue(sign.isFinishing());

        // The header button sits in the recycler, so the test waits for rows before tapping it.
        waitFor(() -> ((RecyclerView) order.findViewById(R.id.recycler)).getChildCount() > 0);
        MemberOrders.click(order.findViewById(R.id.tv_header_btn));
        WebActivity contract = MemberOrders.next(order, WebActivity.class);
        assertEquals("寄存合同", contract.getIntent().getStringExtra("title"));
        // The contract page is fetched and must name this order after 订单号:.
        assertTrue(MemberOrders.get(contract.getIntent().getStringExtra("url")).contains("订单号:" + orderId));
    }

    /** Signing before the identity check is refused; an app: link without an order id opens nothing. */
    @Test
    public void signingNeedsTheIdentityCheck() throws Exception {
        String orderId = MemberOrders.clerkMakesOrder("1000", "30");
        MemberOrders.memberBuysBack(orderId);
        OrderDetailActivity detail = MemberOrders.openFirstOrder();
        MemberOrders.click(detail, R.id.btn_add_contract);
        // Without verification, the sign tap only shows a toast; peekNextStartedActivity checks
        // that nothing started, without consuming it.
        waitFor(() -> "请先完成身份认证".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(detail).peekNextStartedActivity());

        MemberOrders.click(detail, R.id.btn_authentication);
        WebActivity verify = MemberOrders.next(detail, WebActivity.class);
        WebView web = verify.findViewById(R.id.web_view);
        // An app: link with an empty orderId is still reported as handled, but it only shows
        // 订单号不存在! and starts nothing.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "app:orderDetail?orderId="));
        assertEquals("订单号不存在!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(verify).peekNextStartedActivity());
    }

    /** No contracts yet: the tips; after signing and a paid renewal, each tab lists its contract and a row opens it. */
    @Test
    public void bothTabsListTheirContracts() throws Exception {
        String orderId = MemberOrders.clerkMakesOrder("1000", "30");
        ContractListActivity contracts = MemberOrders.next(MemberOrders.openMine(R.id.rl_contracts), ContractListActivity.class);
        // With no contracts yet, the tips layout shows.
        waitFor(() -> contracts.findViewById(R.id.ll_tips_layout).getVisibility() == View.VISIBLE);

        // Verification, signing and a 30-day Alipay renewal are done through API calls instead of
        // screens, and gatewayPaysLatest then completes the payment on the test server.
        StringBean verify = (StringBean) MemberOrders.call((c, s) -> c.getVerifyUrl(s));
        follow(verify.getData());
        StringBean sign = (StringBean) MemberOrders.call((c, s) -> c.getContractSignUrl(orderId, s));
        follow(sign.getData());
        MemberOrders.call((c, s) -> c.createAliPayment(orderId, "30", s));
        MemberOrders.gatewayPaysLatest(server);

        // The already open list only shows the new contracts after its refresh button is tapped.
        MemberOrders.click(contracts, R.id.btn_refresh);
        RecyclerView orders = contracts.findViewById(R.id.jicun_recycler);
        waitFor(() -> orders.getChildCount() == 1);
        // The deposit contract row starts with "C" plus the order id, then the product name.
        assertTrue(MemberOrders.texts(orders).startsWith("C" + orderId + "|AppleiPhone 12|"));
        MemberOrders.click(orders.getChildAt(0));
        WebActivity page = MemberOrders.next(contracts, WebActivity.class);
        assertEquals("寄存回收合同", page.getIntent().getStringExtra("title"));
        assertTrue(MemberOrders.get(page.getIntent().getStringExtra("url")).contains("寄存合同 C" + orderId));

        // Switching to the rb_xuqi tab hides the deposit list and shows the renewal list.
        MemberOrders.click(contracts, R.id.rb_xuqi);
        RecyclerView renewals = contracts.findViewById(R.id.xuqi_recycler);
        waitFor(() -> renewals.getChildCount() == 1);
        assertEquals(View.GONE, contracts.findViewById(R.id.rl_jicun_list).getVisibility());
        MemberOrders.click(renewals.getChildAt(0));
        page = MemberOrders.next(contracts, WebActivity.class);
        assertEquals("延期合同", page.getIntent().getStringExtra("title"));
        // The renewal contract text states the 30-day extension.
        assertTrue(MemberOrders.get(page.getIntent().getStringExtra("url")).contains("<p>延期30天，至"));
    }

    /** What the user's tap on the page's one link does: the page it leads to. */
    static String follow(String url) throws Exception {
        // Only the first href on the fetched page is followed.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(MemberOrders.get(url));
        assertTrue(link.find());
        // a query-only link keeps the page's path, as browsers resolve it
        return MemberOrders.get(url.replaceAll("\\?.*", "") + link.group(1));
    }
}
