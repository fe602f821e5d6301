// Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView): year, month and day wheels.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final Calendar selected;
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;
    private int monthFrom;
    private int dayFrom;

    /** Without a range the years 1900 to 2100 can be picked; without a date, today is shown. */
    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date,
                          Calendar startDate, Calendar endDate) {
        super(context);
        this.listener = listener;
        start = startDate != null ? dayOf(startDate) : day(1900, Calendar.JANUARY, 1);
        end = endDate != null ? dayOf(endDate) : day(2100, Calendar.DECEMBER, 31);
        Calendar shown = dayOf(date != null ? date : Calendar.getInstance());
        if (shown.before(start)) {
            shown = (Calendar) start.clone();
        } else if (shown.after(end)) {
            shown = (Calendar) end.clone();
        }
        selected = shown;
    }

    @Override
    protected void addPickers(LinearLayout row) {
        yearWheel = addWheel(row, new String[]{""});
        monthWheel = addWheel(row, new String[]{""});
        dayWheel = addWheel(row, new String[]{""});
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readWheels();
                refresh();
            }
        };
        yearWheel.setOnValueChangedListener(onChange);
        monthWheel.setOnValueChangedListener(onChange);
        dayWheel.setOnValueChangedListener(onChange);
        refresh();
    }

    @Override
    protected void onConfirm(View confirmView) {
        readWheels();
        if (listener != null) {
            listener.onTimeSelect(selected.getTime(), confirmView);
        }
    }

    /** Takes the wheels' positions as the selected day, moved into the range. */
    private void readWheels() {
        int year = start.get(Calendar.YEAR) + yearWheel.getValue();
        int month = monthFrom + monthWheel.getValue() - 1;
        Calendar c = day(year, month, 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(dayFrom + dayWheel.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (c.before(start)) {
            c = (Calendar) start.clone();
        } else if (c.after(end)) {
            c = (Calendar) end.clone();
        }
        selected.setTimeInMillis(c.getTimeInMillis());
    }

    /** Fills each wheel with what the range allows around the selected day and selects it. */
    private void refresh() {
        int year = selected.get(Calendar.YEAR);
        int month = selected.get(Calendar.MONTH);
        monthFrom = firstMonth(year) + 1;
        dayFrom = firstDay(year, month);
        setRange(yearWheel, start.get(Calendar.YEAR), end.get(Calendar.YEAR), "年", year);
        setRange(monthWheel, monthFrom, lastMonth(year) + 1, "月", month + 1);
        setRange(dayWheel, dayFrom, lastDay(year, month), "日", selected.get(Calendar.DAY_OF_MONTH));
    }

    private static void setRange(NumberPicker wheel, int from, int to, String unit, int value) {
        String[] labels = new String[to - from + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = (from + i) + unit;
        }
        setLabels(wheel, labels);
        wheel.setValue(value - from);
    }

    private int firstMonth(int year) {
        return year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) : Calendar.JANUARY;
    }

    private int lastMonth(int year) {
        return year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) : Calendar.DECEMBER;
    }

    private int firstDay(int year, int month) {
        return year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH)
                ? start.get(Calendar.DAY_OF_MONTH) : 1;
    }

    private int lastDay(int year, int month) {
        if (year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH)) {
            return end.get(Calendar.DAY_OF_MONTH);
        }
        return day(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static Calendar dayOf(Calendar source) {
        return day(source.get(Calendar.YEAR), source.get(Calendar.MONTH), source.get(Calendar.DAY_OF_MONTH));
    }

    /** Midnight of the given day. */
    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, dayOfMonth);
        return c;
    }
}
