/*
 * Models one settlement record as a tree of plain holders. The outer object owns a DataBean, which
 * holds settlement figures plus an OrderBean and a PayAccountBean. The OrderBean in turn holds one
 * DepositInfoBean and a list of DepositRecordsBean. No type computes, validates or links anything,
 * and each setter stores the reference it receives, so nested objects and the list stay shared
 * with whoever passed them in. Every field starts null, so a reader walking
 * getData().getOrder().getDepositInfo() must check each step.
 */
package com.elvino.yabei.bean;

import java.util.List;

/**
 * Adds only the data member to BaseBean, and getData returns null until setData has run.
 */
public class SettleDetailBean extends BaseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested type holding the settlement figures. It is a different class from
     * ServiceFeeResultBean.DataBean and SettleCountBean.DataBean despite the shared simple name,
     * and is not assignable to either.
     */
    public static class DataBean {

        /**
         * Its own field: PayAccountBean declares an alipayAccount too, but nothing copies one into
         * the other, so the two can hold different values.
         */
        private String alipayAccount;
        /**
         * The money fields (amount, appSumFee, channelAmount, orderProfit, salePrice, sumFee,
         * sysAmount, sysSumFee) are stored exactly as given. No relation between them, such as one
         * being the sum of others, is computed or checked here.
         */
        private String amount;
        /**
         * Separate from the renewalPrice fields in the deposit types; nothing copies between them.
         */
        private String appRenewalPrice;
        private String appSumFee;
        private String channelAmount;
        /**
         * finishTime and settlementTime are independent strings. No ordering between them is
         * enforced, and neither is parsed as a date.
         */
        private String finishTime;
        /**
         * Null unless setOrder was called. getOrder hands back this same object, so changes made
         * through it show up in this bean.
         */
        private OrderBean order;
        private String orderProfit;
        /**
         * Shared the same way as order: setPayAccount keeps the caller's instance rather than a
         * copy.
         */
        private PayAccountBean payAccount;
        private String salePrice;
        /**
         * Only a String; nothing here loads, resolves or checks what it refers to.
         */
        private String settlementImg;
        private String settlementRemark;
        /**
         * settlementStatus and settlementType take any text. No set of allowed values is enforced,
         * so code that branches on them must handle unexpected values and null.
         */
        private String settlementStatus;
        private String settlementTime;
        private String settlementType;
        private String sumFee;
        /**
         * sysAmount and sysSumFee sit beside amount and sumFee as unrelated fields, and no
         * difference between them is worked out here.
         */
        private String sysAmount;
        private String sysSumFee;

        public String getAlipayAccount() {
            return alipayAccount;
        }

        public String getAmount() {
            return amount;
        }

        public String getAppRenewalPrice() {
            return appRenewalPrice;
        }

        public String getAppSumFee() {
            return appSumFee;
        }

        public String getChannelAmount() {
            return channelAmount;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public OrderBean getOrder() {
            return order;
        }

        public String getOrderProfit() {
            return orderProfit;
        }

        public PayAccountBean getPayAccount() {
            return payAccount;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getSettlementImg() {
            return settlementImg;
        }

        public String getSettlementRemark() {
            return settlementRemark;
        }

        public String getSettlementStatus() {
            return settlementStatus;
        }

        public String getSettlementTime() {
            return settlementTime;
        }

        public String getSettlementType() {
            return settlementType;
        }

        public String getSumFee() {
            return sumFee;
        }

        public String getSysAmount() {
            return sysAmount;
        }

        public String getSysSumFee() {
            return sysSumFee;
        }

        public void setAlipayAccount(String alipayAccount) {
            this.alipayAccount = alipayAccount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAppRenewalPrice(String appRenewalPrice) {
            this.appRenewalPrice = appRenewalPrice;
        }

        public void setAppSumFee(String appSumFee) {
            this.appSumFee = appSumFee;
        }

        public void setChannelAmount(String channelAmount) {
            this.channelAmount = channelAmount;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        /**
         * Replaces the reference without copying. Passing null clears it, and later getOrder calls
         * then return null.
         */
        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public void setOrderProfit(String orderProfit) {
            this.orderProfit = orderProfit;
        }

        /**
         * Same contract as setOrder: the given object is kept as is, and null is accepted.
         */
        public void setPayAccount(PayAccountBean payAccount) {
            this.payAccount = payAccount;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public void setSettlementImg(String settlementImg) {
            this.settlementImg = settlementImg;
        }

        public void setSettlementRemark(String settlementRemark) {
            this.settlementRemark = settlementRemark;
        }

        public void setSettlementStatus(String settlementStatus) {
            this.settlementStatus = settlementStatus;
        }

        public void setSettlementTime(String settlementTime) {
            this.settlementTime = settlementTime;
        }

        public void setSettlementType(String settlementType) {
            this.settlementType = settlementType;
        }

        public void setSumFee(String sumFee) {
            this.sumFee = sumFee;
        }

        public void setSysAmount(String sysAmount) {
            this.sysAmount = sysAmount;
        }

        public void setSysSumFee(String sysSumFee) {
            this.sysSumFee = sysSumFee;
        }

        /**
         * Order details grouped with the settlement: customer, member and servicer contact
         * strings, location and product fields, bank fields, one deposit summary and a deposit
         * history. Being static, it can be created on its own and attached with setOrder.
         */
        public static class OrderBean {

            private String areaName;
            /**
             * bankAccountName and bankName here are unrelated to the accountName and bankName of
             * PayAccountBean, and nothing keeps them in step.
             */
            private String bankAccountName;
            private String bankName;
            private String cityName;
            private String customerName;
            private String customerPhone;
            /**
             * A single deposit entry typed DepositInfoBean. This is a different class from the
             * list elements even though both declare the same fields, so one cannot be added to
             * depositRecords without copying it field by field.
             */
            private DepositInfoBean depositInfo;
            /**
             * The list reference as received: it may be null rather than empty. getDepositRecords
             * returns the same object, so adding to it changes this bean.
             */
            private List<DepositRecordsBean> depositRecords;
            /**
             * Spelled expiryTime here, unlike expireTime in the deposit types. They are separate
             * fields and nothing keeps them equal.
             */
            private String expiryTime;
            /**
             * fullAddress, handleAddress and saveAddress are three unrelated strings, and none is
             * derived from the province, city and area names.
             */
            private String fullAddress;
            private String handleAddress;
            private String memberName;
            private String memberPhone;
            /**
             * Text, so comparisons must use equals rather than ==, and numeric ordering needs
             * parsing first.
             */
            private String orderId;
            private String orderRemark;
            /**
             * orderStatus and orderType carry whatever codes were set; nothing here maps them to
             * meanings or limits their range.
             */
            private String orderStatus;
            private String orderType;
            private String productBrand;
            private String productColor;
            /**
             * Kept as a String, so leading zeros and long digit runs survive where a numeric type
             * could lose them.
             */
            private String productImei;
            private String productModel;
            private String productSize;
            private String productType;
            private String provinceName;
            private String remark;
            private String saveAddress;
            private String servicerName;
            private String servicerPhone;

            public String getAreaName() {
                return areaName;
            }

            public String getBankAccountName() {
                return bankAccountName;
            }

            public String getBankName() {
                return bankName;
            }

            public String getCityName() {
                return cityName;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getCustomerPhone() {
                return customerPhone;
            }

            public DepositInfoBean getDepositInfo() {
                return depositInfo;
            }

            /**
             * Returns the stored list itself, or null if none was set, so iterating without a null
             * check throws.
             */
            public List<DepositRecordsBean> getDepositRecords() {
                return depositRecords;
            }

            public String getExpiryTime() {
                return expiryTime;
            }

            public String getFullAddress() {
                return fullAddress;
            }

            public String getHandleAddress() {
                return handleAddress;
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

            public String getOrderRemark() {
                return orderRemark;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getOrderType() {
                return orderType;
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

            public String getProvinceName() {
                return provinceName;
            }

            public String getRemark() {
                return remark;
            }

            public String getSaveAddress() {
                return saveAddress;
            }

            public String getServicerName() {
                return servicerName;
            }

            public String getServicerPhone() {
                return servicerPhone;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public void setBankAccountName(String bankAccountName) {
                this.bankAccountName = bankAccountName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public void setCustomerPhone(String customerPhone) {
                this.customerPhone = customerPhone;
            }

            public void setDepositInfo(DepositInfoBean depositInfo) {
                this.depositInfo = depositInfo;
            }

            /**
             * Stores the list without copying, so later changes the caller makes to that list are
             * seen through getDepositRecords.
             */
            public void setDepositRecords(List<DepositRecordsBean> depositRecords) {
                this.depositRecords = depositRecords;
            }

            public void setExpiryTime(String expiryTime) {
                this.expiryTime = expiryTime;
            }

            public void setFullAddress(String fullAddress) {
                this.fullAddress = fullAddress;
            }

            public void setHandleAddress(String handleAddress) {
                this.handleAddress = handleAddress;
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

            public void setOrderRemark(String orderRemark) {
                this.orderRemark = orderRemark;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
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

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSaveAddress(String saveAddress) {
                this.saveAddress = saveAddress;
            }

            public void setServicerName(String servicerName) {
                this.servicerName = servicerName;
            }

            public void setServicerPhone(String servicerPhone) {
                this.servicerPhone = servicerPhone;
            }

            /**
             * Twenty-one String fields describing one deposit. None has a default and no setter
             * checks its input, so a partly filled instance is normal and every getter may return
             * null.
             */
            public static class DepositInfoBean {

                /**
                 * Stored as given, not summed from depositFee, expireFee or overdueFee. A total
                 * built from the parts needs each one parsed, with null handled.
                 */
                private String allFee;
                private String createTime;
                private String depositAmount;
                /**
                 * depositDay and overdueDay are counts kept as text, and neither is computed from
                 * startTime or expireTime.
                 */
                private String depositDay;
                private String depositFee;
                /**
                 * depositPay is held separately from depositAmount and depositFee, with no
                 * relation checked.
                 */
                private String depositPay;
                private String expireFee;
                private String expireTime;
                private String id;
                private String overdueDay;
                private String overdueFee;
                /**
                 * payStatus, redeemStatus and redeemType hold codes with no enforced range, so
                 * callers comparing them must use equals and expect null.
                 */
                private String payStatus;
                private String payTime;
                private String payType;
                /**
                 * Only a string; nothing here checks what it names.
                 */
                private String payVoucher;
                private String redeemStatus;
                private String redeemType;
                private String remark;
                private String renewalPrice;
                private String startTime;
                /**
                 * Plain text with getType and setType as bare accessors, and unrelated to the type
                 * field of PayAccountBean.
                 */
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

                public String getRedeemStatus() {
                    return redeemStatus;
                }

                public String getRedeemType() {
                    return redeemType;
                }

                public String getRemark() {
                    return remark;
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

                public void setRedeemStatus(String redeemStatus) {
                    this.redeemStatus = redeemStatus;
                }

                public void setRedeemType(String redeemType) {
                    this.redeemType = redeemType;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setRenewalPrice(String renewalPrice) {
                    this.renewalPrice = renewalPrice;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Element type of depositRecords. It declares the same fields and accessors as
             * DepositInfoBean, yet the two classes are unrelated, so adding or renaming a field in
             * one leaves the other unchanged.
             */
            public static class DepositRecordsBean {

                private String allFee;
                private String createTime;
                private String depositAmount;
                private String depositDay;
                private String depositFee;
                private String depositPay;
                private String expireFee;
                private String expireTime;
                /**
                 * A String id, so two records match only through equals, and nothing here rejects
                 * two list entries with the same id.
                 */
                private String id;
                private String overdueDay;
                private String overdueFee;
                /**
                 * Each record carries its own payStatus; nothing rolls these up into the single
                 * DepositInfoBean of the order.
                 */
                private String payStatus;
                private String payTime;
                private String payType;
                private String payVoucher;
                private String redeemStatus;
                private String redeemType;
                private String remark;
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

                public String getRedeemStatus() {
                    return redeemStatus;
                }

                public String getRedeemType() {
                    return redeemType;
                }

                public String getRemark() {
                    return remark;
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

                public void setRedeemStatus(String redeemStatus) {
                    this.redeemStatus = redeemStatus;
                }

                public void setRedeemType(String redeemType) {
                    this.redeemType = redeemType;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setRenewalPrice(String renewalPrice) {
                    this.renewalPrice = renewalPrice;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }

        /**
         * Payment account attached to the settlement, carrying account, QR-code and bank strings,
         * location names with their ids, and creator and updater fields. Static, so it can be
         * built separately and attached with setPayAccount.
         */
        public static class PayAccountBean {

            private String accountName;
            private String alipayAccount;
            private String alipayQrcode;
            /**
             * areaId and areaName, like the city and province pairs, are separate fields, and
             * nothing checks that an id matches its name.
             */
            private String areaId;
            private String areaName;
            private String bankName;
            /**
             * Text, so a long account number or one with leading zeros is kept exactly as given.
             */
            private String bankNum;
            private String cityId;
            private String cityName;
            /**
             * createBy, createTime, updateBy and updateTime are filled only by their setters;
             * nothing stamps them automatically.
             */
            private String createBy;
            private String createTime;
            /**
             * A String rather than a boolean, so tests must compare text, and it is null when
             * unset.
             */
            private String enable;
            private String id;
            /**
             * Declared List<?>, so elements can be read only as Object, and nothing but null can
             * be added through this reference.
             */
            private List<?> ids;
            /**
             * keyword and orderBy are stored like any other field; nothing here filters or sorts
             * using them.
             */
            private String keyword;
            private String orderBy;
            private String provinceId;
            private String provinceName;
            private String remark;
            private String type;
            private String unitId;
            private String updateBy;
            private String updateTime;
            private String wxAccount;
            private String wxQrcode;
            /**
             * Separate from wxQrcode: setting one leaves the other as it was.
             */
            private String wxQrcodeFinancial;

            public String getAccountName() {
                return accountName;
            }

            public String getAlipayAccount() {
                return alipayAccount;
            }

            public String getAlipayQrcode() {
                return alipayQrcode;
            }

            public String getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getBankName() {
                return bankName;
            }

            public String getBankNum() {
                return bankNum;
            }

            public String getCityId() {
                return cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getEnable() {
                return enable;
            }

            public String getId() {
                return id;
            }

            /**
             * Returns the stored list object unchanged, so callers see null when it was never set.
             */
            public List<?> getIds() {
                return ids;
            }

            public String getKeyword() {
                return keyword;
            }

            public String getOrderBy() {
                return orderBy;
            }

            public String getProvinceId() {
                return provinceId;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getRemark() {
                return remark;
            }

            public String getType() {
                return type;
            }

            public String getUnitId() {
                return unitId;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getWxAccount() {
                return wxAccount;
            }

            public String getWxQrcode() {
                return wxQrcode;
            }

            public String getWxQrcodeFinancial() {
                return wxQrcodeFinancial;
            }

            public void setAccountName(String accountName) {
                this.accountName = accountName;
            }

            public void setAlipayAccount(String alipayAccount) {
                this.alipayAccount = alipayAccount;
            }

            public void setAlipayQrcode(String alipayQrcode) {
                this.alipayQrcode = alipayQrcode;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setBankNum(String bankNum) {
                this.bankNum = bankNum;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEnable(String enable) {
                this.enable = enable;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Accepts a list of any element type and keeps that same list without copying it.
             */
            public void setIds(List<?> ids) {
                this.ids = ids;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            public void setOrderBy(String orderBy) {
                this.orderBy = orderBy;
            }

            public void setProvinceId(String provinceId) {
                this.provinceId = provinceId;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUnitId(String unitId) {
                this.unitId = unitId;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setWxAccount(String wxAccount) {
                this.wxAccount = wxAccount;
            }

            public void setWxQrcode(String wxQrcode) {
                this.wxQrcode = wxQrcode;
            }

            public void setWxQrcodeFinancial(String wxQrcodeFinancial) {
                this.wxQrcodeFinancial = wxQrcodeFinancial;
            }
        }
    }
}
