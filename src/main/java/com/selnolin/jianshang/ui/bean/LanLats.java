/*
 * Pairs two Baidu map LatLng points, start and end, each null until set. Unlike the reply beans,
 * it is not Serializable.
 */
package com.selnolin.jianshang.ui.bean;

import com.baidu.mapapi.model.LatLng;

/**
 * Two positions: the current location fix (start) and the previously saved one (end).
 */
public class LanLats {

    private LatLng start;
    private LatLng end;

    public LatLng getStart() {
        return start;
    }

    public void setStart(LatLng start) {
        this.start = start;
    }

    public LatLng getEnd() {
        return end;
    }

    public void setEnd(LatLng end) {
        this.end = end;
    }
}
