/*
 * Checks the floating calculator that the clerk header adds as a window overlay. The button is
 * found among the activity's window-manager views. A down-and-move gesture must shift its window
 * position by at least the move's offsets, and a down-and-up gesture with no movement must start
 * the calculator screen.
 */
package com.elvino.yabei.ui.clerk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.ui.CalculatorActivity;
import com.elvino.yabei.view.CustomMovebutton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class FloatingCalculatorTest extends AppTestCase {

    @Test
    public void headerCalculatorFloatsAButtonThatDragsAndOpensTheCalculator() throws Exception {
        loginAs("clerk01", "clerk123");
        AddDispatchOrderActivity add = AddDispatchOrderTest.open();
        ClerkData.click(add, R.id.btn_calculator);
        CustomMovebutton button = null;
        // The loop keeps the last `CustomMovebutton` among the window's views, so the button is
        // the overlay that the tap just added.
        for (View view : ((ShadowWindowManagerImpl) shadowOf(add.getWindowManager())).getViews()) {
            button = view instanceof CustomMovebutton ? (CustomMovebutton) view : button;
        }
        assertTrue(button.isAttachedToWindow());

        // The drag changes this `LayoutParams` object in place, so reading `place.x` and `place.y`
        // after the touch events shows the new position.
        WindowManager.LayoutParams place = button.getWmParams();
        int x = place.x;
        int y = place.y;
        long t = System.currentTimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 60, 120, 0));
        // A move from (0,0) to (60,120) shifts x by exactly 60. For y the test only requires a
        // shift of at least 120.
        assertEquals(x + 60, place.x);
        assertTrue(place.y >= y + 120);

        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // A down and an up at the same point, 40 ms apart, count as a tap, so the button opens the
        // calculator instead of dragging.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 0, 0, 0));
        ClerkData.started(CalculatorActivity.class);
    }
}
