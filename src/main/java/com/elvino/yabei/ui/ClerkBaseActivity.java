package com.elvino.yabei.ui;

/**
 * Base of the clerk and service-staff screens. Their header's calculator button opens the fee
 * calculator, and a cancelled re-login (the session ran out) forces the staff user out.
 */
public class ClerkBaseActivity extends BaseActivity {

    public void showCalculator() {
        openPage(CalculatorActivity.class);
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
