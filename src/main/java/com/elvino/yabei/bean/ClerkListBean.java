/*
 * Holds the clerks of an area as rows of id and user name; the list stays null unless the reply
 * fills it.
 */
package com.elvino.yabei.bean;

import java.util.List;

/**
 * Reply of customer/getServicers: the clerks of one area.
 */
public class ClerkListBean extends BaseBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String id;
        private String userName;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }
    }
}
