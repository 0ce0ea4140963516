/*
 * Holds one deposit order in full: product details, the money summary in DepositInfoBean, the
 * member, customer service and clerk contacts, payee bank, storage address, contract state in
 * FadadaBean and the list of DepositRecordBean entries. The reply's data wraps all of it, so
 * getData is null when the server sends none and nothing below it can then be reached. Fields have
 * getters only; nothing in the class writes them.
 */
package com.elvino.yabei.bean;

import com.elvino.yabei.bean.common.FadadaBean;
import java.util.List;

/**
 * Reply of customer/getMemberOrder and servicer/getMemberOrder: one deposit order with its
 * records and contract.
 */
public class DepositOrderBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Status and type codes are strings, so compare them with equals, not ==; a field the
         * reply omits stays null.
         */
        private String orderStatus;
        private String orderType;
        private String isOld;
        private String productType;
        private String productBrand;
        private String productModel;
        private String productImei;
        private String productColor;
        private String productSize;
        private String remark;
        private String orderRemark;
        /**
         * The summary of the order's money and dates; the per-event history is depositRecords, and
         * nothing here keeps the two in step.
         */
        private DepositInfoBean depositInfo;
        /**
         * Three separate name and phone pairs: the member who owns the order, the customer service
         * and the clerk (servicer).
         */
        private String memberName;
        private String memberPhone;
        private String customerName;
        private String customerPhone;
        private String servicerName;
        private String servicerPhone;
        private String bankAccountName;
        private String bankName;
        /**
         * saveAddress is a separate string from the province, city, area and fullAddress fields
         * that follow; nothing ties them together here.
         */
        private String saveAddress;
        private String provinceName;
        private String cityName;
        private String areaName;
        private String fullAddress;
        private String memberFadadaStatus;
        private FadadaBean fadada;
        /**
         * Null, not empty, when the reply leaves it out, so check before iterating.
         */
        private List<DepositRecordBean> depositRecords;

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getIsOld() {
            return isOld;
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

        public String getOrderRemark() {
            return orderRemark;
        }

        public DepositInfoBean getDepositInfo() {
            return depositInfo;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMemberPhone() {
            return memberPhone;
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

        public String getBankAccountName() {
            return bankAccountName;
        }

        public String getBankName() {
            return bankName;
        }

        public String getSaveAddress() {
            return saveAddress;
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

        public String getMemberFadadaStatus() {
            return memberFadadaStatus;
        }

        public FadadaBean getFadada() {
            return fadada;
        }

        public List<DepositRecordBean> getDepositRecords() {
            return depositRecords;
        }
    }
}
