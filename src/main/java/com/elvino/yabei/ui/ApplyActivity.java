/*
 * Collects, shows or hands off a deposit application form. initFromIntent picks the mode from the
 * "type" extra: 0 starts a blank form, 1 pre-fills an editable form from a serialized "userform",
 * 2 shows that form read-only, and 3 loads a read-only form from the server by "formid". The
 * region fields are written by whichever source reported last: the location helper, the map screen
 * or the address picker. submitApplication sends them with the product fields and form text to
 * addDepositForm; in mode 3 the button instead opens the handling screen, whose result leads to
 * the order detail.
 */
package com.elvino.yabei.ui;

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
import com.elvino.yabei.bean.common.CustomerFormBean;
import com.elvino.yabei.bean.common.UserFormBean;
import com.elvino.yabei.custom.AreaListLoader;
import com.elvino.yabei.custom.LocationHelper;
import com.elvino.yabei.ui.service.HandleDispatchOrderActivity;
import com.elvino.yabei.ui.service.ServiceDispatchOrderDetailActivity;
import com.elvino.yabei.view.BlueHeaderView;

import api.ApiClient;

import app.util.AppUtils;
import app.util.DialogUtils;
import app.util.ToastUtil;

import s4.AddressItem;

import u4.LogUtil;

import v4.AddressPicker;
import v4.AddressPickerCallback;
import v4.AddressPickerCallbacks;

/**
 * Acts as its own listener for location fixes, picker dismissal, picked addresses and picker index
 * changes, so each callback below writes straight into this activity's fields.
 */
public class ApplyActivity extends BaseActivity implements AMapLocationListener, AddressPickerCallback, AddressPickerCallbacks.OnAddressPickedListener, AddressPickerCallbacks.OnAddressIndexListener {

    @BindView(R.id.btn_apply_now)
    Button btnApplyNow;
    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.tv_user_tel)
    TextView tvUserTel;
    @BindView(R.id.rl_tel)
    RelativeLayout rlTel;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.iv_select_day)
    ImageView ivSelectDay;
    @BindView(R.id.iv_select_location)
    ImageView ivSelectLocation;
    @BindView(R.id.et_product_name)
    EditText etProductName;
    @BindView(R.id.et_select_day)
    EditText etSelectDay;
    @BindView(R.id.et_fee)
    EditText etFee;
    @BindView(R.id.et_current_location)
    EditText etCurrentLocation;
    @BindView(R.id.et_location_street)
    EditText etLocationStreet;
    @BindView(R.id.et_remark)
    EditText etRemark;

    /**
     * Only one picker dialog is kept; opening a new one dismisses the old one, and onPause
     * dismisses and drops it.
     */
    private AddressPicker pickerDialog;

    //省
    private String province = "广东省";

    //市
    private String city = "深圳市";

    //区/县
    private String district = "南山区";

    //街道
    private String street = "";

    /**
     * Created only in modes 0 and 1 and null otherwise; it is set back to null once a good fix
     * arrives or the manual picker opens, which also stops onResume from restarting it.
     */
    LocationHelper locationHelper = null;

    private String formId = "";             //单号


    /**
     * Id passed to the handling screen in mode 3: the customer form's id when the server returns
     * one, otherwise formId.
     */
    private String customerId = "";


    /**
     * Makes the form read-only by removing focus from the text fields and clickability from the
     * two picker fields, and hides the submit button and both picker icons. Callers that still
     * need the button must show it again afterwards, as mode 3 does.
     */
    private void setFieldsEnabled(boolean enabled) {
        etCurrentLocation.setClickable(enabled);
        etSelectDay.setClickable(enabled);
        etCurrentLocation.setFocusableInTouchMode(enabled);
        etCurrentLocation.setFocusable(enabled);
        etFee.setFocusableInTouchMode(enabled);
        etFee.setFocusable(enabled);
        etLocationStreet.setFocusableInTouchMode(enabled);
        etLocationStreet.setFocusable( enabled);
        etProductName.setFocusableInTouchMode(enabled);
        etProductName.setFocusable(enabled);
        etRemark.setFocusableInTouchMode(enabled);
        etRemark.setFocusable(enabled);
        etSelectDay.setFocusable(enabled);
        etSelectDay.setFocusableInTouchMode(enabled);

        btnApplyNow.setVisibility(enabled ? View.VISIBLE : View.GONE);
        ivSelectDay.setVisibility(enabled ? View.VISIBLE : View.GONE);
        ivSelectLocation.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the form for formId and fills the fields the same way modes 1 and 2 do, but also shows
     * the user name in the phone row and works out customerId. The loading dialog is dismissed on
     * both error and data, since onCompleted does nothing.
     */
    private void loadOrderInfo() {
        DialogUtils.showLoading(this, "正在获取信息...");
        ApiClient.getInstance().getCustomerDetail(formId, new rx.Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                DialogUtils.dismissLoading();
                ToastUtil.show(ApplyActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                DialogUtils.dismissLoading();
                DispatchOrderBean orderBean = (DispatchOrderBean) o;
                UserFormBean userformBean = orderBean.getData().getUserForm();
                if (userformBean == null) {
                    ToastUtil.show(ApplyActivity.this, "查无用户表单信息", Toast.LENGTH_LONG);
                    return;
                }
                String name = userformBean.getProductName();
                // With no product name, one is built from its parts: type phone, brand X, model Y,
                // color black, size 128 gives "phone/X/Y/black/128", and a null part appears as
                // "null".
                if (TextUtils.isEmpty(name)) {
                    name = userformBean.getProductType() + "/" + userformBean.getProductBrand() + "/" +
                            userformBean.getProductModel() + "/" + userformBean.getProductColor() + "/" +
                            userformBean.getProductSize();
                }
                // The product parts are kept in fields because submitApplication sends them
                // separately from the displayed name.
                productBrand = userformBean.getProductBrand();
                productImei = userformBean.getProductImei();
                productModel = userformBean.getProductModel();
                productSize = userformBean.getProductSize();
                productColor = userformBean.getProductColor();
                productType = userformBean.getProductType();
                etProductName.setText(name);
                // Stripping and then appending the day unit makes "7" and "7天" both show as "7天".
                etSelectDay.setText(userformBean.getDepositDay().replace("天", "") + "天");
                etFee.setText(userformBean.getDepositAmount());
                etCurrentLocation.setText(AppUtils.nullToEmpty(userformBean.getProvinceName()) + AppUtils.nullToEmpty(userformBean.getCityName()) + AppUtils.nullToEmpty(userformBean.getAreaName()));

                etLocationStreet.setText(userformBean.getFullAddress());

                etRemark.setText(userformBean.getRemark() != null ? userformBean.getRemark() : "");

                tvUserTel.setText(userformBean.getUserName());

                CustomerFormBean customerFormBean = orderBean.getData().getCustomerForm();
                if (customerFormBean != null) {
                    customerId = customerFormBean.getId();
                } else {
                    customerId = formId;
                }

            }
        });
    }

    /**
     * Modes 1 and 2 read "userform" from the activity's own intent rather than the parameter;
     * onCreate passes that same intent, so the two are the same there. An unknown type value
     * leaves the form blank with no location helper.
     */
    private void initFromIntent(Intent intent) {
        int type = intent.getIntExtra("type", 0);
        switch (type) {
            case 0: {
                locationHelper = new LocationHelper(this, this);
                etLocationStreet.setOnKeyListener(new ClearOnKeyListener());
                etFee.setOnKeyListener(new ClearOnKeyListener());
                etRemark.setOnKeyListener(new ClearOnKeyListener());
                break;
            }
            // Same pre-fill as mode 2, but the form stays editable and live location is on, so a
            // location fix can still replace the region and street text filled in here.
            case 1: {
                locationHelper = new LocationHelper(this, this);
                UserFormBean userformBean = (UserFormBean) getIntent().getSerializableExtra("userform");
                String name = userformBean.getProductName();
                if (TextUtils.isEmpty(name)) {
                    name = userformBean.getProductType() + "/" + userformBean.getProductBrand() + "/" +
                            userformBean.getProductModel() + "/" + userformBean.getProductSize() + "/" +
                            userformBean.getProductColor();
                }
                productBrand = userformBean.getProductBrand();
                productImei = userformBean.getProductImei();
                productModel = userformBean.getProductModel();
                productSize = userformBean.getProductSize();
                productColor = userformBean.getProductColor();
                productType = userformBean.getProductType();
                etProductName.setText(name);
                etSelectDay.setText(userformBean.getDepositDay().replace("天", "") + "天");
                etFee.setText(userformBean.getDepositAmount());
                etCurrentLocation.setText(AppUtils.nullToEmpty(userformBean.getProvinceName()) + AppUtils.nullToEmpty(userformBean.getCityName()) + AppUtils.nullToEmpty(userformBean.getAreaName()));

                etLocationStreet.setText(AppUtils.nullToEmpty(userformBean.getFullAddress()));

                String remark = userformBean.getRemark() != null ? userformBean.getRemark() : "";
                etRemark.setText(remark);


                // These listeners clear a field on the CLEAR key; the fields in modes 2 and 3 get
                // none because they are read-only.
                etLocationStreet.setOnKeyListener(new ClearOnKeyListener());
                etFee.setOnKeyListener(new ClearOnKeyListener());
                etRemark.setOnKeyListener(new ClearOnKeyListener());
                break;
            }
            case 2: {
                header.setTitle("表单详情");
                UserFormBean userformBean = (UserFormBean) getIntent().getSerializableExtra("userform");
                String name = userformBean.getProductName();
                if (TextUtils.isEmpty(name)) {
                    name = userformBean.getProductType() + "/" + userformBean.getProductBrand() + "/" +
                            userformBean.getProductModel() + "/" + userformBean.getProductSize() + "/" +
                            userformBean.getProductColor();
                }
                productBrand = userformBean.getProductBrand();
                productImei = userformBean.getProductImei();
                productModel = userformBean.getProductModel();
                productSize = userformBean.getProductSize();
                productColor = userformBean.getProductColor();
                productType = userformBean.getProductType();
                etProductName.setText(name);
                etSelectDay.setText(userformBean.getDepositDay().replace("天", "") + "天");
                etFee.setText(userformBean.getDepositAmount());
                etCurrentLocation.setText(AppUtils.nullToEmpty(userformBean.getProvinceName()) + AppUtils.nullToEmpty(userformBean.getCityName()) + AppUtils.nullToEmpty(userformBean.getAreaName()));

                etLocationStreet.setText(AppUtils.nullToEmpty(userformBean.getFullAddress()));

                String remark = userformBean.getRemark() != null ? userformBean.getRemark() : "";
                etRemark.setText(remark);

                setFieldsEnabled(false);
                break;
            }

            // The phone row and the "tel" extra are shown only in this mode; the other fields stay
            // empty until loadOrderInfo returns.
            case 3: {
                formId = intent.getStringExtra("formid");
                header.setTitle("表单详情");
                rlTel.setVisibility(View.VISIBLE);
                tvUserTel.setText(intent.getStringExtra("tel"));
                btnApplyNow.setText("处理表单");
                setFieldsEnabled(false);
                // Shown again after setFieldsEnabled(false) hid it, because in this mode the
                // button opens the handling screen instead of submitting.
                btnApplyNow.setVisibility(View.VISIBLE);

                loadOrderInfo();
                break;
            }
        }
    }

    /**
     * Reads the form text, stores the trimmed street and posts everything with the current region
     * and product fields. The day text loses its unit, so "15天" is sent as "15". On success the
     * success page opens; on error only a toast is shown and the activity stays open.
     */
    public void submitApplication() {
        String productName = etProductName.getText().toString().trim();
        String selectDay = etSelectDay.getText().toString();
        String fee = etFee.getText().toString();
        String remark = etRemark.getText().toString();
        street = etLocationStreet.getText().toString().trim();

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
                selectDay.replace("天", ""),
                fee, remark, 0,
                new rx.Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(ApplyActivity.this, e.getMessage(), Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onNext(Object o) {
                        openPage(ApplySuccessActivity.class);
                    }
                });
    }


    /**
     * Called by the picker when it closes; the dialog reference is kept, and the next open
     * replaces it.
     */
    @Override
    public void dismissPicker() {
        if (pickerDialog != null)
            pickerDialog.dismiss();
    }

    /**
     * A null level is stored as an empty string, so the region text shows only the levels that
     * were picked. Focus then moves to the street field so the rest of the address can be typed.
     */
    @Override
    public void onAddressPicked(AddressItem province, AddressItem city, AddressItem district, AddressItem street) {
        this.province = province == null ? "" : province.name;
        this.city = city == null ? "" : city.name;
        this.district = district == null ? "" : district.name;
        etCurrentLocation.setText(AppUtils.nullToEmpty(this.province) + AppUtils.nullToEmpty(this.city) + AppUtils.nullToEmpty(this.district));
        if (pickerDialog != null)
            pickerDialog.dismiss();
        etLocationStreet.requestFocus();
    }

    private String productBrand = "";

    private String productImei = "";

    private String productModel = "";

    private String productSize = "";

    private String productColor = "";

    private String productType = "";

    /**
     * Only RESULT_OK is handled. Request 1 is the map screen: its POI fills the region text with
     * spaces between the parts and uses the snippet as the street. Request 2 is the handling
     * screen: its "id" opens the dispatch order detail and this form closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                PoiItem item = data.getExtras().getParcelable("poiitem");

                etCurrentLocation.setText(AppUtils.nullToEmpty(item.getProvinceName()) + " "
                        + AppUtils.nullToEmpty(item.getCityName()) + " "
                        + AppUtils.nullToEmpty(item.getAdName()));
                etLocationStreet.setText(item.getSnippet());
                etLocationStreet.requestFocus();
                province = item.getProvinceName();
                city = item.getCityName();
                district = item.getAdName();
                street = etLocationStreet.getText().toString().trim();
            }else if(requestCode == 2){
                String  id = data.getExtras().getString("id");
                Intent intent = new Intent(this,ServiceDispatchOrderDetailActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * The apply button, the phone icon and both picker fields share this handler, switched by view
     * id.
     */
    @OnClick({R.id.iv_tel, R.id.btn_apply_now, R.id.et_current_location, R.id.iv_select_location, R.id.et_select_day})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tel: {
                YabeiApp.requestCallPhone(this, tvUserTel.getText().toString());
                break;
            }
            case R.id.btn_apply_now: {
                // The button's label chooses the branch: mode 3 sets it to this text, so changing
                // the label in one place needs the other changed too.
                if(btnApplyNow.getText().equals("处理表单")){
                    Intent intent = new Intent(this, HandleDispatchOrderActivity.class);
                    intent.putExtra("formid", customerId);
                    // Request code 2 sends the result to the detail-page branch of
                    // onActivityResult.
                    startActivityForResult(intent,2);
                }else{
                    submitApplication();
                }
                break;
            }
            case R.id.iv_select_location: {
                Intent intent = new Intent(this, MapActivity.class);
                // Request code 1 sends the chosen POI to the region and street fields in
                // onActivityResult.
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.et_current_location: {
                // Opening the manual picker ends live location for this screen: the helper is
                // destroyed and nulled, so onResume no longer restarts it.
                if (locationHelper != null) {
                    locationHelper.destroy();
                    locationHelper = null;
                }
                if (pickerDialog != null) {
                    pickerDialog.dismiss();
                    pickerDialog = null;
                }
                pickerDialog = new AddressPicker(this, new AreaListLoader());
                pickerDialog.setDismissCallback(this);
                pickerDialog.setOnAddressPickedListener(this);
                pickerDialog.setTextSize(14.0F);
                pickerDialog.setIndicatorColor(android.R.color.holo_orange_light);
                pickerDialog.setSelectedTextColor(android.R.color.holo_orange_light);
                pickerDialog.setUnselectedTextColor(android.R.color.holo_blue_light);
                pickerDialog.setOnAddressIndexListener(this);
                // Three levels are shown: province, city and district. onAddressPicked also
                // receives a street item, which the code ignores.
                pickerDialog.setDisplayLevel(3);
                pickerDialog.show();
                break;
            }
            case R.id.et_select_day: {
                // The chosen text is written into the field as it is and focus moves to the fee
                // field; cancelling changes nothing.
                DialogUtils.showDayPicker(this, "请选择寄存天数", new com.example.liangmutian.mypicker.DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String text, int pos) {
                        etSelectDay.setText(text);
                        etFee.requestFocus();

                    }

                    @Override
                    public void onCancel() {

                    }
                });

                break;
            }
            default:
                break;
        }
    }

    /**
     * Clears the EditText on KEYCODE_CLEAR and returns false, so the key event still goes on to
     * the view's normal handling.
     */
    class ClearOnKeyListener implements View.OnKeyListener {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_CLEAR: {
                    if (v instanceof EditText) {
                        ((EditText) v).setText("");
                    }
                    break;
                }
                default:
                    break;
            }
            return false;
        }
    }

    /**
     * The header is bound and titled before initFromIntent, because modes 2 and 3 retitle it and
     * their title must win.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_apply);

        this.header.bind(this);
        this.header.setTitle("提交办理信息");
        this.initFromIntent(getIntent());

    }

    /**
     * Releases the location helper if no fix or manual pick has already done so.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationHelper != null) {
            locationHelper.destroy();
            locationHelper = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Uses only a fix with error code 0 and destroys the helper on the first one, so the
        // region is taken from the first good fix.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            if(locationHelper != null){
                locationHelper.destroy();
                locationHelper = null;
            }
            etCurrentLocation.setText(AppUtils.nullToEmpty(aMapLocation.getProvince())
                    + AppUtils.nullToEmpty(aMapLocation.getCity())
                    + AppUtils.nullToEmpty(aMapLocation.getDistrict()));
            // The street is the full address with the region text removed: "AProvBCityCDist 5
            // Road" minus "AProvBCityCDist" leaves " 5 Road", which is trimmed into street. If the
            // address does not contain the region text exactly, the whole address is kept.
            String addressInfo = aMapLocation.getAddress().replace(etCurrentLocation.getText().toString(), "");
            etLocationStreet.setText(addressInfo);
            province = aMapLocation.getProvince();
            city = aMapLocation.getCity();
            district = aMapLocation.getDistrict();
            street = etLocationStreet.getText().toString().trim();
        }
    }

    /**
     * Location updates pause with the screen, and the picker is closed and dropped; onResume
     * restarts only the helper.
     */
    @Override
    protected void onPause() {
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
        super.onResume();
        if (locationHelper != null) {
            locationHelper.start();
        }
    }

    @Override
    public void onPositionsChanged(int index, int index2, int index3, int index4) {
        // Indices are only logged; the selected names arrive through onAddressPicked.
        LogUtil.debug("数据", "省份位置=" + index);
        LogUtil.debug("数据", "城市位置=" + index2);
        LogUtil.debug("数据", "乡镇位置=" + index3);
        LogUtil.debug("数据", "街道位置=" + index4);
    }


}
