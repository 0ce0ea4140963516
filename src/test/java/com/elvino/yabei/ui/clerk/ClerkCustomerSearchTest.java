/*
 * Tests the clerk's search screen, opened from the home's search button on whichever tab is
 * selected. The tab decides the type extra and the kind of rows listed: orders, forms or
 * settlements. The helpers open the search and type a keyword, and the tests check row counts,
 * product filtering and the screen each row opens. Data is seeded through ClerkData before login,
 * and every check waits on the asynchronous reload.
 */
package com.elvino.yabei.ui.clerk;

import static com.elvino.yabei.ui.clerk.ClerkData.click;
import static com.elvino.yabei.ui.clerk.ClerkData.row;
import static com.elvino.yabei.ui.clerk.ClerkData.rows;
import static com.elvino.yabei.ui.clerk.ClerkData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClerkCustomerSearchTest extends AppTestCase {

    /** The search that the home's search button opens on the tab given, with the keyword searched. */
    static ClerkCustomerSearchActivity search(int tab, String keyword) {
        ClerkMainActivity home = ClerkMainTest.home();
        // The tab is selected before opening the search because the search screen's type extra
        // depends on it.
        click(home, tab);
        click(home, R.id.iv_header_search);
        ClerkCustomerSearchActivity search = Robolectric.buildActivity(ClerkCustomerSearchActivity.class,
                ClerkData.started(ClerkCustomerSearchActivity.class)).setup().get();
        find(search, keyword);
        return search;
    }

    static void find(ClerkCustomerSearchActivity search, String keyword) {
        ClerkData.type(search, R.id.et_search, keyword);
        click(search, R.id.btn_search);
    }

    @Test
    public void orderSearchFindsByKeywordFiltersByProductAndOpensTheDetail() throws Exception {
        ClerkData.verifiedMember(server);
        String huawei = ClerkData.order("华为");
        ClerkData.order("苹果");
        loginAs("clerk01", "clerk123");
        ClerkCustomerSearchActivity search = search(R.id.rb_deposit, "华为");
        // The orders tab opens the search with type 1.
        assertEquals(1, search.getIntent().getIntExtra("type", -1));
        waitFor(() -> text(search, R.id.tv_count3).equals("1"));
        assertTrue(text(row(search, R.id.recycler, 0), R.id.tv_product_name).contains("华为"));
        assertEquals(View.VISIBLE, row(search, R.id.recycler, 0).findViewById(R.id.tv_order_print).getVisibility());

        find(search, ClerkData.MEMBER);
        // The three rows are the two orders made here plus the seed's order, all for the same
        // member.
        waitFor(() -> text(search, R.id.tv_count3).equals("3")); // and the seed's (a phone too)
        click(search, R.id.btn_shaixuan);
        // The filter panel lists 7 product names. Row 2 matches none of the three orders and row 1
        // matches all of them, so these indexes follow the product list's order.
        waitFor(() -> rows(search, R.id.rcProductNameLayout) == 7);
        row(search, R.id.rcProductNameLayout, 2).performClick();
        click(search, R.id.btn_shaixuan_confirm);
        waitFor(() -> text(search, R.id.tv_count3).equals("0"));
        click(search, R.id.btn_shaixuan);
        // The panel is reopened and the test waits until it is shown before it taps a row.
        waitFor(() -> search.findViewById(R.id.shaixuanLayout).getVisibility() == View.VISIBLE);
        row(search, R.id.rcProductNameLayout, 1).performClick();
        click(search, R.id.btn_shaixuan_confirm);
        waitFor(() -> text(search, R.id.tv_count3).equals("3"));

        find(search, "华为");
        waitFor(() -> text(search, R.id.tv_count3).equals("1"));
        row(search, R.id.recycler, 0).performClick();
        Intent detail = ClerkData.started(DepositOrderDetailActivity.class);
        assertEquals(huawei, detail.getStringExtra("orderid"));
        // A row opened from the search passes type 0 to the detail, unlike the 1 the search itself
        // received.
        assertEquals(0, detail.getIntExtra("type", -1));
    }

    @Test
    public void formAndSettleSearchesListTheirOwnRows() throws Exception {
        ClerkData.verifiedMember(server);
        String form = ClerkData.form("苹果");
        ClerkData.form("小米");
        String order = ClerkData.order("华为");
        loginAs("clerk01", "clerk123");
        ClerkCustomerSearchActivity forms = search(R.id.rb_form, "苹果");
        assertEquals("我的派单搜索", text(forms, R.id.tv_header_title));
        waitFor(() -> rows(forms, R.id.recycler) == 1);
        row(forms, R.id.recycler, 0).performClick();
        // A form row opens the dispatch-form detail, which takes an "id" extra rather than
        // "orderid".
        assertEquals(form, ClerkData.started(ClerkDispatchOrderDetailActivity.class).getStringExtra("id"));

        ClerkCustomerSearchActivity settles = search(R.id.rb_settle, "华为");
        // The settle tab opens the search with type 5.
        assertEquals(5, settles.getIntent().getIntExtra("type", -1));
        waitFor(() -> rows(settles, R.id.recycler) == 1);
        // Only the row's settle button, not the row itself, is tapped to open the settlement
        // detail.
        row(settles, R.id.recycler, 0).findViewById(R.id.tv_settle).performClick();
        assertEquals(order, ClerkData.started(SettleDetailActivity.class).getStringExtra("orderid"));
    }
}
