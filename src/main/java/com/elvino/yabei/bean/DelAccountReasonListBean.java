package com.elvino.yabei.bean;

import java.util.List;

/**
 * Reply of member/getDelRemark: the reasons offered for deleting an account.
 */
public class DelAccountReasonListBean extends BaseBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String codeText;

        public String getCodeText() {
            return codeText;
        }
    }
}
