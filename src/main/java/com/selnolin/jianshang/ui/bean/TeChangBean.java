/*
 * Wraps the server's code and message with a list of tag rows. Each row carries only its tag name,
 * and both levels are Serializable so a reply or a single row can be put into a Bundle or an
 * Intent.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the evaluation tag list request.
 */
public class TeChangBean implements Serializable {

    private String code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One tag row. tagname is its only field, so any other key in a row has nowhere to go.
     */
    public static class DataBean implements Serializable {

        private String tagname;

        public String getTagname() {
            return tagname;
        }

        public void setTagname(String tagname) {
            this.tagname = tagname;
        }
    }
}
