/*
 * Drives the clerk's add-order screen under Robolectric against the backend server, with data
 * seeded through ClerkData before the clerk logs in. Helpers open the screen from the clerk home,
 * look a member up by phone and confirm the create dialog, and each one waits for a filled field
 * or a toast before it returns. The tests chain these helpers into several flows: a full order
 * whose stored fields and printed receipt are checked, the gates that refuse an order, a draft
 * kept across screens, and a scanned label that fills the IMEI. The location gate passes only once
 * permissions are granted before the screen starts or resumes.
 */
package com.elvino.yabei.ui.clerk;

import static com.elvino.yabei.ui.clerk.ClerkData.click;
import static com.elvino.yabei.ui.clerk.ClerkData.pick;
import static com.elvino.yabei.ui.clerk.ClerkData.text;
import static com.elvino.yabei.ui.clerk.ClerkData.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.camera.ScanSerialNumberActivity;
import com.example.liangmutian.mypicker.DataPickerDialog;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AddDispatchOrderTest extends AppTestCase {

    /** The add screen as the clerk home's add button opens it. */
    static AddDispatchOrderActivity open() {
        // The click only queues the start intent, and started() reads it back so the screen is
        // built with the exact extras the home sent.
        click(ClerkMainTest.home(), R.id.iv_add);
        return Robolectric.buildActivity(AddDispatchOrderActivity.class, ClerkData.started(AddDispatchOrderActivity.class)).setup().get();
    }

    static void lookUp(AddDispatchOrderActivity add, String phone) {
        type(add, R.id.et_search, phone);
        // Clearing old toasts keeps an earlier toast from ending the wait. The wait ends either
        // when the ID card is filled (a member was found) or when any toast appears (not found, or
        // not verified).
        ShadowToast.reset();
        click(add, R.id.btn_search);
        waitFor(() -> text(add, R.id.tv_id_card).length() > 0 || ShadowToast.getTextOfLatestToast() != null);
    }

    /** Confirms 添加订单 and returns what the screen then tells. */
    static String submit(AddDispatchOrderActivity add) {
        ShadowToast.reset();
        click(add, R.id.btn_create_order);
        // The create button only opens a confirmation dialog; the order is posted from that
        // dialog's confirm button, so the latest dialog must be that one.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void clerkCreatesAnOrderForTheMemberFoundByPhone() throws Exception {
        ClerkData.verifiedMember(server);
        loginAs("clerk01", "clerk123");
        // Location permissions are granted before the screen opens so that its position can load;
        // the gate test shows the order is refused without them.
        ClerkData.grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE);
        AddDispatchOrderActivity add = open();
        // no draft: 支付宝 is checked, and its section is the one shown
        assertTrue(((RadioButton) add.findViewById(R.id.rb_zhifubao)).isChecked());
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_zhifubao).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.ll_bank).getVisibility());
        lookUp(add, ClerkData.MEMBER);
        assertEquals("张三", text(add, R.id.tv_user_name));
        assertEquals(ClerkData.MEMBER, text(add, R.id.et_zhifubao_account));
        // The lookup fills the Alipay account with the member's phone, which verifiedMember bound
        // as the account name, and then warns that no bank card is bound.
        assertEquals("该用户未绑定银行卡！", ShadowToast.getTextOfLatestToast()); // an Alipay account only
        assertEquals("", text(add, R.id.et_bank_account));
        click(add, R.id.et_product_type);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DataPickerDialog);
        pick("手机");
        type(add, R.id.et_product_brand, "苹果");
        click(add, R.id.rl_select_day);
        pick("7天");
        type(add, R.id.et_deposit_amount, "1000");
        // The screen fills the fee itself. 1000 with 7天 picked gives 14.00, while the draft test
        // gets 6.00 for 1000 when it picks no day.
        waitFor(() -> text(add, R.id.et_deposit_fee).equals("14.00"));
        click(add, R.id.rb_bank);
        click(add, R.id.et_bank_name);
        // The product-type and day pickers were DataPickerDialogs too, so without isShowing the
        // wait could match one that is already dismissed.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DataPickerDialog && ShadowDialog.getLatestDialog().isShowing());
        pick("招商银行");
        type(add, R.id.et_bank_account, "6225880112345678");
        type(add, R.id.et_bank_user_name, "张三");

        assertEquals("订单添加成功", submit(add));
        assertTrue(add.isFinishing());
        Intent detail = ClerkData.started(DepositOrderDetailActivity.class);
        String orderId = detail.getStringExtra("orderid");
        // The check looks for substrings of the stored JSON, so it depends on the field order the
        // backend writes. Choosing bank gives payType "3", with transName, identity and instName
        // taken from the bank fields.
        assertTrue(server.dump("orders").contains(orderId + "\",\"memberId\":\"1\"") && server.dump("orders").contains("\"depositFee\":\"14.00\",\"remark\":\"\",\"orderRemark\":\"\",\"transName\":\"张三\","
                + "\"identity\":\"6225880112345678\",\"instName\":\"招商银行\",\"payType\":\"3\",\"redeemType\":\"2\""));

        // no form behind it: the member's adviser serves it, and its detail prints
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Bluetooth was enabled just before this so that printing from the detail can succeed.
        DepositOrderDetailActivity shown = DepositOrderDetailTest.show(detail);
        assertEquals("陈客服", text(shown, R.id.tv_customer));
        assertEquals("打印成功", ClerkData.toast(shown, R.id.tv_order_print));
        assertTrue(ReceiptPrintTest.printed().contains(" " + orderId + "\n"));
    }

    @Test
    public void gatesStopTheOrderUntilMemberRegionAndAccountAreThereAndOncePerMinute() throws Exception {
        loginAs("clerk01", "clerk123");
        String seeded = server.dump("orders");
        // The screen is built directly, without going through the home, and with no location
        // permission granted, so that each gate can be hit in turn.
        ActivityController<AddDispatchOrderActivity> screen = Robolectric.buildActivity(AddDispatchOrderActivity.class).setup();
        AddDispatchOrderActivity add = screen.get();
        // Before any lookup, the first refusal is the verification message.
        assertEquals("该用户未实名认证,请认证后再试", submit(add));
        lookUp(add, "13900000000");
        assertEquals("该用户不存在，请先让用户注册押呗", submit(add));
        lookUp(add, ClerkData.MEMBER);
        assertEquals("该用户未实名认证,请认证后再试", submit(add));

        // The member is verified only now, so the phone has to be looked up again; the screen
        // keeps the result of the earlier lookup.
        ClerkData.verifiedMember(server);
        lookUp(add, ClerkData.MEMBER);
        type(add, R.id.et_product_type, "手机");
        type(add, R.id.et_deposit_amount, "1000");
        assertEquals("所在位置还未加载完成，请稍后...", submit(add));
        ClerkData.grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE);
        // Pausing and resuming lets the screen notice the newly granted permissions and load its
        // position.
        screen.pause().resume();
        // Blanking the Alipay name that the lookup filled in trips the account-details gate.
        type(add, R.id.et_zhifubao_name, "");
        assertEquals("请填写完整支付宝账号信息", submit(add));
        // None of the refused submits reached the order store.
        assertEquals(seeded, server.dump("orders"));

        type(add, R.id.et_zhifubao_name, "张三");
        assertEquals("订单添加成功", submit(add));
        // A fresh screen for the same member straight after a success hits the once-per-minute
        // limit.
        AddDispatchOrderActivity next = Robolectric.buildActivity(AddDispatchOrderActivity.class).setup().get();
        lookUp(next, ClerkData.MEMBER);
        type(next, R.id.et_product_type, "手机");
        type(next, R.id.et_deposit_amount, "1000");
        assertTrue(submit(next).startsWith("同个用户添加订单过于频繁，请在"));
        // Splitting on the key gives 3 parts for 2 occurrences: the seed's order and the one that
        // succeeded above.
        assertEquals(3, server.dump("orders").split("\"orderId\"").length); // the seed's and one
    }

    @Test
    public void draftIsSavedOnLeavingAndOfferedBackWithTheHalvedFee() throws Exception {
        loginAs("clerk01", "clerk123");
        // The controller is kept so this screen can be taken through destroy, which is when the
        // draft is saved.
        ActivityController<AddDispatchOrderActivity> first = Robolectric.buildActivity(AddDispatchOrderActivity.class).setup();
        AddDispatchOrderActivity add = first.get();
        type(add, R.id.et_zhifubao_account, "pay@mail.example");
        type(add, R.id.et_zhifubao_name, "张三");
        type(add, R.id.et_product_brand, "华为");
        type(add, R.id.et_deposit_amount, "1000");
        waitFor(() -> text(add, R.id.et_deposit_fee).equals("6.00"));
        type(add, R.id.et_deposit_fee, "5");
        click(add, R.id.btn_half_off);
        // A hand-typed fee of 5 is left as it is by the half-off button, while the computed 6.00
        // becomes "3.0".
        assertEquals("5", text(add, R.id.et_deposit_fee));
        type(add, R.id.et_deposit_fee, "6.00");
        click(add, R.id.btn_half_off);
        assertEquals("3.0", text(add, R.id.et_deposit_fee));
        first.pause().stop().destroy();

        AddDispatchOrderActivity again = Robolectric.buildActivity(AddDispatchOrderActivity.class).setup().get();
        // The new screen offers the saved draft in a dialog. After btn_cancel the fields still
        // hold the draft, including the halved fee.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("有未完成订单！", text(offer.getWindow().getDecorView(), R.id.tv_tips));
        offer.findViewById(R.id.btn_cancel).performClick();
        assertEquals("pay@mail.example", text(again, R.id.et_zhifubao_account));
        assertEquals("华为", text(again, R.id.et_product_brand));
        assertEquals("3.0", text(again, R.id.et_deposit_fee));
    }

    @Test
    public void scannedSerialNumberLabelFillsTheImeiWithConfidentWordsOnly() throws Exception {
        loginAs("clerk01", "clerk123");
        ClerkData.grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddDispatchOrderActivity add = open();
        click(add, R.id.iv_scan);
        Intent scanIntent = ClerkData.started(ScanSerialNumberActivity.class);
        ScanSerialNumberActivity scan = Robolectric.buildActivity(ScanSerialNumberActivity.class, scanIntent).setup().get();
        // The scan screen starts the camera during setup; that intent is kept so a result can be
        // returned to it.
        Intent camera = shadowOf(scan).getNextStartedActivity();
        // The photo is written to the cache file that the scan screen reads once the camera
        // returns. Only the first word should reach the IMEI field.
        Files.write(new File(scan.getCacheDir(), "serial_number.jpeg").toPath(), BackendServer.labelPhoto("356789012345678", "8#"));
        shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(scan.isFinishing());
        // Robolectric does not pass results between screens, so the scan screen's result is handed
        // to the add screen by hand.
        shadowOf(add).receiveResult(scanIntent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        // The text is read from the photo asynchronously, so the test waits for the field to fill.
        waitFor(() -> text(add, R.id.et_product_serial_number).equals("356789012345678"));
    }
}
