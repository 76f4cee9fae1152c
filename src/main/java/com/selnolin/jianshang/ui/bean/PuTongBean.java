/*
 * Holds the status code, message and one task record shared by the publish and detail replies. The
 * record covers title, start time, start and end addresses, content, pictures, several price
 * fields, payment type codes, counts, requirements, skills, deposit rate and a tag. Most values
 * are Strings. price_type and pay_to_type are ints, so they read as 0 when absent. The record is
 * Serializable, so the whole reply can be serialized together.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of the publish requests and of the task detail request.
 */
public class PuTongBean implements Serializable {

    private String code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Publish and detail replies share this one type, so any field may be null when a reply omits
     * it.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String title;
        /**
         * The start time is kept as the reply's text and is not parsed here.
         */
        private String work_starttime;
        private String work_start_addr;
        private String work_end_addr;
        private String content;
        /**
         * An ArrayList returned as the same instance, so edits made by callers change the bean. It
         * is null when no pictures are sent.
         */
        private ArrayList<String> pics;
        /**
         * price, price_text and total_price are separate values from the reply. None is derived
         * from another here, so changing one does not update the others.
         */
        private String price;
        private String price_text;
        private String total_price;
        /**
         * A primitive int defaults to 0, so a missing price_type cannot be told from a sent 0. The
         * same holds for pay_to_type.
         */
        private int price_type;
        private int pay_to_type;
        /**
         * timenum and person_num are text. Parse them before doing arithmetic and allow for null
         * or non-numeric values.
         */
        private String timenum;
        private String person_num;
        private String require;
        private String skills;
        /**
         * deposit_rate is text. Parse it before applying it to any price.
         */
        private String deposit_rate;
        /**
         * This is text for display, kept apart from the int type codes.
         */
        private String reward_type_text;
        /**
         * A single String here, unlike the tag lists in the other replies.
         */
        private String tag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getWork_starttime() {
            return work_starttime;
        }

        public void setWork_starttime(String work_starttime) {
            this.work_starttime = work_starttime;
        }

        public String getWork_start_addr() {
            return work_start_addr;
        }

        public void setWork_start_addr(String work_start_addr) {
            this.work_start_addr = work_start_addr;
        }

        public String getWork_end_addr() {
            return work_end_addr;
        }

        public void setWork_end_addr(String work_end_addr) {
            this.work_end_addr = work_end_addr;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public ArrayList<String> getPics() {
            return pics;
        }

        public void setPics(ArrayList<String> pics) {
            this.pics = pics;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice_text() {
            return price_text;
        }

        public void setPrice_text(String price_text) {
            this.price_text = price_text;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public int getPrice_type() {
            return price_type;
        }

        public void setPrice_type(int price_type) {
            this.price_type = price_type;
        }

        public int getPay_to_type() {
            return pay_to_type;
        }

        public void setPay_to_type(int pay_to_type) {
            this.pay_to_type = pay_to_type;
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

        public String getRequire() {
            return require;
        }

        public void setRequire(String require) {
            this.require = require;
        }

        public String getSkills() {
            return skills;
        }

        public void setSkills(String skills) {
            this.skills = skills;
        }

        public String getDeposit_rate() {
            return deposit_rate;
        }

        public void setDeposit_rate(String deposit_rate) {
            this.deposit_rate = deposit_rate;
        }

        public String getReward_type_text() {
            return reward_type_text;
        }

        public void setReward_type_text(String reward_type_text) {
            this.reward_type_text = reward_type_text;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
