package com.selnolin.jianshang.ui.utils;

/**
 * notEmpty is false for null, empty and whitespace-only strings.
 */
public class StringUtil {
    public static boolean notEmpty(String str) {
        return str != null && str.trim().length() > 0;
    }
}
