/*
 * Carries a list of rows, each a flat record of strings combining shipment details, a form's
 * deposit terms, member contact data, bank account naming and a product description. The outer
 * class adds only the rows list to what BaseBean supplies, and all per-record data lives in the
 * nested RowsBean. Every accessor reads or writes one field directly, with no validation,
 * conversion or copying. A field that was never set therefore stays null, and the order of setter
 * calls does not matter.
 */
package com.elvino.yabei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the row list is declared here, and other response fields come from BaseBean. This class
 * does not itself declare Serializable, unlike RowsBean.
 */
public class ExpressFormBean extends BaseBean {

    /**
     * Holds the caller's list reference as given, and it is null until setRows is called. An empty
     * list and null are different states, and callers must handle each one.
     */
    private List<RowsBean> rows;

    /**
     * Returns the same list object that was stored, so changes a caller makes to it are seen by
     * every other holder of this bean.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Replaces the reference without copying it, and passing null clears the rows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Being static, a row can be created and kept without an ExpressFormBean instance. No
     * serialVersionUID is declared, so the runtime computes one from the class shape. Adding,
     * removing or retyping a field therefore changes that value, and rows serialized earlier no
     * longer read back.
     */
    public static class RowsBean implements Serializable{

        /**
         * Every field is a String, including amounts, day counts and times. Numeric or date work
         * needs parsing by the caller, and a null or non-numeric value fails there rather than
         * here.
         */
        private String accountName;
        private String address;
        private String areaName;
        private String bankName;
        private String cityName;
        private String createTime;
        /**
         * An amount such as "100.00" stays text. Compared as strings, "9" sorts after "100", so
         * parse before comparing or adding.
         */
        private String depositAmount;
        private String depositDay;
        private String depositFee;
        /**
         * Times such as createTime, expireTime and expressTime are stored unparsed, in whatever
         * format the setter was given.
         */
        private String expireTime;
        private String expressCompany;
        private String expressId;
        private String expressNo;
        private String expressTime;
        private String formId;
        private String formRemark;
        private String formStatus;
        /**
         * The member fields sit beside address, phone and username, and the code keeps each pair
         * independent without copying one into the other.
         */
        private String memberAddress;
        private String memberName;
        private String memberPhone;
        private String phone;
        /**
         * The product fields are independent strings, and none is derived from another.
         */
        private String productBrand;
        private String productColor;
        private String productImei;
        private String productModel;
        private String productName;
        private String productSize;
        private String productType;
        private String provinceName;
        private String status;
        private String type;
        private String username;

        /**
         * Getters return the stored reference as is, and no getter substitutes a default for null.
         */
        public String getAccountName() {
            return accountName;
        }

        public String getAddress() {
            return address;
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

        public String getExpressCompany() {
            return expressCompany;
        }

        public String getExpressId() {
            return expressId;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public String getExpressTime() {
            return expressTime;
        }

        public String getFormId() {
            return formId;
        }

        public String getFormRemark() {
            return formRemark;
        }

        public String getFormStatus() {
            return formStatus;
        }

        public String getMemberAddress() {
            return memberAddress;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMemberPhone() {
            return memberPhone;
        }

        public String getPhone() {
            return phone;
        }

        public String getProductBrand() {
            return productBrand;
        }

        public String getProductColor() {
            return productColor;
        }

        public String getProductImei() {
            return productImei;
        }

        public String getProductModel() {
            return productModel;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductSize() {
            return productSize;
        }

        public String getProductType() {
            return productType;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getUsername() {
            return username;
        }

        /**
         * Setters overwrite unconditionally, so passing null erases an earlier value and an empty
         * string is stored as given.
         */
        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public void setDepositAmount(String depositAmount) {
            this.depositAmount = depositAmount;
        }

        public void setDepositDay(String depositDay) {
            this.depositDay = depositDay;
        }

        public void setDepositFee(String depositFee) {
            this.depositFee = depositFee;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setExpressCompany(String expressCompany) {
            this.expressCompany = expressCompany;
        }

        public void setExpressId(String expressId) {
            this.expressId = expressId;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public void setExpressTime(String expressTime) {
            this.expressTime = expressTime;
        }

        public void setFormId(String formId) {
            this.formId = formId;
        }

        public void setFormRemark(String formRemark) {
            this.formRemark = formRemark;
        }

        public void setFormStatus(String formStatus) {
            this.formStatus = formStatus;
        }

        public void setMemberAddress(String memberAddress) {
            this.memberAddress = memberAddress;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public void setMemberPhone(String memberPhone) {
            this.memberPhone = memberPhone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProductBrand(String productBrand) {
            this.productBrand = productBrand;
        }

        public void setProductColor(String productColor) {
            this.productColor = productColor;
        }

        public void setProductImei(String productImei) {
            this.productImei = productImei;
        }

        public void setProductModel(String productModel) {
            this.productModel = productModel;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductSize(String productSize) {
            this.productSize = productSize;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
