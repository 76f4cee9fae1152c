/*
 * Wraps code, message and one booking. The booking holds the summary strings shown for
 * confirmation (work type, person, start address, time, price, day, week and total) and a list of
 * Time entries, one per scheduled slot with its own day, week, price and time. Everything is kept
 * as text exactly as the reply supplies it: no total is computed and nothing checks the entries
 * against the summary fields. Both nested classes are Serializable, so the whole booking can be
 * passed between screens.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A booking of an hour worker, shown for confirmation.
 */
public class YuOrderBean implements Serializable {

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
     * The booking itself. Even id and total_price are strings, so nothing in this class does
     * arithmetic.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String work_type_text;
        private String single_person;
        private String work_start_addr;
        private String time_text;
        private String price_text;
        private String day_text;
        private String week_text;
        /**
         * Supplied by the reply, not summed from the prices in times, and nothing here keeps the
         * two consistent.
         */
        private String total_price;
        /**
         * Each element is a Time with its own day, week, prices and time strings.
         */
        private List<Time> times;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWork_type_text() {
            return work_type_text;
        }

        public void setWork_type_text(String work_type_text) {
            this.work_type_text = work_type_text;
        }

        public String getSingle_person() {
            return single_person;
        }

        public void setSingle_person(String single_person) {
            this.single_person = single_person;
        }

        public String getWork_start_addr() {
            return work_start_addr;
        }

        public void setWork_start_addr(String work_start_addr) {
            this.work_start_addr = work_start_addr;
        }

        public String getTime_text() {
            return time_text;
        }

        public void setTime_text(String time_text) {
            this.time_text = time_text;
        }

        public String getPrice_text() {
            return price_text;
        }

        public void setPrice_text(String price_text) {
            this.price_text = price_text;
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

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public List<Time> getTimes() {
            return times;
        }

        public void setTimes(List<Time> times) {
            this.times = times;
        }
    }

    /**
     * Declared at the outer level rather than inside DataBean, so it is referred to as
     * YuOrderBean.Time. It must stay Serializable for DataBean, which holds a list of it, to
     * serialize.
     */
    public static class Time implements Serializable {

        private String day;
        private String week;
        /**
         * Holds a single string per entry, and any splitting or summing of it is left to the
         * caller.
         */
        private String prices;
        private String time;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getPrices() {
            return prices;
        }

        public void setPrices(String prices) {
            this.prices = prices;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
