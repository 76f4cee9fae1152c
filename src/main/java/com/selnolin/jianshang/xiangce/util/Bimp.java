package com.selnolin.jianshang.xiangce.util;

import java.util.ArrayList;

/** The photos picked for the current form, shared by the form and the album screens. */
public class Bimp {
    public static int max = 0;
    public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<>();
}
