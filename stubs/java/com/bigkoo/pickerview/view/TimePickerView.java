/*
 * The library builds this picker from PickerOptions through TimePickerBuilder, with a settable
 * date and range. This stub takes its listeners, wheel flags, labels and dialog flag directly, and
 * always starts at the current time within 1900-2100.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView, not served
 * by the registry): year (1900-2100), month, day, hour, minute and second wheels, starting at the
 * current time; type[i] shows wheel i. The day wheel follows the month's length. Each move reaches
 * the OnTimeSelectChangeListener and "确定" the OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Calendar calendar = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final OnTimeSelectListener listener;
    private final OnTimeSelectChangeListener changeListener;

    public TimePickerView(Context context, OnTimeSelectListener listener, OnTimeSelectChangeListener changeListener,
                          boolean[] type, String[] labels, boolean isDialog, View.OnClickListener cancelListener) {
        super(context, isDialog, cancelListener);
        this.listener = listener;
        this.changeListener = changeListener;
        calendar.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = addWheel(labels[i]);
            wheels[i].setWrapSelectorWheel(false);
            ((View) wheels[i].getParent()).setVisibility(type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
        }
        wheels[0].setMinValue(1900);
        wheels[0].setMaxValue(2100);
        wheels[1].setMinValue(1);
        wheels[1].setMaxValue(12);
        wheels[2].setMinValue(1);
        wheels[3].setMaxValue(23);
        wheels[4].setMaxValue(59);
        wheels[5].setMaxValue(59);
        showCalendar();
    }

    private void onWheelChanged() {
        int year = wheels[0].getValue();
        int month = wheels[1].getValue() - 1;
        calendar.set(year, month, 1);
        int day = Math.min(wheels[2].getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(year, month, day, wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        showCalendar();
        if (changeListener != null) {
            changeListener.onTimeSelectChanged(calendar.getTime());
        }
    }

    private void showCalendar() {
        wheels[2].setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setValue(calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
    }

    @Override
    protected void returnData(View clickView) {
        if (listener != null) {
            listener.onTimeSelect(calendar.getTime(), clickView);
        }
    }
}
