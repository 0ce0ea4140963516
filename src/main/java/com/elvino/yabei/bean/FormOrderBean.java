/*
 * Describes one order as a flat Serializable record with customer, address, bank account, deposit
 * and product fields, and it has no parent class. String fields and Object fields sit side by
 * side. The Object fields accept any value through their setters and hand it back untyped.
 * Accessors only store and return references, so an unset field reads as null.
 */
package com.elvino.yabei.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Renaming or
 * retyping a field breaks the reading of data serialized earlier.
 */
public class FormOrderBean implements Serializable{

    private String accountName;
    private String areaName;
    private String bankName;
    private String cityName;
    private String createTime;
    private String customerName;
    private String customerPhone;
    private String depositAmount;
    private String depositDay;
    /**
     * depositFee, expireTime and the product fields other than productName are typed Object.
     * Writing this object with Java serialization succeeds only if each value stored there is
     * itself Serializable, and a non-serializable value raises NotSerializableException at write
     * time, not when the setter runs.
     */
    private Object depositFee;
    private Object expireTime;
    private String fullAddress;
    private String id;
    private String phone;
    /**
     * Check the runtime type before casting these values, since casting a stored Integer to String
     * throws ClassCastException.
     */
    private Object productBrand;
    private Object productColor;
    private Object productImei;
    private Object productModel;
    /**
     * productName is a String while the other product fields are Object, so only productName can
     * be used as text without a cast.
     */
    private String productName;
    private Object productRemark;
    private Object productSize;
    private Object productType;
    private String provinceName;
    private String remark;
    private String status;
    /**
     * userName here differs in case from username in ExpressFormBean.RowsBean, so code copying
     * between the two cannot match accessor names exactly.
     */
    private String userName;

    public String getAccountName() {
        return accountName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getDepositDay() {
        return depositDay;
    }

    /**
     * Returns the Object as it was stored, with no conversion to a number.
     */
    public Object getDepositFee() {
        return depositFee;
    }

    public Object getExpireTime() {
        return expireTime;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public Object getProductBrand() {
        return productBrand;
    }

    public Object getProductColor() {
        return productColor;
    }

    public Object getProductImei() {
        return productImei;
    }

    public Object getProductModel() {
        return productModel;
    }

    public String getProductName() {
        return productName;
    }

    public Object getProductRemark() {
        return productRemark;
    }

    public Object getProductSize() {
        return productSize;
    }

    public Object getProductType() {
        return productType;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setDepositDay(String depositDay) {
        this.depositDay = depositDay;
    }

    /**
     * Accepts any object, including values of different types on successive calls, and the last
     * call wins.
     */
    public void setDepositFee(Object depositFee) {
        this.depositFee = depositFee;
    }

    public void setExpireTime(Object expireTime) {
        this.expireTime = expireTime;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProductBrand(Object productBrand) {
        this.productBrand = productBrand;
    }

    public void setProductColor(Object productColor) {
        this.productColor = productColor;
    }

    public void setProductImei(Object productImei) {
        this.productImei = productImei;
    }

    public void setProductModel(Object productModel) {
        this.productModel = productModel;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductRemark(Object productRemark) {
        this.productRemark = productRemark;
    }

    public void setProductSize(Object productSize) {
        this.productSize = productSize;
    }

    public void setProductType(Object productType) {
        this.productType = productType;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
