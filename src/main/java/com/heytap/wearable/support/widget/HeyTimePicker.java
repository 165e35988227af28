/*
 * Builds three HeyNumberPickers in code, for hour, minute and AM/PM in that order, inside a
 * LinearLayout, which is horizontal by default. Callers set and read the raw picker values. The
 * hour range of 0 to 23 holds until a caller gives the hour picker texts, and the AM/PM picker
 * gets the locale's two strings.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * Hour, minute and AM/PM pickers side by side. The AM/PM column shows only when the device uses
 * the 12-hour clock; the hour picker's value is then an index into the texts it is given.
 */
public class HeyTimePicker extends LinearLayout {
    private final HeyNumberPicker hourView;
    private final HeyNumberPicker minuteView;
    private final HeyNumberPicker apmView;

    public HeyTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Texts given later through the hour view reset this range to 0 to count - 1.
        hourView = addPicker(context, 0, 23);
        minuteView = addPicker(context, 0, 59);
        // Pads the display to two digits, so 5 shows as 05 while the value stays 5.
        minuteView.setFormatter(value -> String.format(Locale.getDefault(), "%02d", value));
        apmView = addPicker(context, 0, 1);
        // With two strings, the overridden setDisplayedValues sets the range to 0 to 1 again,
        // where 0 is AM and 1 is PM.
        apmView.setDisplayedValues(DateFormatSymbols.getInstance().getAmPmStrings());
        // The 24-hour setting is read once, at construction.
        apmView.setVisibility(DateFormat.is24HourFormat(context) ? View.GONE : View.VISIBLE);
    }

    private HeyNumberPicker addPicker(Context context, int min, int max) {
        // A null AttributeSet means no entries are read, so the range set next stands.
        HeyNumberPicker picker = new HeyNumberPicker(context, null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        addView(picker);
        return picker;
    }

    /** Sets the hour picker to hourIndex and the minute picker to minute. */
    public void setTime(int hourIndex, int minute) {
        // NumberPicker clamps an out-of-range value, or wraps it when the wheel wraps.
        hourView.setValue(hourIndex);
        minuteView.setValue(minute);
    }

    public int getCurrentHour() {
        // Once hour texts are set, this is an index into them and not necessarily a clock hour.
        return hourView.getValue();
    }

    public int getCurrentMinute() {
        return minuteView.getValue();
    }

    public HeyNumberPicker getHourView() {
        return hourView;
    }

    public HeyNumberPicker getAPMView() {
        return apmView;
    }
}
