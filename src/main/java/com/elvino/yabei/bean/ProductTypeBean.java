/*
 * Holds the product types as rows of a single text; the setter lets code change a row's text after
 * the reply is read.
 */
package com.elvino.yabei.bean;

import java.util.List;

/**
 * Reply of servicer/getProductTypes: the product types a clerk takes.
 */
public class ProductTypeBean extends BaseBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String codeText;

        public String getCodeText() {
            return codeText;
        }

        public void setCodeText(String codeText) {
            this.codeText = codeText;
        }
    }
}
