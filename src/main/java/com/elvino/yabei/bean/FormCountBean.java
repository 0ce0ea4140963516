/*
 * Holds three counts as strings inside a nested DataBean reached through data, with plain
 * accessors and no parsing.
 */
package com.elvino.yabei.bean;

public class FormCountBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The counts are text, so arithmetic needs parsing first. For example, monthCount "12" and
         * preMonthCount "9" give a difference of 3 only after Integer.parseInt, and null or
         * non-numeric text makes that parse throw.
         */
        private String monthCount;
        private String preMonthCount;
        private String yesterDayCount;

        public String getMonthCount() {
            return monthCount;
        }

        public String getPreMonthCount() {
            return preMonthCount;
        }

        public String getYesterDayCount() {
            return yesterDayCount;
        }

        public void setMonthCount(String monthCount) {
            this.monthCount = monthCount;
        }

        public void setPreMonthCount(String preMonthCount) {
            this.preMonthCount = preMonthCount;
        }

        public void setYesterDayCount(String yesterDayCount) {
            this.yesterDayCount = yesterDayCount;
        }
    }
}
