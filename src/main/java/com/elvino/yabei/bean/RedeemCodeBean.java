/*
 * Carries one string in data alongside the shared code and msg.
 */
package com.elvino.yabei.bean;

/**
 * Reply of order/sendRedeemCode.
 */
public class RedeemCodeBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
