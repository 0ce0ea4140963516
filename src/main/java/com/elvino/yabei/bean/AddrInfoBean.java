package com.elvino.yabei.bean;

/**
 * Reply of servicer/getBindAddr: the deposit address bound to the clerk.
 */
public class AddrInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String fullAddress;

        public String getId() {
            return id;
        }

        public String getFullAddress() {
            return fullAddress;
        }
    }
}
