/*
 * Maps the valuation reply into three levels: a list of DataBean groups, each holding a list of
 * ListBean attributes, each of which offers a list of ParamListBean values. Unlike the app's own
 * replies it does not extend BaseBean. ListBean and ParamListBean have setters while SkuCateBean
 * and DataBean do not, so an attribute's chosen content can be written back into the same tree.
 */
package com.elvino.yabei.bean;

import java.util.List;

/**
 * Reply of the outside valuation service: the attributes of one model and their values.
 */
public class SkuCateBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * The int ids read as 0 on a new object until they are set.
             */
            private int id;
            private String name;
            private String content;
            /**
             * content and contentId form one pair that the setters change independently. Nothing
             * here checks that they match each other or any entry of paramList.
             */
            private int contentId;
            private List<ParamListBean> paramList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getContentId() {
                return contentId;
            }

            public void setContentId(int contentId) {
                this.contentId = contentId;
            }

            public List<ParamListBean> getParamList() {
                return paramList;
            }

            public void setParamList(List<ParamListBean> paramList) {
                this.paramList = paramList;
            }

            public static class ParamListBean {

                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
