/*
 * Holds one saved delivery address: the contact name and phone, then province, city and area each
 * as an id plus a display name, and the assembled full address; the class only carries data
 * through getters.
 */
package com.elvino.yabei.bean;

/**
 * Reply of member/getAddress: the member's delivery address, or no data when none is saved.
 */
public class AddressBean extends BaseBean {

    /**
     * Null when the reply carries no data, so callers must test getData before reading any address
     * field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String phone;
        /**
         * Ids and names come as separate strings, and nothing here checks that an id matches its
         * name.
         */
        private String provinceId;
        private String provinceName;
        private String cityId;
        private String cityName;
        private String areaId;
        private String areaName;
        private String fullAddress;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getFullAddress() {
            return fullAddress;
        }
    }
}
