/*
 * Tests the member's form list: pages of 10 loaded by pull gestures, a restart from page 1 when
 * the user is posted on RxBus, an empty later page, and the handled status in the list and in a
 * form's detail. Forms are created through addForm with the API, the gestures are real touch
 * sequences built by drag, and the screen steps come from ApplyV2Test.
 */
package com.elvino.yabei.ui;

import static com.elvino.yabei.TestSteps.call;
import static com.elvino.yabei.ui.ApplyV2Test.click;
import static com.elvino.yabei.ui.ApplyV2Test.idle;
import static com.elvino.yabei.ui.ApplyV2Test.next;
import static com.elvino.yabei.ui.ApplyV2Test.open;
import static com.elvino.yabei.ui.ApplyV2Test.text;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import api.ApiClient;
import app.util.RxBus;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The member's forms (FormListActivity from 我的 → 表单) and a form's detail (CustomerFormDetailActivity). */
@RunWith(RobolectricTestRunner.class)
public class FormListTest extends AppTestCase {

    /** The member submits a form as the form screen does. */
    static void addForm(String name) {
        // Only the item name varies; the other fields are fixed, and the amount is "1000".
        call(r -> ApiClient.getInstance().addDepositForm("广东省", "广州市", "天河区", "天河路1号", name, "", "", "", "", "", "手机",
                "7", "1000", "", 0, r));
    }

    /** A finger drag over the view by dy pixels (down pulls to refresh, up loads more). */
    static void drag(View v, float dy) {
        // Runs pending work first, so the view is laid out and getHeight is known.
        idle();
        long t = SystemClock.uptimeMillis();
        // The drag starts at the view's vertical middle, 10px in from the left.
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Five moves 10ms apart, each adding dy/5: with dy = -400 the finger passes y-80, y-160
        // and so on down to y-400, and the up event at t+60 ends on y+dy.
        for (int i = 1; i <= 5; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10, y + dy * i / 5, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10, y + dy, 0));
    }

    static FormListActivity openFromWode() {
        // Permissions are granted before the main screen opens from the launcher intent.
        ApplyV2Test.grantPermissions();
        MainActivityV2 main = open(MainActivityV2.class, ApplyV2Test.launcher());
        click(main, R.id.wode_tab);
        click(main, R.id.btn_form);
        return open(FormListActivity.class, next(main));
    }

    @Test
    public void pagesFormsAndOpensOne() {
        loginAs("13800138000", "member123");
        // Eleven forms fill the first page of 10 and leave 1 for page 2.
        for (int i = 1; i <= 11; i++) {
            addForm("物品" + i);
        }
        FormListActivity list = openFromWode();
        RecyclerView rows = list.findViewById(R.id.recycler);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // Scrolls to the last row before the upward drag, so the drag loads more instead of
        // refreshing.
        rows.scrollToPosition(9);
        drag(list.findViewById(R.id.refresh), -400);
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
        // a login posts the user: the list starts again from page 1
        RxBus.getInstance().post(YabeiApp.getUserInfo());
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        rows.scrollToPosition(0);
        // Pulling down refreshes from page 1, and the list stays at 10 rows.
        drag(list.findViewById(R.id.refresh), 400);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);

        assertEquals("未处理", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        rows.getChildAt(0).performClick();
        CustomerFormDetailActivity detail = open(CustomerFormDetailActivity.class, next(list));
        // The first row is 物品11, the last one added.
        assertEquals("物品11", text(detail, R.id.tv_name));
        assertEquals("未处理", text(detail, R.id.tv_status));
        assertEquals("陈客服", text(detail, R.id.tv_service));
        assertEquals("13700137001", text(detail, R.id.tv_tel));
    }

    @Test
    public void emptyLaterPageKeepsRowsAndShowsNoMore() {
        loginAs("13800138000", "member123");
        addForm("金手镯");
        FormListActivity list = openFromWode();
        RecyclerView rows = list.findViewById(R.id.recycler);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        drag(list.findViewById(R.id.refresh), -400);
        waitFor(() -> list.findViewById(R.id.tv_nomore_data).getVisibility() == View.VISIBLE);
        // The empty second page shows the no-more label and keeps the row already loaded.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void handledFormShowsHandled() {
        loginAs("13800138000", "member123");
        addForm("金手镯");
        // Pulls the digits of the first record's id from the start of the forms dump.
        String id = server.dump("forms").replaceAll("(?s)^\\[\\{\"id\":\"(\\d+)\".*", "$1");
        // service staff hands the form to clerk01 (id 10) face to face, as HandleDispatchOrderActivity submits it
        loginAs("kefu01", "kefu123");
        call(r -> ApiClient.getInstance().updateDepositForm("黄金", "", "", "", "", "", "2000", "", "7", "1", "10", "", id, r));
        loginAs("13800138000", "member123");
        FormListActivity list = openFromWode();
        RecyclerView rows = list.findViewById(R.id.recycler);
        // Waits for the laid-out row, since its status view is read straight from the child.
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("已处理", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        rows.getChildAt(0).performClick();
        CustomerFormDetailActivity detail = open(CustomerFormDetailActivity.class, next(list));
        assertEquals("已处理", text(detail, R.id.tv_status));
        assertEquals("陈客服", text(detail, R.id.tv_service));
    }
}
