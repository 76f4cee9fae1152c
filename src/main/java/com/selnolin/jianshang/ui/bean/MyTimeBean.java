/*
 * Holds a reply for one day's time slots: a string code and msg plus one DataBean whose selected
 * list holds Biao entries of three strings each. Every class is a plain Serializable holder, and
 * each getter returns the stored reference, so callers share and can change the same list.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of a worker's time slots for one day.
 */
public class MyTimeBean implements Serializable {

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

    public static class DataBean implements Serializable {

        /**
         * Declared as ArrayList rather than List, so setSelected accepts only that type; it stays
         * null until set, and getSelected hands back this same list, not a copy.
         */
        private ArrayList<Biao> selected;

        public ArrayList<Biao> getSelected() {
            return selected;
        }

        public void setSelected(ArrayList<Biao> selected) {
            this.selected = selected;
        }

        public static class Biao implements Serializable {

            /**
             * All three Biao values are kept as strings; nothing here parses or checks them.
             */
            private String if_select;
            private String timestart;
            private String timeno;

            public String getIf_select() {
                return if_select;
            }

            public void setIf_select(String if_select) {
                this.if_select = if_select;
            }

            public String getTimestart() {
                return timestart;
            }

            public void setTimestart(String timestart) {
                this.timestart = timestart;
            }

            public String getTimeno() {
                return timeno;
            }

            public void setTimeno(String timeno) {
                this.timeno = timeno;
            }
        }
    }
}
