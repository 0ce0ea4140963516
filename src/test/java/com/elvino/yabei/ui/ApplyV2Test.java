/*
 * Tests the member deposit form: filling and sending it from the home screen, prefilling it from
 * 再来一单, and refusing missing fields. The static helpers build each screen on its own, tap with
 * looper idling, pick entries from list dialogs by label and hand results back by hand between
 * screens. Sent forms are checked in the server's dumped forms table as JSON substrings, so the
 * field order in those strings matters.
 */
package com.elvino.yabei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.TestSteps;
import com.elvino.yabei.bean.MemberOderListBean;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import s4.AddressItem;

/** Member deposit form (ApplyV2Activity) from the home screen, prefilled for 再来一单, and its refusals. */
@RunWith(RobolectricTestRunner.class)
public class ApplyV2Test extends AppTestCase {

    /**
     * Builds the activity up to resumed and keeps no controller, so screens opened this way cannot
     * be paused or resumed later.
     */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * The intent the launcher would use, so the main screen starts as it does from the home
     * screen.
     */
    static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The user allowed what the app asks at its start (phone state) and for places (location, code 103) before. */
    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap; idling first lets ButterKnife's debounce re-enable clicks as it does between real taps. */
    static void click(Activity a, int id) {
        idle();
        a.findViewById(id).performClick();
        // The second idle lets whatever the tap posted run before the next step reads the screen.
        idle();
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        TestSteps.type(a.findViewById(id), s);
    }

    /**
     * cls.cast returns null when nothing is found and throws ClassCastException if the found view
     * has another type.
     */
    static <V> V find(View v, Class<V> cls) {
        return cls.cast(TestSteps.find(v, cls::isInstance));
    }

    /** Taps the entry labelled text in the list of the latest dialog, once it shows there. */
    static void pick(String text) {
        // Lists in these dialogs fill asynchronously (city after province, area after city), so
        // the label is awaited before its index is used.
        waitFor(() -> indexOf(text) >= 0);
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        int i = indexOf(text);
        list.performItemClick(list.getChildAt(i), i, i);
        idle();
    }

    /**
     * Returns -1 when there is no dialog, it is not showing, it holds no ListView or no entry
     * matches; AddressItem entries compare by name, others by String.valueOf, so "广东省" matches an
     * AddressItem and "7天" a plain item.
     */
    private static int indexOf(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = d == null || !d.isShowing() ? null : find(d.getWindow().getDecorView(), ListView.class);
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (text.equals(item instanceof AddressItem ? ((AddressItem) item).name : String.valueOf(item))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Feeds the callee's result code and result intent to the caller under the original request,
     * since the two screens were built separately.
     */
    static void returnResult(Activity caller, Intent request, Activity callee) {
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    @Test
    public void submitsFormFromHome() {
        loginAs("13800138000", "member123");
        grantPermissions();
        MainActivityV2 main = open(MainActivityV2.class, launcher());
        click(main, R.id.sign_iv);
        ApplyV2Activity apply = open(ApplyV2Activity.class, next(main));

        TestSteps.tap(apply.findViewById(R.id.et_select_type));
        pick("平板");
        click(apply, R.id.et_select_day);
        pick("7天");
        type(apply, R.id.et_product_name, "iPad Air");
        type(apply, R.id.et_fee, "1000");
        click(apply, R.id.et_current_location);
        // Each pick waits for its entry in the newest dialog, so the three calls walk province,
        // city and area and build "广东省深圳市福田区".
        pick("广东省");
        pick("深圳市");
        pick("福田区");
        assertEquals("广东省深圳市福田区", text(apply, R.id.et_current_location));
        type(apply, R.id.et_location_street, "华富路1号");

        click(apply, R.id.tv_add_remark);
        Intent remarkRequest = next(apply);
        AddRemarkActivity remark = open(AddRemarkActivity.class, remarkRequest);
        type(remark, R.id.et_remark, "有划痕");
        // "有划痕" is three characters of the 100 allowed.
        assertEquals("3/100", text(remark, R.id.tv_count));
        click(remark, R.id.btn_confirm);
        returnResult(apply, remarkRequest, remark);
        assertEquals("有划痕", text(apply, R.id.tv_remark));

        click(apply, R.id.btn_apply_now);
        // peek leaves the intent unread, so next(apply) below still receives it.
        waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
        String forms = server.dump("forms");
        // The amount typed as "1000" is stored as "1000.00" and the choice "7天" as depositDay "7".
        assertTrue(forms, forms.contains("\"productName\":\"iPad Air\",\"productType\":\"平板\""));
        assertTrue(forms, forms.contains("\"cityName\":\"深圳市\",\"areaName\":\"福田区\",\"fullAddress\":\"华富路1号\",\"remark\":\"有划痕\","
                + "\"depositAmount\":\"1000.00\",\"depositDay\":\"7\""));
        ApplySuccessV2Activity done = open(ApplySuccessV2Activity.class, next(apply));
        // The advisor's name arrives after the screen opens, so its text is awaited.
        waitFor(() -> text(done, R.id.tv_name).equals("您好，我是您的专属顾问陈客服"));
        click(done, R.id.btn_go_order);
        CustomerFormDetailActivity detail = open(CustomerFormDetailActivity.class, next(done));
        assertEquals("iPad Air", text(detail, R.id.tv_name));
        // The address shown is the region joined with the street.
        assertEquals("广东省深圳市福田区华富路1号", text(detail, R.id.tv_address));
    }

    @Test
    public void reorderPrefillsFormAndLocationFillsAddress() {
        loginAs("13800138000", "member123");
        grantPermissions();
        // 再来一单 on a finished (redeemed) order card of the order list
        OrderListActivity orders = open(OrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class));
        // Calls the card's handler directly with a row parsed from JSON instead of tapping a card
        // in the list.
        orders.onReorderClick(new Gson().fromJson("{\"orderId\":\"9\",\"status\":\"6\",\"isOld\":\"1\",\"productType\":\"手机\","
                + "\"productBrand\":\"苹果\",\"productModel\":\"iPhone 13\",\"productSize\":\"128G\",\"productColor\":\"黑色\","
                + "\"remark\":\"带充电器\",\"otherInfo\":{\"depositAmount\":\"3000.00\",\"depositDay\":\"15\"}}",
                MemberOderListBean.RowsBean.class));
        ApplyV2Activity apply = open(ApplyV2Activity.class, next(orders));
        idle();

        // The product name joins type, brand, model, size and color with "/".
        assertEquals("手机/苹果/iPhone 13/128G/黑色", text(apply, R.id.et_product_name));
        assertEquals("3000.00", text(apply, R.id.et_fee));
        // depositDay "15" shows as "15天", and the old remark gets the 【再来一单】 prefix.
        assertEquals("15天", text(apply, R.id.et_select_day));
        assertEquals("【再来一单】带充电器", text(apply, R.id.tv_remark));
        assertEquals(View.VISIBLE, apply.findViewById(R.id.tv_remark).getVisibility());
        // the location stand-in's fix fills the address
        assertEquals("广东省广州市越秀区", text(apply, R.id.et_current_location));
        assertEquals("广园西路121号", text(apply, R.id.et_location_street));

        click(apply, R.id.btn_apply_now);
        waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
        String forms = server.dump("forms");
        assertTrue(forms, forms.contains("\"productBrand\":\"苹果\",\"productModel\":\"iPhone 13\""));
        assertTrue(forms, forms.contains("\"cityName\":\"广州市\",\"areaName\":\"越秀区\",\"fullAddress\":\"广园西路121号\","
                + "\"remark\":\"【再来一单】带充电器\",\"depositAmount\":\"3000.00\",\"depositDay\":\"15\""));
    }

    @Test
    public void refusesEmptyFieldsWithTheBackendsReason() {
        loginAs("13800138000", "member123");
        grantPermissions();
        // as the home screen's 黄金 category opens the form
        ApplyV2Activity apply = open(ApplyV2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyV2Activity.class).putExtra("productType", "黄金"));
        assertEquals("黄金", text(apply, R.id.et_select_type));
        click(apply, R.id.btn_apply_now);
        // The missing day is reported before the missing amount, so the amount check needs a day
        // picked first.
        waitFor(() -> "请选择寄存天数".equals(ShadowToast.getTextOfLatestToast()));
        click(apply, R.id.et_select_day);
        pick("30天");
        click(apply, R.id.btn_apply_now);
        waitFor(() -> "请填写寄存金额".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal stored a form or started a screen.
        assertEquals("[]", server.dump("forms"));
        assertEquals(null, shadowOf(apply).peekNextStartedActivity());
    }
}
