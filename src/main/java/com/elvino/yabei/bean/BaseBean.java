package com.elvino.yabei.bean;

import java.io.Serializable;

/**
 * Common head of every reply from the app's backend: code "200" means success and msg carries
 * the server's message for the user.
 */
public class BaseBean implements Serializable {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
