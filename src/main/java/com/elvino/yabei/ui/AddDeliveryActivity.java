/*
 * Shows a delivery screen in one of two modes chosen by the int "type" extra, and opens customer
 * service from a contact link.
 */
package com.elvino.yabei.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.view.BlueHeaderView;

public class AddDeliveryActivity extends  BaseActivity{
    @BindView(R.id.rl_delivery)
    RelativeLayout rlDelivery;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.btn_submit)
    Button btnSumbit;
    @BindView(R.id.ll_delivery_detail_btn)
    LinearLayout llDeliveryDetailBtn;
    @BindView(R.id.header)
    BlueHeaderView header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_delivery);

        header.bind(this);

        // A missing extra reads as 0, which shows the submit button and hides the detail buttons.
        // Any other value, such as 1, shows the detail buttons and hides submit.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            header.setTitle("添加快递");
            llDeliveryDetailBtn.setVisibility(View.GONE);
            btnSumbit.setVisibility(View.VISIBLE);
        } else {
            header.setTitle("邮寄详情");
            llDeliveryDetailBtn.setVisibility(View.VISIBLE);
            btnSumbit.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_contact_kefu})
    public void onClick(View view) {
        // Only tv_contact_kefu is bound to this handler, so the switch has one case.
        switch (view.getId()) {
            case R.id.tv_contact_kefu:
                YabeiApp.openCustomerService(this);
                break;
        }
    }
}
