/*
 * Holds the invitation share reply: one DataBean with the link, the title and the message text,
 * read through getters only. Any of them is null when the reply leaves it out.
 */
package com.elvino.yabei.bean;

/**
 * Reply of reward/getShareAddr: the invitation link and its text.
 */
public class ShareAddrBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;
        private String title;
        private String message;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }
    }
}
