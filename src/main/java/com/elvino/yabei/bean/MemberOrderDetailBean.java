/*
 * Carries the detail of one member order: a data block holding deposit information, the order's
 * own information and a list of deposit records. Each level is a plain holder with paired
 * accessors. A caller walks getData() and then getOrderInfo(), getDepositInfo() or getRecords(),
 * and any link in that chain is null when never set. Nothing here converts or checks values:
 * strings come back as set, and the int status fields default to 0.
 */
package com.elvino.yabei.bean;

import java.util.List;

public class MemberOrderDetailBean extends BaseBean {

    /**
     * data is null until setData runs, so getData().getOrderInfo() throws NullPointerException on
     * an instance that never received a data block.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }



    /**
     * Groups the three parts of the detail. Each part is set independently, so a DataBean can hold
     * order info with no records, or records with no order info.
     */
    public static class DataBean {

        /**
         * DepositInfoBean is declared in another file; this class only stores and returns the
         * reference.
         */
        private DepositInfoBean depositInfo;
        private OrderInfoBean orderInfo;
        /**
         * The records list is stored and returned as the same reference, so a change made by one
         * holder shows up for all of them. It stays null, not empty, until setRecords is called.
         */
        private List<RecordsBean> records;

        public DepositInfoBean getDepositInfo() {
            return depositInfo;
        }

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setDepositInfo(DepositInfoBean depositInfo) {
            this.depositInfo = depositInfo;
        }

        public void setOrderInfo(OrderInfoBean orderInfo) {
            this.orderInfo = orderInfo;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }




        /**
         * RecordsBean declares no members of its own. It has exactly the fields and accessors of
         * DepositRecordBean and can be passed wherever a DepositRecordBean is expected.
         */
        public static class RecordsBean extends DepositRecordBean {
        }

        /**
         * This is a different type from com.elvino.yabei.bean.OrderInfoBean, even though it shares
         * the simple name, so check which one an import resolves to. This one also carries
         * viewpdf_url, isExpiry and the two Fadada status ints. Copying between the two types must
         * be done field by field.
         */
        public static class OrderInfoBean {

            /**
             * Every field of the top-level OrderInfoBean also exists here under the same name and
             * type. A copy from that type into this one can therefore cover all of its fields,
             * while a copy back has nowhere to put this class's extra fields.
             */
            private String bankName;
            private String depositFee;//保证金
            private String expiryTime;//到期时间
            private String handleAddress;//办理人地址
            private String handlePhone;//办理人电话
            private String handleUserName;//办理人名称
            private String memberBankAccount;//用户银行卡
            private String memberName;//用户名称
            private String memberPhone;//用户电话
            private String orderId;//订单号
            private String productBrand;//厂商
            private String productColor;//产品颜色
            private String productImei;//产品IMEI
            private String productModel;//产品型号
            private String productSize;//产品尺寸
            private String productType;//产品分类
            private String remark;//备注
            private String saveAddress;//门店地址
            private String status;
            /**
             * viewpdf_url keeps its underscore spelling in both the field and its accessors, and
             * no check of its content happens on set.
             */
            private String viewpdf_url;

            public String getViewpdf_url() {
                return viewpdf_url;
            }

            public void setViewpdf_url(String viewpdf_url) {
                this.viewpdf_url = viewpdf_url;
            }

            public String getIsOld() {
                return isOld;
            }

            public void setIsOld(String isOld) {
                this.isOld = isOld;
            }

            /**
             * isOld is declared after its accessors; in Java the order of declarations does not
             * affect them. Like the other strings, it is null until set.
             */
            private String isOld;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getBankName() {
                return bankName;
            }

            public String getDepositFee() {
                return depositFee;
            }

            public String getExpiryTime() {
                return expiryTime;
            }

            public String getHandleAddress() {
                return handleAddress;
            }

            public String getHandlePhone() {
                return handlePhone;
            }

            public String getHandleUserName() {
                return handleUserName;
            }

            public String getMemberBankAccount() {
                return memberBankAccount;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getMemberPhone() {
                return memberPhone;
            }

            public String getOrderId() {
                return orderId;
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

            public String getProductSize() {
                return productSize;
            }

            public String getProductType() {
                return productType;
            }

            public String getRemark() {
                return remark;
            }

            public String getSaveAddress() {
                return saveAddress;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setDepositFee(String depositFee) {
                this.depositFee = depositFee;
            }

            public void setExpiryTime(String expiryTime) {
                this.expiryTime = expiryTime;
            }

            public void setHandleAddress(String handleAddress) {
                this.handleAddress = handleAddress;
            }

            public void setHandlePhone(String handlePhone) {
                this.handlePhone = handlePhone;
            }

            public void setHandleUserName(String handleUserName) {
                this.handleUserName = handleUserName;
            }

            public void setMemberBankAccount(String memberBankAccount) {
                this.memberBankAccount = memberBankAccount;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public void setMemberPhone(String memberPhone) {
                this.memberPhone = memberPhone;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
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

            public void setProductSize(String productSize) {
                this.productSize = productSize;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSaveAddress(String saveAddress) {
                this.saveAddress = saveAddress;
            }

            /**
             * These ints start at 0, so an order whose status was never set reads the same as one
             * set to 0.
             */
            private int orderFadadaStatus;
            private int memberFadadaStatus;

            public int getOrderFadadaStatus() {
                return orderFadadaStatus;
            }

            public void setOrderFadadaStatus(int orderFadadaStatus) {
                this.orderFadadaStatus = orderFadadaStatus;
            }

            public int getMemberFadadaStatus() {
                return memberFadadaStatus;
            }

            public void setMemberFadadaStatus(int memberFadadaStatus) {
                this.memberFadadaStatus = memberFadadaStatus;
            }

            /**
             * orderRemark is a separate field from remark, and setting one leaves the other
             * unchanged.
             */
            private String orderRemark;

            public String getOrderRemark() {
                return orderRemark;
            }

            public void setOrderRemark(String orderRemark) {
                this.orderRemark = orderRemark;
            }

            /**
             * isExpiry is text rather than a boolean and is null until set; nothing in this class
             * interprets its value.
             */
            private String isExpiry;

            public String getIsExpiry() {
                return isExpiry;
            }

            public void setIsExpiry(String isExpiry) {
                this.isExpiry = isExpiry;
            }

            /**
             * overdueDay is kept as a string, so a caller needing a day count must parse it and
             * allow for null or non-numeric text.
             */
            private String overdueDay;

            public String getOverdueDay() {
                return overdueDay;
            }

            public void setOverdueDay(String overdueDay) {
                this.overdueDay = overdueDay;
            }
        }
    }
}
