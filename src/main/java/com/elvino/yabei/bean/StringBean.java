package com.elvino.yabei.bean;

/**
 * Reply whose data is one string: a pay order, a contract link or a verify link.
 */
public class StringBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
