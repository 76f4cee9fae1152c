/*
 * Compares a formatted date string with now. Now is formatted with the same pattern and parsed
 * back, so it is cut to the day or minute, and a value equal to the current day or minute counts
 * as not after.
 */
package com.selnolin.jianshang.ui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /** True when the "yyyy-MM-dd" day is after today. */
    public static boolean isDateOneBigger(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return isAfter(format, date, format.format(new Date()));
    }

    /** True when the "yyyy-MM-dd HH:mm" time is after the current minute. */
    public static boolean isDate2Bigger(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return isAfter(format, date, format.format(new Date()));
    }

    /**
     * A string that fails to parse gives false instead of an exception.
     */
    private static boolean isAfter(SimpleDateFormat format, String date, String now) {
        try {
            return format.parse(date).after(format.parse(now));
        } catch (ParseException e) {
            return false;
        }
    }
}
