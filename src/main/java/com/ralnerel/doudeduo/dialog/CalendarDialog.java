/*
 * Dialog showing a calendar that reports the tapped day as a timestamp and then closes. onCreate
 * listens for date changes, builds a year-month-day string, converts it with DateUtil.toTimestamp
 * and passes the result to the DataCallback if one is set.
 */
package com.ralnerel.doudeduo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.CalendarView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.personal.baseutils.utils.DateUtil;
import com.ralnerel.doudeduo.R;

public class CalendarDialog extends Dialog {

    @BindView(R.id.clView)
    CalendarView calendarView;

    private DataCallback dataCallback;

    public CalendarDialog(@NonNull Context context) {
        super(context);
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_define_calendar);
        ButterKnife.bind(this);
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // CalendarView months start at 0, so month 0 becomes 1 in the string; month and
                // day are not zero-padded.
                String selectedDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                if (dataCallback != null) {
                    long date = DateUtil.toTimestamp(selectedDate, 4);
                    dataCallback.selectedDateItem(date);
                }
                // The dialog closes on any selection, even when no callback is set.
                dismiss();
            }
        });
    }

    public interface DataCallback {
        void selectedDateItem(long date);
    }

}
