/*
 * Holds the message list reply as a status code, a message and DataBean entries, each with a date,
 * a title and a read value.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the message list.
 */
public class MallMessageBean implements Serializable {

    private String code;
    private String msg;
    /**
     * Shared by reference through getData and setData.
     */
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

    public static class DataBean implements Serializable {

        /**
         * date is plain text; nothing here parses or orders it.
         */
        private String date;
        private String title;
        /**
         * read is an int, so it is 0 when never set; any other value is stored as given.
         */
        private int read;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getRead() {
            return read;
        }

        public void setRead(int read) {
            this.read = read;
        }
    }
}
