/*
 * Tests the calculator screen: a renewal fee opened from the profile tab and then reset, and a
 * deposit fee whose address field depends on the logged-in account. A member has no address,
 * service staff start at the first platform address and can choose another, and a clerk keeps a
 * bound address. Results are only checked against a pattern (a positive amount with two decimals),
 * never against an exact figure. pickDays is the shared step that chooses a day count from the
 * dialog a day field opens.
 */
package com.elvino.yabei.ui;

import static com.elvino.yabei.TestSteps.click;
import static com.elvino.yabei.TestSteps.layout;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.TestSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest extends AppTestCase {

    /** Taps a day field and picks the n-th entry (n+1 days) of the picker it opens. */
    static void pickDays(Activity calculator, int field, int n) {
        // Tapping the day field opens a dialog; its ListView is found by type in the newest
        // dialog's decor view.
        click(calculator.findViewById(field));
        ListView list = (ListView) TestSteps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof ListView);
        // Per the javadoc, n picks n+1 days: pickDays(..., 29) chooses 30 days and 14 chooses 15.
        shadowOf(list).performItemClick(n);
        // Runs pending main-looper work so the pick's callbacks have filled the field before the
        // caller goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void calculatorFromTheProfileTabComputesARenewalFeeAndResets() {
        loginAs("13800138000", "member123");
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        // openFromProfile returns the intent the profile tab would start, and the calculator is
        // then built from that intent by hand.
        Intent intent = TestSteps.openFromProfile(main, R.id.rl_calculator);
        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class, intent).setup().get();
        TextView result = calculator.findViewById(R.id.tv_result);
        assertEquals("00.00", result.getText().toString());

        click(calculator.findViewById(R.id.rb_xuqi_type));
        ((EditText) calculator.findViewById(R.id.et_jicun_fee)).setText("1000");
        pickDays(calculator, R.id.et_xuqi_day, 29);
        click(calculator.findViewById(R.id.btn_cal));
        // The pattern needs a leading digit from 1 to 9, so "33.00" passes while "0.00" or "00.00"
        // does not.
        waitFor(() -> result.getText().toString().matches("[1-9]\\d*\\.\\d\\d"));

        click(calculator.findViewById(R.id.btn_reset));
        // Reset puts the result back to its initial "00.00" and clears both inputs.
        assertEquals("00.00", result.getText().toString());
        assertEquals("", ((EditText) calculator.findViewById(R.id.et_jicun_fee)).getText().toString());
        assertEquals("", ((EditText) calculator.findViewById(R.id.et_xuqi_day)).getText().toString());
    }

    @Test
    public void depositFeeNeedsAnAddressAndAnAmount() {
        // a member has no address to deposit at
        loginAs("13800138000", "member123");
        CalculatorActivity member = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        click(member.findViewById(R.id.btn_cal));
        // A member has no deposit address, so the address check fails before any amount or day
        // check.
        assertEquals("请选择寄存地址！", ShadowToast.getTextOfLatestToast());

        // service staff start at the first platform address and may pick another
        loginAs("kefu01", "kefu123");
        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        EditText addr = calculator.findViewById(R.id.et_addr);
        // The address field's tag holds the chosen address id; "1" appears once the first platform
        // address has loaded.
        waitFor(() -> "1".equals(addr.getTag()));
        click(addr);
        Intent select = shadowOf(calculator).getNextStartedActivityForResult().intent;
        AddrSelectActivity picker = Robolectric.buildActivity(AddrSelectActivity.class, select).setup().get();
        RecyclerView rows = picker.findViewById(R.id.recycler);
        // The picker lists three addresses, and the second row (index 1) is chosen.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        click(layout(rows).getChildAt(1));
        // Passes the picker's own result code and intent back to the calculator, which sets tag
        // "2" and that address's name.
        shadowOf(calculator).receiveResult(select, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("2", addr.getTag());
        assertEquals("北京路50号押呗越秀店", addr.getText().toString());
        pickDays(calculator, R.id.et_jicun_day, 14);
        click(calculator.findViewById(R.id.btn_cal));
        // Even with an address and a day count chosen, an empty amount is refused.
        assertEquals("请输入寄存金额", ShadowToast.getTextOfLatestToast());
        ((EditText) calculator.findViewById(R.id.et_jicun_fee)).setText("2000");
        click(calculator.findViewById(R.id.btn_cal));
        TextView result = calculator.findViewById(R.id.tv_result);
        waitFor(() -> result.getText().toString().matches("[1-9]\\d*\\.\\d\\d"));

        // a clerk gets the bound store address and keeps it
        loginAs("clerk01", "clerk123");
        CalculatorActivity clerk = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        EditText clerkAddr = clerk.findViewById(R.id.et_addr);
        // The clerk's tag becomes non-null once the bound store address loads.
        waitFor(() -> clerkAddr.getTag() != null);
        click(clerkAddr);
        // For a clerk, tapping the address starts no picker.
        assertEquals(null, shadowOf(clerk).getNextStartedActivityForResult());
    }
}
