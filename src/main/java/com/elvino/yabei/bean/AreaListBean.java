package com.elvino.yabei.bean;

import java.util.List;

/**
 * Reply of area/getList: the child areas of one parent area.
 */
public class AreaListBean extends BaseBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
