/*
 * Wraps code, message and a list of complaint records. Each record holds a status, a photo
 * reference, a name, an update time and the content text, all as strings, with no parsing or
 * formatting done here.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the complaint records list.
 */
public class UseredCouponsListBean implements Serializable {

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
     * One complaint record. Every field is Serializable text, so a row can be handed to another
     * screen whole.
     */
    public static class DataBean implements Serializable {

        /**
         * A status code kept as text, and its values are not checked here.
         */
        private String status;
        private String photo;
        private String real_name;
        /**
         * The time stays in whatever text form the reply uses. Sorting or formatting it is left to
         * the caller.
         */
        private String update_time;
        private String content;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
