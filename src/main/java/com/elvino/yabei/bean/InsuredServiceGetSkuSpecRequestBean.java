/*
 * Groups seven int fields into a request object whose accessors set and read each field directly,
 * with no checks or derived values.
 */
package com.elvino.yabei.bean;

public class InsuredServiceGetSkuSpecRequestBean {
    //品类
    private int categoryId;
    //运营商
    private int channel;
    //颜色
    private int color;
    //版本
    private int gsm;
    //内存
    private int memory;
    //型号
    private int model;
    //回收或修复
    private int repair;

    /**
     * The fields are primitive ints, so an unset field reads as 0, and the object cannot tell an
     * unset field from one explicitly set to 0.
     */
    public int getCategoryId() {
        return categoryId;
    }

    public int getChannel() {
        return channel;
    }

    public int getColor() {
        return color;
    }

    public int getGsm() {
        return gsm;
    }

    public int getMemory() {
        return memory;
    }

    public int getModel() {
        return model;
    }

    public int getRepair() {
        return repair;
    }

    /**
     * Setters take any int, including negatives, and no range is checked.
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setGsm(int gsm) {
        this.gsm = gsm;
    }

    public void setMemory(int memory) {
        this.memory = memory;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public void setRepair(int repair) {
        this.repair = repair;
    }
}
