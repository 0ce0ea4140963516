package com.elvino.yabei.bean;

/**
 * Reply whose data is one string: the phone number of getMobile, the form count of
 * order/getAllFormCount.
 */
public class DataBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
