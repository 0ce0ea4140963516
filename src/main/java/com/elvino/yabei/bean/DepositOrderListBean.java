/*
 * Holds one page of deposit orders with the total count and the current page, each row a short
 * form of an order with its product, member and a DepositInfoBean summary.
 */
package com.elvino.yabei.bean;

import java.util.List;

/**
 * Reply of customer/getMemberOrders and servicer/getMemberOrders: one page of deposit orders.
 */
public class DepositOrderListBean extends BaseBean {

    /**
     * Being int, total and current read 0 when the reply omits them, so a missing count looks the
     * same as an empty result.
     */
    private int total;
    private int current;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public int getCurrent() {
        return current;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String orderId;
        private String orderStatus;
        private String isOld;
        /**
         * Separate from depositInfo's expireTime; this bean keeps no link between the two.
         */
        private String expiryTime;
        private String memberName;
        private String memberPhone;
        private String productType;
        private String productBrand;
        private String productModel;
        private String productColor;
        private String productSize;
        /**
         * The same DepositInfoBean type the full order reply uses, so list and detail share one
         * money layout.
         */
        private DepositInfoBean depositInfo;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getIsOld() {
            return isOld;
        }

        public String getExpiryTime() {
            return expiryTime;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMemberPhone() {
            return memberPhone;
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

        public String getProductColor() {
            return productColor;
        }

        public String getProductSize() {
            return productSize;
        }

        public DepositInfoBean getDepositInfo() {
            return depositInfo;
        }
    }
}
