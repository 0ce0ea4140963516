package com.elvino.yabei.bean;

import java.util.List;

/**
 * Reply of article/getList: one page of articles.
 */
public class StrategyListBean extends BaseBean {

    private List<StrategyBean> rows;

    public List<StrategyBean> getRows() {
        return rows;
    }
}
