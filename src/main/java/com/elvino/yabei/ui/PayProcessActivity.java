/*
 * Shows a payment-process screen: onCreate sets its layout, then ties the bound header to this
 * activity and gives it a fixed title. The three radio buttons and the title views are held as
 * bound fields but are not read by the code here.
 */
package com.elvino.yabei.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class PayProcessActivity extends BaseActivity {
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;
    @BindView(R.id.rb_zhifubao)
    RadioButton rbZhifubao;
    @BindView(R.id.rb_bank)
    RadioButton rbBank;
    @BindView(R.id.header)
    BlueHeaderView header;

    @OnClick(R.id.btn_contact_kefu)
    public void onClick(View view) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // header is used right after, so by this point it must hold the header view from this
        // layout; a null field would throw here.
        setContentView(R.layout.activity_pay_process);

        header.bind(this);
        header.setTitle("支付流程");
    }
}
