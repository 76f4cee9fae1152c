/*
 * Holds the status code, message and one person's profile. The profile nests a company record with
 * its own name, remark and pictures. The profile and company types are Serializable, so the full
 * reply, down to the picture lists, can be serialized in one piece. Prices, ratings and distance
 * are kept as text and are not parsed here.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the profile of one taker or applicant.
 */
public class PeopleBean implements Serializable {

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
     * This type must stay Serializable, and so must CompanyBean inside it. Otherwise serializing
     * the outer bean throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String uid;
        private String photo;
        private String nick_name;
        private String real_name;
        private String mobile;
        /**
         * The rating is kept as text like the price, so sorting or comparing ratings needs parsing
         * first.
         */
        private String credit_num;
        /**
         * The price stays as text. Parse it with a fallback for null or a non-numeric value.
         */
        private String price;
        private String distance_text;
        private String service_content;
        /**
         * Declared as ArrayList rather than List, so callers can pass it on where an ArrayList is
         * needed without copying. The getter returns this same instance.
         */
        private ArrayList<String> service_photo;
        /**
         * Tags are a List here, while the picture fields are ArrayList. A null value means the key
         * was absent.
         */
        private List<String> tag;
        /**
         * This is null when the profile has no company, so check getCompany for null before
         * reading its fields.
         */
        private CompanyBean company;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDistance_text() {
            return distance_text;
        }

        public void setDistance_text(String distance_text) {
            this.distance_text = distance_text;
        }

        public String getService_content() {
            return service_content;
        }

        public void setService_content(String service_content) {
            this.service_content = service_content;
        }

        public ArrayList<String> getService_photo() {
            return service_photo;
        }

        public void setService_photo(ArrayList<String> service_photo) {
            this.service_photo = service_photo;
        }

        public List<String> getTag() {
            return tag;
        }

        public void setTag(List<String> tag) {
            this.tag = tag;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        /**
         * A company record nested in the profile. mer_name, remark and pics are independent of
         * each other, and any of them may be null.
         */
        public static class CompanyBean implements Serializable {

            private String mer_name;
            private String remark;
            /**
             * Uses the same ArrayList choice as service_photo. The getter hands out the stored
             * list, so edits made by callers change this bean.
             */
            private ArrayList<String> pics;

            public String getMer_name() {
                return mer_name;
            }

            public void setMer_name(String mer_name) {
                this.mer_name = mer_name;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public ArrayList<String> getPics() {
                return pics;
            }

            public void setPics(ArrayList<String> pics) {
                this.pics = pics;
            }
        }
    }
}
