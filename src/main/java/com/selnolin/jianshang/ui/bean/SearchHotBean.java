/*
 * Holds the status code, message and a list of worker rows from a search. Each row has a name,
 * distance, merchant, service price, rating, photo and tags. Two further nested types, Time and
 * Biao, are not referenced by any field here, so reading a reply into this bean never fills them.
 * All three nested types are Serializable.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the hour worker search. Time and Biao are day and slot rows of the booking adapters.
 */
public class SearchHotBean implements Serializable {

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
     * Each row is independent, and a missing key leaves that row's field null.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String real_name;
        /**
         * distance and service_price are text. Parse them with a fallback before sorting or
         * comparing.
         */
        private String distance;
        private String merchant;
        private String service_price;
        /**
         * The rating is also text, so it needs the same parsing before any comparison.
         */
        private String credit_num;
        private String photo;
        /**
         * Null when the row has no tags, so check for null before iterating.
         */
        private List<String> tag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getMerchant() {
            return merchant;
        }

        public void setMerchant(String merchant) {
            this.merchant = merchant;
        }

        public String getService_price() {
            return service_price;
        }

        public void setService_price(String service_price) {
            this.service_price = service_price;
        }

        public String getCredit_num() {
            return credit_num;
        }

        public void setCredit_num(String credit_num) {
            this.credit_num = credit_num;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public List<String> getTag() {
            return tag;
        }

        public void setTag(List<String> tag) {
            this.tag = tag;
        }
    }

    /**
     * This type must stay Serializable to be serialized on its own. week, if_all and day are all
     * text.
     */
    public static class Time implements Serializable {

        private String week;
        /**
         * Compare if_all with equals. It is null when unset.
         */
        private String if_all;
        private String day;

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getIf_all() {
            return if_all;
        }

        public void setIf_all(String if_all) {
            this.if_all = if_all;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }
    }

    /**
     * Holds only a slot number. It is Serializable, like the other nested types.
     */
    public static class Biao implements Serializable {

        /**
         * A primitive int defaults to 0, so an unset slot cannot be told apart from slot 0.
         */
        private int timeno;

        public int getTimeno() {
            return timeno;
        }

        public void setTimeno(int timeno) {
            this.timeno = timeno;
        }
    }
}
