/*
 * Tests the detail of a form on the clerk home. The clerk saves a remark on it and then makes an
 * order from it through the add screen, which opens prefilled from the form. openForm reaches the
 * detail by tapping the home's form row and waits until the detail loads. The order step needs a
 * verified member, so the second test leaves verification out and expects the gate's toast and no
 * add screen.
 */
package com.elvino.yabei.ui.clerk;

import static com.elvino.yabei.ui.clerk.ClerkData.click;
import static com.elvino.yabei.ui.clerk.ClerkData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClerkDispatchOrderDetailTest extends AppTestCase {

    /** The detail of the form on the clerk home, opened by tapping its row. */
    static ClerkDispatchOrderDetailActivity openForm() {
        // The form tab must show exactly one row before row 0 is tapped.
        ClerkMainActivity home = ClerkMainTest.home(R.id.rb_form, R.id.form_recycler, 1);
        ClerkData.row(home, R.id.form_recycler, 0).performClick();
        ClerkDispatchOrderDetailActivity detail = Robolectric.buildActivity(ClerkDispatchOrderDetailActivity.class,
                ClerkData.started(ClerkDispatchOrderDetailActivity.class)).setup().get();
        // The detail loads asynchronously, so the wait ends when the seeded brand appears.
        waitFor(() -> text(detail, R.id.tv_product_brand).equals("苹果"));
        return detail;
    }

    @Test
    public void formDetailSavesTheRemarkAndMakesTheOrder() throws Exception {
        ClerkData.verifiedMember(server);
        String form = ClerkData.form("苹果");
        loginAs("clerk01", "clerk123");
        ClerkData.grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE);
        ClerkDispatchOrderDetailActivity detail = openForm();
        assertEquals(ClerkData.MEMBER, text(detail, R.id.tv_user_tel));
        assertEquals("陈客服", text(detail, R.id.tv_kefu_name));
        // The 28 comes from the staff update in ClerkData.form.
        assertEquals("28.00元", text(detail, R.id.tv_deposit_fee));
        ClerkData.type(detail, R.id.et_order_remark, "当面验机");
        assertEquals("保存成功", ClerkData.toast(detail, R.id.tv_order_remark_save));
        assertTrue(server.dump("forms").contains("\"remark\":\"当面验机\""));

        // A one-element array lets the lambda hand the found intent back to the test.
        Intent[] opened = new Intent[1];
        // The click is repeated inside the wait until a start of the add screen appears; each
        // startedOrNull call drains the queue.
        waitFor(() -> {
            click(detail, R.id.btn_create_order);
            return (opened[0] = ClerkData.startedOrNull(AddDispatchOrderActivity.class)) != null;
        });
        AddDispatchOrderActivity add = Robolectric.buildActivity(AddDispatchOrderActivity.class, opened[0]).setup().get();
        // The add screen prefills from the form, so the wait ends once the member's ID card and
        // the form's 28.00 fee are both shown.
        waitFor(() -> text(add, R.id.tv_id_card).length() > 0 && text(add, R.id.et_deposit_fee).equals("28.00"));
        assertEquals("7天", text(add, R.id.tv_deposit_day));
        assertEquals("订单添加成功", AddDispatchOrderTest.submit(add));
        // The OK result is handed back by hand, and the detail finishes on it.
        shadowOf(detail).receiveResult(opened[0], Activity.RESULT_OK, new Intent());
        assertTrue(detail.isFinishing());
        // Making the order moves the form to status "3" and stores the form's id on the order.
        assertTrue(server.dump("forms").contains("\"status\":\"3\""));
        assertTrue(server.dump("orders").contains("\"formId\":\"" + form + "\""));
    }

    @Test
    public void orderFromAFormNeedsAVerifiedMember() throws Exception {
        // The form exists but the member was never verified, so the order step is refused.
        ClerkData.form("苹果");
        loginAs("clerk01", "clerk123");
        ClerkDispatchOrderDetailActivity detail = openForm();
        assertEquals("该用户未实名认证,请认证后再试", ClerkData.toast(detail, R.id.btn_create_order));
        // The refusal happens before the add screen is started.
        assertNull(ClerkData.startedOrNull(AddDispatchOrderActivity.class));
    }
}
