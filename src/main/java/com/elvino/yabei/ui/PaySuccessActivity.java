/*
 * Shows the payment-success screen with a header set up in onCreate; its one button, bound to
 * onClick, calls goHomeAndLogStat.
 */
package com.elvino.yabei.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

/**
 * 描述:支付成功
 */

public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.header)
    BlueHeaderView header;

    @OnClick(R.id.btn_pay_success)
    public void onClick(View view) {
        // Only one id is bound to this handler, so any other id falls through with no action.
        switch (view.getId()) {
            case R.id.btn_pay_success: {
                goHomeAndLogStat();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        header.setType(1);
        header.bind(this);
        header.setTitle("支付成功");
    }
}
