/*
 * Holds a single remark entry: an account, a creation time, a form id and the remark text, each
 * one set and read back unchanged.
 */
package com.elvino.yabei.bean;

public class ReMarkBean {

    private String account;
    private String createTime;
    /**
     * formId is typed Object, so callers must check its runtime type before casting. It is null
     * until set.
     */
    private Object formId;
    private String remark;

    public String getAccount() {
        return account;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Object getFormId() {
        return formId;
    }

    public String getRemark() {
        return remark;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFormId(Object formId) {
        this.formId = formId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
