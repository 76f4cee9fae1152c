/*
 * Holds an id, a name and a boolean stidus in public fields, as a multi-type list entity that can
 * also be serialized.
 */
package com.selnolin.jianshang.ui.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class DuoXuanBean extends MultiItemEntity implements Serializable {
    public int id;
    public String name;
    public boolean stidus;

    public DuoXuanBean(int id, String name, boolean stidus) {
        this.id = id;
        this.name = name;
        this.stidus = stidus;
    }
}
