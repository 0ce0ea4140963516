/*
 * Tests postal management (the V2 screen and an older screen), the express detail where an express
 * number is submitted, and AddAddressActivity, whose region comes from typed text, a cascading
 * picker or a map. mailedDeposit prepares one deposit handed over by mail, using direct ApiClient
 * calls: it swaps the client's token to service staff and then back to the member. The test case
 * base class supplies helpers such as start, next, tap, text, dialog and pick. Each test checks
 * both the screens and the records in server.dump.
 */
package com.elvino.yabei.ui;

import static com.elvino.yabei.TestSteps.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import api.ApiClient;
import com.elvino.yabei.R;
import com.elvino.yabei.TestSteps;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.ExpressFormBean;
import com.elvino.yabei.bean.FormBean;
import com.elvino.yabei.bean.UserInfoBean;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Postal management (我的 → 寄件管理), its express detail and the receiving address. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryManageTest extends AccountTestCase {

    /** The member applies for a deposit and service staff hand it to clerk01 by mail: one row on the 寄存 tab. */
    private static void mailedDeposit() {
        // The deposit form is added with the member's token; its returned id is used in the update
        // below.
        FormBean form = (FormBean) call(s -> ApiClient.getInstance().addDepositForm("广东省", "广州市", "越秀区",
                "广园西路1号", "手机", "iPhone 12", "356789012345678", "苹果", "128G", "黑色", "手机", "30", "3000", "", 1, s));
        // Saves the member's token before switching, so it can be restored at the end.
        String member = YabeiApp.getUserInfo().getData().getUser().getToken();
        // The service-staff login's token is set on the shared client, so the update runs as
        // service staff.
        ApiClient.getInstance().setToken(((UserInfoBean) call(s -> ApiClient.getInstance()
                .login("kefu01", "kefu123", 2, "", "", s))).getData().getUser().getToken());
        // The "2" and "10" here differ from FormListTest, where "1" with "10" is the face-to-face
        // hand-over to clerk01.
        Object handled = call(s -> ApiClient.getInstance().updateDepositForm("手机", "苹果", "iPhone 12", "356789012345678",
                "黑色", "128G", "3000", "", "30", "2", "10", "", form.getData().getId(), s));
        // call returns a Throwable when the request fails, and the assert shows it as the message.
        assertTrue(String.valueOf(handled), !(handled instanceof Throwable));
        // Restores the member's token so the screens that follow load the member's data.
        ApiClient.getInstance().setToken(member);
    }

    @Test
    public void depositRowOpensItsDetailWhereTheExpressNumberIsSubmitted() {
        // The intent from the 我的 tab is taken first, and the deposit is added before the screen
        // starts, so its first load already has the row.
        Intent open = fromWode(R.id.rl_delivery);
        mailedDeposit();
        DeliveryManageV2Activity manage = start(DeliveryManageV2Activity.class, open);
        RecyclerView rows = manage.findViewById(R.id.youji_recycler);
        waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        ExpressDetailV2Activity detail = start(ExpressDetailV2Activity.class, next(manage));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_add_express).getVisibility());
        assertEquals("王店员", text(detail, R.id.tv_shoujian_name));

        tap(detail, R.id.btn_add_express);
        // Tapping the company field opens a second dialog; the test waits until dialog() returns
        // something other than the add dialog, then picks that list's first entry.
        Dialog add = dialog();
        add.findViewById(R.id.et_express_company).performClick();
        waitFor(() -> dialog() != add);
        pick(0);
        ((TextView) add.findViewById(R.id.et_express_no)).setText("SF1234567890");
        add.findViewById(R.id.btn_confirm).performClick();
        // The express section only shows once the number has been saved, and the server then holds
        // it.
        waitFor(() -> detail.findViewById(R.id.rl_express).getVisibility() == View.VISIBLE);
        assertEquals("SF1234567890", text(detail, R.id.tv_express_no));
        assertTrue(server.dump("expresses").contains("\"expressNo\":\"SF1234567890\""));

        tap(detail, R.id.tv_shoujian_copy);
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied receiver text starts with the name, then the phone, separated by spaces.
        assertTrue(clip.getText().toString().startsWith("王店员 13900139001 "));
    }

    @Test
    public void receivingAddressIsPrefilledLocatedAndSavedFromTheAddressCard() {
        // Location permissions are granted before the address form is opened from the card.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CHANGE_WIFI_STATE);
        DeliveryManageV2Activity manage = start(DeliveryManageV2Activity.class, fromWode(R.id.rl_delivery));
        tap(manage, R.id.rb_shouhuo);
        // With no receiving address yet, the 收货 tab shows the tips.
        waitFor(() -> manage.findViewById(R.id.ll_tips_layout).getVisibility() == View.VISIBLE);
        TestSteps.tap(manage.findViewById(R.id.rl_shouhuo));
        Intent toAddress = next(manage);
        AddAddressActivity address = start(AddAddressActivity.class, toAddress);
        // The location field is filled from the located region. Name and phone are prefilled with
        // the logged-in number 13800138000.
        waitFor(() -> text(address, R.id.et_location).equals("广东省广州市越秀区"));
        assertEquals("13800138000", text(address, R.id.et_name));
        assertEquals("13800138000", text(address, R.id.et_tel));
        assertEquals("广园西路121号", text(address, R.id.et_address));
        tap(address, R.id.btn_save_address);
        waitFor(address::isFinishing);
        assertEquals("添加成功", toast());
        // The address screen returns no intent, only its result code. resume then lets the manage
        // screen show the saved address.
        shadowOf(manage).receiveResult(toAddress, shadowOf(address).getResultCode(), null);
        resume(manage);
        waitFor(() -> text(manage, R.id.tv_shouhuo_address).equals("广东省广州市越秀区广园西路121号"));
        tap(manage, R.id.rl_shouhuo);
        Intent again = next(manage);
        // The second tap passes the saved address's id, and the form opens with that address.
        assertFalse(again.getStringExtra("id").isEmpty());
        assertEquals("广园西路121号", text(start(AddAddressActivity.class, again), R.id.et_address));
    }

    @Test
    public void olderPostalScreensAlsoTakeTheExpressNumber() {
        loginAs("13800138000", "member123");
        mailedDeposit();
        DeliveryManageActivity manage = start(DeliveryManageActivity.class);
        RecyclerView rows = manage.findViewById(R.id.youji_recycler);
        waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        ExpressDetailActivity detail = start(ExpressDetailActivity.class, next(manage));
        // The tap is repeated inside the condition until the company dialog actually appears.
        waitFor(() -> {
            tap(detail, R.id.iv_select_company);
            return dialog() != null;
        });
        pick(0);
        type(detail, R.id.et_express_no, "SF1234567890");
        tap(detail, R.id.btn_submit);
        waitFor(() -> detail.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        assertTrue(server.dump("expresses").contains("\"expressNo\":\"SF1234567890\""));
        tap(detail, R.id.rl_contact_kefu);
        assertEquals(KeFuWebActivity.class.getName(), next(detail).getComponent().getClassName());
    }

    @Test
    public void addressRegionComesFromThePickerOrTheMapAndWithoutOneTheFormIsSavedAsTyped() {
        loginAs("13800138000", "member123");
        AddAddressActivity address = start(AddAddressActivity.class, new Intent());
        type(address, R.id.et_address, "广园西路1号");
        tap(address, R.id.btn_save_address);
        waitFor(address::isFinishing);
        // Saved without any region, the form stores empty province and city fields.
        assertTrue(server.dump("addresses").contains("\"provinceName\":\"\",\"cityId\":\"\",\"cityName\":\"\""));

        // Starts with the ids 44, 4401 and 440104 and a prefilled address.
        address = start(AddAddressActivity.class, new Intent().putExtra("provinceId", "44").putExtra("cityId", "4401")
                .putExtra("areaId", "440104").putExtra("fullAddress", "广园西路1号"));
        tap(address, R.id.et_location);
        Dialog picker = dialog();
        ListView areas = listIn(picker.getWindow().getDecorView());
        // Each level of the picker is checked to show the expected first item before that item is
        // picked: 广东省, then 广州市, then 天河区.
        for (String area : new String[]{"广东省", "广州市", "天河区"}) {
            waitFor(() -> areas.getCount() > 0 && area.equals(((s4.AddressItem) areas.getAdapter().getItem(0)).name));
            areas.performItemClick(null, 0, 0);
        }
        waitFor(() -> !picker.isShowing());
        assertEquals("广东省广州市天河区", text(address, R.id.et_location));
        tap(address, R.id.btn_save_address);
        waitFor(address::isFinishing);
        // The picked 天河区 saves areaId 440106 in place of the 440104 passed in.
        assertTrue(server.dump("addresses").contains("\"areaId\":\"440106\""));

        address = start(AddAddressActivity.class, new Intent().putExtra("areaId", "440106"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CHANGE_WIFI_STATE);
        // The map is opened from iv_location after the location permissions are granted again.
        tap(address, R.id.iv_location);
        Intent toMap = next(address);
        MapActivity map = start(MapActivity.class, toMap);
        RecyclerView places = map.findViewById(R.id.recycler);
        waitFor(() -> places.getChildCount() > 0);
        places.getChildAt(0).performClick();
        // The first place is chosen on the map, and its result is passed back to the form.
        shadowOf(address).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // The map fills the location with spaces between parts, unlike the picker's joined text.
        assertTrue(text(address, R.id.et_location).startsWith("广东省 广州市 "));
        tap(address, R.id.btn_save_address);
        waitFor(address::isFinishing);
        assertTrue(server.dump("addresses").contains("\"provinceName\":\"广东省\""));
        // After a map pick, the saved record has a province name and an empty areaId, although
        // areaId 440106 was passed in.
        assertTrue(server.dump("addresses").contains("\"areaId\":\"\""));
    }

    @Test
    public void receivedRowsShowTheReceivingDetailAndAnEmptyTabShowsTheTips() {
        DeliveryManageV2Activity manage = start(DeliveryManageV2Activity.class, fromWode(R.id.rl_delivery));
        waitFor(() -> manage.findViewById(R.id.ll_tips_layout).getVisibility() == View.VISIBLE);
        // A received row (type "2") is built from JSON and handed to the detail screen as its
        // "bean" extra, without going through the server.
        ExpressFormBean.RowsBean received = new Gson().fromJson("{\"type\":\"2\",\"expressId\":\"9\","
                + "\"productType\":\"手机\",\"username\":\"小明\"}", ExpressFormBean.RowsBean.class);
        ExpressDetailV2Activity detail = start(ExpressDetailV2Activity.class,
                new Intent(manage, ExpressDetailV2Activity.class).putExtra("bean", received));
        // With no express number, the detail shows 还未填写 and hides both the receiver block and the
        // add-express block.
        assertEquals("还未填写", text(detail, R.id.tv_express_no));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_shoujian).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_add_express).getVisibility());
    }
}
