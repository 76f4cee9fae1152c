/*
 * Shares one data shape across several replies. Each request fills only the fields it returns
 * (result, mobile, order_no or amount), and the others are left unset.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;

/**
 * Reply of the SMS code, phone binding and add-price requests.
 */
public class TokenBean implements Serializable {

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
     * Payload of these replies. All four fields are strings, and which ones are present depends on
     * the request that was made.
     */
    public static class DataBean implements Serializable {

        private String result;
        private String mobile;
        /**
         * OrderFragment reads order_no and amount after a makeupPay reply and forwards them as the
         * "orderno" and "amount" extras of OrderPayActivity.
         */
        private String order_no;
        /**
         * Kept as text, so the payment screen receives the amount exactly as the server wrote it.
         */
        private String amount;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
