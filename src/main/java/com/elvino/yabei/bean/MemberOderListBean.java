/*
 * Holds a page of member orders as a list of rows. Each row pairs product identity and status
 * strings with a nested block of fee, deposit, payment and date values. Instances are filled and
 * read only through the paired get/set accessors. Nothing here validates or converts a value, so
 * each one comes back exactly as it was set. Anything left unset stays null for objects and 0 for
 * the two int fields. The class extends BaseBean, so whatever BaseBean declares travels with the
 * rows.
 */
package com.elvino.yabei.bean;

import java.util.List;

public class MemberOderListBean extends BaseBean {

    /**
     * The list reference is stored as given, and getRows hands back that same reference without
     * copying. A caller that adds or removes elements therefore changes what every other holder of
     * this bean sees. It is null until setRows runs, so check for null before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One order row. Because the nested class is static it needs no enclosing MemberOderListBean
     * instance and can be built on its own. Identifiers, flags and statuses are all strings except
     * memberFadadaStatus and orderFadadaStatus.
     */
    public static class RowsBean {
        /**
         * isExpiry and isOld are strings rather than booleans, so callers compare text, and null
         * means the value was never set. Nothing in this class fixes which strings are accepted.
         */
        private String isExpiry;
        /**
         * These two ints default to 0 when never set, so getMemberFadadaStatus and
         * getOrderFadadaStatus cannot tell an absent value from an explicit 0.
         */
        private int memberFadadaStatus;
        private int orderFadadaStatus;
        private String orderId;
        /**
         * otherInfo is null until setOtherInfo is called. A chained call such as
         * getOtherInfo().getPayStatus() throws NullPointerException on a row that lacks it.
         */
        private OtherInfoBean otherInfo;
        private String productBrand;
        private String productColor;
        private String productImei;
        private String productModel;
        private String productType;
        private String remark;
        private String status;
        /**
         * This isOld is a separate field from OtherInfoBean.isOld. The two are set independently
         * and nothing here keeps them equal.
         */
        private String isOld;
        private String productSize;

        public String getProductSize() {
            return productSize;
        }

        public void setProductSize(String productSize) {
            this.productSize = productSize;
        }

        public String getIsExpiry() {
            return isExpiry;
        }

        public String getIsOld() {
            return isOld;
        }

        public void setIsOld(String isOld) {
            this.isOld = isOld;
        }

        public int getMemberFadadaStatus() {
            return memberFadadaStatus;
        }

        public int getOrderFadadaStatus() {
            return orderFadadaStatus;
        }

        public void setOrderFadadaStatus(int orderFadadaStatus) {
            this.orderFadadaStatus = orderFadadaStatus;
        }

        public String getOrderId() {
            return orderId;
        }

        public OtherInfoBean getOtherInfo() {
            return otherInfo;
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

        public String getProductType() {
            return productType;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Setters store the argument unchanged, including null or empty strings, and overwrite any
         * earlier value; nothing trims or checks it.
         */
        public void setIsExpiry(String isExpiry) {
            this.isExpiry = isExpiry;
        }

        /**
         * Setting 0 here reads back the same as never calling this setter.
         */
        public void setMemberFadadaStatus(int memberFadadaStatus) {
            this.memberFadadaStatus = memberFadadaStatus;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOtherInfo(OtherInfoBean otherInfo) {
            this.otherInfo = otherInfo;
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

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Fee, deposit, payment and time values for one row, all kept as strings. Sums or date
         * comparisons need the caller to parse them first and to handle null or non-numeric text.
         */
        public static class OtherInfoBean {
            /**
             * allFee, orderAmount, depositAmount, depositFee, expireFee, overdueFee and
             * renewalPrice are independent fields. No code here derives one from another, so a
             * total does not change when a component setter is called.
             */
            private String allFee;
            private String createTime;
            private String depositAmount;
            private String depositDay;
            private String depositFee;
            private String depositPay;
            private String expireFee;
            private String expireTime;
            /**
             * This id is its own field; nothing ties it to the enclosing row's orderId.
             */
            private String id;
            private String isOld;
            private String orderAmount;
            private String overdueDay;
            private String overdueFee;
            private String payStatus;
            private String payTime;
            private String payType;
            private String payVoucher;
            private String redeemType;
            private String renewalPrice;
            private String startTime;
            private String type;

            public String getAllFee() {
                return allFee;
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

            public String getDepositPay() {
                return depositPay;
            }

            public String getExpireFee() {
                return expireFee;
            }

            public String getExpireTime() {
                return expireTime;
            }

            public String getId() {
                return id;
            }


            public String getOrderAmount() {
                return orderAmount;
            }

            public String getOverdueDay() {
                return overdueDay;
            }

            public String getOverdueFee() {
                return overdueFee;
            }

            public String getPayStatus() {
                return payStatus;
            }

            public String getPayTime() {
                return payTime;
            }

            public String getPayType() {
                return payType;
            }

            public String getPayVoucher() {
                return payVoucher;
            }

            public String getRedeemType() {
                return redeemType;
            }

            public String getRenewalPrice() {
                return renewalPrice;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getType() {
                return type;
            }


            public String getIsOld() {
                return isOld;
            }

            public void setIsOld(String isOld) {
                this.isOld = isOld;
            }

            /**
             * Each setter in this block replaces the stored reference unconditionally, so passing
             * null clears the value.
             */
            public void setAllFee(String allFee) {
                this.allFee = allFee;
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

            public void setDepositPay(String depositPay) {
                this.depositPay = depositPay;
            }

            public void setExpireFee(String expireFee) {
                this.expireFee = expireFee;
            }

            public void setExpireTime(String expireTime) {
                this.expireTime = expireTime;
            }

            public void setId(String id) {
                this.id = id;
            }



            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public void setOverdueDay(String overdueDay) {
                this.overdueDay = overdueDay;
            }

            public void setOverdueFee(String overdueFee) {
                this.overdueFee = overdueFee;
            }

            public void setPayStatus(String payStatus) {
                this.payStatus = payStatus;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public void setPayVoucher(String payVoucher) {
                this.payVoucher = payVoucher;
            }

            public void setRedeemType(String redeemType) {
                this.redeemType = redeemType;
            }

            public void setRenewalPrice(String renewalPrice) {
                this.renewalPrice = renewalPrice;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            /**
             * type, like payType and redeemType, is free text; this class fixes no set of allowed
             * values for it.
             */
            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
