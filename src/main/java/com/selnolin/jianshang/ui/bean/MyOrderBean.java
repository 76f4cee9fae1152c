/*
 * Holds the taker's task list reply: a status code, a message and DataBean entries. Each entry is
 * a flat record of one task with ids, times, addresses, status texts, prices, counts, pictures and
 * a nested Pub_user_info record. All types only hold values through getters and setters, with no
 * logic, and every value leaves exactly as it was stored.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the taker's task list.
 */
public class MyOrderBean implements Serializable {

    private String code;
    private String msg;
    /**
     * The getter and setter hand over the same list object, not a copy.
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
     * Serializable, and so is Pub_user_info below, because a serialized MyOrderBean reaches both.
     */
    public static class DataBean implements Serializable {

        /**
         * id and orderid are two separate Strings; nothing here links or checks them against each
         * other or against orderno.
         */
        private String id;
        private String orderid;
        /**
         * if_person is the only int field in the entry; it reads as 0 when never set.
         */
        private int if_person;
        private String orderno;
        private String title;
        private String work_type_text;
        /**
         * work_starttime and work_endtime are Strings, so comparing them needs parsing, and
         * nothing here does it.
         */
        private String work_starttime;
        private String work_endtime;
        private String end_time;
        /**
         * create_time and end_time are also text, kept apart from the work times.
         */
        private String create_time;
        private String work_start_addr;
        /**
         * work_end_addr sits beside work_start_addr, and either may be null.
         */
        private String work_end_addr;
        private String pay_to_type;
        /**
         * pay_status, order_type and order_status are Strings, so tests on them must compare text
         * with equals, not with ==.
         */
        private String pay_status;
        private String order_type;
        private String order_status;
        /**
         * total_price, browse_num and single_num are text; parse them before any sum or count.
         */
        private String total_price;
        private String browse_num;
        private String single_num;
        /**
         * An ArrayList, which is a Serializable type. It is stored and returned by reference and
         * is null until set.
         */
        private ArrayList<String> pics;
        private Pub_user_info pub_user_info;
        /**
         * price_text and price_int have only getters; no method here writes them.
         */
        private String price_text;
        private String price_int;

        public String getPrice_text() {
            return price_text;
        }

        public String getPrice_int() {
            // Returns the String as stored; it is not converted to an int.
            return price_int;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public int getIf_person() {
            return if_person;
        }

        /**
         * There is no range check; any int is stored.
         */
        public void setIf_person(int if_person) {
            this.if_person = if_person;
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

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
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

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getBrowse_num() {
            return browse_num;
        }

        public void setBrowse_num(String browse_num) {
            this.browse_num = browse_num;
        }

        public String getSingle_num() {
            return single_num;
        }

        public void setSingle_num(String single_num) {
            this.single_num = single_num;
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

        public Pub_user_info getPub_user_info() {
            return pub_user_info;
        }

        /**
         * Holds the given Pub_user_info object itself, so changes made through either reference
         * are shared.
         */
        public void setPub_user_info(Pub_user_info pub_user_info) {
            this.pub_user_info = pub_user_info;
        }

        /**
         * A separate type from MyOrderDetailBean.DataBean.Pub_user_info, which adds nick_name; a
         * value of one type cannot be assigned to the other.
         */
        public static class Pub_user_info implements Serializable {

            private String id;
            private String real_name;
            private String photo;
            /**
             * mobile and credit_num are Strings; credit_num needs parsing for any numeric use.
             */
            private String mobile;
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

            public String getCredit_num() {
                return credit_num;
            }

            public void setCredit_num(String credit_num) {
                this.credit_num = credit_num;
            }
        }
    }
}
