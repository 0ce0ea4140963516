/*
 * Carries every input of the new-order screen as one mutable object, with a getter and a setter
 * for each field, so a whole draft can be written out and read back in one piece. Unlike the reply
 * beans it neither extends BaseBean nor nests types. Every field but redeemType is a String, so an
 * unset field reads as null. Amounts, days and the end time stay as text, exactly as they were
 * typed or chosen.
 */
package com.elvino.yabei.bean;

/**
 * Draft of the new-order screen, kept in the preferences between visits.
 */
public class SaveOrderBean {

    /**
     * Two separate form ids with no check between them, so either may be null while the other is
     * set.
     */
    private String customerFormId;
    private String clerkFormid;
    private String payType;
    private String transName;
    private String identity;
    private String instName;
    private String productType;
    private String productBrand;
    private String productModel;
    private String productImei;
    private String productColor;
    private String productSize;
    private String productRemark;
    private String remark;
    /**
     * depositAmount, depositDay, depositFee and endTime are independent strings. Setting one does
     * not recompute the others, so a caller that changes the amount or the days must refresh the
     * fee and the end time itself.
     */
    private String depositAmount;
    private String depositDay;
    private String depositFee;
    private String endTime;
    /**
     * Contact and address fields are stored as separate strings. fullAddress is not built here
     * from proviceName, cityName and areaName, so all four must be set to keep them consistent.
     */
    private String tel;
    private String proviceName;
    private String cityName;
    private String areaName;
    private String fullAddress;
    /**
     * The one primitive field. A new object holds 0 here, which cannot be told apart from an
     * explicit setRedeemType(0).
     */
    private int redeemType;

    public String getCustomerFormId() {
        return customerFormId;
    }

    /**
     * This is a plain assignment, as in every setter of this class: null and empty strings are
     * stored exactly as given.
     */
    public void setCustomerFormId(String customerFormId) {
        this.customerFormId = customerFormId;
    }

    public String getClerkFormid() {
        return clerkFormid;
    }

    public void setClerkFormid(String clerkFormid) {
        this.clerkFormid = clerkFormid;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getTransName() {
        return transName;
    }

    public void setTransName(String transName) {
        this.transName = transName;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getInstName() {
        return instName;
    }

    public void setInstName(String instName) {
        this.instName = instName;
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

    public String getProductRemark() {
        return productRemark;
    }

    public void setProductRemark(String productRemark) {
        this.productRemark = productRemark;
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

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getProviceName() {
        return proviceName;
    }

    public void setProviceName(String proviceName) {
        this.proviceName = proviceName;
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

    public int getRedeemType() {
        return redeemType;
    }

    /**
     * Any int is accepted; no range is checked.
     */
    public void setRedeemType(int redeemType) {
        this.redeemType = redeemType;
    }
}
