package com.elvino.yabei.ui;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

import com.elvino.yabei.R;
import com.elvino.yabei.view.CustomMovebutton;

/**
 * Base of the clerk and service-staff screens. Their header's calculator button shows a floating
 * calculator button over the screen (drag to move, tap to open the fee calculator), and a
 * cancelled re-login (the session ran out) forces the staff user out.
 */
public class ClerkBaseActivity extends BaseActivity {

    private CustomMovebutton floatingCalculator;

    /**
     * Shows the floating calculator button once per screen; it goes with the screen.
     */
    public void showCalculator() {
        if (floatingCalculator != null) {
            return;
        }
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        floatingCalculator = new CustomMovebutton(this);
        floatingCalculator.setImageResource(R.drawable.ic_calculator);
        floatingCalculator.setWm(getWindowManager());
        floatingCalculator.setWmParams(params);
        getWindowManager().addView(floatingCalculator, params);
    }

    @Override
    protected void onDestroy() {
        if (floatingCalculator != null) {
            getWindowManager().removeViewImmediate(floatingCalculator);
            floatingCalculator = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResultCanceled(int requestCode) {
        super.onResultCanceled(requestCode);
        onForceExit(requestCode);
    }

    /**
     * Drops the stale staff session and closes this screen. Subclasses may end more, such as the
     * whole process.
     */
    protected void onForceExit(int requestCode) {
        logout();
        finish();
    }
}
