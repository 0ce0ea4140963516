/*
 * Shows the read-only details of one form order passed in the launching intent, and lets the user
 * tap the phone number to start a call through YabeiApp. onCreate reads the FormOrderBean, builds
 * display strings for address, product and status, and fills the text views once; nothing changes
 * them afterwards.
 */
package com.elvino.yabei.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.FormOrderBean;
import com.elvino.yabei.view.BlueHeaderView;

public class CustomerFormDetailActivity extends BaseActivity {

    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;

    /**
     * Indexed by the bean's numeric status minus one: status "1" shows the first entry, and "2"
     * through "4" show the second to fourth, which share one label.
     */
    final String[] statusNames = {"未处理","已处理","已处理","已处理"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_form_detail);
        header.bind(this);

        header.setTitle("表单详情");

        // The extra under "form" must be a serializable FormOrderBean; when it is null every text
        // view keeps its layout text.
        FormOrderBean bean = (FormOrderBean) getIntent().getExtras().getSerializable("form");

        if (bean!=null) {

            // Province, city, area and full address are concatenated with no separator between
            // them.
            String address = bean.getProvinceName() + bean.getCityName() + bean.getAreaName() + bean.getFullAddress();
            tvAddress.setText(address);
            tvCreateTime.setText(bean.getCreateTime());
            String product = bean.getProductName();
            // Without a product name the label falls back to type, brand, model, colour and size
            // joined by "/", e.g. "A/B/C/D/E".
            if (TextUtils.isEmpty(product)) {
                product = bean.getProductType() + "/" + bean.getProductBrand() + "/" + bean.getProductModel() + "/" + bean.getProductColor() + "/" + bean.getProductSize();
            }
            tvName.setText(product);
            tvId.setText(bean.getId());
            tvStatus.setText(statusNames[Integer.parseInt(bean.getStatus())-1]);
            tvService.setText(bean.getCustomerName());
            tvTel.setText(bean.getCustomerPhone());
        }
    }


    @OnClick(R.id.tv_tel)
    public void onClick(View view) {

      // The number is read back from the view text and trimmed, not taken from the bean.
      YabeiApp.requestCallPhone(CustomerFormDetailActivity.this,tvTel.getText().toString().trim());
    }
}
