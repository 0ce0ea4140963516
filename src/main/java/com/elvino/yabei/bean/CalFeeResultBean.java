package com.elvino.yabei.bean;

/**
 * Reply of order/calFee: the renewal or overdue fee as text.
 */
public class CalFeeResultBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
