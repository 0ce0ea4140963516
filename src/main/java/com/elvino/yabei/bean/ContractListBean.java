/*
 * Holds signed contracts as rows, each a contract id, product name, signing time and a PDF view
 * link, all kept as plain strings.
 */
package com.elvino.yabei.bean;

import java.util.List;

/**
 * Reply of fadada/getOrderContracts and fadada/getRenewalContracts: the signed contracts.
 */
public class ContractListBean extends BaseBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String fadadaContractId;
        private String productName;
        /**
         * Kept as text; nothing here parses it, so any date handling belongs to the caller.
         */
        private String fadadaDateTime;
        private String viewpdf_url;

        public String getFadadaContractId() {
            return fadadaContractId;
        }

        public String getProductName() {
            return productName;
        }

        public String getFadadaDateTime() {
            return fadadaDateTime;
        }

        public String getViewpdf_url() {
            return viewpdf_url;
        }
    }
}
