/*
 * Holds one page of messages with the total count; each row keeps id, type, title, content,
 * remark, enable flag, amount and times as strings.
 */
package com.elvino.yabei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of member/getMessages: one page of messages and the total count.
 */
public class MsgListBean extends BaseBean {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * BaseBean is Serializable, and serializing this reply writes its rows list, so each row must
     * be Serializable too or NotSerializableException is thrown.
     */
    public static class RowsBean implements Serializable {

        private String id;
        private String type;
        private String title;
        private String content;
        private String remark;
        /**
         * Starts as the empty string rather than null, so getEnable is non-null unless something
         * writes null into it.
         */
        private String enable = "";
        private String amount;
        private String createTime;
        private String payTime;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getRemark() {
            return remark;
        }

        public String getEnable() {
            return enable;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPayTime() {
            return payTime;
        }
    }
}
