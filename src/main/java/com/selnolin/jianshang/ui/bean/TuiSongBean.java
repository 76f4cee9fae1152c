/*
 * Carries the four strings that identify the order a notification refers to: its type, its id, a
 * name and an amount. The same four keys also appear, read-only, on each row of TuisonglistBean.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;

/**
 * Extra of a push notification, parsed from its JSON.
 */
public class TuiSongBean implements Serializable {

    /**
     * A string code, not an enum, so any value the sender uses is accepted unchanged.
     */
    private String order_type;
    private String orderid;
    private String real_name;
    private String amount;

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
