/*
 * Robolectric tests that drive the buy-back flow from the member's order list through the pay
 * screen, the voucher screen and the success screen, checking on-screen text, toasts, the
 * clipboard and what the test server has stored. Each test starts from an order made by
 * MemberOrders.clerkMakesOrder("1000", "30"), which the screens later show as 1000.00元 and 30天.
 * openBuyBack holds the shared steps from the list to the pay screen. Screens are stepped forward
 * with MemberOrders.next, and results are carried back with MemberOrders.returnResult.
 */
package com.elvino.yabei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import androidx.recyclerview.widget.RecyclerView;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BuyBackTest extends AppTestCase {

    @Test
    public void buyBackFaceToFaceWithAVoucher() throws Exception {
        String orderId = MemberOrders.clerkMakesOrder("1000", "30");
        OrderListActivity list = MemberOrders.openOrderList();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // Taps btn_maihui on the first row, so that row must already be laid out; getChildAt(0)
        // returns null while the list is empty.
        MemberOrders.click(recycler.getChildAt(0).findViewById(R.id.btn_maihui));
        BuyBackPayActivity pay = MemberOrders.next(list, BuyBackPayActivity.class);
        // The total fee is filled in after the screen opens, so the test waits for it before
        // reading the page's joined texts. The expected strings end each text with "|".
        waitFor(() -> MemberOrders.texts(pay.findViewById(R.id.tv_total_fee)).equals("1000.00元|"));
        assertTrue(MemberOrders.texts(pay).startsWith("退款支付|30天|1000.00元|"));

        // Alipay is checked from the start, and the voucher screen takes it over
        MemberOrders.click(pay, R.id.btn_submit);
        SubmitCertificateActivity cert = MemberOrders.next(pay, SubmitCertificateActivity.class);
        assertTrue(((RadioButton) cert.findViewById(R.id.rb_zhifubao)).isChecked());
        // Finishing before any voucher is chosen is refused with a toast, and no stored order
        // gains status "5".
        MemberOrders.click(cert, R.id.btn_finish_buyback);
        assertEquals("您还未提交凭证，请先提交凭证", ShadowToast.getTextOfLatestToast());
        assertFalse(server.dump("orders").contains("\"status\":\"5\""));

        MemberOrders.click(cert, R.id.rl_submit_image);
        Intent pick = shadowOf(cert).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Hands back the file from MemberOrders.voucher() as the picked content, as a picker
        // activity would.
        shadowOf(cert).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(MemberOrders.voucher())));
        // tv_tips hides once the picked image is taken in, and the finish tap is only made after
        // that.
        waitFor(() -> cert.findViewById(R.id.tv_tips).getVisibility() == View.GONE);
        MemberOrders.click(cert, R.id.btn_finish_buyback);
        BuyBackSuccessActivity done = MemberOrders.next(cert, BuyBackSuccessActivity.class);
        assertTrue(MemberOrders.texts(done).startsWith("提交成功|"));
        // With Alipay left checked, the stored order gets payType "1", redeemType "2" and a
        // payVoucher path under payVoucher/.
        assertTrue(server.dump("orders").contains("\"payType\":\"1\",\"redeemType\":\"2\",\"payVoucher\":\"payVoucher/"));

        // back through the screens to the list, which now shows the order being bought back
        done.finish();
        // Results are passed back one screen at a time, newest first, so the list is the last
        // screen to get its result.
        MemberOrders.returnResult(done, cert);
        MemberOrders.returnResult(cert, pay);
        MemberOrders.returnResult(pay, list);
        // The list's first row now starts with the order id followed by 退款退货中.
        waitFor(() -> MemberOrders.texts(recycler).startsWith(orderId + "|退款退货中|"));
    }

    /** Each pay type shows its payee (the business accounts for new orders) and copies it to the clipboard. */
    @Test
    public void payTypesShowAndCopyThePayee() {
        String orderId = MemberOrders.clerkMakesOrder("1000", "30");
        BuyBackPayActivity pay = openBuyBack();
        ClipboardManager clipboard = (ClipboardManager) pay.getSystemService(Context.CLIPBOARD_SERVICE);
        MemberOrders.click(pay, R.id.rb_weixin);
        // Choosing WeChat shows the QR block and hides the Alipay block.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_wx_qr_pay).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.ll_ali_pay).getVisibility());
        MemberOrders.click(pay, R.id.btn_copy_wx);
        // The copied text is the order id, the payee name and the account, separated by single
        // spaces.
        assertEquals(orderId + " 押呗商户服务有限公司 yabei_business", clipboard.getText().toString());
        assertEquals("已添加到剪贴板", ShadowToast.getTextOfLatestToast());

        MemberOrders.click(pay, R.id.rb_bank);
        assertEquals("工商银行广州天河支行|6222020200000002|复制账号|押呗商户服务有限公司|复制户名|",
                MemberOrders.texts(pay.findViewById(R.id.ll_bank_info)));
        MemberOrders.click(pay, R.id.btn_copy_bank);
        // The bank copy holds the payee name and the total formatted to two decimals, not the
        // account number shown above it.
        assertEquals("押呗商户服务有限公司 1000.00", clipboard.getText().toString());
    }

    /** Delivery first asks for an address; once there is one, city-wide goes straight to the voucher. */
    @Test
    public void deliveryNeedsAnAddress() {
        MemberOrders.clerkMakesOrder("1000", "30");
        BuyBackPayActivity pay = openBuyBack();
        MemberOrders.click(pay, R.id.rb_delivery);
        // With no address saved, submitting in delivery mode opens AddAddressActivity and shows a
        // toast.
        MemberOrders.click(pay, R.id.btn_submit);
        AddAddressActivity address = MemberOrders.next(pay, AddAddressActivity.class);
        assertEquals("您还未填写收货地址，请先填写收货地址", ShadowToast.getTextOfLatestToast());
        ((EditText) address.findViewById(R.id.et_name)).setText("张三");
        ((EditText) address.findViewById(R.id.et_tel)).setText("13800138000");
        ((EditText) address.findViewById(R.id.et_address)).setText("体育西路1号");
        MemberOrders.click(address, R.id.btn_save_address);
        // After the address is saved and its result is returned, the pay screen moves straight on
        // to the voucher screen with redeemType 0.
        MemberOrders.returnResult(address, pay);
        SubmitCertificateActivity cert = MemberOrders.next(pay, SubmitCertificateActivity.class);
        assertEquals(0, cert.getIntent().getIntExtra("redeemType", -1));
        assertTrue(server.dump("addresses").contains("体育西路1号"));

        // The pay screen is still used after the voucher screen has opened: with an address now
        // stored, city-wide submits directly with redeemType 2.
        MemberOrders.click(pay, R.id.rb_city_wide);
        MemberOrders.click(pay, R.id.btn_submit);
        assertEquals(2, MemberOrders.next(pay, SubmitCertificateActivity.class).getIntent().getIntExtra("redeemType", -1));
    }

    /**
     * Opens the order list, taps the first row's btn_maihui and returns the pay screen once its
     * total shows 1000.00元, so the caller sees loaded data.
     */
    private static BuyBackPayActivity openBuyBack() {
        OrderListActivity list = MemberOrders.openOrderList();
        MemberOrders.click(((RecyclerView) list.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.btn_maihui));
        BuyBackPayActivity pay = MemberOrders.next(list, BuyBackPayActivity.class);
        waitFor(() -> MemberOrders.texts(pay.findViewById(R.id.tv_total_fee)).equals("1000.00元|"));
        return pay;
    }
}
