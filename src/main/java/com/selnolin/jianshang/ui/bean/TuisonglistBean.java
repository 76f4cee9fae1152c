/*
 * Wraps code, message and the list of past notifications. Each row has its creation time, title,
 * status and message text, plus the same four order keys that a live notification carries in
 * TuiSongBean.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the push history list.
 */
public class TuisonglistBean implements Serializable {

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

    public static class DataBean implements Serializable {

        private String create_time;
        private String title;
        /**
         * A string status; this class doesn't interpret or check its values.
         */
        private String push_status;
        private String message;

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

        public String getPush_status() {
            return push_status;
        }

        public void setPush_status(String push_status) {
            this.push_status = push_status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * These four have getters only, so code outside the class can read them but never set
         * them. Only the parser writing the fields fills them in.
         */
        private String orderid, order_type, real_name, amount;

        public String getOrderid() { return orderid; }
        public String getOrder_type() { return order_type; }
        public String getReal_name() { return real_name; }
        public String getAmount() { return amount; }
    }
}
