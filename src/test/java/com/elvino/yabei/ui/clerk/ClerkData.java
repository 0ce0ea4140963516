/*
 * Seeds the backend server by posting form fields to the same API paths the member, service staff
 * and clerk use, logging in for a token each time. A member is verified and bound to Alipay, forms
 * are filled in and priced, and orders are created. The class also holds the view helpers the
 * clerk tests share: clicking with a looper turn, typing, reading text, finding started intents,
 * laying out list rows, picking from list dialogs and simulating pulls. started and startedOrNull
 * drain Robolectric's single started-intent queue, so each start can be read back only once.
 */
package com.elvino.yabei.ui.clerk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import api.ApiUrls;
import com.cjj.MaterialRefreshLayout;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.TestSteps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;

/** Data the clerk's screens show, put into the backend stand-in through the paths the other roles call; and screen helpers. */
final class ClerkData {
    /**
     * The seed member's phone, which is also used as the login account, the lookup key and the
     * Alipay account name.
     */
    static final String MEMBER = "13800138000";

    private ClerkData() {
    }

    /**
     * The fields are name/value pairs, so an odd count throws on fields[i + 1]. Each value is
     * URL-encoded: for example ("a","x y") becomes a=x+y.
     */
    static JsonObject call(String token, String path, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        // Requests go to the app's own base URL, so they reach the same server that the screens
        // call.
        HttpURLConnection c = (HttpURLConnection) new URL(ApiUrls.BASE_URL + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", token);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
            // The \A delimiter makes next() read the whole body as one token; an empty body throws
            // NoSuchElementException.
            JsonObject reply = JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject();
            // Any reply code other than "200" fails the test, and the message names the path and
            // the reply.
            assertEquals(path + ": " + reply, "200", reply.get("code").getAsString());
            return reply;
        }
    }

    /**
     * Logs in with an empty token and reads data.user.token from the reply.
     */
    static String token(String account, String password) throws Exception {
        return call("", "login", "account", account, "password", password, "type", "2")
                .getAsJsonObject("data").getAsJsonObject("user").get("token").getAsString();
    }

    /** The seed member verifies name and ID card and binds an Alipay account, as an order needs. */
    static void verifiedMember(BackendServer server) throws Exception {
        String member = token(MEMBER, "member123");
        call(member, "member/authentication", "realName", "张三", "idCard", "440106199001011235");
        // An SMS code is requested and then read back from the server so the Alipay binding can
        // pass its code check.
        call("", "sendMsg", "account", MEMBER, "bizType", "2");
        call(member, "bankAccount/addAlipay", "code", server.lastSmsCode(MEMBER), "accountName", MEMBER, "id", "");
    }

    /** A member's form that the service staff hand to clerk01 face to face; returns its id. */
    static String form(String brand) throws Exception {
        // These fields are shared by the member's submission and the staff update, so the product
        // details stay the same across both.
        String[] item = {"productType", "手机", "productBrand", brand, "productModel", "13", "productImei", "356789012345678",
                "depositDay", "7", "depositAmount", "2000", "remark", "屏幕完好"};
        String form = call(token(MEMBER, "member123"), "depositForm/addDepositForm", join(item, "provinceName", "广东省",
                "cityName", "广州市", "areaName", "天河区", "fullAddress", "天河路1号", "type", "0"))
                .getAsJsonObject("data").get("id").getAsString();
        // The staff update sets the fee to 28, which the form detail later shows as 28.00 and the
        // add screen prefills.
        call(token("kefu01", "kefu123"), "customer/updateDepositForm", join(item, "id", form, "businessId", "10",
                "type", "1", "depositFee", "28"));
        return form;
    }

    static String order(String brand) throws Exception {
        return order("clerk01", "", brand);
    }

    /** An order the clerk makes for the verified member (from the form given, if any); returns its id. */
    static String order(String clerk, String formId, String brand) throws Exception {
        // Passing an empty formId creates an order with no form behind it, which is what
        // order(brand) does.
        return call(token(clerk, "clerk123"), "servicer/createOrder", "id", formId, "provinceName", "广东省",
                "cityName", "广州市", "areaName", "天河区", "fullAddress", "天河路1号", "productType", "手机",
                "productBrand", brand, "productModel", "13", "productImei", "356789012345678", "productColor", "黑色",
                "productSize", "128G", "depositDay", "7", "depositAmount", "2000", "depositFee", "28", "remark", "",
                "memberPhone", MEMBER, "transName", "张三", "identity", MEMBER, "instName", "", "payType", "1",
                "redeemType", "2").getAsJsonObject("data").get("id").getAsString();
    }

    private static String[] join(String[] a, String... b) {
        // copyOf pads the array with nulls to the combined length, and arraycopy then fills the
        // tail with b.
        String[] all = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** The latest start of that screen (Robolectric keeps one queue of started intents for the whole app), or null. */
    static Intent startedOrNull(Class<?> screen) {
        Intent found = null;
        // Every started intent is drained and the last match is kept. Intents without a component
        // are skipped, and starts of other screens are lost to any later call.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            found = i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName()) ? i : found;
        }
        return found;
    }

    static Intent started(Class<?> screen) {
        Intent found = startedOrNull(screen);
        if (found == null) {
            throw new AssertionError(screen.getSimpleName() + " not started");
        }
        return found;
    }

    /** Clicks the view and lets the main looper run (ButterKnife takes one click per looper turn). */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Running the main looper once lets the click's effects land before the next step,
        // including a second click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and returns the toast the screen then shows. */
    static String toast(Activity screen, int id) {
        // The reset ensures that only a toast raised by this click ends the wait.
        ShadowToast.reset();
        click(screen, id);
        AppTestCase.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static void type(Activity screen, int id, String value) {
        TestSteps.type(screen.findViewById(id), value);
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        // The view must be a TextView; any other view type throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int rows(Activity screen, int id) {
        return ((RecyclerView) screen.findViewById(id)).getAdapter().getItemCount();
    }

    /** The row at that position, after a layout pass of the list. */
    static View row(Activity screen, int list, int position) {
        RecyclerView rows = screen.findViewById(list);
        // The list is measured 1080 wide and up to 20000 high so that rows get view holders. A
        // position that is still not laid out returns null, and then .itemView throws.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the item in the list dialog on show. */
    static void pick(String item) {
        // The first ListView found in the latest dialog is used, and every item equal to the text
        // is clicked.
        ListView list = list(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).equals(item)) {
                list.performItemClick(null, i, i);
            }
        }
    }

    private static ListView list(View view) {
        // A depth-first search that returns the first ListView it finds, or null when there is
        // none.
        ListView found = view instanceof ListView ? (ListView) view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = list(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    /** A pull on the refresh layout, from below its content, with the content at that end: up loads more, down refreshes. */
    static void pull(MaterialRefreshLayout layout, boolean up) {
        // The content is scrolled to the end the pull needs: 100000 goes to the bottom for a pull
        // up, and 0 goes to the top for a pull down.
        layout.getChildAt(0).scrollTo(0, up ? 100000 : 0);
        float from = layout.getHeight() + 10;
        // For an upward pull from a height of 1000 the y path is 1010, 710, 410; downward it is
        // 1010, 1310, 1610.
        float[] path = {from, up ? from - 300 : from + 300, up ? from - 600 : from + 600};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Four events are sent 50 ms apart: DOWN, MOVE, MOVE, then UP at the last point,
            // because the index is capped at 2.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, action, 50, path[Math.min(i, 2)], 0));
        }
    }
}
