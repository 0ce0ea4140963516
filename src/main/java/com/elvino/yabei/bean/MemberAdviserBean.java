/*
 * Nests three levels: the outer class adds a data field to BaseBean, DataBean holds avatar, star,
 * years and a UserBean, and UserBean holds account, contact, location and audit fields. A reader
 * walks getData(), then getUser(), then a UserBean getter. Each hop can return null when that
 * level was never set, so each step needs a null check. Accessors store and return references
 * directly, so objects obtained through getters are shared with this bean rather than copied.
 */
package com.elvino.yabei.bean;

import java.util.List;

/**
 * Declares only data, and other fields come from BaseBean.
 */
public class MemberAdviserBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Being static, it can exist without the outer bean. None of the three classes here declares
     * Serializable.
     */
    public static class DataBean {
        private String avatar;
        /**
         * star and years are strings, so a value such as "4.5" or "3" must be parsed before
         * numeric use, and parsing null throws.
         */
        private String star;
        /**
         * Holds the UserBean reference itself, so replacing it here does not affect a UserBean
         * that other code still holds.
         */
        private UserBean user;
        private String years;

        public String getAvatar() {
            return avatar;
        }

        public String getStar() {
            return star;
        }

        public UserBean getUser() {
            return user;
        }

        public String getYears() {
            return years;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setYears(String years) {
            this.years = years;
        }

        /**
         * Being static, it is referenced as MemberAdviserBean.DataBean.UserBean. It mixes String
         * fields with Object fields whose runtime type this class does not fix.
         */
        public static class UserBean {

            private String account;
            private String address;
            /**
             * areaId, cityId, provinceId and the other Object fields accept any value, so callers
             * must test with instanceof before casting. For example, casting a Double holding 3.0
             * to Integer throws ClassCastException.
             */
            private Object areaId;
            /**
             * areaName, cityName and provinceName are kept apart from the Object id fields, and
             * the class never checks that a name matches its id.
             */
            private String areaName;
            private String avatar;
            private Object birthDay;
            private Object cityId;
            private String cityName;
            private Object createBy;
            /**
             * createTime and updateTime are Object here, so their form depends on what was set,
             * unlike the String times in the other beans.
             */
            private Object createTime;
            private Object deptId;
            private String deptName;
            private String email;
            private Object enable;
            private Object id;
            private String idCard;
            /**
             * The accessors for jID are getJID and setJID, so java.beans introspection names this
             * property JID, because a name whose first two letters are capitals keeps its case.
             * Code that looks the property up by the field name jID will not find it.
             */
            private String jID;
            private String keyword;
            private String namePinyin;
            private String oldPassword;
            private Object orderAuth;
            private String orderBy;
            /**
             * password, oldPassword and token are ordinary String fields with plain getters, so
             * any code holding this bean can read them.
             */
            private String password;
            private String permission;
            private String phone;
            private String position;
            private Object provinceId;
            private String provinceName;
            private String qq;
            private String remark;
            private Object sex;
            private String staffNo;
            private String telephone;
            private String token;
            private Object unitId;
            private Object updateBy;
            private Object updateTime;
            private String userName;
            /**
             * userType and userTypeText are independent fields, and setting one does not update
             * the other.
             */
            private String userType;
            private String userTypeText;
            private String weiBo;
            private String weiXin;
            /**
             * Because of the wildcard type, setIds accepts a list of any element type and getIds
             * yields elements only as Object. Nothing but null can be added through the returned
             * List<?>.
             */
            private List<?> ids;

            /**
             * Getters return stored references without defaults, so an unset String field reads as
             * null, not as an empty string.
             */
            public String getAccount() {
                return account;
            }

            public String getAddress() {
                return address;
            }

            public Object getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getAvatar() {
                return avatar;
            }

            public Object getBirthDay() {
                return birthDay;
            }

            public Object getCityId() {
                return cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public Object getCreateBy() {
                return createBy;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public Object getDeptId() {
                return deptId;
            }

            public String getDeptName() {
                return deptName;
            }

            public String getEmail() {
                return email;
            }

            public Object getEnable() {
                return enable;
            }

            public Object getId() {
                return id;
            }

            public String getIdCard() {
                return idCard;
            }

            /**
             * Returns jID, exposed under the property name JID as described at the field.
             */
            public String getJID() {
                return jID;
            }

            public String getKeyword() {
                return keyword;
            }

            public String getNamePinyin() {
                return namePinyin;
            }

            public String getOldPassword() {
                return oldPassword;
            }

            public Object getOrderAuth() {
                return orderAuth;
            }

            public String getOrderBy() {
                return orderBy;
            }

            public String getPassword() {
                return password;
            }

            public String getPermission() {
                return permission;
            }

            public String getPhone() {
                return phone;
            }

            public String getPosition() {
                return position;
            }

            public Object getProvinceId() {
                return provinceId;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getQq() {
                return qq;
            }

            public String getRemark() {
                return remark;
            }

            public Object getSex() {
                return sex;
            }

            public String getStaffNo() {
                return staffNo;
            }

            public String getTelephone() {
                return telephone;
            }

            public String getToken() {
                return token;
            }

            public Object getUnitId() {
                return unitId;
            }

            public Object getUpdateBy() {
                return updateBy;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserType() {
                return userType;
            }

            public String getUserTypeText() {
                return userTypeText;
            }

            public String getWeiBo() {
                return weiBo;
            }

            public String getWeiXin() {
                return weiXin;
            }

            /**
             * Returns the list that was passed in, so later changes to that list show through
             * here.
             */
            public List<?> getIds() {
                return ids;
            }

            /**
             * Setters assign without checks, so a null argument clears the field.
             */
            public void setAccount(String account) {
                this.account = account;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAreaId(Object areaId) {
                this.areaId = areaId;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setBirthDay(Object birthDay) {
                this.birthDay = birthDay;
            }

            public void setCityId(Object cityId) {
                this.cityId = cityId;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setCreateBy(Object createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setDeptId(Object deptId) {
                this.deptId = deptId;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setEnable(Object enable) {
                this.enable = enable;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public void setJID(String jID) {
                this.jID = jID;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            public void setNamePinyin(String namePinyin) {
                this.namePinyin = namePinyin;
            }

            public void setOldPassword(String oldPassword) {
                this.oldPassword = oldPassword;
            }

            public void setOrderAuth(Object orderAuth) {
                this.orderAuth = orderAuth;
            }

            public void setOrderBy(String orderBy) {
                this.orderBy = orderBy;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public void setPermission(String permission) {
                this.permission = permission;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public void setProvinceId(Object provinceId) {
                this.provinceId = provinceId;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSex(Object sex) {
                this.sex = sex;
            }

            public void setStaffNo(String staffNo) {
                this.staffNo = staffNo;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public void setUnitId(Object unitId) {
                this.unitId = unitId;
            }

            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public void setUserTypeText(String userTypeText) {
                this.userTypeText = userTypeText;
            }

            public void setWeiBo(String weiBo) {
                this.weiBo = weiBo;
            }

            public void setWeiXin(String weiXin) {
                this.weiXin = weiXin;
            }

            /**
             * Stores the list reference without copying it, so the caller and this bean share one
             * list.
             */
            public void setIds(List<?> ids) {
                this.ids = ids;
            }
        }
    }
}
