/*
 * Holds the status code, message and the single order record returned when an order is confirmed
 * for payment. The order record is a nested Serializable type, so the whole reply can be
 * serialized together.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;

/**
 * Reply of the confirm request that makes a payable order.
 */
public class OrderPayBean implements Serializable {

    /**
     * The code is a String, so compare it with equals. A reply without this key leaves it null.
     */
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
         * The price stays as text. Callers parse it and must handle null or a non-numeric value.
         */
        private String price;
        private String orderid;
        private String service_id;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getService_id() {
            return service_id;
        }

        public void setService_id(String service_id) {
            this.service_id = service_id;
        }
    }
}
