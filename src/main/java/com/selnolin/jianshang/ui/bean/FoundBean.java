/*
 * Holds one found list reply: a status code, a message and DataBean entries. Each entry is a flat
 * record of one task with its poster's name and photo, texts, price, deposit and pictures. All
 * classes only store values; there is no parsing, defaulting or checking.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the found list: other users' open tasks.
 */
public class FoundBean implements Serializable {

    private String code;
    private String msg;
    /**
     * Handed out by reference, so editing the returned list edits this bean.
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
     * Serializable, as anything reached from a serialized FoundBean must be.
     */
    public static class DataBean implements Serializable {

        private String id;
        /**
         * work_type is a String here, while DiTuBean.Servicelist keeps a field of the same name as
         * an int, so the two values cannot be compared directly.
         */
        private String work_type;
        private String work_type_text;
        private String real_name;
        private String photo;
        private String title;
        private String content;
        private String work_start_addr;
        /**
         * The distance is text, as it is in DiTuBean, and needs parsing for any numeric use.
         */
        private String distance_text;
        private String create_time;
        private String price_text;
        /**
         * deposit is a String, so a sum over several entries must parse each value first.
         */
        private String deposit;
        private String reward_type;
        /**
         * is_read is a String, not a boolean, so any test on it depends on the exact text it
         * holds.
         */
        private String is_read;
        /**
         * An ArrayList, which is a Serializable type; it is null until set.
         */
        private ArrayList<String> pics;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWork_type() {
            return work_type;
        }

        public void setWork_type(String work_type) {
            this.work_type = work_type;
        }

        public String getWork_type_text() {
            return work_type_text;
        }

        public void setWork_type_text(String work_type_text) {
            this.work_type_text = work_type_text;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getWork_start_addr() {
            return work_start_addr;
        }

        public void setWork_start_addr(String work_start_addr) {
            this.work_start_addr = work_start_addr;
        }

        public String getDistance_text() {
            return distance_text;
        }

        public void setDistance_text(String distance_text) {
            this.distance_text = distance_text;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPrice_text() {
            return price_text;
        }

        public void setPrice_text(String price_text) {
            this.price_text = price_text;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getReward_type() {
            return reward_type;
        }

        public void setReward_type(String reward_type) {
            this.reward_type = reward_type;
        }

        public String getIs_read() {
            return is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public ArrayList<String> getPics() {
            return pics;
        }

        public void setPics(ArrayList<String> pics) {
            // Stores the caller's list itself, so later changes to that list show up here.
            this.pics = pics;
        }
    }
}
