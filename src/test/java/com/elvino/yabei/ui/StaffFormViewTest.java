/*
 * Tests how service staff see a member's submitted form. A member adds a form, then staff log in
 * and open it by its id: first as an unhandled form they can handle, then read-only from the
 * dispatch detail. Each screen is built from the intent its parent started, using ApplyV2Test's
 * helpers for clicks and idling.
 */
package com.elvino.yabei.ui;

import static com.elvino.yabei.ui.ApplyV2Test.click;
import static com.elvino.yabei.ui.ApplyV2Test.idle;
import static com.elvino.yabei.ui.ApplyV2Test.next;
import static com.elvino.yabei.ui.ApplyV2Test.open;
import static com.elvino.yabei.ui.ApplyV2Test.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.ui.service.HandleDispatchOrderActivity;
import com.elvino.yabei.ui.service.ServiceDispatchOrderDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Service staff's read-only views of a member's form (ApplyActivity types 3 and 2). */
@RunWith(RobolectricTestRunner.class)
public class StaffFormViewTest extends AppTestCase {

    /** As a row of the service home's form list opens an unhandled form. */
    static Intent formRow(String formId) {
        // Type 3 with a form id is the intent a form-list row starts.
        return new Intent(RuntimeEnvironment.getApplication(), ApplyActivity.class).putExtra("type", 3).putExtra("formid", formId);
    }

    @Test
    public void serviceStaffViewsAndHandlesMemberForm() {
        loginAs("13800138000", "member123");
        FormListTest.addForm("iPhone 13");
        // The (?s) flag lets .* span line breaks, so the whole dump reduces to the digits of the
        // first record's id. A dump that does not begin with such a record is left unchanged.
        String id = server.dump("forms").replaceAll("(?s)^\\[\\{\"id\":\"(\\d+)\".*", "$1");
        // Logging in as staff after the member means the form is opened under the staff login.
        loginAs("kefu01", "kefu123");

        ApplyActivity form = open(ApplyActivity.class, formRow(id));
        waitFor(() -> text(form, R.id.et_product_name).equals("iPhone 13"));
        assertEquals("7天", text(form, R.id.et_select_day));
        assertEquals("1000.00", text(form, R.id.et_fee));
        assertEquals("广东省广州市天河区", text(form, R.id.et_current_location));
        assertEquals("13800138000", text(form, R.id.tv_user_tel));
        // Staff cannot edit the fee.
        assertFalse(form.findViewById(R.id.et_fee).isFocusable());
        assertEquals("处理表单", text(form, R.id.btn_apply_now));
        // The button, labelled 处理表单 for staff, opens the handling screen with the form's amount
        // filled in.
        click(form, R.id.btn_apply_now);
        HandleDispatchOrderActivity handle = open(HandleDispatchOrderActivity.class, next(form));
        waitFor(() -> text(handle, R.id.et_deposit_amount).equals("1000.00"));

        // the form's detail (ServiceDispatchOrderDetailActivity) shows the member's form read-only
        ServiceDispatchOrderDetailActivity detail = open(ServiceDispatchOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceDispatchOrderDetailActivity.class).putExtra("id", id));
        // A click may start nothing at first, so it is retried inside the wait until some activity
        // has been started.
        waitFor(() -> {
            click(detail, R.id.tv_userinfo_more);
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        ApplyActivity view = open(ApplyActivity.class, next(detail));
        assertEquals("表单详情", text(view, R.id.tv_header_title));
        assertEquals("iPhone 13", text(view, R.id.et_product_name));
        assertEquals("1000.00", text(view, R.id.et_fee));
        // Opened from the detail, the form is titled 表单详情 and has no action button.
        assertEquals(View.GONE, view.findViewById(R.id.btn_apply_now).getVisibility());
    }

    @Test
    public void unknownFormIsReportedAndLeftEmpty() {
        loginAs("kefu01", "kefu123");
        ApplyActivity form = open(ApplyActivity.class, formRow("999"));
        // An id the server does not know brings a toast.
        waitFor(() -> "表单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Idling lets pending work finish, so the empty product name is checked after the failed
        // load rather than before it.
        idle();
        assertEquals("", text(form, R.id.et_product_name));
    }
}
