/*
 * Models a detail response: a code and msg string plus one DataBean record holding the detail's
 * fields. Only DataBean implements Serializable, so the record can be passed on its own through an
 * Intent or Bundle while the wrapper cannot. Almost every value, including numbers such as price,
 * deposit and distance, is stored as a String, and each getter returns exactly what was set, so
 * parsing and null checks fall to the caller.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FoundDetailBean {

    private String code;
    /**
     * Null until setData is called; getData returns this same instance, so changes made through it
     * are seen by every holder.
     */
    private DataBean data;
    private String msg;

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
     * Serialization works for the whole record because every field is a String, an int or an
     * ArrayList of String, all serializable; a field of a non-serializable type would make
     * serializing an instance throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * The only primitive field, so it reads as 0 when never set, while every other field reads
         * as null.
         */
        private int id;
        private String orderid;
        private String uid;
        private String real_name;
        private String nick_name;
        private String photo;
        private String title;
        /**
         * Several values come as a raw form plus a _text form (price_type and price_text,
         * work_type and work_type_text, distance and distance_text, reward_type and
         * reward_type_text); they are independent fields, so setting one never updates the other.
         */
        private String price_type;
        /**
         * price, now_total_price, total_price and deposit are strings, so comparing them directly
         * is lexical, where "10" sorts before "9"; convert to a number before arithmetic or
         * ordering.
         */
        private String price;
        private String timenum;
        /**
         * Times such as start_time, work_starttime and create_time are plain strings with no
         * parsing or format check here.
         */
        private String start_time;
        private String work_starttime;
        /**
         * phone and mobile are separate fields with separate accessors; neither falls back to the
         * other when empty.
         */
        private String phone;
        private String require;
        private String content;
        private String work_start_addr;
        private String create_time;
        /**
         * Counts such as single_num, browse_num and person_num are strings too, and an unset count
         * is null, not zero.
         */
        private String single_num;
        private String reward_type;
        private String deposit;
        private String now_total_price;
        private String total_price;
        /**
         * is_read is a String, not a boolean, so any test of it must compare text values.
         */
        private String is_read;
        private String work_type;
        private String mobile;
        private String pay_to_type;
        private String orderno;
        private String browse_num;
        private String person_num;
        private String distance;
        private String price_text;
        private String work_type_text;
        private String distance_text;
        private String reward_type_text;
        /**
         * Declared as ArrayList rather than List so the field's declared type is itself
         * Serializable; getPics returns this same list, so adding to the result changes the
         * record.
         */
        private ArrayList<String> pics;

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRequire() {
            return require;
        }

        public void setRequire(String require) {
            this.require = require;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getWork_starttime() {
            return work_starttime;
        }

        public void setWork_starttime(String work_starttime) {
            this.work_starttime = work_starttime;
        }

        public String getNow_total_price() {
            return now_total_price;
        }

        public void setNow_total_price(String now_total_price) {
            this.now_total_price = now_total_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getReward_type_text() {
            return reward_type_text;
        }

        public void setReward_type_text(String reward_type_text) {
            this.reward_type_text = reward_type_text;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getSingle_num() {
            return single_num;
        }

        public void setSingle_num(String single_num) {
            this.single_num = single_num;
        }

        public String getBrowse_num() {
            return browse_num;
        }

        public void setBrowse_num(String browse_num) {
            this.browse_num = browse_num;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getReward_type() {
            return reward_type;
        }

        public void setReward_type(String reward_type) {
            this.reward_type = reward_type;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getIs_read() {
            return is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPay_to_type() {
            return pay_to_type;
        }

        public void setPay_to_type(String pay_to_type) {
            this.pay_to_type = pay_to_type;
        }

        public String getPerson_num() {
            return person_num;
        }

        public void setPerson_num(String person_num) {
            this.person_num = person_num;
        }

        public ArrayList<String> getPics() {
            return pics;
        }

        public void setPics(ArrayList<String> pics) {
            this.pics = pics;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getTimenum() {
            return timenum;
        }

        public void setTimenum(String timenum) {
            this.timenum = timenum;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getPrice_type() {
            return price_type;
        }

        public void setPrice_type(String price_type) {
            this.price_type = price_type;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getWork_type() {
            return work_type;
        }

        public void setWork_type(String work_type) {
            this.work_type = work_type;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getWork_type_text() {
            return work_type_text;
        }

        public void setWork_type_text(String work_type_text) {
            this.work_type_text = work_type_text;
        }

        public String getPrice_text() {
            return price_text;
        }

        public void setPrice_text(String price_text) {
            this.price_text = price_text;
        }

        public String getDistance_text() {
            return distance_text;
        }

        public void setDistance_text(String distance_text) {
            this.distance_text = distance_text;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
