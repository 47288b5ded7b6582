/*
 * Custom view that inflates a layout holding one time label and shows an hour and minute in it.
 * setTime pulls both fields from a Date and hands them to showTime, which formats them and writes
 * the label.
 */
package com.ixlefen.iwhats.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlefen.iwhats.R;

import java.util.Arrays;
import java.util.Date;

import dates.DateUtils;

public final class BeginTimeView extends ConstraintLayout {

    public static final int DEFAULT_TIME = 0;

    public final TextView timeTextView;

    public BeginTimeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(context, R.layout.layout_begin_time, this);
        View timeView = findViewById(R.id.time_text_view);
        this.timeTextView = (TextView) timeView;
        // A tap on the time is a tap on the whole view.
        this.timeTextView.setOnClickListener(v -> callOnClick());
    }

    public final void setTime(Date date) {
        // 11 = hour of day, 12 = minute
        showTime(DateUtils.getCalendarField(11, date), DateUtils.getCalendarField(12, date));
    }

    /**
     * Each part is padded to two digits, so hour 9 and minute 5 become "09:05"; values are not
     * range-checked, so 123 would print as "123".
     */
    public final void showTime(int hour, int minute) {
        String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hour), Integer.valueOf(minute)}, 2));
        this.timeTextView.setText(format);
    }
}
