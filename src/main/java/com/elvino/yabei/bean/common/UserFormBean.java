/*
 * Holds one user form as strings: a product name and details, the deposit amount, days and fee,
 * the user name, and the address both as names and as province, city and area ids. Most fields
 * have setters, but userName, depositFee and the three ids do not. A form built with new and
 * setters therefore always has null in those five fields. It implements Serializable, so a form
 * can travel whole in an Intent.
 */
package com.elvino.yabei.bean.common;

import java.io.Serializable;

/**
 * A form as the user filled it; also built on the phone to apply again.
 */
public class UserFormBean implements Serializable {

    /**
     * productName sits beside the type, brand and model with no link between them, so setting the
     * parts does not rebuild the name.
     */
    private String productName;
    private String productType;
    private String productBrand;
    private String productModel;
    private String productImei;
    private String productColor;
    private String productSize;
    private String remark;
    /**
     * The amount and days can be set but the fee cannot. Changing either leaves depositFee as it
     * was.
     */
    private String depositAmount;
    private String depositDay;
    private String userName;
    private String depositFee;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String fullAddress;
    /**
     * The ids pair with the name fields above but are not derived from them. After setProvinceName
     * or a similar setter, the matching id still holds its old value.
     */
    private String provinceId;
    private String cityId;
    private String areaId;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductBrand() {
        return productBrand;
    }

    public void setProductBrand(String productBrand) {
        this.productBrand = productBrand;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public String getProductImei() {
        return productImei;
    }

    public void setProductImei(String productImei) {
        this.productImei = productImei;
    }

    public String getProductColor() {
        return productColor;
    }

    public void setProductColor(String productColor) {
        this.productColor = productColor;
    }

    public String getProductSize() {
        return productSize;
    }

    public void setProductSize(String productSize) {
        this.productSize = productSize;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public String getDepositDay() {
        return depositDay;
    }

    public void setDepositDay(String depositDay) {
        this.depositDay = depositDay;
    }

    public String getUserName() {
        return userName;
    }

    public String getDepositFee() {
        return depositFee;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getAreaId() {
        return areaId;
    }
}
