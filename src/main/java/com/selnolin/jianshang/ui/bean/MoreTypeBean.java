/*
 * Holds an int type and an int pic as public fields with no behavior.
 */
package com.selnolin.jianshang.ui.bean;

public class MoreTypeBean {
    public int type;
    public int pic;
}
