/*
 * Wraps one page of settlement orders as a list of read-only rows. Each row holds the order id,
 * its settlement status, the product name, the deposit amount, days and fee, the customer's name
 * and phone, and the create and finish times, all as strings.
 */
package com.elvino.yabei.bean;

import java.util.List;

/**
 * Reply of Settlement/getSettlementOrders: one page of orders to settle.
 */
public class SettleOrderListBean extends BaseBean {

    /**
     * The page sits in rows at the top level rather than under a data field. It may be null when
     * the reply omits it.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String id;
        /**
         * A status kept as text; this class does not map it to any label.
         */
        private String settlementStatus;
        private String productName;
        private String depositAmount;
        private String depositDay;
        private String depositFee;
        private String realName;
        private String phone;
        private String createTime;
        private String finishTime;

        public String getId() {
            return id;
        }

        public String getSettlementStatus() {
            return settlementStatus;
        }

        public String getProductName() {
            return productName;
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

        public String getRealName() {
            return realName;
        }

        public String getPhone() {
            return phone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFinishTime() {
            return finishTime;
        }
    }
}
