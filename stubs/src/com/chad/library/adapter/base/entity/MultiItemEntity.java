// Stand-in for BaseRecyclerViewAdapterHelper 1.x MultiItemEntity (a class there): only the members this app needs.
package com.chad.library.adapter.base.entity;

public abstract class MultiItemEntity {
    protected int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
