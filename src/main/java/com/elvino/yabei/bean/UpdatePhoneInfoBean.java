package com.elvino.yabei.bean;

/**
 * Reply of member/updatePhoneByPhone: the user as now stored.
 */
public class UpdatePhoneInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private UserInfoBean.DataBean.UserBean record;

        public UserInfoBean.DataBean.UserBean getRecord() {
            return record;
        }
    }
}
