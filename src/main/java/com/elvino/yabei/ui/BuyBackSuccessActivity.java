/*
 * Shows the confirmation screen after a buy-back submission, with a white status bar and a header
 * titled "Submitted successfully". The int extra "type" picks the text: 0 or missing keeps the
 * layout's own tip. Any other value shows a message saying the refund payment succeeded and asking
 * the user to contact staff about the return, and hides the time line. The two actions either open
 * customer service and close this screen, or go home.
 */
package com.elvino.yabei.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.view.BlueHeaderView;

public class BuyBackSuccessActivity extends BaseActivity {
    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @Override
    protected void setStatusBarColor() {
        // The trailing 0 is the status bar alpha passed to StatusBarUtil; it draws the white
        // without the darker overlay the library adds by default.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_back_success);
        header.bind(this);
        header.setType(1);
        header.setTitle("提交成功");
        int type = getIntent().getIntExtra("type",0);
        if (type!=0){
            tv_tips.setText("您的退款支付已经成功，请联系工作人员退货。");
            tv_time.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_contact_kefu, R.id.tv_back_home})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_contact_kefu:
                YabeiApp.openCustomerService(BuyBackSuccessActivity.this);
                finish();
                break;
            case R.id.tv_back_home:
                goHomeAndLogStat();
                break;
        }
    }
}
