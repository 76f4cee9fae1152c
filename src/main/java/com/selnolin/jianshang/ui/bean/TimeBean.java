/*
 * Wraps code, message and the list of slots for one day. Each slot pairs a start and an end string
 * with a selection flag, and nothing here parses, orders or checks the slots against each other.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the time slots of a day.
 */
public class TimeBean implements Serializable {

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
     * One slot of the day. All three values stay as raw strings from the reply.
     */
    public static class DataBean implements Serializable {

        /**
         * A string flag, not a boolean, so it must be compared as text against whatever value the
         * reply uses.
         */
        private String if_selected;
        /**
         * Start and end are kept as given; no check here that start comes before end.
         */
        private String start_time;
        private String end_time;

        public String getIf_selected() {
            return if_selected;
        }

        public void setIf_selected(String if_selected) {
            this.if_selected = if_selected;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
