package com.elvino.yabei.bean;

/**
 * Reply of servicer/createOrder: the id of the new order.
 */
public class CreateOrderResultBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;

        public String getId() {
            return id;
        }
    }
}
