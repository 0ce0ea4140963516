/*
 * Runs the valuation flow screen by screen: GujiaActivity loads attribute rows asynchronously, the
 * chosen options reveal the price check, GujiaResultActivity shows the price, tags and a
 * four-point trend, and its button either opens ApplyV2Activity prefilled or goes home. checkPrice
 * drives the first screen and returns the intent it started, which each test hands to the result
 * screen; pick chooses options by their label. The main looper is idled after every click and pick
 * so posted work has run before the next check.
 */
package com.elvino.yabei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.bean.common.UserFormBean;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** GujiaActivity (attributes) → GujiaResultActivity (price, trend) → ApplyV2Activity or back home. */
@RunWith(RobolectricTestRunner.class)
public class ValuationResultTest extends AppTestCase {

    private static void idle() {
        // Runs every task already due on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }

    /** Opens GujiaActivity as the 估价 tab does, picks the named option in each row (else the first) and checks the price. */
    private static Intent checkPrice(String name, int id, String typeName, String... picks) {
        // The three extras are name, id and typeName.
        Intent open = new Intent().putExtra("name", name).putExtra("id", id).putExtra("typeName", typeName);
        // The component is set from package and class name, so no Context is needed.
        open.setClassName("com.elvino.yabei", GujiaActivity.class.getName());
        return checkPrice(open, picks);
    }

    /** Opens GujiaActivity with the intent its caller built, picks as above and checks the price. */
    static Intent checkPrice(Intent open, String... picks) {
        List<String> wanted = Arrays.asList(picks);
        GujiaActivity gujia = Robolectric.buildActivity(GujiaActivity.class, open).setup().get();
        RecyclerView rows = gujia.findViewById(R.id.recycler);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // Before any pick the check-price button is hidden.
        assertEquals(View.GONE, gujia.findViewById(R.id.tv_check_price).getVisibility());
        for (int row = 0; row < rows.getAdapter().getItemCount(); row++) {
            // Measuring and laying out with a 100000 px tall bound before each row makes every row
            // a child, so getChildAt(row) is not null even for rows below a normal screen.
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 100000);
            pick((ViewGroup) rows.getChildAt(row).findViewById(R.id.rg_attribute), wanted);
        }
        // The multi-attribute view sits outside the list and gets its own pick.
        pick((ViewGroup) gujia.findViewById(R.id.product_multi_attribute_view).findViewById(R.id.rg_attribute), wanted);
        View check = gujia.findViewById(R.id.tv_check_price);
        assertEquals(View.VISIBLE, check.getVisibility());
        click(check);
        return shadowOf(gujia).getNextStartedActivity();
    }

    private static void pick(ViewGroup options, List<String> wanted) {
        CompoundButton choice = null;
        // Walking from the last option to index 0 lets the lowest-indexed wanted label win, and
        // the first option is taken as a fallback only in a radio group with no match.
        for (int i = options.getChildCount() - 1; i >= 0; i--) {
            CompoundButton b = (CompoundButton) options.getChildAt(i);
            if (wanted.contains(b.getText().toString()) || (choice == null && i == 0 && b instanceof android.widget.RadioButton)) {
                choice = b;
            }
        }
        // A group with no matching label and no radio fallback is left untouched; at most one
        // option per group is checked.
        if (choice != null) {
            choice.setChecked(true);
            idle();
        }
    }

    @Test
    public void attributesPriceTrendAndApply() {
        Intent result = checkPrice("苹果 iPhone 13", 1001, "手机", "256G", "有拆修记录");
        assertEquals(GujiaResultActivity.class.getName(), result.getComponent().getClassName());
        GujiaResultActivity page = Robolectric.buildActivity(GujiaResultActivity.class, result).setup().get();
        TextView fee = page.findViewById(R.id.tv_fee);
        waitFor(() -> fee.length() > 0);
        // 3200 + 保修一个月以上 150 + 256G 700 - 有拆修记录 500
        assertEquals("3550", fee.getText().toString());
        // The tag layout must hold eight children for these picks.
        assertEquals(8, ((TagFlowLayout) page.findViewById(R.id.flowlayout)).getChildCount());
        LineChartView chart = page.findViewById(R.id.line_chart);
        // Waits until the fourth point equals the price, so the trend ends on the current
        // valuation.
        waitFor(() -> chart.getLineChartData().getLines().get(0).getValues().get(3).getY() == 3550f);
        List<PointValue> points = chart.getLineChartData().getLines().get(0).getValues();
        assertEquals(4, points.size());
        assertEquals(3870f, points.get(0).getY(), 0.1f);
        // The last x label is the current month, from Calendar's zero-based month plus one.
        assertEquals((Calendar.getInstance().get(Calendar.MONTH) + 1) + "月", new String(
                chart.getLineChartData().getAxisXBottom().getValues().get(3).getLabelAsChars()));

        TextView apply = page.findViewById(R.id.btn_apply_now);
        assertEquals("立即申请", apply.getText().toString());
        click(apply);
        Intent form = shadowOf(page).getNextStartedActivity();
        assertEquals(ApplyV2Activity.class.getName(), form.getComponent().getClassName());
        // type 1 with the userform extra is what makes the apply form prefill.
        assertEquals(1, form.getIntExtra("type", 0));
        UserFormBean prefill = (UserFormBean) form.getSerializableExtra("userform");
        assertEquals("3550", prefill.getDepositAmount());
        assertEquals("256G", prefill.getProductSize());

        ApplyV2Activity applyPage = Robolectric.buildActivity(ApplyV2Activity.class, form).setup().get();
        assertEquals("3550", ((TextView) applyPage.findViewById(R.id.et_fee)).getText().toString());
        // The product name is the type, brand and model, colour and size joined with slashes.
        assertEquals("手机/苹果 iPhone 13/苹果 iPhone 13/黑色/256G",
                ((TextView) applyPage.findViewById(R.id.et_product_name)).getText().toString());
        assertEquals("手机", ((TextView) applyPage.findViewById(R.id.et_select_type)).getText().toString());
    }

    @Test
    public void aZeroPriceOrAFailedValuationOffersOnlyTheWayHome() {
        // These picks price the tablet at 0, which turns the button into the home action and shows
        // the toast.
        Intent result = checkPrice("小米平板 6", 1301, "平板", "其他", "碎裂");
        GujiaResultActivity page = Robolectric.buildActivity(GujiaResultActivity.class, result).setup().get();
        TextView apply = page.findViewById(R.id.btn_apply_now);
        waitFor(() -> apply.getText().toString().equals("确定"));
        assertEquals("0", ((TextView) page.findViewById(R.id.tv_fee)).getText().toString());
        assertEquals("您选择信息有误，请重新选择", ShadowToast.getTextOfLatestToast());
        click(apply);
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivityV2.class.getName(), home.getComponent().getClassName());
        // The home intent carries FLAG_ACTIVITY_CLEAR_TOP, so MainActivityV2 is reused above the
        // stack instead of added on top.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // the valuation is answered, then the trend request fails: no placeholder trend is shown
        GujiaResultActivity noTrend = Robolectric.buildActivity(GujiaResultActivity.class, result).create().get();
        server.stop();
        waitFor(() -> noTrend.findViewById(R.id.line_chart).getVisibility() == View.GONE);
        // With the server stopped, a new result screen fails its valuation and shows the same home
        // button with the chart hidden.
        GujiaResultActivity failed = Robolectric.buildActivity(GujiaResultActivity.class, result).setup().get();
        TextView button = failed.findViewById(R.id.btn_apply_now);
        waitFor(() -> button.getText().toString().equals("确定"));
        assertEquals(View.GONE, failed.findViewById(R.id.line_chart).getVisibility());
        click(button);
        assertEquals(MainActivityV2.class.getName(), shadowOf(failed).getNextStartedActivity().getComponent().getClassName());
    }
}
