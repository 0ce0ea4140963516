/*
 * Holds one order's bank, handler, member, product and store details together with its status and
 * remark strings. It is a plain mutable holder: each setter stores its argument as given and each
 * getter returns it, with no validation. Every field is a String that stays null until set.
 * MemberOrderDetailBean.DataBean.OrderInfoBean repeats this same field set plus a few more, and it
 * is a separate type.
 */
package com.elvino.yabei.bean;

public class OrderInfoBean {

    /**
     * Values such as depositFee and expiryTime are text. Arithmetic or date comparison needs the
     * caller to parse them first and to handle null for unset fields.
     */
    private String bankName;//银行
    private String depositFee;//保证金
    private String expiryTime;//到期时间
    private String handleAddress;//办理人地址
    private String handlePhone;//办理人电话
    private String handleUserName;//办理人名称
    private String memberBankAccount;//用户银行卡
    private String memberName;//用户名称
    private String memberPhone;//用户电话
    private String orderId;//订单号
    private String productBrand;//厂商
    private String productColor;//产品颜色
    private String productImei;//产品IMEI
    private String productModel;//产品型号
    private String productType;//产品分类
    /**
     * remark and orderRemark are separate fields; nothing here copies one into the other.
     */
    private String remark;//备注
    private String saveAddress;//门店地址
    private String status;
    /**
     * isOld is a string flag, not a boolean, and nothing in this class interprets its value.
     */
    private String isOld;
    private String orderRemark;
    /**
     * overdueDay is a string, so a count of days must be parsed before use and may be null.
     */
    private String overdueDay;

    public String getOverdueDay() {
        return overdueDay;
    }

    public void setOverdueDay(String overdueDay) {
        this.overdueDay = overdueDay;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public String getIsOld() {
        return isOld;
    }

    public void setIsOld(String isOld) {
        this.isOld = isOld;
    }

    public String getProductSize() {
        return productSize;
    }

    public void setProductSize(String productSize) {
        this.productSize = productSize;
    }

    /**
     * productSize is declared after its accessors; the order of declarations in Java does not
     * change how they work.
     */
    private String productSize;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBankName() {
        return bankName;
    }

    public String getDepositFee() {
        return depositFee;
    }

    public String getExpiryTime() {
        return expiryTime;
    }

    public String getHandleAddress() {
        return handleAddress;
    }

    public String getHandlePhone() {
        return handlePhone;
    }

    public String getHandleUserName() {
        return handleUserName;
    }

    public String getMemberBankAccount() {
        return memberBankAccount;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductBrand() {
        return productBrand;
    }

    public String getProductColor() {
        return productColor;
    }

    public String getProductImei() {
        return productImei;
    }

    public String getProductModel() {
        return productModel;
    }

    public String getProductType() {
        return productType;
    }

    public String getRemark() {
        return remark;
    }

    public String getSaveAddress() {
        return saveAddress;
    }

    /**
     * Setters accept null or empty strings and store them as they are, overwriting any earlier
     * value.
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setDepositFee(String depositFee) {
        this.depositFee = depositFee;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setHandleAddress(String handleAddress) {
        this.handleAddress = handleAddress;
    }

    public void setHandlePhone(String handlePhone) {
        this.handlePhone = handlePhone;
    }

    public void setHandleUserName(String handleUserName) {
        this.handleUserName = handleUserName;
    }

    public void setMemberBankAccount(String memberBankAccount) {
        this.memberBankAccount = memberBankAccount;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductBrand(String productBrand) {
        this.productBrand = productBrand;
    }

    public void setProductColor(String productColor) {
        this.productColor = productColor;
    }

    public void setProductImei(String productImei) {
        this.productImei = productImei;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSaveAddress(String saveAddress) {
        this.saveAddress = saveAddress;
    }
}
