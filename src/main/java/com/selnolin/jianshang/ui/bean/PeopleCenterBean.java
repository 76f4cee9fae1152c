/*
 * Holds the status code, message and the current user's profile, including balance, merchant id
 * and status. Most values are Strings. merchantid is an int, so an absent key there reads as 0
 * instead of null.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;

/**
 * Reply of the user info request.
 */
public class PeopleCenterBean implements Serializable {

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

        private String photo;
        private String real_name;
        private String sex;
        private String mobile;
        /**
         * age and work_age are text. Parse them before doing arithmetic and allow for null.
         */
        private String age;
        private String work_age;
        /**
         * Compare user_status with equals. It is null when the reply lacks it.
         */
        private String user_status;
        /**
         * A primitive int defaults to 0, so a reply without merchantid cannot be told apart from
         * one that sends 0.
         */
        private int merchantid;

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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getWork_age() {
            return work_age;
        }

        public void setWork_age(String work_age) {
            this.work_age = work_age;
        }

        public String getUser_status() {
            return user_status;
        }

        public void setUser_status(String user_status) {
            this.user_status = user_status;
        }

        public int getMerchantid() {
            return merchantid;
        }

        public void setMerchantid(int merchantid) {
            this.merchantid = merchantid;
        }

        /**
         * These fields have getters but no setters, so only code that writes the fields directly
         * fills them. The balance is text and needs parsing before any sum.
         */
        private String balance, nick_name, mer_name, remark, service_content;
        /**
         * Written with the full type name because the only import here is Serializable. It is null
         * when no tags were sent.
         */
        private java.util.List<String> tag;

        public String getBalance() { return balance; }
        public String getNick_name() { return nick_name; }
        public String getMer_name() { return mer_name; }
        public String getRemark() { return remark; }
        public String getService_content() { return service_content; }
        public java.util.List<String> getTag() { return tag; }
    }
}
