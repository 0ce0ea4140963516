package com.elvino.yabei.bean;

/**
 * Reply of the outside price trend service: this month's price and the three months before.
 */
public class PriceTreandBean {

    private int price;
    private int price1;
    private int price2;
    private int price3;

    public int getPrice() {
        return price;
    }

    public int getPrice1() {
        return price1;
    }

    public int getPrice2() {
        return price2;
    }

    public int getPrice3() {
        return price3;
    }
}
