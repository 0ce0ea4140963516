/*
 * Wraps a list of ReMarkBean rows on top of BaseBean; getRows returns the stored list itself,
 * which is null until setRows runs.
 */
package com.elvino.yabei.bean;

import java.util.List;

public class ReMarkListBean extends BaseBean{

    private List<ReMarkBean> rows;

    public List<ReMarkBean> getRows() {
        return rows;
    }

    public void setRows(List<ReMarkBean> rows) {
        this.rows = rows;
    }
}
