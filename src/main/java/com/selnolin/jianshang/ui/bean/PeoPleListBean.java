/*
 * Holds the status code, message and a list of person rows for one order. Each row carries
 * identity, contact, rating, distance, price, status flags, tags and coordinates. Every value,
 * including numbers and coordinates, is kept as a String, so callers do the parsing. The list and
 * each row are Serializable, so the whole reply can be serialized. A null list means the reply had
 * no data.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the takers/applicants list of an order.
 */
public class PeoPleListBean implements Serializable {

    private String code;
    private String msg;
    /**
     * getData returns this same list, so a change made by one caller is seen by every holder of
     * the bean.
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

    /**
     * This type must stay Serializable. The outer bean holds these rows, and serializing it throws
     * NotSerializableException if a row type is not Serializable.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String uid;
        private String orderid;
        private String nick_name;
        private String real_name;
        private String photo;
        /**
         * The rating is kept as text. Showing it as a number needs parsing with a fallback for
         * null.
         */
        private String credit_num;
        private String create_time;
        private String mobile;
        private String distance_text;
        private String company;
        private String price;
        private String work_type;
        /**
         * pay_status and if_check are flags stored as text, so compare them with equals. A missing
         * key leaves them null, not a default value.
         */
        private String pay_status;
        private String if_check;
        /**
         * Tags are a list of strings here. A null list means no tag key was present, so check for
         * null before iterating.
         */
        private List<String> tag;
        /**
         * lng and lat have getters but no setters, so only code that writes the fields directly
         * fills them. Both are text and need parsing before use as coordinates.
         */
        private String lng;
        private String lat;

        public String getLng() {
            return lng;
        }

        public String getLat() {
            return lat;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getCredit_num() {
            return credit_num;
        }

        public void setCredit_num(String credit_num) {
            this.credit_num = credit_num;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getDistance_text() {
            return distance_text;
        }

        public void setDistance_text(String distance_text) {
            this.distance_text = distance_text;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getWork_type() {
            return work_type;
        }

        public void setWork_type(String work_type) {
            this.work_type = work_type;
        }

        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public String getIf_check() {
            return if_check;
        }

        public void setIf_check(String if_check) {
            this.if_check = if_check;
        }

        public List<String> getTag() {
            return tag;
        }

        public void setTag(List<String> tag) {
            this.tag = tag;
        }
    }
}
