/*
 * Shows the renewal payment-success screen with a blue header. When its single button is pressed,
 * it opens OrderDetailActivity for the order id it received and closes itself.
 */
package com.elvino.yabei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

/**
 * des:续费提交支付成功页面
 */
public class RenewalPaySuccessActivity extends BaseActivity {

  @BindView(R.id.header)
  BlueHeaderView header;

  /**
   * Replaced in onCreate by the "orderid" extra, which becomes null if the starting intent did not
   * supply it.
   */
  String orderId = "";

  @OnClick({R.id.btn_pay_success})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_pay_success:
        Intent i = new Intent(this, OrderDetailActivity.class);
        i.putExtra("orderid", orderId);
        startActivity(i);
        // Finishing here keeps the success screen out of the back stack once the order details are
        // shown.
        this.finish();
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_renewal_pay_success);
    header.setType(1);
    header.bind(this);
    header.setTitle("支付成功");
    orderId = getIntent().getStringExtra("orderid");
  }
}
