/*
 * An Android screen that collects a new deposit form or shows an existing one, choosing the mode
 * from the integer "type" extra when initFromIntent runs in onCreate. The province, city, district
 * and street fields hold the region that gets submitted. They are filled from the passed form, a
 * one-shot location fix, the address picker dialog or a map result, and they are kept apart from
 * the text shown in etCurrentLocation. The product fields come from a passed or loaded form and
 * are sent unchanged by submitForm. On success, openSuccessPage looks the new id up in a list
 * request before opening the success screen. In type 3 the main button opens a handling screen
 * with the customerId set by loadUserForm instead, and a RESULT_OK from that screen leads on to
 * the order detail screen.
 */
package com.elvino.yabei.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.PoiItem;
import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.DispatchOrderBean;
import com.elvino.yabei.bean.DispatchOrderListBean;
import com.elvino.yabei.bean.FormBean;
import com.elvino.yabei.bean.FormOrderBean;
import com.elvino.yabei.bean.ProductTypeBean;
import com.elvino.yabei.bean.common.CustomerFormBean;
import com.elvino.yabei.bean.common.UserFormBean;
import com.elvino.yabei.custom.AreaListLoader;
import com.elvino.yabei.custom.LocationHelper;
import com.elvino.yabei.ui.service.HandleDispatchOrderActivity;
import com.elvino.yabei.ui.service.ServiceDispatchOrderDetailActivity;
import com.elvino.yabei.view.BlueHeaderView;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;

import app.util.AppUtils;
import app.util.DialogUtils;
import app.util.ToastUtil;

import rx.Subscriber;

import s4.AddressItem;

import u4.LogUtil;

import v4.AddressPicker;
import v4.AddressPickerCallback;
import v4.AddressPickerCallbacks;

/**
 * Location updates arrive in onLocationChanged, and the address picker reports back through
 * onAddressPicked, onPositionsChanged and dismissPicker, so all of these callbacks write into the
 * same region fields.
 */
public class ApplyV2Activity extends BaseActivity
        implements AMapLocationListener, AddressPickerCallback, AddressPickerCallbacks.OnAddressPickedListener, AddressPickerCallbacks.OnAddressIndexListener {
    @BindView(R.id.header)
    BlueHeaderView header;
    /**
     * Besides submitting, this button's text works as a mode flag: onClick compares it with
     * "处理表单", which only type 3 sets, to choose between handling and submitting.
     */
    @BindView(R.id.btn_apply_now)
    Button btnApplyNow;

    // 切换表单是否可编辑
    private void setFormEditable(boolean editable) {
        // etCurrentLocation and etSelectDay open pickers from onClick instead of taking typed
        // input, so their clickability is toggled as well as their focusability; with focus turned
        // off, no field can be typed into.
        etCurrentLocation.setClickable(editable);
        etSelectDay.setClickable(editable);
        etCurrentLocation.setFocusableInTouchMode(editable);
        etCurrentLocation.setFocusable(editable);
        etFee.setFocusableInTouchMode(editable);
        etFee.setFocusable(editable);
        etLocationStreet.setFocusableInTouchMode(editable);
        etLocationStreet.setFocusable(editable);
        etProductName.setFocusableInTouchMode(editable);
        etProductName.setFocusable(editable);
        tvRemark.setFocusableInTouchMode(editable);
        tvRemark.setFocusable(editable);
        etSelectDay.setFocusable(editable);
        etSelectDay.setFocusableInTouchMode(editable);
        // Hiding the button removes submission in read-only mode; type 3 makes it visible again
        // after calling this method.
        btnApplyNow.setVisibility(editable ? View.VISIBLE : View.GONE);
        ivSelectLocation.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    // 按下清除键时清空输入框
    class ClearOnEnterListener implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_CLEAR) {
                if (v instanceof EditText) {
                    EditText editText = (EditText) v;
                    editText.setText("");
                }
            }
            // Returning false leaves the event unconsumed, so the view still applies its own
            // handling to the key after the text is cleared.
            return false;
        }
    }

    // 1. 表单基本信息
    private String province = "广东省";
    /**
     * submitForm sends these region fields, not the text of etCurrentLocation, so a new form keeps
     * these defaults unless a location fix, picker choice or map result replaces them.
     */
    private String city = "深圳市";
    private String district = "南山区";
    /**
     * submitForm reassigns this from etLocationStreet just before sending, so the text field is
     * what actually gets submitted, whatever was stored here earlier.
     */
    private String street = "";
    @BindView(R.id.et_product_name)
    EditText etProductName;
    @BindView(R.id.et_select_day)
    EditText etSelectDay;
    @BindView(R.id.et_fee)
    EditText etFee;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.et_select_type)
    EditText etSelectType;

    // 2.地址信息
    @BindView(R.id.et_current_location)
    EditText etCurrentLocation;
    /**
     * A new picker is built on every tap of etCurrentLocation, and onPause dismisses it and drops
     * the reference.
     */
    private AddressPicker pickerDialog;

    @BindView(R.id.et_location_street)
    EditText etLocationStreet;
    @BindView(R.id.iv_select_location)
    ImageView ivSelectLocation;
    /**
     * Non-null only in types 0 and 1, until the first successful fix, a tap on etCurrentLocation,
     * or onDestroy; onPause and onResume stop and start it only while it is set.
     */
    LocationHelper locationHelper = null;

    /**
     * This phone row and its divider are made visible only in type 3.
     */
    @BindView(R.id.rl_tel)
    RelativeLayout rlTel;
    @BindView(R.id.rl_tel_line)
    View rlTelLine;
    @BindView(R.id.tv_user_tel)
    TextView tvUserTel;


    /**
     * Set only in type 3 from the "formid" extra; it keys the detail request and is the fallback
     * for customerId.
     */
    private String formId = "";
    /**
     * Passed as "formid" to the handling screen, and it stays empty until loadUserForm's onNext
     * runs, so a tap before that sends an empty string.
     */
    private String customerId = "";

    /**
     * These are not edited on screen; only productType can also be changed, through the type
     * picker. In type 0 all but productType stay empty.
     */
    private String productModel = "";
    private String productImei = "";
    private String productBrand = "";
    private String productSize = "";
    private String productColor = "";
    private String productType = "";




    /**
     * 根据 type 初始化表单：
     * 0 新建表单并定位
     * 1 带入用户表单并定位
     * 2 只读查看用户表单
     * 3 加载表单并可处理
     */
    private void initFromIntent(Intent intent){

        // Focus is requested before the mode is applied; the read-only modes then turn
        // focusability off.
        etProductName.requestFocus();
        // A missing "type" extra is treated as 0, a new form.
        switch (intent.getIntExtra("type", 0)){
            case 0:
                productType = intent.getStringExtra("productType");
                // The field shows "手机" when the extra is empty, but productType keeps the extra's
                // own value.
                etSelectType.setText(TextUtils.isEmpty(productType) ? "手机" : productType);
                // onResume, which follows onCreate, calls start on this helper, and its result
                // arrives in onLocationChanged.
                locationHelper = new LocationHelper(this, this);

                etLocationStreet.setOnKeyListener(new ClearOnEnterListener());
                etFee.setOnKeyListener(new ClearOnEnterListener());
                tvRemark.setOnKeyListener(new ClearOnEnterListener());
                break;
            // Fills the fields from the passed form, but the location helper still runs, and its
            // first fix overwrites the region text and street shown here. province, city and
            // district start from the passed form, when it has a region, until a fix or pick arrives.
            case 1:
                locationHelper = new LocationHelper(this, this);
                UserFormBean userFormBean = (UserFormBean)getIntent().getSerializableExtra("userform");
                String productName = userFormBean.getProductName();
                // When there is no product name, one is built from five parts in the order
                // type/brand/model/size/color; for example, type "A", brand "B", a null model,
                // size "S" and color "C" give "A/B/null/S/C".
                if (TextUtils.isEmpty(productName)) {
                    productName = userFormBean.getProductType() + "/" + userFormBean.getProductBrand() + "/"
                            + userFormBean.getProductModel() + "/"
                            + userFormBean.getProductSize() + "/"
                            + userFormBean.getProductColor();

                }
                this.productBrand = userFormBean.getProductBrand();
                this.productImei = userFormBean.getProductImei();
                this.productModel = userFormBean.getProductModel();
                this.productSize = userFormBean.getProductSize();
                this.productColor = userFormBean.getProductColor();
                this.productType = userFormBean.getProductType();

                etSelectType.setText(TextUtils.isEmpty(productType) ? "手机" : productType);
                etProductName.setText(productName);
                // Any "天" is stripped before one is appended, so both "7" and "7天" display as
                // "7天".
                etSelectDay.setText(userFormBean.getDepositDay().replace("天", "") + "天");
                etFee.setText(userFormBean.getDepositAmount());

                // The three parts are joined without separators, so "广东省", "深圳市" and "南山区" display
                // as "广东省深圳市南山区".
                String address = AppUtils.nullToEmpty(userFormBean.getProvinceName()) + AppUtils.nullToEmpty(userFormBean.getCityName()) + AppUtils.nullToEmpty(userFormBean.getAreaName());
                etCurrentLocation.setText(address);
                // The fields take the getters' raw values, not the joined text, and are replaced
                // only when the joined text is not empty.
                if (!TextUtils.isEmpty(address)) {
                    this.province = userFormBean.getProvinceName();
                    this.city = userFormBean.getCityName();
                    this.district = userFormBean.getAreaName();
                }
                String street = AppUtils.nullToEmpty(userFormBean.getFullAddress());
                etLocationStreet.setText(street);
                String remark = "";
                if (userFormBean.getRemark() != null) {
                    remark = userFormBean.getRemark();
                }
                tvRemark.setText(remark);

                etLocationStreet.setOnKeyListener(new ClearOnEnterListener());
                etFee.setOnKeyListener(new ClearOnEnterListener());
                tvRemark.setOnKeyListener(new ClearOnEnterListener());
                break;
            // Read-only view: no location helper is created, and the region fields keep their
            // defaults, since nothing here can submit.
            case 2:
                header.setTitle("表单详情");

                UserFormBean userFormBean1 = (UserFormBean)getIntent().getSerializableExtra("userform");
                String productName1 = userFormBean1.getProductName();
                if (TextUtils.isEmpty(productName1)) {
                    productName1 = userFormBean1.getProductType() + "/" + userFormBean1.getProductBrand() + "/"
                            + userFormBean1.getProductModel() + "/"
                            + userFormBean1.getProductSize() + "/"
                            + userFormBean1.getProductColor();
                }

                this.productBrand = userFormBean1.getProductBrand();
                this.productImei = userFormBean1.getProductImei();
                this.productModel = userFormBean1.getProductModel();
                this.productSize = userFormBean1.getProductSize();
                this.productColor = userFormBean1.getProductColor();
                this.productType = userFormBean1.getProductType();

                etSelectType.setText(TextUtils.isEmpty(productType) ? "手机" : productType);
                etProductName.setText(productName1);
                etSelectDay.setText(userFormBean1.getDepositDay().replace("天", "") + "天");
                etFee.setText(userFormBean1.getDepositAmount());

                String address1 = AppUtils.nullToEmpty(userFormBean1.getProvinceName()) + AppUtils.nullToEmpty(userFormBean1.getCityName()) + AppUtils.nullToEmpty(userFormBean1.getAreaName());
                etCurrentLocation.setText(address1);
                String street1 = AppUtils.nullToEmpty(userFormBean1.getFullAddress());
                etLocationStreet.setText(street1);
                String remark1 = "";
                if (userFormBean1.getRemark() != null) {
                    remark1 = userFormBean1.getRemark();
                }
                tvRemark.setText(remark1);

                // This also hides the submit button and the map icon, so case 2 ends with nothing
                // to submit.
                setFormEditable(false);
                break;
            // Loads the form by formId from the server, so every field except the phone row is
            // filled in asynchronously by loadUserForm.
            case 3:
                formId = intent.getStringExtra("formid");
                header.setTitle("表单详情");

                /**
                 * 显示手机按钮
                 */
                rlTel.setVisibility(View.VISIBLE);
                rlTelLine.setVisibility(View.VISIBLE);
                // This phone text is later replaced by the loaded form's user name, which iv_tel
                // then dials.
                tvUserTel.setText(intent.getStringExtra("tel"));

                // Setting this exact text is what makes onClick open the handling screen instead
                // of submitting.
                btnApplyNow.setText("处理表单");
                setFormEditable(false);
                // Must come after setFormEditable(false), which hides the button.
                btnApplyNow.setVisibility(View.VISIBLE);
                loadUserForm();
                break;
        }
    }


    /**
     * Both onError and onNext dismiss the loading dialog opened here. onNext fills the form and
     * sets customerId, and it stops early with a message, leaving customerId empty, when the
     * response has no user form.
     */
    private void loadUserForm() {
        DialogUtils.showLoading(this, "正在获取信息...");
        ApiClient.getInstance().getCustomerDetail(formId, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                DialogUtils.dismissLoading();
                ToastUtil.show(ApplyV2Activity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                DialogUtils.dismissLoading();
                DispatchOrderBean dispatchOrderBean = (DispatchOrderBean)o;
                UserFormBean userFormBean = dispatchOrderBean.getData().getUserForm();
                if (userFormBean == null) {
                    ToastUtil.show(ApplyV2Activity.this, "查无用户表单信息", Toast.LENGTH_LONG);
                    return;
                }
                String productName = userFormBean.getProductName();
                if (TextUtils.isEmpty(productName)) {
                    // Here the fallback name puts color before size (type/brand/model/color/size),
                    // unlike the intent-based modes.
                    productName = userFormBean.getProductType() + "/" + userFormBean.getProductBrand() + "/"
                            + userFormBean.getProductModel() + "/"
                            + userFormBean.getProductColor() + "/"
                            + userFormBean.getProductSize();
                }

                ApplyV2Activity.this.productBrand = userFormBean.getProductBrand();
                ApplyV2Activity.this.productImei = userFormBean.getProductImei();
                ApplyV2Activity.this.productModel = userFormBean.getProductModel();
                ApplyV2Activity.this.productSize = userFormBean.getProductSize();
                ApplyV2Activity.this.productColor = userFormBean.getProductColor();
                ApplyV2Activity.this.productType = userFormBean.getProductType();

                etProductName.setText(productName);
                etSelectDay.setText(userFormBean.getDepositDay().replace("天", "") + "天");
                etFee.setText(userFormBean.getDepositAmount());

                String address = AppUtils.nullToEmpty(userFormBean.getProvinceName()) + AppUtils.nullToEmpty(userFormBean.getCityName()) + AppUtils.nullToEmpty(userFormBean.getAreaName());
                etCurrentLocation.setText(address);
                String street = userFormBean.getFullAddress();
                etLocationStreet.setText(street);
                String remark = "";
                if (userFormBean.getRemark() != null) {
                    remark = userFormBean.getRemark();
                }
                tvRemark.setText(remark);
                tvUserTel.setText(userFormBean.getUserName());
                // customerId becomes the customer form's id when one is returned, and formId
                // otherwise.
                CustomerFormBean customerFormBean = dispatchOrderBean.getData().getCustomerForm();
                if (customerFormBean != null) {
                    customerId = customerFormBean.getId();
                }
                else {
                    customerId = formId;
                }
            }
        });
    }


    /**
     * Builds the list from each row's code text; the chosen label becomes both the displayed type
     * and productType, and focus then moves on to the product name.
     */
    private void showProductTypePicker() {
        ApiClient.getInstance().getProductTypes(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(ApplyV2Activity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            // The type list is requested on every tap. Errors are shown as a message, and no
            // picker appears.
            @Override
            public void onNext(Object o) {
                ProductTypeBean productTypeBean = (ProductTypeBean)o;
                List<String> items = new ArrayList<>();
                for (ProductTypeBean.RowsBean productTypeBeanRow : productTypeBean.getRows()) {
                    items.add(productTypeBeanRow.getCodeText());
                }

                DialogUtils.showListPicker(ApplyV2Activity.this, "", items, new com.example.liangmutian.mypicker.DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String label, int value) {
                        etSelectType.setText(label);
                        productType = label;
                        etProductName.requestFocus();
                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }
        });
    }

    /**
     * A single ButterKnife handler serves all seven bound ids and switches on the view id.
     */
    @OnClick({R.id.et_select_type, R.id.iv_tel, R.id.btn_apply_now, R.id.et_current_location, R.id.et_select_day, R.id.iv_select_location, R.id.tv_add_remark})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_tel:
                // Dials whatever text the phone field shows at the time of the tap.
                YabeiApp.requestCallPhone(this, tvUserTel.getText().toString());


                break;

            case R.id.et_select_type:
                showProductTypePicker();
                break;
            case R.id.tv_add_remark:
                intent = new Intent(ApplyV2Activity.this, AddRemarkActivity.class);
                intent.putExtra("remark", tvRemark.getText().toString());
                // Request codes 1 (map), 2 (handling) and 3 (remark) are matched in
                // onActivityResult.
                startActivityForResult(intent, 3);
                break;

            case R.id.iv_select_location:
                intent = new Intent(ApplyV2Activity.this, MapActivity.class);
                startActivityForResult(intent, 1);
                break;
            // 提交表单
            case R.id.btn_apply_now:
                if (btnApplyNow.getText().equals("处理表单")) {
                    intent = new Intent(ApplyV2Activity.this, HandleDispatchOrderActivity.class);
                    intent.putExtra("formid", customerId);
                    startActivityForResult(intent, 2);
                }
                else {
                    submitForm();
                }
                break;
            // 底部选择地址
            case R.id.et_current_location:
                // Tapping the region ends location for good, so a late fix cannot overwrite a
                // region picked by hand.
                if (locationHelper != null) {
                    locationHelper.destroy();
                    locationHelper = null;
                }
                // Any earlier picker is dismissed first, so only one stays open and receives the
                // callbacks.
                if (pickerDialog != null) {
                    pickerDialog.dismiss();
                    pickerDialog = null;
                }
                pickerDialog = new AddressPicker(ApplyV2Activity.this, new AreaListLoader());
                pickerDialog.setOnAddressPickedListener(ApplyV2Activity.this);
                pickerDialog.setDismissCallback(ApplyV2Activity.this);
                pickerDialog.setTextSize(14.0F);
                pickerDialog.setIndicatorColor(android.R.color.holo_orange_light);
                pickerDialog.setSelectedTextColor(android.R.color.holo_orange_light);
                pickerDialog.setUnselectedTextColor(android.R.color.holo_blue_light);
                pickerDialog.setOnAddressIndexListener(this);
                pickerDialog.setDisplayLevel(3);

                pickerDialog.show();

                break;
            // 选择寄存天数
            case R.id.et_select_day:


                // The chosen label is shown as is; submitForm strips "天" from it before sending,
                // and focus then moves on to the fee.
                DialogUtils.showDayPicker(this, "请选择寄存天数", new com.example.liangmutian.mypicker.DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String label, int value) {
                        etSelectDay.setText(label);
                        etFee.requestFocus();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }

    /**
     * 提交表单
     */
    public void submitForm() {
        // The product name and street are trimmed, while the day, fee and remark text are read as
        // they are.
        String productName = etProductName.getText().toString().trim();
        String depositDay = etSelectDay.getText().toString();
        String depositFee = etFee.getText().toString();
        String remark = tvRemark.getText().toString();

        street = etLocationStreet.getText().toString().trim();
        // The day text loses its "天" suffix, so "7天" is sent as "7".
        ApiClient.getInstance().addDepositForm(province,
                city,
                district,
                street,
                productName,
                productModel,
                productImei,
                productBrand,
                productSize,
                productColor,
                productType,
                depositDay.replace("天", ""),
                depositFee,
                remark,
                0,
                new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(ApplyV2Activity.this, e.getMessage(), Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onNext(Object o) {
                        FormBean formBean = (FormBean) o;
                        // The id of the new form is passed on to find its full record for the
                        // success screen.
                        openSuccessPage(formBean.getData().getId());

                    }
                });

    }

    /**
     * Requests the form list and scans its rows for one whose id equals id. A match opens the
     * success screen with that row and finishes this one, and when no row matches, the user stays
     * on this screen without any message.
     */
    public void openSuccessPage(String id) {

        ApiClient.getInstance().getAliMemberForms(1, 99999, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(ApplyV2Activity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                DispatchOrderListBean dispatchOrderListBeans = (DispatchOrderListBean) o;
                for (FormOrderBean formOrderBean : dispatchOrderListBeans.getRows()) {
                    if (formOrderBean.getId().equals(id)) {
                        Intent intent = new Intent(ApplyV2Activity.this, ApplySuccessV2Activity.class);
                        intent.putExtra("form", formOrderBean);
                        startActivity(intent);
                        finish();
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_v2);
        header.bind(this);
        header.setTitle("提交订单");
        // initFromIntent runs after the default title is set, so types 2 and 3 can replace it with
        // "表单详情".
        initFromIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        // Releases the helper if no fix or manual region pick has already destroyed it.
        super.onDestroy();
        if (locationHelper != null) {
            locationHelper.destroy();
            locationHelper = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Location is one-shot: the first successful fix destroys the helper, so onResume will not
        // restart it and later fixes are never applied.
        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            if (locationHelper != null) {
                locationHelper.destroy();
                locationHelper = null;
            }

            // Region parts are joined without separators, just as when a passed form is shown.
            etCurrentLocation.setText(AppUtils.nullToEmpty(aMapLocation.getProvince()) + AppUtils.nullToEmpty(aMapLocation.getCity()) + AppUtils.nullToEmpty(aMapLocation.getDistrict()));
            // The street is the full address with the joined region text removed, so an address
            // that begins with "广东省深圳市南山区" keeps only the part after it.
            etLocationStreet.setText(aMapLocation.getAddress().replace(etCurrentLocation.getText().toString(), ""));
            // A fix whose error code is not success changes nothing, and the helper keeps running
            // for a later attempt.
            province = aMapLocation.getProvince();
            city = aMapLocation.getCity();
            district = aMapLocation.getDistrict();
            street = etLocationStreet.getText().toString().trim();
        }
    }

    @Override
    protected void onPause() {
        // Stopping the helper and dropping the picker here means neither keeps working while the
        // screen is not in the foreground.
        super.onPause();
        if (locationHelper != null) {
            locationHelper.stop();
        }
        if (pickerDialog != null) {
            pickerDialog.dismiss();
            pickerDialog = null;
        }

    }

    @Override
    protected void onResume() {
        // Restarts the helper only while it still exists, that is, before any fix or manual region
        // pick.
        super.onResume();
        if (locationHelper != null) {
            locationHelper.start();
        }
    }


    @Override
    public void dismissPicker() {
        if (pickerDialog != null) {
            pickerDialog.dismiss();
        }
    }

    @Override
    public void onAddressPicked(AddressItem addressItem1, AddressItem addressItem2, AddressItem addressItem3, AddressItem addressItem4) {
        province = addressItem1 == null ? "" : addressItem1.name;
        city = addressItem2 == null ? "" : addressItem2.name;
        district = addressItem3 == null ? "" : addressItem3.name;


        etCurrentLocation.setText(AppUtils.nullToEmpty(province) + AppUtils.nullToEmpty(city) + AppUtils.nullToEmpty(district));
        if (pickerDialog != null) {
            pickerDialog.dismiss();
        }
        etLocationStreet.requestFocus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a back press, leaves the screen as it was.
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == 1){
                PoiItem pio = data.getExtras().getParcelable("poiitem");
                // Unlike the other sources, map results join the region parts with spaces, and the
                // street text comes from the POI snippet.
                etCurrentLocation.setText(AppUtils.nullToEmpty(pio.getProvinceName()) + " " + AppUtils.nullToEmpty(pio.getCityName()) + " " + AppUtils.nullToEmpty(pio.getAdName()));
                etLocationStreet.setText(pio.getSnippet());
                etLocationStreet.requestFocus();
                province = pio.getProvinceName();
                city = pio.getCityName();
                district = pio.getAdName();
                // submitForm reads the street text again, so editing the field after a map pick
                // still changes what is sent.
                street = etLocationStreet.getText().toString().trim();
            }
            else if (requestCode == 2) {
                // The handling screen returns an "id" that opens the order detail screen, and this
                // screen finishes so that Back skips it.
                String addId = data.getExtras().getString("id");
                Intent intent = new Intent(this, ServiceDispatchOrderDetailActivity.class);
                intent.putExtra("id", addId);
                startActivity(intent);
                finish();
            }
            else if (requestCode == 3) {
                String remark = data.getExtras().getString("remark");
                tvRemark.setText(remark);
                // An empty remark hides the remark view, and any other text shows it.
                if (TextUtils.isEmpty(remark)) {
                    tvRemark.setVisibility(View.GONE);
                }
                else {
                    tvRemark.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    @Override
    public void onPositionsChanged(int i, int i1, int i2, int i3) {
        // The picker's positions are only logged, and the chosen values come through
        // onAddressPicked.
        LogUtil.debug("数据", "省份位置=" + i);
        LogUtil.debug("数据", "城市位置=" + i1);
        LogUtil.debug("数据", "乡镇位置=" + i2);
        LogUtil.debug("数据", "街道位置=" + i3);
    }
}
