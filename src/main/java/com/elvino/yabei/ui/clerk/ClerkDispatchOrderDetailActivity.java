/*
 * Shows one dispatch order to a clerk and lets them call the user or the customer, open the user's
 * form, save a servicer remark, or go on to create an order. Each onResume runs loadOrderDetail.
 * Its success fills the views, stores the response in orderBean, then starts loadMemberInfo for
 * the customer form's user name, which sets memberInfo. Click handling reads these fields, so a
 * tap made before the responses arrive stops early. Saving the remark stores the returned id in
 * formId, which a later save falls back on.
 */
package com.elvino.yabei.ui.clerk;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.DispatchOrderBean;
import com.elvino.yabei.bean.MemberInfoBean;
import com.elvino.yabei.bean.SaveFormResultBean;
import com.elvino.yabei.bean.common.CustomerFormBean;
import com.elvino.yabei.bean.common.ServicerFormBean;
import com.elvino.yabei.bean.common.UserFormBean;
import com.elvino.yabei.ui.ApplyActivity;
import com.elvino.yabei.ui.ClerkBaseActivity;
import com.elvino.yabei.view.BlueHeaderView;

import api.ApiClient;

import app.util.AppUtils;
import app.util.ToastUtil;

import rx.Subscriber;

public class ClerkDispatchOrderDetailActivity extends ClerkBaseActivity {
    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.tv_user_tel)
    TextView tvUserTel;
    @BindView(R.id.tv_kefu_name)
    TextView tvKefuName;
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
    /**
     * These product and remark fields are bound to et_ ids but held as TextView, and the code only
     * writes to them.
     */
    @BindView(R.id.et_product_model)
    TextView tvProductModel;
    @BindView(R.id.et_product_serial_number)
    TextView tvProductSerialNumber;
    @BindView(R.id.et_product_color)
    TextView tvProductColor;
    @BindView(R.id.et_product_size)
    TextView tvProductSize;
    @BindView(R.id.et_product_remark)
    TextView tvProductRemark;
    @BindView(R.id.et_order_remark)
    EditText etOrderRemark;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;

    /**
     * orderId comes from the "id" intent extra in onCreate. formId starts empty and is set from
     * the loaded servicer form or from a save response.
     */
    private String orderId = "", formId = "";
    /**
     * Filled from the customer form on load; until then the customer call button dials an empty
     * string.
     */
    private String customerPhone = "";
    /**
     * The header's calculator button lands here and opens the fee calculator.
     */
    private void onCalculatorClick(View v) {
        showCalculator();
    }

    /**
     * Stays null until the first detail response arrives, and is replaced on each reload.
     */
    DispatchOrderBean orderBean = null;
    /**
     * Stays null until the member lookup answers. On error it becomes a bean with code "400" and
     * the error text, so the create check shows that text.
     */
    MemberInfoBean memberInfo = null;

    /**
     * Checks run in order: no order, then a member response whose code is not "200" (its own
     * message is shown), then no member or an empty idCard, which includes a lookup that has not
     * answered yet. For example, a failed lookup gives code "400" and shows the exception message.
     * Request code 1 is the one onActivityResult treats as success.
     */
    private void openAddOrderIfVerified() {
        if (orderBean == null) { ToastUtil.show(this,"无表单信息",Toast.LENGTH_LONG); return; }
        if (memberInfo != null && !memberInfo.getCode().equals("200")) {
            ToastUtil.show(this,memberInfo.getMsg(),Toast.LENGTH_LONG); return;
        }
        if (memberInfo == null || memberInfo.getData() == null
            || memberInfo.getData().getMember() == null || TextUtils.isEmpty(memberInfo.getData().getMember().getIdCard()))
        {
            ToastUtil.show(this,"该用户未实名认证,请认证后再试",Toast.LENGTH_LONG); return;
        }

        Intent i = new Intent(this, AddDispatchOrderActivity.class);
        i.putExtra("form", orderBean);
        startActivityForResult(i, 1);
    }

    private void loadOrderDetail() {
        ApiClient.getInstance().getServicerCustomerDetail(orderId, new Subscriber<Object>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(ClerkDispatchOrderDetailActivity.this,e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                // The response is cast to DispatchOrderBean. If it has no customer form, the views
                // keep their old text and both the member lookup and the servicer remark are
                // skipped.
                orderBean = (DispatchOrderBean)o;
                CustomerFormBean formBean = orderBean.getData().getCustomerForm();
                if (formBean == null) return;
                // Day count and money values get unit suffixes added to their string form.
                tvDepositDay.setText(formBean.getDepositDay()+"天");
                tvDepositFee.setText(formBean.getDepositFee()+"元");
                tvDepositAmount.setText(formBean.getDepositAmount()+"元");
                tvEndTime.setText(formBean.getExpireTime());
                tvProductSerialNumber.setText(formBean.getProductImei());
                tvKefuName.setText(formBean.getCustomerName());
                // The user "tel" view shows userName, and the user call button dials that text.
                tvUserTel.setText(formBean.getUserName());
                // Province, city, area and street address are joined with single spaces.
                tvUserAddress.setText(formBean.getProvinceName() + " " + formBean.getCityName() + " " + formBean.getAreaName() + " " + formBean.getFullAddress());
                customerPhone = formBean.getCustomerPhone();

                tvProductType.setText(formBean.getProductType());
                tvProductBrand.setText(formBean.getProductBrand());
                tvProductModel.setText(formBean.getProductModel());
                tvProductSerialNumber.setText(formBean.getProductImei());
                tvProductColor.setText(formBean.getProductColor());
                tvProductSize.setText(formBean.getProductSize());
                String remark = formBean.getRemark();
                tvProductRemark.setText(remark == null ? "" : remark);

                // The member lookup is keyed by the same userName shown as the user's phone.
                loadMemberInfo(formBean.getUserName());

                ServicerFormBean servicerBean = orderBean.getData().getServicerForm();
                if (servicerBean == null) return;
                // The remark editor is overwritten on every reload, so an unsaved edit is lost
                // when the screen resumes.
                formId = servicerBean.getId();
                String servicerRemark = servicerBean.getRemark();
                etOrderRemark.setText(servicerRemark==null?"":servicerRemark);
            }
        });
    }

    private void loadMemberInfo(String username) {
        ApiClient.getInstance().getMemberInfo(username, new Subscriber<Object>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                memberInfo = new MemberInfoBean();
                memberInfo.setCode("400");
                memberInfo.setMsg(e.getMessage());
                ToastUtil.show(ClerkDispatchOrderDetailActivity.this,e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                memberInfo = (MemberInfoBean) o;
            }
        });
    }

    /**
     * With no saved servicer form id, it sends formId or else orderId, with every field empty
     * except the remark. Otherwise it resends the stored servicer form values with the new remark.
     * Example: the first save on a new order sends orderId; orderBean is not refreshed, so a
     * second save before a reload sends the formId returned by the first.
     */
    private void saveServicerForm() {
        if (orderBean == null) return;
        String remark = etOrderRemark.getText().toString().trim();
        String id, productModel, productImei, productBrand, productSize, productColor,
                depositDay, productType, depositAmount, depositFee, provinceName,
                cityName, areaName, fullAddress;
        ServicerFormBean servicerBean = orderBean.getData().getServicerForm();
        if (servicerBean == null || TextUtils.isEmpty(servicerBean.getId())) {
            id = TextUtils.isEmpty(formId) ? orderId : formId;
            productModel = productImei = productBrand = productSize = productColor
            = depositDay = productType = depositAmount = depositFee = provinceName = cityName
            = areaName = fullAddress = "";
        }
        else {
            id = servicerBean.getId();
            productModel = servicerBean.getProductModel();
            productImei = servicerBean.getProductImei();
            productBrand = servicerBean.getProductBrand();
            productSize = servicerBean.getProductSize();
            productColor = servicerBean.getProductColor();
            depositDay = servicerBean.getDepositDay();
            productType = servicerBean.getProductType();
            depositAmount = servicerBean.getDepositAmount();
            depositFee = servicerBean.getDepositFee();
            remark = etOrderRemark.getText().toString().trim();
            provinceName = servicerBean.getProvinceName();
            cityName = servicerBean.getCityName();
            areaName = servicerBean.getAreaName();
            fullAddress = servicerBean.getFullAddress();
        }

        ApiClient.getInstance().saveServicerForm(id, productModel,
                productImei, productBrand, productSize, productColor, depositDay,
                productType, depositAmount, depositFee, remark, provinceName, cityName,
                areaName, fullAddress, new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(ClerkDispatchOrderDetailActivity.this,e.getMessage(), Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onNext(Object o) {
                        SaveFormResultBean formResultBean = (SaveFormResultBean)o;
                        // Keeps the server's id so the next save targets the same form without a
                        // reload.
                        formId = formResultBean.getData().getId();
                        ToastUtil.show(ClerkDispatchOrderDetailActivity.this,"保存成功",Toast.LENGTH_LONG);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with RESULT_OK closes this screen; any other result leaves it open and
        // onResume reloads.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 1) {     //表单添加成功,finish自己
            finish();
        }
    }

    /**
     * One handler for all five bound clickable views, chosen by view id.
     */
    @OnClick({R.id.btn_create_order, R.id.iv_user_tel, R.id.iv_kefu_tel, R.id.tv_userinfo_more,
                            R.id.tv_order_remark_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_kefu_tel:
                YabeiApp.requestCallPhone(this, customerPhone);
                break;
            case R.id.iv_user_tel:
                YabeiApp.requestCallPhone(this, tvUserTel.getText().toString().trim());
                break;
            case R.id.btn_create_order:
                openAddOrderIfVerified();
                break;
            case R.id.tv_userinfo_more:
                // Does nothing until the detail has loaded.
                if (orderBean != null) {
                    UserFormBean userBean = orderBean.getData().getUserForm();
                    if (userBean == null) {
                        ToastUtil.show(ClerkDispatchOrderDetailActivity.this, "无用户信息", Toast.LENGTH_LONG);
                        return;
                    }
                    Intent i = new Intent(this, ApplyActivity.class);
                    i.putExtra("type", 2);
                    i.putExtra("userform", userBean);
                    startActivity(i);
                }
                break;
            case R.id.tv_order_remark_save:
                // Hides the keyboard before the save request goes out.
                AppUtils.hideSoftKeyboard(this);
                saveServicerForm();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clerk_dispatch_order_detail);
        header.bind(this);
        header.setTitle("寄存详情");
        // The header's calculator button is routed to onCalculatorClick.
        header.bindCalculator(v -> {
            onCalculatorClick(v);
        });
        // Read in onCreate, which runs before the first onResume, so the first load has the id.
        orderId = getIntent().getStringExtra("id");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including a return from ApplyActivity or a cancelled create.
        loadOrderDetail();
    }
}
