/*
 * Holds one customer form as read-only strings. It carries the form's id and type, the user name,
 * the customer's and servicer's names and phones, the product details, the deposit amount, days,
 * fee and expiry, and the address parts. It implements Serializable, so the whole form can travel
 * as one Intent or Bundle extra.
 */
package com.elvino.yabei.bean.common;

import java.io.Serializable;

/**
 * A form as the customer service filled it.
 */
public class CustomerFormBean implements Serializable {

    private String id;
    /**
     * type is free text here; this class attaches no meaning to its values.
     */
    private String type;
    private String userName;
    /**
     * Both the customer's and the servicer's names and phones are kept, so one form carries both
     * parties. Either pair may be null.
     */
    private String customerName;
    private String customerPhone;
    private String servicerName;
    private String servicerPhone;
    private String productType;
    private String productBrand;
    private String productModel;
    private String productImei;
    private String productColor;
    private String productSize;
    private String remark;
    /**
     * Deposit values and expireTime are text as sent. Nothing here ties the fee to the amount and
     * days, so callers that need numbers must parse them.
     */
    private String depositAmount;
    private String depositDay;
    private String depositFee;
    private String expireTime;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String fullAddress;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getServicerName() {
        return servicerName;
    }

    public String getServicerPhone() {
        return servicerPhone;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductBrand() {
        return productBrand;
    }

    public String getProductModel() {
        return productModel;
    }

    public String getProductImei() {
        return productImei;
    }

    public String getProductColor() {
        return productColor;
    }

    public String getProductSize() {
        return productSize;
    }

    public String getRemark() {
        return remark;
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

    public String getExpireTime() {
        return expireTime;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getFullAddress() {
        return fullAddress;
    }
}
