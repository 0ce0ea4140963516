/*
 * Drives the 估价 tab of the main screen under Robolectric and checks which screens its taps start.
 * Each test calls openTab first, because openTab sets all four fields: it starts the main
 * activity, switches to the tab and waits until both lists have rows. The second test stops the
 * server before choosing a brand and checks the form link shown in place of the models.
 */
package com.elvino.yabei.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.ui.ApplyV2Activity;
import com.elvino.yabei.ui.GujiaActivity;
import com.elvino.yabei.ui.MainActivityV2;
import com.elvino.yabei.ui.ProductSearchActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The 估价 tab of MainActivityV2 (GuJiaFragment): brands, their models, other categories, the form link. */
@RunWith(RobolectricTestRunner.class)
public class ValuationTabTest extends AppTestCase {

    private MainActivityV2 main;
    private ShadowActivity shadow;
    private RecyclerView brands;
    private RecyclerView models;

    private void openTab() {
        pastFirstRun();
        // Granted before the activity is created, so the permission already counts as allowed when
        // it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        main = Robolectric.setupActivity(MainActivityV2.class);
        shadow = shadowOf(main);
        click(main.findViewById(R.id.gujia_tab));
        brands = main.findViewById(R.id.recycler_menu);
        models = main.findViewById(R.id.recycler_item);
        // Both lists fill only after the tab switch, so without this wait getChildAt(0) in text
        // would return null and the first read would fail.
        waitFor(() -> brands.getChildCount() > 0 && models.getChildCount() > 0);
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getChildAt counts only rows already laid out, so row must be one that is on screen.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void brandsModelsAndCategoriesFromTheTab() {
        openTab();
        assertEquals(5, brands.getAdapter().getItemCount());
        assertEquals("苹果 iPhone 13", text(models, 0, R.id.tv_brand_item));

        // Taps the label of the second brand, not its row; the models then reload, which is why
        // the next line waits for the new first model instead of reading it at once.
        click(brands.getChildAt(1).findViewById(R.id.tv_menu));
        waitFor(() -> text(models, 0, R.id.tv_brand_item).equals("华为 Mate 50"));
        click(models.getChildAt(0));
        // Each getNextStartedActivity call takes the oldest intent not yet read, so every check
        // below sees the intent of the tap just made.
        Intent gujia = shadow.getNextStartedActivity();
        assertEquals(GujiaActivity.class.getName(), gujia.getComponent().getClassName());
        assertEquals("华为 Mate 50", gujia.getStringExtra("name"));
        assertEquals(2001, gujia.getIntExtra("id", 0));
        assertEquals("手机", gujia.getStringExtra("typeName"));

        click(main.findViewById(R.id.rb_pad));
        // The tablet category swaps both lists: three brands, and its first model replaces the
        // phone one.
        waitFor(() -> brands.getAdapter().getItemCount() == 3 && text(models, 0, R.id.tv_brand_item).equals("苹果 iPad Air 5"));
        click(models.getChildAt(0));
        assertEquals("平板", shadow.getNextStartedActivity().getStringExtra("typeName"));

        click(main.findViewById(R.id.rb_gold));
        // The gold category starts the form directly instead of loading lists, passing its name as
        // productType.
        Intent apply = shadow.getNextStartedActivity();
        assertEquals(ApplyV2Activity.class.getName(), apply.getComponent().getClassName());
        assertEquals("黄金", apply.getStringExtra("productType"));

        click(main.findViewById(R.id.header));
        assertEquals(ProductSearchActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedModelListShowsTheLinkToTheForm() {
        openTab();
        TextView link = main.findViewById(R.id.btn_apply_now);
        assertEquals(View.GONE, link.getVisibility());
        // With the server stopped, loading the third brand's models fails, which is the case that
        // brings up the link.
        server.stop();
        click(brands.getChildAt(2).findViewById(R.id.tv_menu));
        waitFor(() -> link.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, models.getVisibility());

        Spanned text = (Spanned) link.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("进入表单", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        // Invoked directly because a plain click on the TextView does not reach a ClickableSpan.
        spans[0].onClick(link);
        Intent apply = shadow.getNextStartedActivity();
        assertEquals(ApplyV2Activity.class.getName(), apply.getComponent().getClassName());
        assertFalse(apply.hasExtra("productType"));
    }
}
