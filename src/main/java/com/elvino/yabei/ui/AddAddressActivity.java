/*
 * Lets the user enter or edit an address (name, phone, region and street) and sends it to the
 * server through ApiClient. The shared provinceName, cityName and areaName strings can be filled
 * from the intent extras, a single location fix from LocationHelper when no region was passed, the
 * AddressPicker dialog, or a place returned by MapActivity, and whichever runs last overwrites the
 * others. On save, the code picks addAddress or the update call depending on whether province and
 * city are both empty. On success it returns RESULT_OK and finishes. LocationHelper is started in
 * onResume and stopped in onPause, and it is destroyed when a fix arrives, when the picker opens,
 * or when the activity is destroyed.
 */
package com.elvino.yabei.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.PoiItem;
import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.custom.AreaListLoader;
import com.elvino.yabei.custom.LocationHelper;
import com.elvino.yabei.view.BlueHeaderView;

import api.ApiClient;

import app.util.ToastUtil;

import rx.Subscriber;

import s4.AddressItem;

import u4.LogUtil;

import v4.AddressPicker;
import v4.AddressPickerCallback;
import v4.AddressPickerCallbacks;

public class AddAddressActivity extends BaseActivity implements AMapLocationListener, AddressPickerCallback, AddressPickerCallbacks.OnAddressPickedListener, AddressPickerCallbacks.OnAddressIndexListener {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_location)
    EditText etLocation;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.header)
    BlueHeaderView header;
    private AddressPicker pickerDialog;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    /**
     * Non-null only while a location fix is still wanted; each path that no longer needs it
     * destroys it and sets it to null, which the lifecycle methods check before use.
     */
    LocationHelper locationHelper = null;//定位
    private String name = "";
    private String tel = "";
    private String provinceName = "";
    private String cityName = "";
    private String areaName = "";
    private String address = "";
    /**
     * Empty unless an "id" extra is given; only updateAddress sends it.
     */
    private String addressId = "";
    /**
     * Region ids are set from the extras or the AddressPicker; a MapActivity result clears them to
     * empty, while a location fix leaves them as they were.
     */
    private String provinceId = "";
    private String cityId = "";
    private String areaId = "";

    /**
     * Reads the current text of the three edit fields, then sends it with the stored region names,
     * their ids and addressId through ApiClient.saveAddress. On success the activity returns
     * RESULT_OK and closes; on error the throwable's message is shown in a toast and the screen
     * stays open.
     */
    public void updateAddress() {
        name = etName.getText().toString().trim();
        tel = etTel.getText().toString().trim();
        address = etAddress.getText().toString().trim();
        ApiClient.getInstance().saveAddress(name, tel, provinceName, cityName, areaName, address, addressId, provinceId, cityId, areaId, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(AddAddressActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                ToastUtil.show(AddAddressActivity.this, "添加成功", Toast.LENGTH_LONG);
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    /**
     * 保存地址
     */
    public void saveAddress() {
        // Unlike updateAddress, this sends no addressId or region ids, through
        // ApiClient.addAddress; success and error are handled the same way.
        name = etName.getText().toString().trim();
        tel = etTel.getText().toString().trim();
        address = etAddress.getText().toString().trim();

        ApiClient.getInstance().addAddress(name, tel, provinceName, cityName, areaName, address, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(AddAddressActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                ToastUtil.show(AddAddressActivity.this, "添加成功", Toast.LENGTH_LONG);
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Part of AddressPickerCallback, which onClick registers as the picker's dismiss callback;
     * pickerDialog stays set here, so the next et_location click dismisses it again before
     * building a new one.
     */
    @Override
    public void dismissPicker() {
        if (pickerDialog != null) {
            pickerDialog.dismiss();
        }
    }

    /**
     * A level passed as null becomes an empty name and id, so a pick that stops at the city leaves
     * areaName and areaId empty; street is ignored. The names are shown run together with no
     * separator, e.g. province "A", city "B" and area "C" display as "ABC".
     */
    @Override
    public void onAddressPicked(AddressItem province, AddressItem city, AddressItem area, AddressItem street) {
        provinceName = province == null ? "" : province.name;
        cityName = city == null ? "" : city.name;
        areaName = area == null ? "" : area.name;
        provinceId = province == null ? "" : province.id;
        cityId = city == null ? "" : city.id;
        areaId = area == null ? "" : area.id;
        etLocation.setText(provinceName + cityName + areaName);
        if (pickerDialog != null) {
            pickerDialog.dismiss();
        }
        // Moves focus to the street field so the user can type the rest of the address.
        etAddress.requestFocus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the MapActivity started from iv_location, which returns a PoiItem in
        // the "poiitem" extra; here the location text puts spaces between the parts, unlike the
        // picker and the location fix.
        if (resultCode == Activity.RESULT_OK && requestCode == 1)
            if (requestCode == 1) {
                PoiItem poiItem = data.getExtras().getParcelable("poiitem");
                etLocation.setText(poiItem.getProvinceName() + " " + poiItem.getCityName() + " " + poiItem.getAdName());
                etAddress.setText(poiItem.getSnippet());

                provinceName = poiItem.getProvinceName();
                cityName = poiItem.getCityName();
                areaName = poiItem.getAdName();
                address = poiItem.getSnippet();
                // A map result carries names only, so ids from an earlier pick are cleared and ids
                // from another region are not sent with these names.
                provinceId = "";
                cityId = "";
                areaId = "";
            }
    }

    /**
     * 点击事件处理
     */
    @OnClick({R.id.iv_location, R.id.btn_save_address, R.id.et_location})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_location://选择地址
                Intent intent = new Intent(this, MapActivity.class);
                startActivityForResult(intent, 1);
                break;
            // Opening the picker cancels any pending location fix, so a late fix cannot overwrite
            // the region the user picks.
            case R.id.et_location://选择省市区
                if (null != locationHelper) {
                    locationHelper.destroy();
                    locationHelper = null;
                }

                // A new picker is built on every click; the old one is dismissed first so two
                // dialogs never stack.
                if (pickerDialog != null) {
                    pickerDialog.dismiss();
                    pickerDialog = null;
                }
                pickerDialog = new AddressPicker(this, new AreaListLoader());
                pickerDialog.setOnAddressPickedListener(AddAddressActivity.this);
                pickerDialog.setDismissCallback(this);
                pickerDialog.setTextSize(14.0F);
                pickerDialog.setIndicatorColor(android.R.color.holo_orange_light);
                pickerDialog.setSelectedTextColor(android.R.color.holo_orange_light);
                pickerDialog.setUnselectedTextColor(android.R.color.holo_blue_light);
                pickerDialog.setOnAddressIndexListener(this);
                pickerDialog.setDisplayLevel(3);

                pickerDialog.show();
                break;
            case R.id.btn_save_address:
                // When province and city are both empty, saveAddress sends the form through
                // addAddress; otherwise updateAddress sends it with addressId and the region ids,
                // which are empty strings if none were set.
                if (TextUtils.isEmpty(provinceName) && TextUtils.isEmpty(cityName)) {
                    saveAddress();
                } else {
                    updateAddress();
                }

                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        header.bind(this);
        header.setTitle("添加地址");

        // The extras prefill the form when an existing address is passed in; name, tel and the
        // region names may come back null, and the TextUtils.isEmpty checks below treat null as
        // empty.
        name = getIntent().getStringExtra("name");
        tel = getIntent().getStringExtra("tel");
        provinceName = getIntent().getStringExtra("provinceName");
        cityName = getIntent().getStringExtra("cityName");
        areaName = getIntent().getStringExtra("areaName");
        address = getIntent().getStringExtra("fullAddress");
        addressId = getIntent().getStringExtra("id");
        // Only the id extras are forced to empty strings, so no id is ever sent as null.
        addressId = addressId == null ? "" : addressId;
        provinceId = getIntent().getStringExtra("provinceId");
        provinceId = provinceId == null ? "" : provinceId;
        cityId = getIntent().getStringExtra("cityId");
        cityId = cityId == null ? "" : cityId;
        areaId = getIntent().getStringExtra("areaId");
        areaId = areaId == null ? "" : areaId;

        // When the user is not logged in, BaseActivity's requestPermission is called; the rest of
        // onCreate runs either way.
        if (!YabeiApp.isLoggedIn()) {
            requestPermission();
        }

        // A missing name falls back to the profile's real name, then to its user name.
        if (TextUtils.isEmpty(name)) {
            name = YabeiApp.getUserInfo().getData().getUser().getRealName();
            if (TextUtils.isEmpty(name)) {
                name = YabeiApp.getUserInfo().getData().getUser().getUserName();
            }

        }

        // A missing phone falls back to the profile phone, then to the user name.
        if (TextUtils.isEmpty(tel)) {
            tel = YabeiApp.getUserInfo().getData().getUser().getPhone();
        }
        if (TextUtils.isEmpty(tel)) {
            tel = YabeiApp.getUserInfo().getData().getUser().getUserName();
        }

        // Only when no region was passed at all are the null names reset to empty and a location
        // lookup started; its result arrives in onLocationChanged.
        if (TextUtils.isEmpty(provinceName) && TextUtils.isEmpty(cityName) && TextUtils.isEmpty(areaName)) {
            provinceName = "";
            cityName = "";
            areaName = "";
            locationHelper = new LocationHelper(this, this);
        }

        etName.setText(name);
        etAddress.setText(address);
        etTel.setText(tel);
        // With no region passed this shows an empty string until a location fix or a pick fills
        // it.
        etLocation.setText(provinceName + cityName + areaName);
    }

    @Override
    protected void onDestroy() {
        // The picker and the location helper are released so neither outlives the activity.
        if (pickerDialog != null) {
            pickerDialog.dismiss();
            pickerDialog = null;
        }
        super.onDestroy();
        if (null != locationHelper) {
            locationHelper.destroy();
            locationHelper = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The first non-null fix ends location tracking, so later updates never arrive to
        // overwrite the user's edits.
        if (null != aMapLocation) {
            if (null != locationHelper) {
                locationHelper.destroy();
                locationHelper = null;
            }
            etLocation.setText(aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict());
            // The street text is the full address with the joined province, city and district text
            // removed, e.g. "PCD" removed from "PCDMain St 5" leaves "Main St 5"; replace removes
            // every occurrence, not only a leading one.
            etAddress.setText(aMapLocation.getAddress().replace(etLocation.getText().toString(), ""));

            provinceName = aMapLocation.getProvince();
            cityName = aMapLocation.getCity();
            areaName = aMapLocation.getDistrict();
            // address is worked out again by the same replace instead of being read back from
            // etAddress, so both hold the same text.
            address = aMapLocation.getAddress().replace(etLocation.getText().toString(), "");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Location updates pause while the screen is in the background and restart in onResume,
        // but only while a helper still exists.
        if (null != locationHelper) {
            locationHelper.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != locationHelper) {
            locationHelper.start();
        }
    }

    /**
     * Only logs the four indices the picker reports; nothing is stored.
     */
    @Override
    public void onPositionsChanged(int provincePosition, int cityPosition, int countyPosition, int townPosition) {
        //返回4个position 分别是 1.省份位置索引 2.城市位置索引 3.区县位置索引 4.街道位置索引
        LogUtil.debug("数据", "省份位置=" + provincePosition);
        LogUtil.debug("数据", "城市位置=" + cityPosition);
        LogUtil.debug("数据", "乡镇位置=" + countyPosition);
        LogUtil.debug("数据", "街道位置=" + townPosition);
    }
}
