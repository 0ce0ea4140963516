/*
 * Holds one article reply as a read-only tree. DataBean pairs an ArticleBean, which holds the
 * cover image and video links, with a list of ItemsBean sections, each made of a title, a content
 * text and an images string.
 */
package com.elvino.yabei.bean;

import java.util.List;

/**
 * Reply of article/getDetail: one article with its video and its sections.
 */
public class StrategyDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ArticleBean article;
        /**
         * The sections list may be null when the reply has none.
         */
        private List<ItemsBean> items;

        public ArticleBean getArticle() {
            return article;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ArticleBean {

            private String imageUrl;
            private String videoUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getVideoUrl() {
                return videoUrl;
            }
        }

        public static class ItemsBean {

            private String title;
            private String content;
            /**
             * This is a single string, not a list. If it holds several images, splitting them is
             * up to the caller.
             */
            private String images;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getImages() {
                return images;
            }
        }
    }
}
