/*
 * Holds the reply for a publisher's order list: a string code and msg plus a list of DataBean
 * entries, one per order, each carrying the order's ids, times, addresses, status, price fields
 * and a list of Singleuser entries. All classes are Serializable holders with no logic beyond
 * storing and returning values. Getters return the stored references, so a list taken from one of
 * them is the same list this reply holds. Price, count and status values are strings throughout,
 * so any parsing or comparison is left to the caller.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the publisher's order list.
 */
public class OrderBean implements Serializable {

    /**
     * code and msg are null until set; nothing in this class checks or interprets them.
     */
    private String code;
    private String msg;
    /**
     * getData returns this list itself, so changes made through it show in this reply.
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
     * Static, so an instance holds no reference to an OrderBean and serializes on its own; no
     * serialVersionUID is declared, so Java computes one from the class shape, and adding or
     * removing a field makes earlier serialized copies fail to read back with
     * InvalidClassException.
     */
    public static class DataBean implements Serializable {

        private String oid;
        private String orderid;
        private String orderno;
        /**
         * The only primitive field: when never set it reads 0, not null, so an absent value and a
         * real 0 look the same to callers.
         */
        private int if_person;
        /**
         * date4 and time4 are stored exactly as given; no format is checked.
         */
        private String date4;
        private String time4;
        private String single_uid;
        /**
         * Serializing a DataBean writes this list too, so both the runtime list type and its
         * Singleuser elements must be serializable or writeObject throws NotSerializableException.
         */
        private List<Singleuser> singleuser;
        private String work_type_text;
        private String work_starttime;
        private String work_endtime;
        private String title;
        private String work_start_addr;
        private String work_end_addr;
        private String pay_status;
        private String pay_to_type;
        private String order_type;
        /**
         * Status and type values are strings; compare them with equals rather than ==, because ==
         * tests whether two references point to the same String object.
         */
        private String order_status;
        private String photo;
        private String real_name;
        private String company;
        /**
         * Prices, counts and the deposit are all strings, so any arithmetic needs the caller to
         * parse them and handle null or non-numeric text; total_price and now_total_price are
         * stored separately, and setting one never updates the other.
         */
        private String price_text;
        private String person_num;
        private String total_price;
        private String now_total_price;
        private String deposit;
        private String price_int;
        private String type;

        /**
         * price_int and type have getters only, so they can be filled only by something that
         * writes the fields directly; a DataBean built through setters leaves both null.
         */
        public String getPrice_int() {
            return price_int;
        }

        public String getType() {
            return type;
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

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public int getIf_person() {
            return if_person;
        }

        public void setIf_person(int if_person) {
            this.if_person = if_person;
        }

        public String getDate4() {
            return date4;
        }

        public void setDate4(String date4) {
            this.date4 = date4;
        }

        public String getTime4() {
            return time4;
        }

        public void setTime4(String time4) {
            this.time4 = time4;
        }

        public String getSingle_uid() {
            return single_uid;
        }

        public void setSingle_uid(String single_uid) {
            this.single_uid = single_uid;
        }

        public List<Singleuser> getSingleuser() {
            return singleuser;
        }

        public void setSingleuser(List<Singleuser> singleuser) {
            this.singleuser = singleuser;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public String getPay_to_type() {
            return pay_to_type;
        }

        public void setPay_to_type(String pay_to_type) {
            this.pay_to_type = pay_to_type;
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

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getPrice_text() {
            return price_text;
        }

        public void setPrice_text(String price_text) {
            this.price_text = price_text;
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

        public String getNow_total_price() {
            return now_total_price;
        }

        public void setNow_total_price(String now_total_price) {
            this.now_total_price = now_total_price;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        /**
         * Separate from OrderDetailBean.DataBean.Singleuser even though it holds the same four
         * fields, so the two types cannot be used in place of each other.
         */
        public static class Singleuser implements Serializable {

            private String uid;
            private String photo;
            private String real_name;
            private String credit_num;

            /**
             * uid has no setter here, unlike photo, real_name and credit_num, so Java callers can
             * read it but not assign it.
             */
            public String getUid() {
                return uid;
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

            public String getCredit_num() {
                return credit_num;
            }

            public void setCredit_num(String credit_num) {
                this.credit_num = credit_num;
            }
        }
    }
}
