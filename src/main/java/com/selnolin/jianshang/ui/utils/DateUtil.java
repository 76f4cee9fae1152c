/*
 * Returns the current calendar year in the default time zone.
 */
package com.selnolin.jianshang.ui.utils;

import java.util.Calendar;

public class DateUtil {
    public static int getCurrYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
