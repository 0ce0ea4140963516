/*
 * Shows a dispatch order so a clerk can process it. On start it reads the form id from the
 * launching intent, fetches the order detail and fills the deposit and product fields from the
 * customer form when there is one, otherwise from the user form. Changing the deposit day or
 * amount triggers a service fee lookup, and only the newest reply sets the end time and fee. Both
 * save buttons send the current fields to update the form and keep the id the server returns.
 * Submit requires a clerk chosen through SelectClerkActivity (request code 1234) and, on success,
 * hands the form id back to the caller.
 */
package com.elvino.yabei.ui.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.liangmutian.mypicker.DataPickerDialog;
import com.elvino.yabei.R;
import com.elvino.yabei.bean.DispatchOrderBean;
import com.elvino.yabei.bean.ProductTypeBean;
import com.elvino.yabei.bean.SaveFormResultBean;
import com.elvino.yabei.bean.ServiceFeeResultBean;
import com.elvino.yabei.bean.UpdateDepositFormBean;
import com.elvino.yabei.bean.common.CustomerFormBean;
import com.elvino.yabei.bean.common.UserFormBean;
import com.elvino.yabei.ui.ClerkBaseActivity;
import com.elvino.yabei.view.BlueHeaderView;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;

import app.util.AppUtils;
import app.util.DialogUtils;
import app.util.ToastUtil;

import rx.Subscriber;

/**
 * Acts as the TextWatcher for the deposit amount field, so every edit of that field, typed or set
 * in code, starts a new fee request.
 */
public class HandleDispatchOrderActivity extends ClerkBaseActivity implements
    TextWatcher, RadioGroup.OnCheckedChangeListener {

  @BindView(R.id.header)
  BlueHeaderView header;

  /**
   * The service fee request sends this text exactly as displayed, while save and submit strip the
   * 天 suffix first.
   */
  @BindView(R.id.tv_deposit_day)
  TextView tvDepositDay;
  @BindView(R.id.iv_select_day)
  ImageView ivSelectDay;
  @BindView(R.id.rl_select_day)
  RelativeLayout rlSelectDay;
  /**
   * Edits here fire afterTextChanged, including the setText calls made while the order is loading.
   */
  @BindView(R.id.et_deposit_amount)
  EditText etDepositAmount;
  @BindView(R.id.tv_end_time)
  TextView tvEndTime;
  /**
   * Filled from the loaded form, then overwritten by any fee reply for a typed amount; save and
   * submit send it with a 元 suffix removed.
   */
  @BindView(R.id.et_deposit_fee)
  EditText etDepositFee;
  @BindView(R.id.et_product_type)
  EditText etProductType;
  @BindView(R.id.et_product_brand)
  EditText etProductBrand;
  @BindView(R.id.et_product_model)
  EditText etProductModel;
  @BindView(R.id.et_product_serial_number)
  EditText etProductSerialNumber;
  @BindView(R.id.et_product_color)
  EditText etProductColor;
  @BindView(R.id.et_product_size)
  EditText etProductSize;
  @BindView(R.id.et_product_remark)
  EditText etProductRemark;
  @BindView(R.id.rb_handle_face)
  RadioButton rbHandleFace;
  @BindView(R.id.rb_handle_delivery)
  RadioButton rbHandleDelivery;
  @BindView(R.id.rg_handle_type)
  RadioGroup rgHandleType;
  /**
   * Its text is replaced with the chosen clerk's name once the selection screen returns
   * successfully.
   */
  @BindView(R.id.btn_designate_clerk)
  TextView btnDesignateClerk;
  @BindView(R.id.btn_order_deposit_save)
  TextView btnOrderDepositSave;
  @BindView(R.id.btn_order_product_save)
  TextView btnOrderProductSave;
  // 已经指派的办理服务人员id
  private String clerkId = "";
  // 表单id
  private String formId = "";
  // 省id
  private String provinceId = "";
  // 市id
  private String cityId = "";
  // 区id
  private String areaId = "";
  // Sequence number of the most recent service fee request
  private int feeRequestSeq;

  /**
   * Face-to-face is checked before loading, so it stays the default unless a loaded customer
   * form's type selects delivery.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_dispatch_order_handle);
    header.bind(this);
    header.setTitle("处理订单");
    // The header's calculator button goes through onCalculatorClick to showCalculator.
    header.bindCalculator(this::onCalculatorClick);
    // 表单id
    formId = getIntent().getStringExtra("formid");
    rgHandleType.setOnCheckedChangeListener(this);
    rbHandleFace.setChecked(true);
    etDepositAmount.addTextChangedListener(this);
    loadDispatchOrder();
  }

  /**
   * Requests the end date and fee for the current day text, using the fixed amount 1000 when
   * isDefaultAmount is true and the typed amount otherwise. With the default amount only the end
   * time is applied and the fee field keeps its loaded value; otherwise both are applied.
   */
  private void loadServiceFee(boolean isDefaultAmount) {
    // 当金额使用默认金额时直接使用1000，否则使用用户输入的金额计算服务费
    String depositAmount = "1000";
    String depositDay = tvDepositDay.getText().toString().trim();
    String amount = etDepositAmount.getText().toString();
    if (!isDefaultAmount) {
      depositAmount = amount;
    }
    // Each call takes a new sequence number, and the callbacks drop any reply whose number is no
    // longer the latest. Example: typing 1, 10 and 100 issues seq 1, 2 and 3; a reply for seq 2
    // that arrives after seq 3 was issued fails the 2 != 3 test and is ignored. The test is only
    // equality, so wrap-around after overflow does not affect it.
    final int seq = ++feeRequestSeq;
    ApiClient.getInstance().getServiceFee(depositAmount, depositDay, new Subscriber<Object>() {
      @Override public void onCompleted() {
      }

      @Override public void onError(Throwable e) {
        if (seq != feeRequestSeq) {
          return;
        }
        // Only a failure of the latest request clears the end time and fee, so those fields never
        // keep results computed for older input.
        tvEndTime.setText("");
        etDepositFee.setText("");
      }

      @Override public void onNext(Object object) {
        if (seq != feeRequestSeq) {
          return;
        }
        ServiceFeeResultBean resultBean = (ServiceFeeResultBean) object;
        tvEndTime.setText(resultBean.getData().getExpireTime());
        if (!isDefaultAmount) {
          etDepositFee.setText(resultBean.getData().getDepositFee());
        }
      }
    });
  }

  /**
   * 查询订单详情
   */
  private void loadDispatchOrder() {
    ApiClient.getInstance().getCustomerDetail(formId, new Subscriber<Object>() {
      @Override public void onCompleted() {
      }

      // A failed load only shows the error text; the fields keep their initial contents and formId
      // is unchanged.
      @Override public void onError(Throwable e) {
        ToastUtil.show(HandleDispatchOrderActivity.this, e.getMessage(), Toast.LENGTH_LONG);
      }

      @Override public void onNext(Object object) {
        // customerForm 不为空时展示 customerForm 数据, 否则展示 userForm 数据
        DispatchOrderBean dispatchOrderBean = (DispatchOrderBean) object;
        CustomerFormBean customerForm = dispatchOrderBean.getData().getCustomerForm();
        UserFormBean userForm = dispatchOrderBean.getData().getUserForm();
        // Setting etDepositAmount fires afterTextChanged and so calls loadServiceFee(false) before
        // the explicit call; the explicit call takes the higher sequence number, so its reply is
        // the one applied. In the else branch the same setText call is followed by
        // loadServiceFee(true), which supersedes it. There only the end time based on 1000 is
        // applied, the loaded fee stays, and the province, city and area ids are filled.
        if (customerForm != null) {
          // 补充表单扩展字段  预存天数
          tvDepositDay.setText(customerForm.getDepositDay().replace("天", "") + "天");
          // 补充表单扩展字段  预存服务费
          etDepositFee.setText(customerForm.getDepositFee());
          // 补充表单扩展字段  预存金额
          etDepositAmount.setText(customerForm.getDepositAmount());
          // 根据预存金额和预存天数加载服务费和预存截止日期
          loadServiceFee(false);
          // 补充表单扩展字段  物品类型
          etProductType.setText(customerForm.getProductType());
          // 补充表单扩展字段  物品品牌
          etProductBrand.setText(customerForm.getProductBrand());
          // 补充表单扩展字段  型号
          etProductModel.setText(customerForm.getProductModel());
          // 补充表单扩展字段  序列号
          etProductSerialNumber.setText(customerForm.getProductImei());
          // 补充表单扩展字段  颜色
          etProductColor.setText(customerForm.getProductColor());
          // 补充表单扩展字段  尺寸
          etProductSize.setText(customerForm.getProductSize());
          // 补充表单扩展字段  物品备注
          etProductRemark.setText(customerForm.getRemark());
          // 补充表单扩展字段  业务办理方式
          RadioButton rbType =
              customerForm.getType().equals("1") ? rbHandleFace : rbHandleDelivery;
          // Type "1" selects face-to-face; any other value selects delivery.
          rbType.setChecked(true);
        } else {
          // 补充表单扩展字段  预存天数
          tvDepositDay.setText(userForm.getDepositDay().replace("天", "") + "天");
          // 补充表单扩展字段  预存服务费
          etDepositFee.setText(userForm.getDepositFee());
          // 补充表单扩展字段  预存金额
          etDepositAmount.setText(userForm.getDepositAmount());
          // 按默认金额加载预存截止日期
          loadServiceFee(true);
          // 补充表单扩展字段  物品类型
          etProductType.setText(userForm.getProductType());
          // 补充表单扩展字段  物品品牌
          etProductBrand.setText(userForm.getProductBrand());
          // 补充表单扩展字段  型号
          etProductModel.setText(userForm.getProductModel());
          // 补充表单扩展字段  序列号
          etProductSerialNumber.setText(userForm.getProductImei());
          // 补充表单扩展字段  颜色
          etProductColor.setText(userForm.getProductColor());
          // 补充表单扩展字段  尺寸
          etProductSize.setText(userForm.getProductSize());
          // 补充表单扩展字段  物品备注
          etProductRemark.setText(userForm.getRemark());
          // 省id
          provinceId = userForm.getProvinceId();
          // 市id
          cityId = userForm.getCityId();
          // 区id
          areaId = userForm.getAreaId();
        }
      }
    });
  }

  /**
   * Every click the view binding routes lands here. Both save buttons share saveForm, and the
   * product type icon and the product type field share the picker.
   */
  @OnClick({R.id.rl_select_day, R.id.iv_select_product_type, R.id.et_product_type,
      R.id.btn_submit_order, R.id.btn_order_deposit_save, R.id.btn_order_product_save,
      R.id.btn_designate_clerk})
  public void onClick(View v) {
    AppUtils.hideSoftKeyboard(this);
    switch (v.getId()) {
      case R.id.iv_select_product_type:
      case R.id.et_product_type:
        showProductTypePicker();
        break;
      case R.id.rl_select_day:
        // Choosing a day replaces the day text and asks for the fee again with the typed amount;
        // cancelling keeps the current day.
        DialogUtils.showDayPicker(this, "请选择寄存天数", new DataPickerDialog.OnDataSelectedListener() {
          @Override public void onDataSelected(String text, int position) {
            tvDepositDay.setText(text);
            loadServiceFee(false);
          }

          @Override public void onCancel() {
          }
        });
        break;
      case R.id.btn_order_deposit_save:
      case R.id.btn_order_product_save:
        saveForm();
        break;
      case R.id.btn_designate_clerk:
        // The region ids are filled only from a user form, so after a customer form load they keep
        // their initial values. The request code 1234 is checked again in onActivityResult.
        Intent intent = new Intent(this, SelectClerkActivity.class);
        intent.putExtra("type", 1234);
        // 省id
        intent.putExtra("provinceid", provinceId);
        // 市id
        intent.putExtra("cityid", cityId);
        // 区id
        intent.putExtra("areaid", areaId);
        startActivityForResult(intent, 1234);
        break;
      case R.id.btn_submit_order:
        submitOrder();
        break;
    }
  }

  /**
   * 提交订单
   */
  private void submitOrder() {
    // Submission stops with a prompt until a clerk has been chosen, because clerkId is set only in
    // onActivityResult.
    String clerkid;
    if (TextUtils.isEmpty(clerkId)) {
      ToastUtil.show(this, "请先指派服务人员", Toast.LENGTH_LONG);
      return;
    } else {
      clerkid = clerkId;
    }
    String productModel = etProductModel.getText().toString().trim();
    String productImei = etProductSerialNumber.getText().toString().trim();
    String productBrand = etProductBrand.getText().toString().trim();
    String productSize = etProductSize.getText().toString().trim();
    String productColor = etProductColor.getText().toString().trim();
    // The 天 and 元 unit suffixes are stripped so only the numbers are sent; for example "7天"
    // becomes "7". The handling type sent is "1" when face-to-face is checked and "2" otherwise.
    String depositDay = tvDepositDay.getText().toString().trim().replace("天", "");
    String depositFee = etDepositFee.getText().toString().trim().replace("元", "");
    // 物品类型
    String productType = etProductType.getText().toString().trim();
    // 预存金额
    String depositAmount = etDepositAmount.getText().toString().trim().replace("元", "");
    // 物品说明
    String remark = etProductRemark.getText().toString().trim();
    // 根据业务办理类型传固定值
    String type = rbHandleFace.isChecked() ? "1" : "2";
    // 提交订单
    ApiClient.getInstance()
        .updateDepositForm(productType, productBrand, productModel, productImei, productColor,
            productSize, depositAmount, depositFee, depositDay, type, clerkid, remark, formId,
            new Subscriber<Object>() {
              @Override public void onCompleted() {

              }

              @Override public void onError(Throwable e) {
                ToastUtil.show(HandleDispatchOrderActivity.this, e.getMessage(), Toast.LENGTH_LONG);
              }

              // On success the caller receives the form id under "id" with RESULT_OK and this
              // screen closes; the reply is not read beyond the cast.
              @Override public void onNext(Object object) {
                UpdateDepositFormBean formBean = (UpdateDepositFormBean) object;
                ToastUtil.show(HandleDispatchOrderActivity.this, "处理成功", Toast.LENGTH_LONG);
                // 将表单id返回给上一页面
                Intent intent = new Intent();
                intent.putExtra("id", formId);
                setResult(RESULT_OK, intent);
                finish();
              }
            });
  }

  /**
   * 计算器点击事件
   */
  private void onCalculatorClick(View v) {
    showCalculator();
  }

  // 选择物品类型
  private void showProductTypePicker() {
    // The type list is fetched each time the picker opens, and the picker shows each row's code
    // text in the order the server returns. A selection only writes that text into the product
    // type field.
    ApiClient.getInstance().getProductTypes(new Subscriber<Object>() {
      @Override public void onCompleted() {

      }

      @Override public void onError(Throwable throwable) {
        ToastUtil.show(HandleDispatchOrderActivity.this, throwable.getMessage(), Toast.LENGTH_LONG);
      }

      @Override public void onNext(Object object) {
        ProductTypeBean productTypeBean = (ProductTypeBean) object;
        List<String> productTypes = new ArrayList<>();
        for (ProductTypeBean.RowsBean rowsBean : productTypeBean.getRows()) {
          productTypes.add(rowsBean.getCodeText());
        }
        DialogUtils.showListPicker(HandleDispatchOrderActivity.this, "选择物品类型", productTypes,
            new DataPickerDialog.OnDataSelectedListener() {
              @Override public void onDataSelected(String text, int position) {
                etProductType.setText(text);
              }

              @Override public void onCancel() {

              }
            });
      }
    });
  }

  // 保存表单
  private void saveForm() {
    // Reads the same fields as submitOrder with the same suffix stripping, but sends no clerk or
    // handling type, so saving works before a clerk is chosen.
    String productModel = etProductModel.getText().toString().trim();
    String productImei = etProductSerialNumber.getText().toString().trim();
    String productBrand = etProductBrand.getText().toString().trim();
    String productSize = etProductSize.getText().toString().trim();
    String productColor = etProductColor.getText().toString().trim();
    String depositDay = tvDepositDay.getText().toString().trim().replace("天", "");
    String depositFee = etDepositFee.getText().toString().trim().replace("元", "");
    // 物品类型
    String productType = etProductType.getText().toString().trim();
    // 预存金额
    String depositAmount = etDepositAmount.getText().toString().trim().replace("元", "");
    // 物品说明
    String remark = etProductRemark.getText().toString().trim();
    ApiClient.getInstance()
        .updateForm(formId, depositDay, depositAmount, productBrand, productImei,
            productColor, productSize, depositFee, productModel, productType, remark,
            new Subscriber<Object>() {
              @Override public void onCompleted() {

              }

              @Override public void onError(Throwable e) {
                ToastUtil.show(HandleDispatchOrderActivity.this, e.getMessage(), Toast.LENGTH_LONG);
              }

              @Override public void onNext(Object object) {
                // Storing the returned id means later saves and the final submit refer to the
                // saved form.
                SaveFormResultBean saveFormResultBean = (SaveFormResultBean) object;
                // 回写表单id
                formId = saveFormResultBean.getData().getId();
                ToastUtil.show(HandleDispatchOrderActivity.this, "保存成功", Toast.LENGTH_LONG);
              }
            });
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful return with request code 1234 is handled, so a cancelled selection keeps
    // the previous clerk.
    if (resultCode == RESULT_OK) {
      if (requestCode == 1234) {
        String clerkid = data.getStringExtra("clerkid");
        String clerkname = data.getStringExtra("clerkname");
        // 选择后的服务人员id
        clerkId = clerkid;
        btnDesignateClerk.setText("已指派办理服务人员:   " + clerkname);
      }
    }
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override public void afterTextChanged(Editable s) {
    // Every keystroke sends a fee request; only the response to the latest request updates the
    // fields.
    loadServiceFee(false);
  }

  @Override public void onCheckedChanged(RadioGroup group, int checkedId) {

  }
}
