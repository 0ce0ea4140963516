/*
 * Tests the clerk home, which the launcher opens for a logged-in clerk. The home has three tabs:
 * forms, orders and settlements. Each tab's list and month counts are checked against data seeded
 * through ClerkData. Further tests cover the order filter, the settlement radios, quitting, and
 * paging with pull gestures. The helpers build the launcher first and then the home from the
 * intent it started, optionally selecting a tab and waiting for its row count.
 */
package com.elvino.yabei.ui.clerk;

import static com.elvino.yabei.ui.clerk.ClerkData.click;
import static com.elvino.yabei.ui.clerk.ClerkData.row;
import static com.elvino.yabei.ui.clerk.ClerkData.rows;
import static com.elvino.yabei.ui.clerk.ClerkData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.ui.MainActivityV2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClerkMainTest extends AppTestCase {

    /** The app's start for a logged-in clerk: the launcher hands over to the clerk home. */
    static ClerkMainActivity home() {
        // A logged-in clerk's launcher starts the clerk home, whose intent is read back next.
        Robolectric.buildActivity(MainActivityV2.class).setup();
        return Robolectric.buildActivity(ClerkMainActivity.class, ClerkData.started(ClerkMainActivity.class)).setup().get();
    }

    /** The home on the tab given, once its list shows that many rows. */
    static ClerkMainActivity home(int tab, int list, int count) {
        ClerkMainActivity home = home();
        click(home, tab);
        waitFor(() -> rows(home, list) == count);
        return home;
    }

    @Test
    public void clerkHomeShowsTabsWithCountsAndQuits() throws Exception {
        ClerkData.verifiedMember(server);
        ClerkData.form("苹果");
        ClerkData.order("华为");
        loginAs("clerk01", "clerk123");
        ClerkMainActivity home = home();
        // The one seeded form shows on the first tab, and the one order made here shows in the
        // month count.
        waitFor(() -> rows(home, R.id.form_recycler) == 1 && text(home, R.id.tv_dispatch_thismonth_count).equals("本月订单数: 1"));

        click(home, R.id.rb_deposit);
        // with the seed's order, made at the backend's start
        waitFor(() -> rows(home, R.id.deposit_recycler) == 2 && text(home, R.id.tv_deposit_thismonth_count).equals("本月订单数: 2"));
        assertEquals("订单列表", text(home, R.id.tv_header_title));
        assertEquals("2", text(home, R.id.tv_count3));

        click(home, R.id.rb_settle);
        // Neither order is settled, so both count as awaiting settlement.
        waitFor(() -> rows(home, R.id.settle_recycler) == 2 && text(home, R.id.tv_unsettle_count).equals("待结算订单数: 2"));
        assertEquals("全部结算订单数: 2", text(home, R.id.tv_settle_all_count));

        // Quitting logs out, returns to the launcher and finishes the home.
        click(home, R.id.iv_quit);
        assertFalse(YabeiApp.isLoggedIn());
        ClerkData.started(MainActivityV2.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void orderFilterAppliesOnConfirmOnlyAndSettleRadiosFilterBySettlement() throws Exception {
        ClerkData.verifiedMember(server);
        ClerkData.order("华为");
        // The clock moves 8 * 24 * 3600 * 1000 = 691,200,000 ms, which is past the 7-day deposit
        // term, so the order made after it is newer than the others.
        server.advanceClock(8 * 24 * 3600 * 1000L);
        ClerkData.order("苹果");
        loginAs("clerk01", "clerk123");
        ClerkMainActivity home = home(R.id.rb_deposit, R.id.deposit_recycler, 3); // and the seed's
        click(home, R.id.btn_shaixuan);
        row(home, R.id.rcOrderStatusLayout, 2).performClick();
        waitFor(() -> true);
        // Picking a status changes nothing until confirm is pressed.
        assertEquals("3", text(home, R.id.tv_count3));
        click(home, R.id.btn_shaixuan_confirm);
        waitFor(() -> text(home, R.id.tv_count3).equals("1"));
        assertEquals(View.GONE, home.findViewById(R.id.shaixuanLayout).getVisibility());
        // Status row 2 leaves one order, and that order is overdue.
        assertEquals("逾期中", text(row(home, R.id.deposit_recycler, 0), R.id.tv_status));

        click(home, R.id.btn_shaixuan);
        row(home, R.id.rcOrderStatusLayout, 0).performClick();
        // Status row 0 together with date row 1 leaves just the order made after the clock moved.
        row(home, R.id.rcDateLayout, 1).performClick();
        click(home, R.id.btn_shaixuan_confirm);
        waitFor(() -> text(home, R.id.tv_count3).equals("1")
                && text(row(home, R.id.deposit_recycler, 0), R.id.tv_product_name).contains("苹果"));

        click(home, R.id.rb_settle);
        waitFor(() -> rows(home, R.id.settle_recycler) == 3);
        click(home, R.id.rb_settle_count);
        // No order is settled, so the settled radio lists none and the unsettled radio lists all
        // 3.
        waitFor(() -> rows(home, R.id.settle_recycler) == 0);
        click(home, R.id.rb_unsettle_count);
        waitFor(() -> rows(home, R.id.settle_recycler) == 3);
    }

    @Test
    public void pullUpLoadsTheNextPageUntilNoMoreAndPullDownStartsOver() throws Exception {
        ClerkData.verifiedMember(server);
        // Eleven orders plus the seed's make 12, so the first page of 10 leaves 2 for the next
        // page.
        for (int i = 0; i < 11; i++) {
            ClerkData.order("华为");
        }
        loginAs("clerk01", "clerk123");
        ClerkMainActivity home = home(R.id.rb_deposit, R.id.deposit_recycler, 10);
        ClerkData.pull(home.findViewById(R.id.refresh2), true);
        waitFor(() -> rows(home, R.id.deposit_recycler) == 12); // and the seed's
        ClerkData.pull(home.findViewById(R.id.refresh2), true);
        waitFor(() -> home.findViewById(R.id.tv_nomore_data2).getVisibility() == View.VISIBLE);
        // A second pull up finds no more data and adds no rows.
        assertEquals(12, rows(home, R.id.deposit_recycler));
        ClerkData.pull(home.findViewById(R.id.refresh2), false);
        // Pulling down reloads from the first page, which brings the list back to 10 rows.
        waitFor(() -> rows(home, R.id.deposit_recycler) == 10);
    }
}
