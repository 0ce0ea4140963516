package com.elvino.yabei.bean;

/**
 * Reply of pay/isNeedTip: whether to warn before a short renewal.
 */
public class RenewalTipsBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
