/*
 * Callback that receives a clicked item together with its position.
 */
package com.selnolin.jianshang.ui.listener;

public interface OnItemClickListener<T> {
    void onItemClick(T item, int position);
}
