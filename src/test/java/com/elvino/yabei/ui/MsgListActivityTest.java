/*
 * Opens the member's message list, taps its only item and checks that the notice detail shows the
 * message, that the backend records it read, and that back closes the detail.
 */
package com.elvino.yabei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.TestSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MsgListActivityTest extends AppTestCase {

    @Test
    public void listOpensANoticeWhichShowsAndMarksItRead() {
        loginAs("13800138000", "member123");
        TestSteps.apply();
        MsgListActivity list = Robolectric.buildActivity(MsgListActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // The list loads on its own; the wait holds until the adapter has exactly one row.
        waitFor(() -> recycler.getAdapter().getItemCount() == 1);
        TestSteps.layout(recycler).getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        // A tap on a notice starts MsgForNoticeDetailActivity, which is then built from that same
        // intent.
        assertEquals(MsgForNoticeDetailActivity.class.getName(), next.getComponent().getClassName());

        MsgForNoticeDetailActivity notice = Robolectric.buildActivity(MsgForNoticeDetailActivity.class, next).setup().get();
        assertEquals("申请已提交", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) notice.findViewById(R.id.tv_msg_detail)).getText().toString().startsWith("您的申请已提交"));
        // The backend stores "enable":"0" once the detail has marked the notice read.
        waitFor(() -> server.dump("messages").contains("\"enable\":\"0\""));
        notice.findViewById(R.id.iv_header_back).performClick();
        assertTrue(notice.isFinishing());
    }
}
