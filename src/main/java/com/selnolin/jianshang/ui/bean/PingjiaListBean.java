/*
 * Holds the status code, message and a list of rows that combine a comment with order details.
 * Each row extends PeopleDetailBean.DataBean, so it also carries score, photo, name, time, content
 * and images. A row can be passed wherever that parent type is expected. Prices, deposit and
 * status are kept as text.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the comment list of an order; its rows also carry order and message fields.
 */
public class PingjiaListBean implements Serializable {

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
     * This type inherits private fields it cannot read directly, so use the inherited getters for
     * score, content and images. The parent is Serializable, so all of its fields are serialized
     * with this row.
     */
    public static class DataBean extends PeopleDetailBean.DataBean {

        private String orderno;
        private String orderid;
        private String title;
        /**
         * total_price and deposit are text. Parse both before doing arithmetic and allow for null
         * or non-numeric values.
         */
        private String total_price;
        private String deposit;
        /**
         * credit_num, distance_text and mobile are declared here, not in the parent, so the parent
         * type has no getters for them.
         */
        private String credit_num;
        private String desc;
        private String distance_text;
        private String mobile;
        /**
         * Compare status with equals. Null means the key was absent.
         */
        private String status;
        /**
         * pics is kept apart from the inherited imgs list, and either one may be set or null on
         * its own. The getter returns this same list.
         */
        private ArrayList<String> pics;
        /**
         * id and uid have getters but no setters, so only code that writes the fields directly
         * fills them.
         */
        private String id;
        private String uid;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getCredit_num() {
            return credit_num;
        }

        public void setCredit_num(String credit_num) {
            this.credit_num = credit_num;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDistance_text() {
            return distance_text;
        }

        public void setDistance_text(String distance_text) {
            this.distance_text = distance_text;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public ArrayList<String> getPics() {
            return pics;
        }

        public void setPics(ArrayList<String> pics) {
            this.pics = pics;
        }
    }
}
