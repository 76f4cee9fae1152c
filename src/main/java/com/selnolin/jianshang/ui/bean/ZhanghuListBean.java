/*
 * Wraps code, message and the account flow list. Each row holds a description, its creation time,
 * an operation type, an amount, a payment type and the resulting balance, all as strings. Nothing
 * here parses the figures or checks that a balance follows from the rows before it.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the account flow list.
 */
public class ZhanghuListBean implements Serializable {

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
     * One flow row. It is Serializable, so a row can be passed to a detail screen.
     */
    public static class DataBean implements Serializable {

        private String describe;
        private String create_time;
        /**
         * opt_type and pay_type are string codes whose meanings are not checked here.
         */
        private String opt_type;
        /**
         * Amount and balance are text, so any sum or comparison needs parsing first.
         */
        private String amount;
        private String pay_type;
        private String balance;

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getOpt_type() {
            return opt_type;
        }

        public void setOpt_type(String opt_type) {
            this.opt_type = opt_type;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
