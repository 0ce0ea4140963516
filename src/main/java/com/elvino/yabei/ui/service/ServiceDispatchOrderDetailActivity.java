/*
 * Shows the details of one dispatch order. The order id is read from the intent once in onCreate,
 * and the order is fetched again on every onResume. A successful response fills the deposit,
 * product, customer and clerk views from the customer form and the clerk remark from the servicer
 * form. The response and the servicer's phone are kept in fields for the click handler. That
 * handler dials the user or clerk, or opens ApplyActivity with the order's user form.
 */
package com.elvino.yabei.ui.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.DispatchOrderBean;
import com.elvino.yabei.bean.common.CustomerFormBean;
import com.elvino.yabei.bean.common.ServicerFormBean;
import com.elvino.yabei.bean.common.UserFormBean;
import com.elvino.yabei.ui.ApplyActivity;
import com.elvino.yabei.ui.ClerkBaseActivity;
import com.elvino.yabei.view.BlueHeaderView;

import api.ApiClient;

import app.util.ToastUtil;

import rx.Subscriber;

public class ServiceDispatchOrderDetailActivity extends ClerkBaseActivity {

    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.tv_user_tel)
    TextView tvUserTel;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.tv_deal_type)
    TextView tvDealType;
    @BindView(R.id.tv_clerk_name)
    TextView tvClerkName;
    @BindView(R.id.tv_clerk_remark)
    TextView tvClerkRemark;
    @BindView(R.id.tv_deposit_day)
    TextView tvDepositDay;
    @BindView(R.id.tv_deposit_amount)
    TextView tvDepositAmount;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_deposit_fee)
    TextView tvDepositFee;

    @BindView(R.id.tv_product_type)
    TextView tvProductType;

    @BindView(R.id.tv_product_brand)
    TextView tvProductBrand;
    @BindView(R.id.tv_product_model)
    TextView tvProductModel;
    @BindView(R.id.tv_product_serial_number)
    TextView tvProductSerialNumber;
    @BindView(R.id.tv_product_color)
    TextView tvProductColor;
    @BindView(R.id.tv_product_size)
    TextView tvProductSize;
    @BindView(R.id.tv_product_remark)
    TextView tvProductRemark;

    /**
     * Stays "" until a customer form is loaded. The clerk phone icon dials this value.
     */
    private String servicerPhone = "";


    /**
     * Null until the first successful load. The more-info click does nothing while it is null.
     */
    DispatchOrderBean order = null;

    private String orderId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_dispatch_order_detail);
        header.bind(this);
        header.setTitle("表单详情");
        header.bindCalculator(this::onHeaderBack);
        // This id is what getCustomerDetail receives.
        this.orderId = this.getIntent().getStringExtra("id");

    }

    /**
     * Reloading here refreshes the views each time the screen returns to the foreground, not just
     * on first creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadOrderDetail();
    }

    private void loadOrderDetail() {
        ApiClient.getInstance().getCustomerDetail(this.orderId, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(ServiceDispatchOrderDetailActivity.this, e.getMessage(), Toast.LENGTH_LONG);

            }


            @Override
            public void onNext(Object o) {
                // When the customer form is null, that whole block is skipped and those views keep
                // their previous text.
                order = (DispatchOrderBean) o;
                CustomerFormBean customerFormBean = order.getData().getCustomerForm();
                if (customerFormBean != null) {
                    // Units are appended to the raw numbers: days for the deposit period, yuan for
                    // the fee and the amount.
                    tvDepositDay.setText(customerFormBean.getDepositDay() + "天");
                    tvDepositFee.setText(customerFormBean.getDepositFee() + "元");
                    tvDepositAmount.setText(customerFormBean.getDepositAmount() + "元");
                    tvEndTime.setText(customerFormBean.getExpireTime());
                    tvProductSerialNumber.setText(customerFormBean.getProductImei());
                    tvUserTel.setText(customerFormBean.getUserName());
                    // Province, city, area and full address are joined with single spaces.
                    tvUserAddress.setText(customerFormBean.getProvinceName() + " " + customerFormBean.getCityName() + " " + customerFormBean.getAreaName() + " " + customerFormBean.getFullAddress());

                    tvProductType.setText(customerFormBean.getProductType());
                    tvProductBrand.setText(customerFormBean.getProductBrand());
                    tvProductModel.setText(customerFormBean.getProductModel());
                    tvProductSerialNumber.setText(customerFormBean.getProductImei());
                    tvProductColor.setText(customerFormBean.getProductColor());
                    tvProductSize.setText(customerFormBean.getProductSize());
                    String rm = customerFormBean.getRemark();
                    // A null remark is shown as empty text rather than passed to setText.
                    tvProductRemark.setText(rm == null ? "" : rm);

                    // The type string is read as a 1-based index into dealTypes: "1" shows 当面办理
                    // and "2" shows 邮寄.
                    tvDealType.setText(dealTypes[Integer.parseInt(customerFormBean.getType()) - 1]);
                    servicerPhone = customerFormBean.getServicerPhone();
                    tvClerkName.setText(customerFormBean.getServicerName());
                }


                // Returning here still leaves the customer fields that were already filled.
                ServicerFormBean servicerFormBean = order.getData().getServicerForm();
                if (servicerFormBean == null)
                    return;

                String sp = servicerFormBean.getRemark();
                tvClerkRemark.setText(sp == null ? "" : sp);
            }
        });
    }


    /**
     * The order of these entries matters, because the index is the form's type minus one.
     */
    final String[] dealTypes = {"当面办理", "邮寄"};

    private void onHeaderBack(View view) {
        this.showCalculator();
    }


    /**
     * Both phone icons share one branch. The number defaults to servicerPhone and, for the user
     * icon, becomes the trimmed text shown in tvUserTel.
     */
    @OnClick({R.id.iv_user_tel, R.id.iv_clerk_tel, R.id.tv_userinfo_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_user_tel:
            case R.id.iv_clerk_tel:
                String tel2Call = servicerPhone;
                switch (view.getId()) {
                    case R.id.iv_user_tel:
                        tel2Call = tvUserTel.getText().toString().trim();
                        break;
                }
                YabeiApp.requestCallPhone(this, tel2Call);
                break;
            // Needs a loaded order. A missing user form gives a toast. Otherwise ApplyActivity
            // opens with type 2 and the user form as an extra.
            case R.id.tv_userinfo_more://查看客户信息更多信息
                if (order != null) {
                    UserFormBean userFormBean = order.getData().getUserForm();
                    if (userFormBean == null) {
                        ToastUtil.show(this, "无用户信息", Toast.LENGTH_LONG);
                        return;
                    }
                    Intent intent = new Intent(this, ApplyActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("userform", userFormBean);
                    startActivity(intent);
                }
                break;
        }
    }
}
