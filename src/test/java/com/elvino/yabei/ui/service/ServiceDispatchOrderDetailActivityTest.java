/*
 * Opens the service dispatch detail for a form that service staff have already handed to a clerk.
 * It checks the loaded fields, then the link to the member's full form, which passes the form
 * object to `ApplyActivity` as `type` 2. It also checks the two call buttons, which need the phone
 * permission before they dial.
 */
package com.elvino.yabei.ui.service;

import static com.elvino.yabei.ui.service.ServiceFixtures.handledForm;
import static com.elvino.yabei.ui.service.ServiceFixtures.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.bean.common.UserFormBean;
import com.elvino.yabei.ui.ApplyActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceDispatchOrderDetailActivityTest extends AppTestCase {

    @Test
    public void aHandledFormShowsItsDetailsTheUsersFormAndCallsUserOrClerk() {
        String formId = handledForm();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceDispatchOrderDetailActivity.class);
        ServiceDispatchOrderDetailActivity detail = Robolectric.buildActivity(ServiceDispatchOrderDetailActivity.class,
                intent.putExtra("id", formId)).setup().get();
        // The screen counts as loaded once the clerk's name has text, because the form is fetched
        // from the backend.
        waitFor(() -> detail.tvClerkName.length() > 0);
        assertEquals("王店员", detail.tvClerkName.getText().toString());
        assertEquals("当面办理", detail.tvDealType.getText().toString());
        assertEquals("13800138000", detail.tvUserTel.getText().toString());
        assertEquals("3000.00元", detail.tvDepositAmount.getText().toString());
        assertEquals("180.00元", detail.tvDepositFee.getText().toString());
        // The address joins the province, city, area and street from the member's form, separated
        // by spaces.
        assertEquals("广东省 广州市 天河区 体育西路1号", detail.tvUserAddress.getText().toString());

        detail.findViewById(R.id.tv_userinfo_more).performClick();
        Intent userForm = next();
        assertEquals(ApplyActivity.class.getName(), userForm.getComponent().getClassName());
        assertEquals(2, userForm.getIntExtra("type", 0));
        // The whole user form travels as a serializable extra, so the apply screen needs no second
        // fetch.
        assertEquals("iPhone 13", ((UserFormBean) userForm.getSerializableExtra("userform")).getProductModel());

        // Without the phone permission the tap asks for it on AndPermission's screen, which the manifest declares.
        detail.findViewById(R.id.iv_clerk_tel).performClick();
        Intent ask = next();
        // The permission request only has to resolve to a declared activity. It is not run here.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(ask, 0));
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.iv_clerk_tel).performClick();
        // After the grant, the same tap dials the clerk's number, and the user's button dials the
        // member's number.
        assertEquals("tel:13900139001", next().getDataString());
        detail.findViewById(R.id.iv_user_tel).performClick();
        assertEquals("tel:13800138000", next().getDataString());
    }
}
