/*
 * Carries one entry of a deposit order's history as strings only, and DepositOrderBean.DataBean
 * holds a list of them; type, payStatus and redeemStatus are codes to compare with equals.
 */
package com.elvino.yabei.bean;

/**
 * One record (deposit, renewal or redemption) of a deposit order. Amounts are text.
 */
public class DepositRecordBean {

    private String type;
    private String payStatus;
    private String redeemStatus;
    private String depositAmount;
    private String orderAmount;
    private String depositDay;
    private String depositFee;
    /**
     * renewalPrice sits beside depositFee, expireFee and overdueFee; no field here sums them, so
     * any total is worked out by the caller.
     */
    private String renewalPrice;
    private String expireFee;
    private String overdueFee;
    /**
     * Start, expiry, creation and payment times are text; payTime stays null for an entry the
     * reply gives no payment time.
     */
    private String startTime;
    private String expireTime;
    private String createTime;
    private String payTime;

    public String getType() {
        return type;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getRedeemStatus() {
        return redeemStatus;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getDepositDay() {
        return depositDay;
    }

    public String getDepositFee() {
        return depositFee;
    }

    public String getRenewalPrice() {
        return renewalPrice;
    }

    public String getExpireFee() {
        return expireFee;
    }

    public String getOverdueFee() {
        return overdueFee;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }
}
