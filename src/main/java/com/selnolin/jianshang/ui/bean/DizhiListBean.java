/*
 * Holds the address list reply: a status code, a message and one DataBean for each saved address,
 * with its text, title, id and position.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the address list.
 */
public class DizhiListBean implements Serializable {

    private String code;
    private String msg;
    /**
     * The getter returns this list itself, not a copy.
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

        private String address;
        private String create_time;
        private String title;
        /**
         * id, lng and lat have only getters; no method here writes them.
         */
        private String id;
        /**
         * The coordinates are Strings, so they need parsing before any numeric use, such as
         * building a map position.
         */
        private String lng;
        private String lat;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public String getLng() {
            return lng;
        }

        public String getLat() {
            return lat;
        }
    }
}
