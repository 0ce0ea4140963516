/*
 * Collects, as strings, an order's clerk and customer contacts, deal and expiry times, deposit
 * amounts and days, the item with its IMEI, and remarks. It extends no base class, and every field
 * is a String, so amounts and day counts are already text here. Setters store values unchanged,
 * and unset fields read back as null.
 */
package com.elvino.yabei.bean;

public class PrintInfoBean {

    private String clerk;//营业店员
    private String clerkTel;//营业店员电话
    private String customer;//客户
    private String customerTel;//客户电话
    private String dealTime;//交易时间
    /**
     * depositAmount, orderAmount and depositFee are separate strings; none of them is computed
     * from the others here, so setting one leaves the rest as they were.
     */
    private String depositAmount;//存货总额
    private String depositDay;//存货天数
    private String depositFee;//保证金
    private String depositName;//存货物品名称
    private String depositTel;//保管人员电话
    /**
     * expiretime and orderid are spelled in lower case in both the field and the accessor names
     * (getExpiretime, getOrderid), unlike expiryTime and orderId in OrderInfoBean.
     */
    private String expiretime;//到期时间
    private String imei;//IMEI
    private String orderAmount;//存货金额
    private String orderid;//订单号
    private String product;//产品
    private String remark;//备注
    /**
     * isOld and orderRemark are plain strings with no default beyond null.
     */
    private String isOld;
    private String orderRemark;

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public String getIsOld() {
        return isOld;
    }

    public void setIsOld(String isOld) {
        this.isOld = isOld;
    }

    public String getClerk() {
        return clerk;
    }

    public String getClerkTel() {
        return clerkTel;
    }

    public String getCustomer() {
        return customer;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public String getDealTime() {
        return dealTime;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getDepositDay() {
        return depositDay;
    }

    public String getDepositFee() {
        return depositFee;
    }

    public String getDepositName() {
        return depositName;
    }

    public String getDepositTel() {
        return depositTel;
    }

    public String getExpiretime() {
        return expiretime;
    }

    public String getImei() {
        return imei;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getProduct() {
        return product;
    }

    public String getRemark() {
        return remark;
    }

    public void setClerk(String clerk) {
        this.clerk = clerk;
    }

    public void setClerkTel(String clerkTel) {
        this.clerkTel = clerkTel;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setDepositDay(String depositDay) {
        this.depositDay = depositDay;
    }

    public void setDepositFee(String depositFee) {
        this.depositFee = depositFee;
    }

    public void setDepositName(String depositName) {
        this.depositName = depositName;
    }

    public void setDepositTel(String depositTel) {
        this.depositTel = depositTel;
    }

    public void setExpiretime(String expiretime) {
        this.expiretime = expiretime;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    /**
     * Like every other setter here, this one replaces the stored value with no check, so passing
     * null clears the remark.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
