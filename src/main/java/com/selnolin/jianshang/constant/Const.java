/*
 * Holds process-wide mutable statics that screens write and read to hand choices to each other
 * without intents, plus the one request method the calls use. The values last only as long as the
 * process, and nothing here is persisted or synchronized.
 */
package com.selnolin.jianshang.constant;

import com.yolanda.nohttp.RequestMethod;

/**
 * State shared between screens, and the request method of every call.
 */
public class Const {

    /**
     * The shown screens create every request with this constant, so changing it changes all of
     * those calls at once.
     */
    public static final RequestMethod POST = RequestMethod.POST;

    /** The main tab shown (1..4). */
    public static int Index;
    /** Question-and-answer row style of a reward task: "1", "2" or "3". */
    public static String type = "1";
    public static String yuyue = "";
    public static String xingqi;
    public static String timestart;
    public static String timeend;

    /**
     * These fields are reached only through the accessors below. dingdan and leixing start as ""
     * and daileixing starts as null, so their getters return those values until a setter runs.
     */
    private static String dingdan = "";
    private static String leixing = "";
    private static String daileixing;
    /** "1" after a screen changed an order; the order tab reloads on every resume anyway. */
    private static String shuaxin = "";
    /** Order status tab: "1" to confirm, "2" to finish, "3" going on, "4" to evaluate, "5" done. */
    private static String zhuangtai = "1";

    public static String getDingdan() {
        return dingdan;
    }

    public static void setDingdan(String dingdan) {
        Const.dingdan = dingdan;
    }

    public static String getLeixing() {
        return leixing;
    }

    public static void setLeixing(String leixing) {
        Const.leixing = leixing;
    }

    public static String getDaileixing() {
        return daileixing;
    }

    public static void setDaileixing(String daileixing) {
        Const.daileixing = daileixing;
    }

    public static void setShuaxin(String shuaxin) {
        Const.shuaxin = shuaxin;
    }

    public static String getZhuangtai() {
        return zhuangtai;
    }

    public static void setZhuangtai(String zhuangtai) {
        Const.zhuangtai = zhuangtai;
    }
}
