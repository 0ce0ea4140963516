package com.elvino.yabei.bean;

/**
 * Reply of servicer/getPrinterAddr: the address printed on receipts.
 */
public class PrintAddressBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
