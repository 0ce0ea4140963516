/*
 * Holds the renewal fee reply as a read-only tree: the outer object exposes one DataBean, and
 * DataBean exposes eight strings for the amounts, fees and price difference and for the start and
 * end times of the renewed period. Nothing here computes or checks any of them.
 */
package com.elvino.yabei.bean;

/**
 * Reply of order/getRenewalFee: what renewing for the chosen days costs.
 */
public class RenewalFeeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Every value, money included, is kept as text. A caller that does arithmetic must parse
         * it and handle null when the reply lacks the key.
         */
        private String depositAmount;
        private String orderAmount;
        private String depositFee;
        private String startTime;
        private String expireTime;
        private String diffPrice;
        private String expireFee;
        private String allFee;

        public String getDepositAmount() {
            return depositAmount;
        }

        public String getOrderAmount() {
            return orderAmount;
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

        public String getDiffPrice() {
            return diffPrice;
        }

        public String getExpireFee() {
            return expireFee;
        }

        public String getAllFee() {
            return allFee;
        }
    }
}
