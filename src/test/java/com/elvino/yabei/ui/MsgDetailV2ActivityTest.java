package com.elvino.yabei.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.TestSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MsgDetailV2ActivityTest extends AppTestCase {

    @Test
    public void detailShowsTheMessageMarksItReadAndFollowsTheFormLink() {
        loginAs("13800138000", "member123");
        TestSteps.apply();
        ActivityController<MainActivityV2> home = Robolectric.buildActivity(MainActivityV2.class).setup();
        View badge = home.get().findViewById(R.id.tv_msg_count);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        home.pause();
        Intent intent = new Intent().putExtra("msg", TestSteps.firstMessage());
        MsgDetailV2Activity detail = Robolectric.buildActivity(MsgDetailV2Activity.class, intent).setup().get();
        TextView content = detail.findViewById(R.id.tv_content);
        TextView adviser = detail.findViewById(R.id.tv_customer_name);
        waitFor(() -> content.getText() instanceof Spanned && adviser.length() > 0 && server.dump("messages").contains("\"enable\":\"0\""));
        assertEquals("申请已提交", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("陈客服", adviser.getText().toString());
        home.resume();
        waitFor(() -> badge.getVisibility() == View.GONE);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[0].onClick(content);
        // the span's own view intent goes out too, as the link handler answers "not handled"
        waitFor(() -> TestSteps.started(detail).contains(CustomerFormDetailActivity.class.getName()));
    }
}
