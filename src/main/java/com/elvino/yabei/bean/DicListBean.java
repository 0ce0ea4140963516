package com.elvino.yabei.bean;

import java.util.List;

/**
 * Reply of dic/query: the entries of one dictionary type (banks, express companies).
 */
public class DicListBean extends BaseBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String id;
        private String codeText;

        public String getId() {
            return id;
        }

        public String getCodeText() {
            return codeText;
        }
    }
}
