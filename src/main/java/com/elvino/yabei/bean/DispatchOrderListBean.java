package com.elvino.yabei.bean;

import java.util.List;

/**
 * Reply of the getMemberForms and getAliMemberForms calls: one page of forms.
 */
public class DispatchOrderListBean extends BaseBean {

    private List<FormOrderBean> rows;

    public List<FormOrderBean> getRows() {
        return rows;
    }
}
