/*
 * Nests the login reply as a DataBean holding the user and a userType string, with UserBean
 * carrying the account fields and the token. DataBean is the only level with a setter: setUser
 * swaps the whole UserBean, since UserBean itself has getters only. UserBean is reused by the
 * phone and password update replies for their record.
 */
package com.elvino.yabei.bean;

/**
 * Reply of login and autoLogin: the user, the user type and the token; also the cached login.
 */
public class UserInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private UserBean user;
        private String userType;

        public UserBean getUser() {
            return user;
        }

        /**
         * Replaces the user wholesale. A record of type UserBean from an update reply can be set
         * here without touching userType.
         */
        public void setUser(UserBean user) {
            this.user = user;
        }

        public String getUserType() {
            return userType;
        }

        public static class UserBean {

            private String id;
            private String userName;
            private String nickName;
            private String realName;
            private String phone;
            private String idCard;
            /**
             * isRealName is a string flag, not a boolean, so compare it as text.
             */
            private String isRealName;
            private String password;
            private String token;

            public String getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }

            public String getNickName() {
                return nickName;
            }

            public String getRealName() {
                return realName;
            }

            public String getPhone() {
                return phone;
            }

            public String getIdCard() {
                return idCard;
            }

            public String getIsRealName() {
                return isRealName;
            }

            public String getPassword() {
                return password;
            }

            public String getToken() {
                return token;
            }
        }
    }
}
