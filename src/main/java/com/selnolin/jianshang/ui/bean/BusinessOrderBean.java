/*
 * Models a response with a msgcode, a msg and a list of orders, each order carrying its own list
 * of products. The three levels nest as BusinessOrderBean holding DataBean entries and each
 * DataBean holding ProListBean entries, reached only through plain getters and setters that do no
 * checks or conversion.
 */
package com.selnolin.jianshang.ui.bean;

import java.util.List;

public class BusinessOrderBean {

    private String msgcode;
    private String msg;
    /**
     * Stays null until setData is called, so code that iterates it must handle null separately
     * from an empty list.
     */
    private List<DataBean> data;

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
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
     * One order: its number and id as strings, two int status codes, money and O_youfei as
     * strings, an allCount string and its product lines.
     */
    public static class DataBean {

        private String O_order_num;
        private String O_order_id;
        /**
         * O_status and O_status_Tui are ints, so an unset value reads as 0 rather than null, and a
         * branch on them cannot tell missing from zero.
         */
        private int O_status;
        private int O_status_Tui;
        /**
         * Money is a String here while the per-product OP_Price below is an int; nothing in this
         * class converts between them, so any sum must be parsed by the caller.
         */
        private String O_money;
        private String O_youfei;
        private String allCount;
        private List<ProListBean> proList;

        public String getO_order_num() {
            return O_order_num;
        }

        public void setO_order_num(String O_order_num) {
            this.O_order_num = O_order_num;
        }

        public String getO_order_id() {
            return O_order_id;
        }

        public void setO_order_id(String O_order_id) {
            this.O_order_id = O_order_id;
        }

        public int getO_status() {
            return O_status;
        }

        public void setO_status(int O_status) {
            this.O_status = O_status;
        }

        public int getO_status_Tui() {
            return O_status_Tui;
        }

        public void setO_status_Tui(int O_status_Tui) {
            this.O_status_Tui = O_status_Tui;
        }

        public String getO_money() {
            return O_money;
        }

        public void setO_money(String O_money) {
            this.O_money = O_money;
        }

        public String getO_youfei() {
            return O_youfei;
        }

        public void setO_youfei(String O_youfei) {
            this.O_youfei = O_youfei;
        }

        public String getAllCount() {
            return allCount;
        }

        public void setAllCount(String allCount) {
            this.allCount = allCount;
        }

        public List<ProListBean> getProList() {
            return proList;
        }

        public void setProList(List<ProListBean> proList) {
            this.proList = proList;
        }

        /**
         * One product line with a logo and title string plus an int price and count; nothing here
         * multiplies OP_Price by OP_count, so a line total such as 3 × 2 = 6 is not stored.
         */
        public static class ProListBean {

            private String P_logo;
            private String P_title;
            private int OP_Price;
            private int OP_count;

            public String getP_logo() {
                return P_logo;
            }

            public void setP_logo(String P_logo) {
                this.P_logo = P_logo;
            }

            public String getP_title() {
                return P_title;
            }

            public void setP_title(String P_title) {
                this.P_title = P_title;
            }

            public int getOP_Price() {
                return OP_Price;
            }

            public void setOP_Price(int OP_Price) {
                this.OP_Price = OP_Price;
            }

            public int getOP_count() {
                return OP_count;
            }

            public void setOP_count(int OP_count) {
                this.OP_count = OP_count;
            }
        }
    }
}
