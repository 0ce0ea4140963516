/*
 * Opens 关于 from the profile tab, starts the agreement list from the intent it produced and taps
 * each of its three rows, checking that every tap starts a web page whose url is the entry of
 * ApiUrls.urls at the same index and whose title is the row's text.
 */
package com.elvino.yabei.ui;

import static com.elvino.yabei.TestSteps.click;
import static com.elvino.yabei.TestSteps.layout;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import api.ApiUrls;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.TestSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest extends AppTestCase {

    @Test
    public void aboutFromTheProfileTabOpensEachAgreementPage() {
        pastFirstRun();
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        Intent intent = TestSteps.openFromProfile(main, R.id.rl_about);
        AgreementActivity about = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        // Laid out first, since getChildCount counts only rows the RecyclerView has already bound.
        RecyclerView titles = layout((RecyclerView) about.findViewById(R.id.recycler));
        assertEquals(3, titles.getChildCount());
        for (int i = 0; i < 3; i++) {
            // Read before the click so the title is compared against the row that was tapped.
            String title = ((TextView) titles.getChildAt(i).findViewById(R.id.tv_value)).getText().toString();
            click(titles.getChildAt(i));
            Intent page = shadowOf(about).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(ApiUrls.urls[i], page.getStringExtra("url"));
            assertEquals(title, page.getStringExtra("title"));
        }
    }
}
