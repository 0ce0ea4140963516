package com.elvino.yabei.bean;

/**
 * Reply of order/addRedeem; only code and msg are read.
 */
public class FinishRedeemBean extends BaseBean {

}
