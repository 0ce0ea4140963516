/*
 * Wraps DepositFormBean, a flat set of string fields describing a form's customer, location,
 * product, amount, period and status, together with keyword, memberId and orderBy. The outer class
 * holds two separate DepositFormBean references, data and depositForm, which the code never links.
 * Setting one leaves the other unchanged, and null if it was never set. Accessors read and write
 * fields directly with no checks or copying, and neither class here declares Serializable.
 */
package com.elvino.yabei.bean;

public class FormBean extends BaseBean {

    /**
     * Independent of depositForm, so a caller reading one slot does not see values put into the
     * other.
     */
    private DepositFormBean data;
    private DepositFormBean depositForm;

    /**
     * Returns the stored reference, so edits made through it change this bean's form.
     */
    public DepositFormBean getData() {
        return data;
    }

    public DepositFormBean getDepositForm() {
        return depositForm;
    }

    public void setData(DepositFormBean data) {
        this.data = data;
    }

    public void setDepositForm(DepositFormBean depositForm) {
        this.depositForm = depositForm;
    }

    /**
     * Being static, a form can be built without an outer FormBean. If one instance is placed in
     * both slots, edits made through either getter show in both.
     */
    public static class DepositFormBean {
        private String areaName;
        private String cityName;
        private String createTime;
        private String customerName;
        private String customerPhone;
        /**
         * depositAmount and depositDay stay text. A day count of "30" must be parsed before it can
         * be added to createTime or compared.
         */
        private String depositAmount;
        private String depositDay;
        private String expireTime;
        private String fullAddress;
        /**
         * id is a String, so two ids must be compared with equals, not ==.
         */
        private String id;
        private String productBrand;
        private String productModel;
        private String productName;
        private String provinceName;
        private String remark;
        private String status;
        /**
         * keyword, memberId and orderBy are plain fields like the rest, and nothing in this class
         * reads them.
         */
        private String keyword;
        private String type;
        private String memberId;
        private String orderBy;
        private String productColor;
        private String productSize;
        private String productImei;
        private String productType;
        private String updateTime;

        public String getAreaName() {
            return areaName;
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
         * The declared return type is Object while the field and setter use String. Callers
         * therefore receive the stored String typed as Object and must cast it or call toString,
         * and calling toString on a null result throws NullPointerException.
         */
        public Object getExpireTime() {
            return expireTime;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public String getId() {
            return id;
        }

        public String getProductBrand() {
            return productBrand;
        }

        public String getProductModel() {
            return productModel;
        }

        public String getProductName() {
            return productName;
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
        public String getKeyword() {
            return keyword;
        }

        public String getType() {
            return type;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getOrderBy() {
            return orderBy;
        }

        public String getProductColor() {
            return productColor;
        }

        public String getProductSize() {
            return productSize;
        }

        public String getProductImei() {
            return productImei;
        }

        public String getProductType() {
            return productType;
        }

        /**
         * Returns Object in the same way as getExpireTime, while the setter still accepts only a
         * String.
         */
        public Object getUpdateTime() {
            return updateTime;
        }

        /**
         * Setters assign directly, so a null argument is stored and later reads return null.
         */
        public void setAreaName(String areaName) {
            this.areaName = areaName;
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

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setFullAddress(String fullAddress) {
            this.fullAddress = fullAddress;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProductBrand(String productBrand) {
            this.productBrand = productBrand;
        }

        public void setProductModel(String productModel) {
            this.productModel = productModel;
        }

        public void setProductName(String productName) {
            this.productName = productName;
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
        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setOrderBy(String orderBy) {
            this.orderBy = orderBy;
        }

        public void setProductColor(String productColor) {
            this.productColor = productColor;
        }

        public void setProductSize(String productSize) {
            this.productSize = productSize;
        }

        public void setProductImei(String productImei) {
            this.productImei = productImei;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
