/*
 * Holds the redemption cost of a deposit order: its amounts and dates, the fee so far and the
 * totals, a newPayMode flag and a PayeeAccountBean listing where money can go. All amounts are
 * strings and the class only exposes getters.
 */
package com.elvino.yabei.bean;

/**
 * Reply of order/getRedeemFee: what redeeming costs now and where to pay it.
 */
public class RedeemFeeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String depositAmount;
        private String orderAmount;
        private String depositDay;
        private String startTime;
        private String expireTime;
        /**
         * expireFee, allExpireFee and allFee are separate strings from the server; nothing here
         * adds them up or checks that they agree.
         */
        private String expireFee;
        private String allExpireFee;
        private String allFee;
        /**
         * A primitive boolean, so it reads false when the reply leaves it out; its getter is
         * getNewPayMode rather than isNewPayMode.
         */
        private boolean newPayMode;
        /**
         * Null when the reply omits it, so check before reading any account field.
         */
        private PayeeAccountBean payeeAccount;

        public String getDepositAmount() {
            return depositAmount;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getDepositDay() {
            return depositDay;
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

        public String getAllExpireFee() {
            return allExpireFee;
        }

        public String getAllFee() {
            return allFee;
        }

        public boolean getNewPayMode() {
            return newPayMode;
        }

        public PayeeAccountBean getPayeeAccount() {
            return payeeAccount;
        }

        public static class PayeeAccountBean {

            /**
             * Two parallel sets of payee fields: bank account name, bank name and number, wx
             * account and QR code, and alipay account and QR code, then the same set prefixed with
             * business; this class does not choose between them.
             */
            private String accountName;
            private String bankName;
            private String bankNum;
            private String wxAccount;
            private String wxQrcode;
            private String alipayAccount;
            private String alipayQrcode;
            private String businessBankAccountName;
            private String businessBankName;
            private String businessBankNum;
            private String businessWxAccount;
            private String businessWxQrcode;
            /**
             * The business Ali fields use lowercase-joined names, businessAliaccount and
             * businessAliqrcode, unlike alipayAccount and alipayQrcode in the plain set; keep the
             * exact spelling when reading them.
             */
            private String businessAliaccount;
            private String businessAliqrcode;

            public String getAccountName() {
                return accountName;
            }

            public String getBankName() {
                return bankName;
            }

            public String getBankNum() {
                return bankNum;
            }

            public String getWxAccount() {
                return wxAccount;
            }

            public String getWxQrcode() {
                return wxQrcode;
            }

            public String getAlipayAccount() {
                return alipayAccount;
            }

            public String getAlipayQrcode() {
                return alipayQrcode;
            }

            public String getBusinessBankAccountName() {
                return businessBankAccountName;
            }

            public String getBusinessBankName() {
                return businessBankName;
            }

            public String getBusinessBankNum() {
                return businessBankNum;
            }

            public String getBusinessWxAccount() {
                return businessWxAccount;
            }

            public String getBusinessWxQrcode() {
                return businessWxQrcode;
            }

            public String getBusinessAliaccount() {
                return businessAliaccount;
            }

            public String getBusinessAliqrcode() {
                return businessAliqrcode;
            }
        }
    }
}
