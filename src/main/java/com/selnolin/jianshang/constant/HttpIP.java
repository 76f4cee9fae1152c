/*
 * Derives every server address from one root, so a single setServer call repoints all four fields;
 * the static block runs it once at class load with the system property or the loopback default.
 */
package com.selnolin.jianshang.constant;

/**
 * Server addresses, all built from one setting: the system property "jianshang.server"
 * (default: the replacement server on this machine's loopback).
 */
public class HttpIP {

    public static String IP;
    public static String IPC;
    public static String DL;
    public static String ImgUrl;

    static {
        setServer(System.getProperty("jianshang.server", "http://127.0.0.1:18080"));
    }

    public static void setServer(String base) {
        IP = base + "/index";
        IPC = base + "/api";
        DL = base + "/dl";
        ImgUrl = base + "/";
    }
}
