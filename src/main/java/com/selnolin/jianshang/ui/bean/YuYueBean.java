/*
 * Wraps code, message and the detail of one hour worker. The detail holds identity and display
 * strings (id, photo, name, distance, merchant, price, credit count and service text) and a list
 * of photo references. Every scalar is a string, so distances, prices and counts arrive unparsed
 * and are shown or converted by the caller.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of the hour worker detail request.
 */
public class YuYueBean implements Serializable {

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
     * One worker's detail, Serializable so it can go into an Intent whole.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String photo;
        private String real_name;
        /**
         * Text as supplied, with no unit conversion or rounding here.
         */
        private String distance;
        private String merchant;
        private String service_price;
        /**
         * A count kept as a string, so any comparison needs parsing first.
         */
        private String credit_num;
        private String service_content;
        /**
         * Typed as ArrayList rather than List, so it can be handed straight to APIs that take an
         * ArrayList<String>, such as Intent.putStringArrayListExtra, without copying.
         */
        private ArrayList<String> service_photos;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getMerchant() {
            return merchant;
        }

        public void setMerchant(String merchant) {
            this.merchant = merchant;
        }

        public String getService_price() {
            return service_price;
        }

        public void setService_price(String service_price) {
            this.service_price = service_price;
        }

        public String getCredit_num() {
            return credit_num;
        }

        public void setCredit_num(String credit_num) {
            this.credit_num = credit_num;
        }

        public String getService_content() {
            return service_content;
        }

        public void setService_content(String service_content) {
            this.service_content = service_content;
        }

        public ArrayList<String> getService_photos() {
            return service_photos;
        }

        public void setService_photos(ArrayList<String> service_photos) {
            this.service_photos = service_photos;
        }
    }
}
