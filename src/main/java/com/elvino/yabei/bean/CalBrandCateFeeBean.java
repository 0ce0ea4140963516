package com.elvino.yabei.bean;

/**
 * Reply of the outside valuation service's price calculation; status 200 means success.
 */
public class CalBrandCateFeeBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int price;

        public int getPrice() {
            return price;
        }
    }
}
