/*
 * Carries four settlement counts in one nested DataBean. Each is held as a String rather than a
 * number, so totals or comparisons need parsing by the caller, and a count that was never set
 * reads as null.
 */
package com.elvino.yabei.bean;

public class SettleCountBean extends BaseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Separate from the other three counts; nothing here checks that the four add up to any
         * total.
         */
        private String finishSettleCount;
        private String notPassCount;
        private String waitReviewCount;
        private String waitSettleCount;

        public String getFinishSettleCount() {
            return finishSettleCount;
        }

        public String getNotPassCount() {
            return notPassCount;
        }

        public String getWaitReviewCount() {
            return waitReviewCount;
        }

        public String getWaitSettleCount() {
            return waitSettleCount;
        }

        public void setFinishSettleCount(String finishSettleCount) {
            this.finishSettleCount = finishSettleCount;
        }

        public void setNotPassCount(String notPassCount) {
            this.notPassCount = notPassCount;
        }

        public void setWaitReviewCount(String waitReviewCount) {
            this.waitReviewCount = waitReviewCount;
        }

        public void setWaitSettleCount(String waitSettleCount) {
            this.waitSettleCount = waitSettleCount;
        }
    }
}
