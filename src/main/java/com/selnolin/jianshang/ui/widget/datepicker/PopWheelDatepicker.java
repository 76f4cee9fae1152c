package com.selnolin.jianshang.ui.widget.datepicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Bottom popup with a title, number wheels for the fields the format holds (yyyy MM dd and/or
 * HH mm) and "确定", which reports the picked value formatted with the format.
 */
public class PopWheelDatepicker extends PopupWindow {
    private final String format;
    private final NumberPicker year, month, day, hour, minute;
    private GetDateListener listener;

    public PopWheelDatepicker(Context context, Date initial, String format, int startYear, int endYear, String title) {
        super(context);
        this.format = format;
        Calendar cal = Calendar.getInstance();
        cal.setTime(initial);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setPadding(30, 30, 30, 30);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView ok = new TextView(context);
        ok.setText("确定");
        ok.setTextColor(0xFF2D8CF0);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        bar.addView(ok);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels);

        boolean hasDate = format.contains("yyyy");
        boolean hasTime = format.contains("HH");
        year = hasDate ? wheel(wheels, startYear, Math.max(startYear, endYear), cal.get(Calendar.YEAR)) : null;
        month = hasDate ? wheel(wheels, 1, 12, cal.get(Calendar.MONTH) + 1) : null;
        day = hasDate ? wheel(wheels, 1, 31, cal.get(Calendar.DAY_OF_MONTH)) : null;
        hour = hasTime ? wheel(wheels, 0, 23, cal.get(Calendar.HOUR_OF_DAY)) : null;
        minute = hasTime ? wheel(wheels, 0, 59, cal.get(Calendar.MINUTE)) : null;
        if (hasDate) {
            NumberPicker.OnValueChangeListener fixDays = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fixDays();
                }
            };
            year.setOnValueChangedListener(fixDays);
            month.setOnValueChangedListener(fixDays);
            fixDays();
        }

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private static NumberPicker wheel(LinearLayout parent, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(parent.getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value < 10 ? "0" + value : String.valueOf(value);
            }
        });
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker);
        return picker;
    }

    private void fixDays() {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(cal.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private void confirm() {
        Calendar cal = Calendar.getInstance();
        if (year != null) {
            cal.set(year.getValue(), month.getValue() - 1, day.getValue());
        }
        if (hour != null) {
            cal.set(Calendar.HOUR_OF_DAY, hour.getValue());
            cal.set(Calendar.MINUTE, minute.getValue());
        }
        if (listener != null) {
            listener.getdate(new SimpleDateFormat(format).format(cal.getTime()));
        }
        dismiss();
    }

    public void setGetDateListener(GetDateListener listener) {
        this.listener = listener;
    }

    public void showAtLocation(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
