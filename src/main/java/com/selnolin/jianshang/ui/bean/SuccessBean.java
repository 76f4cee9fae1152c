/*
 * Holds a reply whose payload is one value: callers test code against "1" to see whether the
 * action succeeded, and show msg to the user.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;

/**
 * Reply of every plain action. data is a scalar (an id at most), never an object or array.
 */
public class SuccessBean implements Serializable {

    private String code;
    private String msg;
    /**
     * A String even when it carries an id, so a numeric value needs parsing before any arithmetic.
     */
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
