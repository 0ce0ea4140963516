/*
 * Follows an article from the home tab's list into StrategyDetailActivity and checks what the
 * detail screen builds: the video player, the step list with expandable text and an image preview
 * dialog, and a list of other articles that opens a further detail. The two screens are linked
 * only through the started intent's id extra, and each list is waited on until its adapter holds
 * the expected count before it is laid out and clicked.
 */
package com.elvino.yabei.ui;

import static com.elvino.yabei.TestSteps.click;
import static com.elvino.yabei.TestSteps.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.jzvd.JzvdStd;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.custom.JZMediaExo;
import com.elvino.yabei.fragment.HomeV2Fragment;
import com.elvino.yabei.view.ImageDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StrategyDetailActivityTest extends AppTestCase {

    @Test
    public void articleFromTheHomeListShowsVideoStepsImageAndOtherArticles() {
        pastFirstRun();
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        // The home fragment is found by type among those the main activity added, and its root
        // view is searched.
        View home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeV2Fragment).findFirst().get().getView();
        RecyclerView articles = home.findViewById(R.id.recycler);
        // The list fills asynchronously; waiting for both items before layout keeps getChildAt(0)
        // from being null.
        waitFor(() -> articles.getAdapter().getItemCount() == 2);
        layout(articles);
        click(articles.getChildAt(0).findViewById(R.id.image));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("id"));

        // Built with the intent the home list started, so the detail reads id 1.
        StrategyDetailActivity detail = Robolectric.buildActivity(StrategyDetailActivity.class, intent).setup().get();
        RecyclerView steps = detail.findViewById(R.id.guide_recycler);
        RecyclerView others = detail.findViewById(R.id.strategy_recycler);
        waitFor(() -> steps.getAdapter().getItemCount() == 3 && others.getAdapter().getItemCount() == 2);
        JzvdStd player = detail.findViewById(R.id.jz_video);
        // The player must be set to play through JZMediaExo and already hold a data source.
        assertEquals(JZMediaExo.class, player.mediaInterfaceClass);
        assertTrue(player.jzDataSource != null);

        // Laying out the whole window makes the step rows exist as children.
        layout(detail.getWindow().getDecorView());
        View step = steps.getChildAt(0);
        assertEquals("1.第一步 提交表单", ((TextView) step.findViewById(R.id.tv_title)).getText().toString());
        // Clicking a step's title expands its detail text.
        click(step.findViewById(R.id.tv_title));
        assertEquals(View.VISIBLE, step.findViewById(R.id.tv_detail).getVisibility());
        RecyclerView images = layout(step.findViewById(R.id.recycler));
        click(images.getChildAt(0).findViewById(R.id.image));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageDialog);

        // Scrolling to position 1 then laying out makes the second article the first child, and
        // opening it starts a detail with id 2.
        others.scrollToPosition(1);
        click(layout(others).getChildAt(0).findViewById(R.id.image));
        assertEquals("2", shadowOf(detail).getNextStartedActivity().getStringExtra("id"));
    }
}
