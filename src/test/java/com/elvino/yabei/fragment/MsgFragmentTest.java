/*
 * Exercises MsgFragment, the message tab of MainActivityV2. Each apply() makes the backend add one
 * message for the logged-in member, so a test fills the list to a chosen size, opens the tab and
 * watches the adapter count through waitFor. The tests cover listing and opening a row, ten-row
 * pages with load more, a reload from page one on an RxBus user post, and a refresh reply that
 * arrives after the activity is destroyed. They also cover the empty tip and the no-more state.
 */
package com.elvino.yabei.fragment;

import static com.elvino.yabei.TestSteps.apply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.TestSteps;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.ui.MainActivityV2;
import com.elvino.yabei.ui.MsgDetailV2Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import app.util.RxBus;

@RunWith(RobolectricTestRunner.class)
public class MsgFragmentTest extends AppTestCase {

    /** The member home with the message tab clicked; returns the tab's view. */
    static View openTab(MainActivityV2 main) {
        // Idles before the fragment lookup, so whatever the tab click posted has run first.
        main.findViewById(R.id.msg_tab).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MsgFragment).findFirst().get().getView();
        // Laid out at 1080x1920 so the RecyclerView creates its rows.
        return TestSteps.layout(tab);
    }

    @Test
    public void messageTabListsMessagesAndOpensOne() {
        loginAs("13800138000", "member123");
        apply();
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        RecyclerView recycler = openTab(main).findViewById(R.id.recycler);
        // One apply() before launch gives exactly one message.
        waitFor(() -> recycler.getAdapter().getItemCount() == 1);
        View row = TestSteps.layout(recycler).getChildAt(0);
        assertEquals("申请已提交", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // The test reads the started intent with no looper turn, so the row click must start the
        // detail screen at once.
        row.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MsgDetailV2Activity.class.getName(), next.getComponent().getClassName());
    }

    /** Pulls the list up: load more asks for the next page. */
    static void pullUp(View tab) {
        View refresh = tab.findViewById(R.id.refresh);
        long t = SystemClock.uptimeMillis();
        // Down at y 1500, then moves to 1000 and 600, then up at 600: a 900-pixel upward drag on
        // the refresh layout, which these tests expect to trigger load more.
        for (float[] e : new float[][] {{MotionEvent.ACTION_DOWN, 1500}, {MotionEvent.ACTION_MOVE, 1000},
                {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], 500, e[1], 0));
        }
    }

    @Test
    public void aPostedUserReloadsFromPageOneAndAReplyAfterLeavingIsDropped() {
        loginAs("13800138000", "member123");
        // Eleven messages make a full first page of 10 and a single row on page two, so the counts
        // 10 and 11 tell the pages apart.
        for (int i = 0; i < 11; i++) {
            apply();
        }
        ActivityController<MainActivityV2> controller = Robolectric.buildActivity(MainActivityV2.class).setup();
        View tab = openTab(controller.get());
        RecyclerView recycler = tab.findViewById(R.id.recycler);
        waitFor(() -> recycler.getAdapter().getItemCount() == 10);
        pullUp(tab);
        waitFor(() -> recycler.getAdapter().getItemCount() == 11);
        // Posting the current user on RxBus makes the tab reload from page one, so the count drops
        // back from 11 to 10.
        RxBus.getInstance().post(YabeiApp.getUserInfo());
        waitFor(() -> recycler.getAdapter().getItemCount() == 10);

        // the reply to this refresh waits on the looper while the screen goes away; on a device a
        // failure there reaches the thread's uncaught-exception handler and ends the app
        Throwable[] crash = new Throwable[1];
        // Catches anything thrown while the looper runs after destroy; the handler is removed
        // again before the assert.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        tab.findViewById(R.id.btn_refresh).performClick();
        // Tears the activity down before the looper delivers the refresh reply, so that reply
        // reaches a destroyed screen.
        controller.pause().stop().destroy();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertNull(crash[0]);
    }

    @Test
    public void emptyListShowsTheTipRefreshFillsItAndAnEmptyNextPageSaysNoMore() {
        loginAs("13800138000", "member123");
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        View tab = openTab(main);
        // With no messages, the tip layout shows and the list container is hidden.
        waitFor(() -> tab.findViewById(R.id.ll_tips_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.rl_recycler).getVisibility());

        apply();
        // Refreshing after the new message arrives swaps the tip for the list.
        tab.findViewById(R.id.btn_refresh).performClick();
        waitFor(() -> tab.findViewById(R.id.rl_recycler).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.ll_tips_layout).getVisibility());

        // page 2 is empty
        pullUp(tab);
        // Page 2 holds nothing, so load more shows the no-more text and the count stays at 1.
        waitFor(() -> tab.findViewById(R.id.tv_nomore_data).isShown());
        assertEquals(1, ((RecyclerView) tab.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }
}
