package com.selnolin.jianshang.xiangce.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Open album screens, finished together when the form is left. */
public class PublicWay {
    public static List<Activity> activityList = new ArrayList<>();
}
