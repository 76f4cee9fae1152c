/*
 * Holds one task detail reply: a status code, a message and a single DataBean. The DataBean is a
 * flat record of the task with three identifiers, a nested Pub_user_info, times, addresses, skill
 * and requirement texts, price fields, counts, four date slots, four time slots, pictures and two
 * comment lists. The comment entries reuse PeopleDetailBean.DataBean through empty subclasses, so
 * they share its fields and add nothing. Every class only holds values: they are stored and
 * returned as they are, with no parsing, checks or copies.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the taker's task detail request.
 */
public class MyOrderDetailBean implements Serializable {

    private String code;
    private String msg;
    /**
     * A single DataBean, not a list as in MyOrderBean; it is null until set.
     */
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

    /**
     * Stores the given DataBean itself, not a copy.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable like the outer class, because a serialized MyOrderDetailBean reaches it.
     */
    public static class DataBean implements Serializable {

        /**
         * id, oid and orderid are three separate Strings; nothing here relates them to each other
         * or to orderno.
         */
        private String id;
        private String oid;
        private String orderid;
        /**
         * uid is separate from the id inside pub_user_info, and nothing here checks that they
         * match.
         */
        private String uid;
        /**
         * A different type from MyOrderBean.DataBean.Pub_user_info: this one adds nick_name, so an
         * object of one type cannot be used as the other.
         */
        private Pub_user_info pub_user_info;
        private String orderno;
        private String title;
        private String create_time;
        private String work_type_text;
        /**
         * The work times are Strings, so any comparison, such as end after start, needs parsing
         * first; nothing here checks it.
         */
        private String work_starttime;
        private String work_endtime;
        private String work_start_addr;
        private String work_end_addr;
        /**
         * skill_text and require_skill_text are separate fields, and neither is built from the
         * other here.
         */
        private String skill_text;
        private String require;
        private String require_skill_text;
        /**
         * Several price fields sit side by side: price_text, price, price_int, total_price and
         * deposit. All are Strings and none is derived from another here, so changing one leaves
         * the others as they were.
         */
        private String price_text;
        /**
         * content, require and time_text are free text, held as given.
         */
        private String content;
        private String time_text;
        private String timenum;
        /**
         * price_type, pay_to_type, pay_status and order_type are Strings; compare them with
         * equals, not with ==.
         */
        private String price_type;
        private String pay_to_type;
        private String pay_status;
        private String order_type;
        private String price;
        /**
         * price_int is a String, so it needs parsing before any arithmetic.
         */
        private String price_int;
        /**
         * person_num, single_num and browse_num are counts held as text.
         */
        private String person_num;
        private String total_price;
        private String deposit;
        /**
         * reward_type_text is text only; unlike FoundBean.DataBean, there is no separate
         * reward_type field here.
         */
        private String reward_type_text;
        /**
         * day_text and week_text are stored apart from the date and time slots below, and nothing
         * keeps them in step.
         */
        private String day_text;
        private String week_text;
        private String single_num;
        private String browse_num;
        /**
         * Four date slots, date1 to date4, numbered like time1 to time4 below. Each slot is read
         * and written on its own, and any of them may be null.
         */
        private String date1;
        private String date2;
        private String date3;
        private String date4;
        /**
         * Four time slots, kept apart from the dates above; nothing here joins a date with its
         * time.
         */
        private String time1;
        private String time2;
        private String time3;
        private String time4;
        /**
         * An ArrayList, which is a Serializable type; it is stored and returned by reference.
         */
        private ArrayList<String> pics;
        /**
         * Two comment lists with different element types, Mycomment and Single_comment. They share
         * fields through PeopleDetailBean.DataBean but are separate types, so a List<Mycomment>
         * cannot be passed where a List<Single_comment> is expected.
         */
        private List<Mycomment> mycomment;
        private List<Single_comment> single_comment;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public Pub_user_info getPub_user_info() {
            return pub_user_info;
        }

        /**
         * Stores the given Pub_user_info object itself, so changes made through either reference
         * are shared.
         */
        public void setPub_user_info(Pub_user_info pub_user_info) {
            this.pub_user_info = pub_user_info;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getWork_type_text() {
            return work_type_text;
        }

        public void setWork_type_text(String work_type_text) {
            this.work_type_text = work_type_text;
        }

        public String getWork_starttime() {
            return work_starttime;
        }

        public void setWork_starttime(String work_starttime) {
            this.work_starttime = work_starttime;
        }

        public String getWork_endtime() {
            return work_endtime;
        }

        public void setWork_endtime(String work_endtime) {
            this.work_endtime = work_endtime;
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

        public String getSkill_text() {
            return skill_text;
        }

        public void setSkill_text(String skill_text) {
            this.skill_text = skill_text;
        }

        public String getRequire() {
            return require;
        }

        public void setRequire(String require) {
            this.require = require;
        }

        public String getRequire_skill_text() {
            return require_skill_text;
        }

        public void setRequire_skill_text(String require_skill_text) {
            this.require_skill_text = require_skill_text;
        }

        public String getPrice_text() {
            return price_text;
        }

        public void setPrice_text(String price_text) {
            this.price_text = price_text;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime_text() {
            return time_text;
        }

        public void setTime_text(String time_text) {
            this.time_text = time_text;
        }

        public String getTimenum() {
            return timenum;
        }

        public void setTimenum(String timenum) {
            this.timenum = timenum;
        }

        public String getPrice_type() {
            return price_type;
        }

        public void setPrice_type(String price_type) {
            this.price_type = price_type;
        }

        public String getPay_to_type() {
            return pay_to_type;
        }

        public void setPay_to_type(String pay_to_type) {
            this.pay_to_type = pay_to_type;
        }

        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Returns the String as stored, with no conversion to an int.
         */
        public String getPrice_int() {
            return price_int;
        }

        public void setPrice_int(String price_int) {
            this.price_int = price_int;
        }

        public String getPerson_num() {
            return person_num;
        }

        public void setPerson_num(String person_num) {
            this.person_num = person_num;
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

        public String getReward_type_text() {
            return reward_type_text;
        }

        public void setReward_type_text(String reward_type_text) {
            this.reward_type_text = reward_type_text;
        }

        public String getDay_text() {
            return day_text;
        }

        public void setDay_text(String day_text) {
            this.day_text = day_text;
        }

        public String getWeek_text() {
            return week_text;
        }

        public void setWeek_text(String week_text) {
            this.week_text = week_text;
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

        public String getDate1() {
            return date1;
        }

        /**
         * Stores the value as given, with no format check; the other date and time setters do the
         * same.
         */
        public void setDate1(String date1) {
            this.date1 = date1;
        }

        public String getDate2() {
            return date2;
        }

        public void setDate2(String date2) {
            this.date2 = date2;
        }

        public String getDate3() {
            return date3;
        }

        public void setDate3(String date3) {
            this.date3 = date3;
        }

        public String getDate4() {
            return date4;
        }

        public void setDate4(String date4) {
            this.date4 = date4;
        }

        public String getTime1() {
            return time1;
        }

        public void setTime1(String time1) {
            this.time1 = time1;
        }

        public String getTime2() {
            return time2;
        }

        public void setTime2(String time2) {
            this.time2 = time2;
        }

        public String getTime3() {
            return time3;
        }

        public void setTime3(String time3) {
            this.time3 = time3;
        }

        public String getTime4() {
            return time4;
        }

        public void setTime4(String time4) {
            this.time4 = time4;
        }

        public ArrayList<String> getPics() {
            return pics;
        }

        /**
         * Keeps the caller's list itself, so later edits to that list reach this entry.
         */
        public void setPics(ArrayList<String> pics) {
            this.pics = pics;
        }

        /**
         * Returns the stored list itself, so a caller's edits change this bean.
         */
        public List<Mycomment> getMycomment() {
            return mycomment;
        }

        public void setMycomment(List<Mycomment> mycomment) {
            this.mycomment = mycomment;
        }

        public List<Single_comment> getSingle_comment() {
            return single_comment;
        }

        /**
         * Keeps the given list, not a copy.
         */
        public void setSingle_comment(List<Single_comment> single_comment) {
            this.single_comment = single_comment;
        }

        /**
         * Serializable, because it is reached from DataBean when a DataBean is serialized.
         */
        public static class Pub_user_info implements Serializable {

            private String id;
            private String real_name;
            private String photo;
            private String mobile;
            /**
             * nick_name is kept apart from real_name, and nothing here falls back from one to the
             * other.
             */
            private String nick_name;
            /**
             * credit_num is text; parse it before any numeric use.
             */
            private String credit_num;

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

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getCredit_num() {
                return credit_num;
            }

            public void setCredit_num(String credit_num) {
                this.credit_num = credit_num;
            }
        }

        /** A comment: the same fields as a comment about a person. */
        public static class Mycomment extends PeopleDetailBean.DataBean {
        }

        /** A comment: the same fields as a comment about a person. */
        public static class Single_comment extends PeopleDetailBean.DataBean {
        }
    }
}
