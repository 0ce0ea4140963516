package com.elvino.yabei.bean.common;

/**
 * The e-contract of a deposit order: its id, state and links.
 */
public class FadadaBean {

    private String fadadaContractId;
    private String fadadaStatus;
    private String viewpdf_url;
    private String download_url;

    public String getFadadaContractId() {
        return fadadaContractId;
    }

    public String getFadadaStatus() {
        return fadadaStatus;
    }

    public String getViewpdf_url() {
        return viewpdf_url;
    }

    public String getDownload_url() {
        return download_url;
    }
}
