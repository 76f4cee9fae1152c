package com.selnolin.jianshang.ui.widget.datepicker;

public interface GetDateListener {
    void getdate(String date);
}
