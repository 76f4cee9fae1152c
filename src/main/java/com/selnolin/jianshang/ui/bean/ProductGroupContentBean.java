/*
 * Holds the status code, message and a list of product rows, each with a title, a price and a
 * logo.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a product list; logo is a path relative to HttpIP.ImgUrl.
 */
public class ProductGroupContentBean implements Serializable {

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
     * This type is Serializable like the outer bean, so the list can be serialized along with it.
     */
    public static class DataBean implements Serializable {

        private String title;
        /**
         * The price is text and is not formatted here. Parse it with a fallback for null.
         */
        private String price;
        /**
         * Join the logo with the base URL before loading it. A null logo means none was sent.
         */
        private String logo;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
