/*
 * Carries the money and dates of one deposit order as plain strings; it is not a reply itself and
 * sits inside DepositOrderBean.DataBean and DepositOrderListBean.RowsBean.
 */
package com.elvino.yabei.bean;

/**
 * Money and dates of one deposit order. Amounts and fees are text; parse them before any
 * arithmetic.
 */
public class DepositInfoBean {

    private String id;
    /**
     * As text, a value such as "12.50" would make Integer.parseInt throw NumberFormatException,
     * while new BigDecimal("12.50") accepts it; a null field must be checked before either.
     */
    private String depositAmount;
    private String orderAmount;
    private String depositDay;
    private String depositFee;
    /**
     * Times are text too and are not parsed here.
     */
    private String startTime;
    private String expireTime;
    private String expireFee;
    private String overdueFee;
    private String createTime;
    private String payType;
    private String redeemType;

    public String getId() {
        return id;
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

    public String getStartTime() {
        return startTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getExpireFee() {
        return expireFee;
    }

    public String getOverdueFee() {
        return overdueFee;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayType() {
        return payType;
    }

    public String getRedeemType() {
        return redeemType;
    }
}
