/*
 * Carries a service-fee result as two independent nested records: a DataBean with a fee and an
 * expiry, and a DepositFormBean describing a deposited product and where it is. The outer object
 * only holds references to these. It never builds or copies them, so both are null until set.
 * Every value, including amounts and times, is kept as an unparsed String, so any arithmetic or
 * date handling is left to the caller.
 */
package com.elvino.yabei.bean;

/**
 * Adds only the data and depositForm members to whatever BaseBean declares, and neither getter
 * guards against a missing value.
 */
public class ServiceFeeResultBean extends BaseBean{

    /**
     * Null until setData is called, so a caller chaining getData().getDepositFee() must check it
     * first or get a NullPointerException.
     */
    private DataBean data;
    /**
     * Independent of data: setting one never fills the other. The expireTime in each nested type
     * is a separate field, and nothing keeps the two equal.
     */
    private DepositFormBean depositForm;

    public DataBean getData() {
        return data;
    }

    public DepositFormBean getDepositForm() {
        return depositForm;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDepositForm(DepositFormBean depositForm) {
        this.depositForm = depositForm;
    }

    /**
     * Static nested class, so it can be built without an outer instance. Its simple name DataBean
     * is also used in the other bean classes shown, so code that imports several must qualify it
     * as ServiceFeeResultBean.DataBean.
     */
    public static class DataBean {

        /**
         * Kept as text with no format check, so a value such as "12.50" must be parsed by the
         * caller before it is compared or summed.
         */
        private String depositFee;
        private String expireTime;

        public String getDepositFee() {
            return depositFee;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setDepositFee(String depositFee) {
            this.depositFee = depositFee;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }
    }

    /**
     * Plain holder of nineteen String fields with matching accessors. No field depends on another,
     * so the setters can run in any order, and none of them checks its argument.
     */
    public static class DepositFormBean {

        private String areaName;
        private String cityName;
        private String createTime;
        /**
         * depositAmount and depositDay are both text, so deriving a figure from them, such as an
         * amount per day, means parsing each first and handling null.
         */
        private String depositAmount;
        private String depositDay;
        private String expireTime;
        /**
         * Stored apart from provinceName, cityName and areaName. Nothing here builds it from them
         * or keeps it consistent with them.
         */
        private String fullAddress;
        private String keyword;
        private String orderBy;
        private String productBrand;
        private String productColor;
        private String productImei;
        private String productModel;
        private String productName;
        private String productSize;
        private String productType;
        private String provinceName;
        private String remark;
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

        public String getDepositAmount() {
            return depositAmount;
        }

        public String getDepositDay() {
            return depositDay;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getOrderBy() {
            return orderBy;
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

        public String getRemark() {
            return remark;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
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

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setFullAddress(String fullAddress) {
            this.fullAddress = fullAddress;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public void setOrderBy(String orderBy) {
            this.orderBy = orderBy;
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

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
