/*
 * Shows the printer layout and nothing more; it extends Activity directly rather than
 * BaseActivity.
 */
package com.elvino.yabei.ui;

import android.app.Activity;
import android.os.Bundle;

import com.elvino.yabei.R;

public class PrinterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer);
    }
}
