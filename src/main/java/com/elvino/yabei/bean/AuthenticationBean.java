package com.elvino.yabei.bean;

/**
 * Reply of member/authentication: the user after the real-name check.
 */
public class AuthenticationBean extends BaseBean {

    private UserInfoBean.DataBean.UserBean data;

    public UserInfoBean.DataBean.UserBean getData() {
        return data;
    }
}
