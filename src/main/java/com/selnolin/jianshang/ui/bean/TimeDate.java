/*
 * A single mutable public string with no accessors, so code sets and reads it directly.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;

/**
 * One day shown in the horizontal date list; the adapter reads the public field date.
 */
public class TimeDate implements Serializable {

    public String date;
}
