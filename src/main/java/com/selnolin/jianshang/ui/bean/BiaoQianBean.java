/*
 * Holds one reply as a status code, a message and a data object with three lists: tags, times and
 * rates. Every class here only stores values, which are filled and read through getters and
 * setters; there is no logic of its own.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the tag list request: topic tags, durations and deposit rates for the publish forms.
 */
public class BiaoQianBean implements Serializable {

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
     * Serializable like the outer class, because Java serialization of a BiaoQianBean needs every
     * object it reaches, including the elements of these lists, to be Serializable too.
     */
    public static class DataBean implements Serializable {

        /**
         * The getters return the stored lists themselves, not copies, so changes a caller makes
         * show up in this bean.
         */
        private List<Tag> tag;
        private List<Time> time;
        private List<Rate> rate;

        public List<Tag> getTag() {
            return tag;
        }

        public void setTag(List<Tag> tag) {
            this.tag = tag;
        }

        public List<Time> getTime() {
            return time;
        }

        public void setTime(List<Time> time) {
            this.time = time;
        }

        public List<Rate> getRate() {
            return rate;
        }

        public void setRate(List<Rate> rate) {
            this.rate = rate;
        }

        public static class Tag implements Serializable {

            private String tagname;

            public String getTagname() {
                return tagname;
            }

            public void setTagname(String tagname) {
                this.tagname = tagname;
            }
        }

        public static class Time implements Serializable {

            private String timestr;

            public String getTimestr() {
                return timestr;
            }

            public void setTimestr(String timestr) {
                this.timestr = timestr;
            }
        }

        public static class Rate implements Serializable {

            /**
             * Held as a String, so any arithmetic needs parsing first.
             */
            private String param_value;

            public String getParam_value() {
                return param_value;
            }

            public void setParam_value(String param_value) {
                this.param_value = param_value;
            }
        }
    }
}
