package com.elvino.yabei.bean;

/**
 * Reply of customer/updateDepositForm; only code and msg are read.
 */
public class UpdateDepositFormBean extends BaseBean {

}
