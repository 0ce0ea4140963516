/*
 * Checks MainActivityV2's four tabs and the unread-message badge for a logged-in member. The test
 * sends one deposit form through ApiClient, then starts the screen. It expects a badge of "1",
 * switches tabs while checking which fragment is the single visible one, and opens the first
 * message. Once that message is marked read on the server, pausing and resuming the screen hides
 * the badge.
 */
package com.elvino.yabei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import api.ApiClient;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.fragment.GuJiaFragment;
import com.elvino.yabei.fragment.HomeV2Fragment;
import com.elvino.yabei.fragment.MsgFragment;
import com.elvino.yabei.fragment.WodeV2Fragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import rx.Subscriber;

/** MainActivityV2's four tabs and the unread badge. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends AppTestCase {

    /**
     * Idles the main looper after the click so fragment transactions and started activities are
     * visible before the next check.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The one tab fragment not hidden (Glide adds a fragment of its own beside them). */
    private static Fragment shown(MainActivityV2 main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Fails if more than one tab fragment in fl_fragment is visible.
            if (!f.isHidden() && f.getId() == R.id.fl_fragment) {
                assertEquals(null, visible);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void tabsShowTheirFragmentsAndTheBadgeCountsUnreadMessages() {
        loginAs("13800138000", "member123");
        // A one-element array lets the anonymous Subscriber report back, since captured locals
        // must be effectively final.
        final Object[] sent = new Object[1];
        ApiClient.getInstance().addDepositForm("广东省", "广州市", "天河区", "天河路1号", "手机/苹果", "", "", "", "", "",
                "手机", "7", "3000", "", 0, new Subscriber<Object>() {
                    @Override public void onCompleted() { }
                    // An error also fills the slot, so the wait below ends on success or failure
                    // alike.
                    @Override public void onError(Throwable e) { sent[0] = e; }
                    @Override public void onNext(Object o) { sent[0] = o; }
                });
        waitFor(() -> sent[0] != null);
        // The permission is granted before setup so the screen starts without asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<MainActivityV2> controller = Robolectric.buildActivity(MainActivityV2.class).setup();
        MainActivityV2 main = controller.get();
        TextView badge = main.findViewById(R.id.tv_msg_count);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
        assertTrue(shown(main) instanceof HomeV2Fragment);

        click(main.findViewById(R.id.gujia_tab));
        assertTrue(shown(main) instanceof GuJiaFragment);
        click(main.findViewById(R.id.wode_tab));
        assertTrue(shown(main) instanceof WodeV2Fragment);
        // Picking another tab unchecks the previous tab button.
        assertFalse(((android.widget.CompoundButton) main.findViewById(R.id.gujia_tab)).isChecked());
        click(main.findViewById(R.id.msg_tab));
        assertTrue(shown(main) instanceof MsgFragment);

        RecyclerView messages = shown(main).getView().findViewById(R.id.recycler);
        waitFor(() -> messages.getChildCount() > 0);
        click(messages.getChildAt(0));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(MsgDetailV2Activity.class.getName(), detail.getComponent().getClassName());
        // Opening the detail screen marks the message read on the server, shown in the dump as
        // "enable":"0".
        Robolectric.buildActivity(MsgDetailV2Activity.class, detail).setup();
        waitFor(() -> server.dump("messages").contains("\"enable\":\"0\""));
        // The badge is only refreshed on resume, so the screen is paused and resumed to re-read
        // the unread count.
        controller.pause().resume();
        waitFor(() -> badge.getVisibility() == View.GONE);

        click(main.findViewById(R.id.home_tab));
        assertTrue(shown(main) instanceof HomeV2Fragment);
    }
}
