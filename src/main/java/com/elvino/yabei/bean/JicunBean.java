/*
 * Holds five strings, namely a time, a serial number, a model and two delivery fields, with plain
 * accessors. The class has no parent and no Serializable marker.
 */
package com.elvino.yabei.bean;

public class JicunBean {

    /**
     * All fields start as null and keep whatever text is set, including empty strings. time is
     * stored without parsing.
     */
    private String time;
    private String serialNumber;
    private String model;
    private String deliveryCom;
    private String deliveryNumber;

    public String getTime() {
        return time;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getModel() {
        return model;
    }

    public String getDeliveryCom() {
        return deliveryCom;
    }

    public String getDeliveryNumber() {
        return deliveryNumber;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setDeliveryCom(String deliveryCom) {
        this.deliveryCom = deliveryCom;
    }

    public void setDeliveryNumber(String deliveryNumber) {
        this.deliveryNumber = deliveryNumber;
    }
}
