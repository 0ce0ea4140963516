/*
 * Tests the service staff's handling of a member's deposit form. An apply screen opens the
 * handling screen. Choosing a clerk steps through four picker levels, and each level passes the
 * chosen clerk back to the one before it until the handling screen has it. Submitting then updates
 * the form and leads on to the dispatch detail. Further tests cover how the fee is calculated,
 * saving edits and listing clerks by city. The helpers `open` and `level` build a screen and wait
 * for its backend data to load.
 */
package com.elvino.yabei.ui.service;

import static com.elvino.yabei.ui.service.ServiceFixtures.memberForm;
import static com.elvino.yabei.ui.service.ServiceFixtures.next;
import static com.elvino.yabei.ui.service.ServiceFixtures.pickInDialog;
import static com.elvino.yabei.ui.service.ServiceFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.ui.ApplyActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HandleDispatchOrderActivityTest extends AppTestCase {

    private HandleDispatchOrderActivity open(String formId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HandleDispatchOrderActivity.class);
        HandleDispatchOrderActivity handle = Robolectric.buildActivity(HandleDispatchOrderActivity.class,
                intent.putExtra("formid", formId)).setup().get();
        // The form's 3000 amount over 30 days loads as a 180.00 fee, and an end date is filled in.
        // Both must show before the screen counts as loaded.
        waitFor(() -> handle.etDepositFee.getText().toString().equals("180.00") && handle.tvEndTime.length() > 0);
        return handle;
    }

    private SelectClerkActivity level(Intent intent, int rows) {
        SelectClerkActivity level = Robolectric.buildActivity(SelectClerkActivity.class, intent).setup().get();
        // Each picker level loads its rows from the backend, so the wait uses the expected row
        // count.
        waitFor(() -> level.recycler.getChildCount() == rows);
        return level;
    }

    @Test
    public void aFormIsHandedToAClerkPickedByRegion() {
        String formId = memberForm();
        loginAs("kefu01", "kefu123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyActivity.class);
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class,
                intent.putExtra("type", 3).putExtra("formid", formId)).setup().get();
        waitFor(() -> text(apply.getWindow().getDecorView(), R.id.tv_user_tel).equals("13800138000"));
        apply.findViewById(R.id.btn_apply_now).performClick();
        ShadowActivity.IntentForResult toHandle = shadowOf(apply).getNextStartedActivityForResult();
        HandleDispatchOrderActivity handle = Robolectric.buildActivity(HandleDispatchOrderActivity.class,
                toHandle.intent).setup().get();
        waitFor(() -> handle.etDepositFee.getText().toString().equals("180.00"));
        assertEquals("苹果", handle.etProductBrand.getText().toString());
        assertEquals("30天", handle.tvDepositDay.getText().toString());

        handle.findViewById(R.id.btn_submit_order).performClick();
        // Submitting before a clerk is assigned only shows this toast. The looper is then run so
        // that the toast's queued work ends before the next tap.
        assertEquals("请先指派服务人员", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        handle.btnDesignateClerk.performClick();
        Intent pick = next();
        assertEquals("44", pick.getStringExtra("provinceid"));
        List<SelectClerkActivity> levels = new ArrayList<>();
        // The four levels show 3, 2, 2 and 1 rows. The first row is tapped each time, and `next()`
        // returns the intent for the following level.
        int[] rows = {3, 2, 2, 1};
        for (int i = 0; i < rows.length; i++) {
            levels.add(level(pick, rows[i]));
            levels.get(i).recycler.getChildAt(0).performClick();
            pick = next();
        }
        Intent chosen = shadowOf(levels.get(3)).getResultIntent();
        assertEquals("10", chosen.getStringExtra("clerkid"));
        for (int i = 2; i >= 0; i--) {
            // Level i is given the result with request code 1235+i (level 0 gets 1235, level 2
            // gets 1237). Each level then finishes and passes the chosen clerk back up the chain.
            levels.get(i).onActivityResult(1235 + i, Activity.RESULT_OK, chosen);
            assertTrue(levels.get(i).isFinishing());
        }
        // The handling screen's request code is 1234. It gets level 0's result and shows the
        // assigned clerk's name on its button.
        handle.onActivityResult(1234, shadowOf(levels.get(0)).getResultCode(), shadowOf(levels.get(0)).getResultIntent());
        assertEquals("已指派办理服务人员:   王店员", handle.btnDesignateClerk.getText().toString());

        handle.rbHandleDelivery.setChecked(true);
        handle.findViewById(R.id.btn_submit_order).performClick();
        waitFor(handle::isFinishing);
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        String forms = server.dump("forms");
        // With home delivery checked, the submitted form gets `type` "2". The fixture's
        // face-to-face handling sends "1" instead.
        assertTrue(forms, forms.contains("\"status\":\"2\"") && forms.contains("\"type\":\"2\"")
                && forms.contains("\"servicerId\":\"10\""));
        // Passing the handling result back to the apply screen makes it open the dispatch detail
        // for the same form.
        shadowOf(apply).receiveResult(toHandle.intent, Activity.RESULT_OK, shadowOf(handle).getResultIntent());
        Intent detail = next();
        assertEquals(ServiceDispatchOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(formId, detail.getStringExtra("id"));
    }

    @Test
    public void theFeeFollowsTheAmountAndTheDays() {
        String formId = memberForm();
        loginAs("kefu01", "kefu123");
        HandleDispatchOrderActivity handle = open(formId);
        handle.etDepositAmount.setText("5000");
        // Every asserted fee equals amount × days × 0.2%: 5000×30×0.002 = 300.00 and 5000×7×0.002
        // = 70.00.
        waitFor(() -> handle.etDepositFee.getText().toString().equals("300.00"));
        handle.findViewById(R.id.rl_select_day).performClick();
        pickInDialog("7天");
        waitFor(() -> handle.etDepositFee.getText().toString().equals("70.00"));
        assertEquals("7天", handle.tvDepositDay.getText().toString());
        handle.etDepositAmount.setText("");
        // An empty amount clears both the fee and the end date. It does not leave stale values.
        waitFor(() -> handle.etDepositFee.length() == 0 && handle.tvEndTime.length() == 0);
    }

    @Test
    public void aSavedEditIsWhatTheNextOpeningShows() {
        String formId = memberForm();
        loginAs("kefu01", "kefu123");
        HandleDispatchOrderActivity handle = open(formId);
        handle.etProductType.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        pickInDialog("平板");
        assertEquals("平板", handle.etProductType.getText().toString());
        handle.etProductBrand.setText("华为");
        ShadowLooper.idleMainLooper();
        handle.btnOrderProductSave.performClick();
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Saving stores the picked type and the typed brand under the form's `customer` object on
        // the backend.
        assertTrue(server.dump("forms").contains("\"customer\":{\"productType\":\"平板\",\"productBrand\":\"华为\""));
        // A new screen for the same form loads the saved values, not the member's original
        // answers.
        HandleDispatchOrderActivity again = open(formId);
        assertEquals("平板", again.etProductType.getText().toString());
        assertEquals("华为", again.etProductBrand.getText().toString());
    }

    @Test
    public void sameCityListsTheAreasClerksAndAnAreaWithoutClerksSaysSo() {
        loginAs("kefu01", "kefu123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectClerkActivity.class).putExtra("type", 1234)
                .putExtra("provinceid", "44").putExtra("cityid", "4401").putExtra("areaid", "440106");
        SelectClerkActivity provinces = level(intent, 3);
        provinces.findViewById(R.id.btn_same_city).performClick();
        Intent clerks = next();
        // "Same city" skips the city and area levels and opens the clerk list directly with `type`
        // 1237, the same code that the clerk level used in the first test.
        assertEquals(1237, clerks.getIntExtra("type", 0));
        assertEquals("王店员", text(level(clerks, 1).recycler.getChildAt(0), R.id.tv_value));

        // The same clerk-list intent with a different region returns no rows and shows the tips
        // text.
        SelectClerkActivity none = Robolectric.buildActivity(SelectClerkActivity.class, clerks.putExtra("provinceid", "11")
                .putExtra("cityid", "1101").putExtra("areaid", "110105")).setup().get();
        waitFor(() -> none.tvTips.getVisibility() == View.VISIBLE);
        assertEquals(0, none.recycler.getChildCount());
    }
}
