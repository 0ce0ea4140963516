/*
 * Drives the member's order list against the test server. Orders are made through MemberOrders,
 * then the list is opened and each card is read as its texts joined with bars. Tests check each
 * card's status and buttons, click a row or button and check the intent of the screen started
 * next, and page the list with a drag gesture. The server clock is moved forward so that older
 * orders fall out of their term. Card counts allow for one order the server already holds.
 */
package com.elvino.yabei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.bean.common.UserFormBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h5000dp") // every card on screen
public class OrderListTest extends AppTestCase {

    @Test
    public void listShowsTheOrderAndARowOpensItsDetail() {
        String orderId = MemberOrders.clerkMakesOrder("1000", "30");
        OrderListActivity list = MemberOrders.openOrderList();
        // The card just made is child 0, so the list puts it ahead of the server's own order.
        View card = ((RecyclerView) list.findViewById(R.id.recycler)).getChildAt(0);
        String shown = MemberOrders.texts(card);
        // The joined texts end with a bar, so these two checks pin the leading fields and the two
        // buttons and leave the fields between them unchecked.
        assertTrue(shown, shown.startsWith(orderId + "|退款期内|回收商品:|手机/Apple/iPhone 12/黑色/128G|1000.00元|"));
        assertTrue(shown, shown.endsWith("|退货|续期|"));

        card.performClick();
        OrderDetailActivity detail = MemberOrders.next(list, OrderDetailActivity.class);
        assertEquals(orderId, detail.getIntent().getStringExtra("orderid"));
    }

    /** In term: buy back and renew; expired or buy-back submitted: no buttons; bought back: order again. */
    @Test
    public void cardButtonsFollowTheStatus() throws Exception {
        String expired = MemberOrders.clerkMakesOrder("1000", "30");
        // Thirty-four days in milliseconds is 2,937,600,000, which is above the int limit, so the
        // long suffix keeps the product from overflowing. The 30-day order made before the jump is
        // past its term, and the orders made after it run on the new clock.
        server.advanceClock(34 * 24 * 3600 * 1000L);
        String inTerm = MemberOrders.clerkMakesOrder("2000", "30");
        String submitted = MemberOrders.clerkMakesOrder("3000", "30");
        MemberOrders.memberBuysBack(submitted);
        String boughtBack = MemberOrders.clerkMakesOrder("4000", "30");
        MemberOrders.memberBuysBack(boughtBack);
        server.confirmRedeem(boughtBack);

        OrderListActivity list = MemberOrders.openOrderList();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // Four orders are made here, plus the server's own. Waiting until all five are bound means
        // no card is missed when the cards are read.
        waitFor(() -> recycler.getChildCount() == 5); // and the seed's
        assertCard(recycler, expired, "已过期", "");
        assertCard(recycler, inTerm, "退款期内", "退货|续期|");
        assertCard(recycler, submitted, "退款退货中", "");
        assertCard(recycler, boughtBack, "已退款", "再来一单|");

        // Child 0 is the bought-back order, the last one made, as the 4000.00 deposit below
        // confirms. Its 再来一单 button starts a new application carrying that order's data.
        MemberOrders.click(recycler.getChildAt(0).findViewById(R.id.btn_xiadan));
        Intent again = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(ApplyV2Activity.class.getName(), again.getComponent().getClassName());
        UserFormBean form = (UserFormBean) again.getSerializableExtra("userform");
        assertEquals("【再来一单】", form.getRemark());
        assertEquals("4000.00", form.getDepositAmount());
    }

    /** Ten orders a page: pulling up loads the next page, and an empty page shows the no-more label. */
    @Test
    public void pullingUpLoadsTheNextPage() {
        for (int i = 0; i < 10; i++) { // and the seed's: eleven
            MemberOrders.clerkMakesOrder(String.valueOf(1000 + i), "30");
        }
        OrderListActivity list = MemberOrders.openOrderList();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // Eleven orders exist, but the first page holds only ten.
        assertEquals(10, recycler.getAdapter().getItemCount());
        pullUp(list.findViewById(R.id.refresh));
        // The first pull brings the eleventh order.
        waitFor(() -> recycler.getAdapter().getItemCount() == 11);
        pullUp(list.findViewById(R.id.refresh));
        // The second pull gets an empty page, which shows the label and leaves the count at
        // eleven.
        waitFor(() -> list.findViewById(R.id.tv_nomore_data).getVisibility() == View.VISIBLE);
        assertEquals(11, recycler.getAdapter().getItemCount());
    }

    /** The card of this order shows this status and, after its times, these buttons. */
    private static void assertCard(RecyclerView recycler, String orderId, String status, String buttons) {
        // Only laid-out children are searched, which is why the test config makes the screen tall
        // enough for every card.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            String shown = MemberOrders.texts(recycler.getChildAt(i));
            if (shown.startsWith(orderId + "|")) {
                assertTrue(shown, shown.startsWith(orderId + "|" + status + "|"));
                // The greedy pattern removes everything up to the last field that ends in a colon,
                // two digits and a bar. So a card reading …:45|退货|续期| leaves 退货|续期|, and a card
                // with no buttons leaves an empty string. A card without such a field is left
                // whole and fails the check.
                assertEquals(shown, buttons, shown.replaceAll(".*:\\d\\d\\|", ""));
                return;
            }
        }
        // Reached only when no card's texts start with the id followed by a bar, so an id that is
        // the prefix of another id does not count as a match.
        throw new AssertionError("no card for " + orderId);
    }

    /**
     * Fakes one upward drag on the refresh layout, from y 900 to y 300 over 150 ms at the
     * horizontal centre. All four events share the down time t, so they form a single gesture.
     */
    private static void pullUp(View refresh) {
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 900, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, 300, 0));
    }
}
