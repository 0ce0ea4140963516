package com.elvino.yabei.bean;

/**
 * Reply of customer/getStatus and customer/updateStatus: the clerk's work status.
 */
public class CustomerStatusBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
