/*
 * Follows a clerk settling an order's platform share. The settle detail shows the fee split and
 * the payee's copy text. Submitting opens the voucher screen, which accepts a picked image and
 * then marks the order as awaiting review with the bank-card method. That result is passed back to
 * the settle detail, which finishes, and reopening the detail shows the new status with the submit
 * button gone.
 */
package com.elvino.yabei.ui.clerk;

import static com.elvino.yabei.ui.clerk.ClerkData.click;
import static com.elvino.yabei.ui.clerk.ClerkData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.ui.SubmitCertificateActivity;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SettleDetailTest extends AppTestCase {

    @Test
    public void clerkPaysThePlatformShareAndUploadsTheVoucher() throws Exception {
        ClerkData.verifiedMember(server);
        String order = ClerkData.order("苹果");
        loginAs("clerk01", "clerk123");
        // Picking the voucher image needs the camera and storage permissions, so they are granted
        // before that screen opens.
        ClerkData.grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ClerkMainActivity home = ClerkMainTest.home(R.id.rb_settle, R.id.settle_recycler, 2); // and the seed's
        ClerkData.row(home, R.id.settle_recycler, 0).findViewById(R.id.tv_settle).performClick();
        Intent settleIntent = ClerkData.started(SettleDetailActivity.class);
        SettleDetailActivity settle = Robolectric.buildActivity(SettleDetailActivity.class, settleIntent).setup().get();
        waitFor(() -> text(settle, R.id.tv_settle_status).equals("未结算"));
        assertEquals("28.00元", text(settle, R.id.tv_all_service_fee));
        // The asserted split is 30% of the 28.00 service fee to the platform (8.40), with the
        // other 19.60 going to the merchant. The unsettled amount equals the platform share.
        assertEquals("8.40元", text(settle, R.id.tv_platform_segmentation));
        assertEquals("19.60元", text(settle, R.id.tv_merchant_segmentation));
        assertEquals("8.40元", text(settle, R.id.tv_unsettle_amount));
        click(settle, R.id.btn_copy_wx_ali);
        // The copied text holds the amount, the payee's name and phone, and the last six
        // characters of the order id after "订单".
        assertEquals("8.40 张三 13800138000 订单" + order.substring(order.length() - 6), DepositOrderDetailTest.clipboard(settle));
        click(settle, R.id.rb_bank);
        assertEquals("转账账号:6225880100000001", text(settle, R.id.tv_account_number));

        click(settle, R.id.btn_submit);
        Intent voucherIntent = ClerkData.started(SubmitCertificateActivity.class);
        SubmitCertificateActivity voucher = Robolectric.buildActivity(SubmitCertificateActivity.class, voucherIntent).setup().get();
        // Finishing before any image is chosen only shows a toast and stays on the screen.
        assertEquals("您还未提交凭证，请先提交凭证", ClerkData.toast(voucher, R.id.btn_finish_settle));
        click(voucher, R.id.rl_submit_image);
        File image = new File(voucher.getCacheDir(), "transfer.jpg");
        Files.write(image.toPath(), BackendServer.labelPhoto("840"));
        // The image picker's intent is answered with a file URI of a freshly written JPEG, as a
        // gallery would return it.
        shadowOf(voucher).receiveResult(shadowOf(voucher).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image)));
        // The tips text is hidden once the chosen image is in place, and only after that can
        // finishing succeed.
        waitFor(() -> voucher.findViewById(R.id.tv_tips).getVisibility() == View.GONE);
        assertEquals("提交成功", ClerkData.toast(voucher, R.id.btn_finish_settle));
        assertTrue(voucher.isFinishing());
        assertTrue(server.dump("orders").contains("\"settlementStatus\":\"2\""));
        // Choosing the bank option earlier determines the settlement type stored with the
        // submission.
        assertTrue(server.dump("orders").contains("\"settlementType\":\"银行卡\""));
        // The voucher screen's own result code is passed back, and the settle detail finishes in
        // response.
        shadowOf(settle).receiveResult(voucherIntent, shadowOf(voucher).getResultCode(), null);
        assertTrue(settle.isFinishing());

        SettleDetailActivity again = Robolectric.buildActivity(SettleDetailActivity.class, settleIntent).setup().get();
        waitFor(() -> text(again, R.id.tv_settle_status).equals("待审核"));
        // An order awaiting review no longer offers the submit button.
        assertEquals(View.GONE, again.findViewById(R.id.btn_submit).getVisibility());
    }
}
