/*
 * Runs a product search from the main screen's valuation tab and follows one result through
 * valuation to the application form. Search history lives in BannerCache, which a test can seed
 * before opening the screen and read back afterwards. Clicks idle the main looper so that posted
 * work and screen starts finish before the next check. Each later screen is built from the intent
 * its parent started.
 */
package com.elvino.yabei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import printer.BannerCache;

/** ProductSearchActivity, opened from the 估价 tab's header: history, hot words, search, a result → GujiaActivity. */
@RunWith(RobolectricTestRunner.class)
public class ProductSearchTest extends AppTestCase {

    /**
     * Idling the main looper runs whatever the click posted, so views and started intents are
     * current when the caller checks them.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ProductSearchActivity open() {
        pastFirstRun();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivityV2 main = Robolectric.setupActivity(MainActivityV2.class);
        click(main.findViewById(R.id.gujia_tab));
        click(main.findViewById(R.id.header));
        // The header click started the search screen, and that intent is used to build it so any
        // extras pass through.
        return Robolectric.buildActivity(ProductSearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void searchFromTheValuationTabAndOpenAResult() {
        ProductSearchActivity search = open();
        EditText box = search.findViewById(R.id.et_search);
        RecyclerView results = search.findViewById(R.id.recycler);
        // Tapping the first hot-word tag copies it into the search box.
        click(((TagFlowLayout) search.findViewById(R.id.in_great_layout)).getChildAt(0));
        assertEquals("华为", box.getText().toString());
        click(search.findViewById(R.id.tv_search));
        // Once the three matches are bound, the results show and the recommendation area is
        // hidden.
        waitFor(() -> results.getVisibility() == View.VISIBLE && results.getChildCount() == 3);
        assertEquals(View.GONE, search.findViewById(R.id.ll_recommend).getVisibility());
        assertEquals("华为 Mate 50", ((TextView) results.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());
        assertEquals(1, ((TagFlowLayout) search.findViewById(R.id.history_layout)).getChildCount());
        // The term is saved to history as soon as the search runs.
        assertEquals("[华为]", BannerCache.getInstance().getSearchHistory().toString());

        click(results.getChildAt(0));
        // Choosing a result finishes the search screen and passes the name and id on to the
        // valuation screen.
        assertTrue(search.isFinishing());
        Intent gujia = shadowOf(search).getNextStartedActivity();
        assertEquals(GujiaActivity.class.getName(), gujia.getComponent().getClassName());
        assertEquals("华为 Mate 50", gujia.getStringExtra("name"));
        assertEquals(2001, gujia.getIntExtra("id", 0));
        // the result carries no type: the valuation keeps 手机 through to 立即申请's form
        GujiaResultActivity page = Robolectric.buildActivity(GujiaResultActivity.class, ValuationResultTest.checkPrice(gujia)).setup().get();
        waitFor(() -> ((TextView) page.findViewById(R.id.tv_fee)).length() > 0);
        click(page.findViewById(R.id.btn_apply_now));
        ApplyV2Activity form = Robolectric.buildActivity(ApplyV2Activity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // The product path repeats the result name in two places and still begins with 手机, the
        // type kept through valuation.
        assertEquals("手机/华为 Mate 50/华为 Mate 50/黑色/64G", ((TextView) form.findViewById(R.id.et_product_name)).getText().toString());
        assertEquals("手机", ((TextView) form.findViewById(R.id.et_select_type)).getText().toString());
    }

    @Test
    public void historyKeepsTheSixteenNewestATagRefillsTheBoxAndClearEmptiesIt() {
        List<String> saved = new ArrayList<>();
        for (int i = 1; i <= 16; i++) {
            saved.add("k" + i);
        }
        // Sixteen saved entries fill the history.
        BannerCache.getInstance().saveSearchHistory(saved);
        ProductSearchActivity search = open();
        TagFlowLayout history = search.findViewById(R.id.history_layout);
        assertEquals(16, history.getChildCount());
        EditText box = search.findViewById(R.id.et_search);
        box.setText("小米");
        click(search.findViewById(R.id.tv_search));
        // A seventeenth term drops the oldest entry, k1, and appends the new one. That keeps
        // sixteen entries, with k2 first and 小米 last.
        List<String> kept = BannerCache.getInstance().getSearchHistory();
        assertEquals(16, kept.size());
        assertEquals("k2", kept.get(0));
        assertEquals("小米", kept.get(15));

        // Tags follow the stored order, so the first tag is k2, and tapping it refills the box.
        click(history.getChildAt(0));
        assertEquals("k2", box.getText().toString());
        // Clearing empties both the tags and the stored list.
        click(search.findViewById(R.id.tv_clear));
        assertEquals(0, history.getChildCount());
        assertTrue(BannerCache.getInstance().getSearchHistory().isEmpty());
    }

    @Test
    public void anEmptyKeywordIsRefusedAndNotKept() {
        ProductSearchActivity search = open();
        ((EditText) search.findViewById(R.id.et_search)).setText("  ");
        // A keyword of only spaces is treated as empty.
        click(search.findViewById(R.id.tv_search));
        waitFor(() -> "搜索失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_recommend).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.recycler).getVisibility());
        // History stays null rather than becoming an empty list, because nothing was ever saved.
        assertEquals(null, BannerCache.getInstance().getSearchHistory());
    }
}
