/*
 * Holds the map reply as a status code, a message and a list of Servicelist entries, each a flat
 * record of one task. All types only store values: they go in and out through getters and setters,
 * and nothing is checked or converted on the way.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the map data: the open tasks near a place.
 */
public class DiTuBean implements Serializable {

    private String code;
    private String msg;
    /**
     * The getter and setter hand over the list object itself; no copy is made, so a caller's edits
     * change this bean.
     */
    private List<Servicelist> servicelist;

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

    public List<Servicelist> getServicelist() {
        return servicelist;
    }

    public void setServicelist(List<Servicelist> servicelist) {
        this.servicelist = servicelist;
    }

    /**
     * Serializable, as every object reachable from a serialized DiTuBean must be.
     */
    public static class Servicelist implements Serializable {

        private String id;
        /**
         * uid has a getter but no setter, so outside code can only read it.
         */
        private String uid;
        /**
         * work_type is an int, while the other coded fields here are Strings. It reads as 0 when
         * never set.
         */
        private int work_type;
        private String price_type;
        private String timenum;
        /**
         * person_num and timenum are Strings, and nothing checks that they hold numbers.
         */
        private String person_num;
        private String pay_to_type;
        private String require;
        private String photo;
        private String real_name;
        private String create_time;
        /**
         * distance is kept as text, like the times and counts, so compare or sort on it only after
         * parsing.
         */
        private String distance;
        private String title;
        private String price_text;
        private String start_time;
        private String work_start_addr;
        private String content;
        private String mobile;
        /**
         * Declared as ArrayList, which is Serializable, rather than as the List interface, which
         * is not. The field is null until set; there is no empty default.
         */
        private ArrayList<String> pics;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public int getWork_type() {
            return work_type;
        }

        public void setWork_type(int work_type) {
            this.work_type = work_type;
        }

        public String getPrice_type() {
            return price_type;
        }

        public void setPrice_type(String price_type) {
            this.price_type = price_type;
        }

        public String getTimenum() {
            return timenum;
        }

        public void setTimenum(String timenum) {
            this.timenum = timenum;
        }

        public String getPerson_num() {
            return person_num;
        }

        public void setPerson_num(String person_num) {
            this.person_num = person_num;
        }

        public String getPay_to_type() {
            return pay_to_type;
        }

        public void setPay_to_type(String pay_to_type) {
            this.pay_to_type = pay_to_type;
        }

        public String getRequire() {
            return require;
        }

        public void setRequire(String require) {
            this.require = require;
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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice_text() {
            return price_text;
        }

        public void setPrice_text(String price_text) {
            this.price_text = price_text;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getWork_start_addr() {
            return work_start_addr;
        }

        public void setWork_start_addr(String work_start_addr) {
            this.work_start_addr = work_start_addr;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public ArrayList<String> getPics() {
            return pics;
        }

        /**
         * Keeps the caller's list itself, so later edits to that list also change this entry.
         */
        public void setPics(ArrayList<String> pics) {
            this.pics = pics;
        }
    }
}
