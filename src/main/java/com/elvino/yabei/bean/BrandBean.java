package com.elvino.yabei.bean;

import java.util.List;

/**
 * Reply of the outside valuation service: the brands of one category.
 * It does not extend BaseBean, as that service has its own reply head.
 */
public class BrandBean {

    private DataBean data;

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
