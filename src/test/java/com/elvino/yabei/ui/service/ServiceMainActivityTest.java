/*
 * Robolectric tests for the customer-service home screen, driven through the app's real launch
 * path. startFromLauncher logs in with the service account, checks that MainActivityV2 routes to
 * ServiceMainActivity, and builds that activity from the routed intent. The fixture calls order()
 * and memberForm() seed the data the lists show: with both seeded, the form list holds two rows
 * and the order list holds one. Lists and toggles load asynchronously, so each check polls with
 * waitFor. next() yields the next activity intent that the code under test started, or null once
 * none is left, and server.dump reads back the effects on the server side.
 */
package com.elvino.yabei.ui.service;

import static com.elvino.yabei.ui.service.ServiceFixtures.memberForm;
import static com.elvino.yabei.ui.service.ServiceFixtures.next;
import static com.elvino.yabei.ui.service.ServiceFixtures.order;
import static com.elvino.yabei.ui.service.ServiceFixtures.pick;
import static com.elvino.yabei.ui.service.ServiceFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import api.ApiClient;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.TestSteps;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.ui.ApplyActivity;
import com.elvino.yabei.ui.CalculatorActivity;
import com.elvino.yabei.ui.LoginActivity;
import com.elvino.yabei.ui.MainActivityV2;
import com.elvino.yabei.ui.clerk.ClerkCustomerSearchActivity;
import com.elvino.yabei.ui.clerk.DepositOrderDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ServiceMainActivityTest extends AppTestCase {

    /**
     * Returns the home screen as the launcher would open it, and fails at once if the service
     * login is routed to any other activity.
     */
    private ServiceMainActivity startFromLauncher() {
        loginAs("kefu01", "kefu123");
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ServiceMainActivity.class.getName(), intent.getComponent().getClassName());
        // Draining matters because each later next() call in a test must see only the intents that
        // the test's own clicks start.
        while (next() != null) {
            // what the launcher started (the service home, the phone-state permission screen) is behind us
        }
        // Building from the launcher's intent keeps whatever extras MainActivityV2 put on it.
        return Robolectric.buildActivity(ServiceMainActivity.class, intent).setup().get();
    }

    @Test
    public void serviceHomeListsFormsAndOrdersTogglesAcceptingAndQuits() {
        String orderId = order();
        String formId = memberForm();
        ServiceMainActivity home = startFromLauncher();
        // Both form rows must be laid out, and the pause control must be enabled, before anything
        // is clicked.
        waitFor(() -> home.formRecycler.getChildCount() == 2 && home.ivPause.isEnabled());
        assertEquals("我的表单", home.tvHeaderTitle.getText().toString());
        // The unhandled form is listed ahead of the handled one, and the clicks on row 0 below
        // rely on this order.
        assertEquals("未处理", text(home.formRecycler.getChildAt(0), R.id.tv_status));
        assertEquals("已处理", text(home.formRecycler.getChildAt(1), R.id.tv_status));
        assertFalse(home.ivPause.isSelected());

        // An unhandled form opens ApplyActivity with type 3 and the form's id. In the spinner
        // test, a handled row opens a dispatch detail instead.
        home.formRecycler.getChildAt(0).performClick();
        Intent form = next();
        assertEquals(ApplyActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(3, form.getIntExtra("type", 0));
        assertEquals(formId, form.getStringExtra("formid"));

        // Pausing is a round trip to the server: the toggle ends selected and enabled again, and
        // the user record's status becomes "2".
        home.ivPause.performClick();
        waitFor(() -> home.ivPause.isSelected() && home.ivPause.isEnabled());
        assertTrue(server.dump("users").contains("\"status\":\"2\""));

        // Switching to the order tab changes the header title and loads the order list, which
        // holds the single seeded order.
        home.rbDeposit.performClick();
        waitFor(() -> home.depositRecycler.getChildCount() == 1);
        assertEquals("我的订单", home.tvHeaderTitle.getText().toString());
        assertEquals("订单号: " + orderId, text(home.depositRecycler.getChildAt(0), R.id.tv_order_id));
        home.depositRecycler.getChildAt(0).performClick();
        Intent order = next();
        assertEquals(DepositOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(orderId, order.getStringExtra("orderid"));
        assertEquals(1, order.getIntExtra("type", 0));

        // The search type follows the active tab: type 3 here on the order tab, and type 2 on the
        // form tab in the spinner test.
        home.findViewById(R.id.iv_header_search).performClick();
        assertEquals(3, next().getIntExtra("type", 0));
        home.findViewById(R.id.iv_calculator).performClick();
        assertEquals(CalculatorActivity.class.getName(), next().getComponent().getClassName());
        // Quitting logs out, starts the launcher activity again and finishes the home screen.
        home.findViewById(R.id.iv_quit).performClick();
        assertEquals(MainActivityV2.class.getName(), next().getComponent().getClassName());
        assertFalse(YabeiApp.isLoggedIn());
        assertTrue(home.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void headerControlsShowTheirWordsAndAFingerTapOnSearchOpensIt() {
        ServiceMainActivity home = startFromLauncher();
        View screen = home.getWindow().getDecorView();
        // text() is read from each of the three header controls, so each one must carry its word:
        // search, calculator and quit.
        assertEquals("搜索 计算器 退出", text(screen, R.id.iv_header_search) + " " + text(screen, R.id.iv_calculator)
                + " " + text(screen, R.id.iv_quit));
        // TestSteps.tap is used instead of performClick, as a finger tap on a screen sized by the
        // Config qualifiers.
        TestSteps.tap(home.findViewById(R.id.iv_header_search));
        assertEquals(ClerkCustomerSearchActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void spinnersFilterByStateAndHandledFormsOpenTheirDetail() {
        order();
        memberForm();
        ServiceMainActivity home = startFromLauncher();
        waitFor(() -> home.formRecycler.getChildCount() == 2);
        // Filtering to handled forms leaves one of the two rows.
        pick(home.formSpinner, "已处理");
        waitFor(() -> home.formRecycler.getChildCount() == 1);
        assertEquals("已处理", text(home.formRecycler.getChildAt(0), R.id.tv_status));
        home.formRecycler.getChildAt(0).performClick();
        // A handled form opens ServiceDispatchOrderDetailActivity, not the ApplyActivity that an
        // unhandled one opens.
        assertEquals(ServiceDispatchOrderDetailActivity.class.getName(), next().getComponent().getClassName());
        pick(home.formSpinner, "未处理");
        waitFor(() -> home.formRecycler.getChildCount() == 1
                && "未处理".equals(text(home.formRecycler.getChildAt(0), R.id.tv_status)));

        home.rbDeposit.performClick();
        waitFor(() -> home.depositRecycler.getChildCount() == 1);
        // The seeded order is not overdue, so this state empties the list, and the refund-period
        // state brings the order back.
        pick(home.orderSpinner, "逾期中");
        waitFor(() -> home.depositRecycler.getChildCount() == 0);
        pick(home.orderSpinner, "退款期内");
        waitFor(() -> home.depositRecycler.getChildCount() == 1);
        // Back on the form tab, the search button passes type 2.
        home.rbForm.performClick();
        home.findViewById(R.id.iv_header_search).performClick();
        assertEquals(2, next().getIntExtra("type", 0));
    }

    @Test
    public void searchFindsFormsAndOrdersByKeyword() {
        String orderId = order();
        String formId = memberForm();
        loginAs("kefu01", "kefu123");
        // One intent serves both searches: the putExtra below replaces type 2 with 3 before the
        // second activity is built.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClerkCustomerSearchActivity.class);
        ClerkCustomerSearchActivity forms = Robolectric.buildActivity(ClerkCustomerSearchActivity.class,
                intent.putExtra("type", 2)).setup().get();
        ((EditText) forms.findViewById(R.id.et_search)).setText("13800138000");
        forms.findViewById(R.id.btn_search).performClick();
        RecyclerView rows = forms.findViewById(R.id.recycler);
        waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).performClick();
        assertEquals(formId, next().getStringExtra("formid"));

        ClerkCustomerSearchActivity orders = Robolectric.buildActivity(ClerkCustomerSearchActivity.class,
                intent.putExtra("type", 3)).setup().get();
        ((EditText) orders.findViewById(R.id.et_search)).setText("iPhone");
        orders.findViewById(R.id.btn_search).performClick();
        RecyclerView orderRows = orders.findViewById(R.id.recycler);
        waitFor(() -> orderRows.getChildCount() == 1);
        orderRows.getChildAt(0).performClick();
        Intent detail = next();
        assertEquals(orderId, detail.getStringExtra("orderid"));
        assertEquals(1, detail.getIntExtra("type", 0));
    }

    @Test
    public void anExpiredLoginAsksToLogInAgain() {
        ServiceMainActivity home = startFromLauncher();
        waitFor(() -> home.ivPause.isEnabled());
        // With the token replaced, the next request runs with a login that is no longer valid. The
        // toggle is enabled again once that request ends, and by then LoginActivity has been
        // started.
        ApiClient.getInstance().setToken("expired");
        home.ivPause.performClick();
        waitFor(() -> home.ivPause.isEnabled());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }
}
