/*
 * Shows the payment screen: onCreate sets the layout and the header, and tapping the pay button
 * builds a new PayDialog and shows it.
 */
package com.elvino.yabei.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;
import com.elvino.yabei.view.PayDialog;

/**
 * 描述:支付页面
 */

public class PayingActivity extends BaseActivity {
    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.btn_paying)
    Button btnPaying;

    /**
     * Holds the most recently shown dialog; each tap replaces it with a new one, so only the last
     * dialog is referenced.
     */
    private Dialog payDialog = null;

    private void showPayDialog() {
        payDialog = new PayDialog.Builder(this).create();
        payDialog.show();
    }

    @OnClick(R.id.btn_paying)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_paying: {
                showPayDialog();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paying);
        header.bind(this);
        header.setTitle("支付页面");
    }
}
