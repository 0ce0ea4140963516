package com.elvino.yabei.bean.common;

import com.elvino.yabei.bean.BaseBean;

/**
 * Reply of order/getFee: the deposit fee and the date the deposit ends.
 */
public class CalJicunFeeResultBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String fee;
        private String expireTime;

        public String getFee() {
            return fee;
        }

        public String getExpireTime() {
            return expireTime;
        }
    }
}
