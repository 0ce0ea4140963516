package com.elvino.yabei.bean;

/**
 * Reply of sendMsg; only code and msg are read.
 */
public class SmsCodeBean extends BaseBean {

}
