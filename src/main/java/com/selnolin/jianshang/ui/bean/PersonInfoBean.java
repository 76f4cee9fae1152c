/*
 * Holds only the status code and message of a withdraw reply. There is no data field, so nothing
 * in the reply beyond those two values is kept.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;

/**
 * Reply of the withdraw request.
 */
public class PersonInfoBean implements Serializable {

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
