/*
 * Holds the platform address list as rows, each an id, the full address text and the separate
 * province, city and area names; nothing here validates or changes them.
 */
package com.elvino.yabei.bean;

import java.util.List;

/**
 * Reply of order/getPlatAddrs: the platform's deposit addresses.
 */
public class AddrInfoListBean extends BaseBean {

    /**
     * Stays null until set, so a reply without rows leaves getRows returning null rather than an
     * empty list.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String id;
        private String fullAddress;
        private String provinceName;
        private String cityName;
        private String areaName;

        public String getId() {
            return id;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAreaName() {
            return areaName;
        }
    }
}
