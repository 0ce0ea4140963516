package com.elvino.yabei.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import api.ApiClient;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.TestSteps;
import com.elvino.yabei.bean.CreateOrderResultBean;
import com.elvino.yabei.bean.UploadImageBean;
import com.google.gson.Gson;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import rx.Subscriber;
import server.BackendServer;

/** Orders made the backend's own way (a clerk's createOrder for a verified member) and the walk to the order screens. */
final class MemberOrders {
    static final String MEMBER = "13800138000";

    private MemberOrders() {
    }

    /** Calls one ApiClient method and waits for its reply. */
    static Object call(BiConsumer<ApiClient, Subscriber<Object>> request) {
        Object reply = TestSteps.call(s -> request.accept(ApiClient.getInstance(), s));
        if (reply instanceof Throwable) {
            throw new AssertionError((Throwable) reply);
        }
        return reply;
    }

    /** The member verifies, clerk01 makes them a walk-in order; the member is logged in after. */
    static String clerkMakesOrder(String amount, String days) {
        AppTestCase.loginAs(MEMBER, "member123");
        call((c, s) -> c.authenticate("张三", "11010519491231002X", s));
        AppTestCase.loginAs("clerk01", "clerk123");
        CreateOrderResultBean made = (CreateOrderResultBean) call((c, s) -> c.addDispatchOrder("", "广东省", "广州市",
                "天河区", "体育西路1号", "iPhone 12", "IMEI0001", "Apple", "128G", "黑色", days, "手机", amount, "", "",
                MEMBER, "", "张三", "6222000011112222", "招商银行", "3", "2", s));
        AppTestCase.loginAs(MEMBER, "member123");
        return made.getData().getId();
    }

    /** A face-to-face buy-back paid by Alipay, with the calls the buy-back screens make. */
    static void memberBuysBack(String orderId) throws Exception {
        String path = voucher().getPath();
        UploadImageBean up = (UploadImageBean) call((c, s) -> c.uploadFile("payVoucher", path, s));
        call((c, s) -> c.addRedeem(orderId, "2", up.getFileNames().get(0), "1", s));
    }

    /** A small JPEG, as a picked voucher photo. */
    static File voucher() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voucher.jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30,
                java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", image);
        return image;
    }

    /** The launcher activity as Android starts it, on a device where the user granted what the app asks for. */
    static MainActivityV2 startApp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.CHANGE_WIFI_STATE);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(MainActivityV2.class, launch).setup().get();
    }

    /** From the launcher: 我的, then this entry. */
    static MainActivityV2 openMine(int entry) {
        MainActivityV2 main = startApp();
        click(main, R.id.wode_tab);
        AppTestCase.waitFor(() -> main.findViewById(entry) != null);
        click(main, entry);
        return main;
    }

    /** From the launcher: 我的 → 订单. */
    static OrderListActivity openOrderList() {
        OrderListActivity list = next(openMine(R.id.btn_order), OrderListActivity.class);
        RecyclerView recycler = list.findViewById(R.id.recycler);
        AppTestCase.waitFor(() -> recycler.getChildCount() > 0);
        return list;
    }

    /** From the launcher to the detail of the newest order. */
    static OrderDetailActivity openFirstOrder() {
        OrderListActivity list = openOrderList();
        ((RecyclerView) list.findViewById(R.id.recycler)).getChildAt(0).performClick();
        OrderDetailActivity detail = next(list, OrderDetailActivity.class);
        AppTestCase.waitFor(() -> ((RecyclerView) detail.findViewById(R.id.recycler)).getChildCount() > 0);
        return detail;
    }

    /** Builds the activity that the screen starts, with the intent the screen built. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        AppTestCase.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but started " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands a finished screen's result back to its caller. */
    static void returnResult(Activity from, Activity to) {
        AppTestCase.waitFor(from::isFinishing);
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and idles the main looper (ButterKnife's debounce ends there). */
    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible texts under a view, each followed by '|'. */
    static String texts(View view) {
        StringBuilder b = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                b.append(((TextView) view).getText()).append('|');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    b.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return b.toString();
    }

    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The first view of this type (dialogs built in code have no ids). */
    static <T> T find(View view, Class<T> type) {
        return type.cast(TestSteps.find(view, type::isInstance));
    }

    /** What a browser gets here (Robolectric's WebView loads nothing). */
    static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The payment gateway reports the latest trade paid (pay/notify). */
    @SuppressWarnings("unchecked")
    static void gatewayPaysLatest(BackendServer server) throws Exception {
        List<Map<String, Object>> payments = new Gson().fromJson(server.dump("payments"), List.class);
        String tradeNo = (String) payments.get(payments.size() - 1).get("tradeNo");
        get(server.getBaseUrl() + "pay/notify?trade_status=TRADE_SUCCESS&out_trade_no=" + tradeNo);
    }
}
