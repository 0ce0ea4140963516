package com.elvino.yabei.bean;

import java.util.List;

/**
 * Reply of banner/list: banner images and the page each one opens.
 */
public class BannerBean extends BaseBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String imgUrl;
        private String link;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLink() {
            return link;
        }
    }
}
