/*
 * Holds one clerk form as mutable strings, with a getter and a setter for each field, so a form
 * can be built or changed field by field. It carries the id, the user name, the product details,
 * the deposit amount, days and fee, and the address parts. Unlike CustomerFormBean it has no type,
 * no expiry and no contact fields. It implements Serializable, so a form can be passed whole in an
 * Intent.
 */
package com.elvino.yabei.bean.common;

import java.io.Serializable;

/**
 * A form as the clerk filled it.
 */
public class ServicerFormBean implements Serializable {

    /**
     * id is settable like every field, and a new object holds null until the caller sets it.
     */
    private String id;
    private String userName;
    private String productType;
    private String productBrand;
    private String productModel;
    private String productImei;
    private String productColor;
    private String productSize;
    private String remark;
    /**
     * Amount, days and fee are stored apart. Changing one does not update the others, so a caller
     * must keep the fee in line with the amount and days.
     */
    private String depositAmount;
    private String depositDay;
    private String depositFee;
    /**
     * The address is stored as names only; unlike UserFormBean, there are no province, city or
     * area ids here.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    private String fullAddress;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getDepositFee() {
        return depositFee;
    }

    public void setDepositFee(String depositFee) {
        this.depositFee = depositFee;
    }

    public String getProvinceName() {
        return provinceName;
    }

    /**
     * Setters accept null and empty strings exactly as given.
     */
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
}
