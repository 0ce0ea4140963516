package com.elvino.yabei.bean;

import java.util.List;

/**
 * Reply of the outside valuation service's brand search. Its code is "sys_00000" on success,
 * so it keeps its own code rather than extending BaseBean.
 */
public class BrandSearchResultBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
