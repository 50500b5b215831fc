/*
 * A single calendar holds this preference's state: the initial value, setDefaultValue and the
 * positive dialog button write it, and the summary and picker read it. onCreateDialogView builds
 * the picker, onBindDialogView loads the calendar's hour and minute into it, and onDialogClosed
 * copies them back. Only hour, minute and second change, so the date part of the loaded moment is
 * kept.
 */
package com.pellato.weeklymealplanner.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

import com.pellato.weeklymealplanner.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Dialog preference for a time of day, kept as the epoch milliseconds of a moment at that time
 * (a Long, as the notification listeners store it). The fragment hands the stored time in through
 * setDefaultValue.
 */
public class TimePreference extends DialogPreference {
    /**
     * Holds the whole moment, not just a time of day, so the value written back keeps the date it
     * was loaded with.
     */
    public final GregorianCalendar calendar = new GregorianCalendar();
    /**
     * Null until onCreateDialogView runs, which must come before onBindDialogView and
     * onDialogClosed read it.
     */
    public TimePicker timePicker;

    public TimePreference(Context context) {
        this(context, null);
    }

    public TimePreference(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.dialogPreferenceStyle);
    }

    public TimePreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setPositiveButtonText(context.getString(R.string.time_set));
        setNegativeButtonText(context.getString(R.string.time_cancel));
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        // An absent attribute gives null, which onSetInitialValue turns into the current time.
        // Non-numeric text makes Long.valueOf throw NumberFormatException.
        String value = a.getString(index);
        return value == null ? null : Long.valueOf(value);
    }

    @Override
    public void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        // Without a Long default, now is used both as the persisted fallback and as the value
        // itself.
        long fallback = defaultValue instanceof Long ? (Long) defaultValue : System.currentTimeMillis();
        calendar.setTimeInMillis(restorePersistedValue ? getPersistedLong(fallback) : fallback);
        // Pushes the newly formatted time into the row's summary.
        setSummary(getSummary());
    }

    @Override
    public void setDefaultValue(Object defaultValue) {
        super.setDefaultValue(defaultValue);
        if (defaultValue instanceof Long) {
            calendar.setTimeInMillis((Long) defaultValue);
            setSummary(getSummary());
        }
    }

    @Override
    public CharSequence getSummary() {
        // The time in the device's 12- or 24-hour format.
        return DateFormat.getTimeFormat(getContext()).format(new Date(calendar.getTimeInMillis()));
    }

    @Override
    public View onCreateDialogView() {
        timePicker = new TimePicker(getContext());
        timePicker.setIs24HourView(DateFormat.is24HourFormat(getContext()));
        return timePicker;
    }

    @Override
    public void onBindDialogView(View view) {
        super.onBindDialogView(view);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        if (positiveResult) {
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
            calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
            calendar.set(Calendar.SECOND, 0);
            // Boxed as a Long so the listeners receive the same type that persistLong stores.
            Long time = calendar.getTimeInMillis();
            // Stored and shown only if the change listener accepts the new time.
            if (callChangeListener(time)) {
                persistLong(time);
                setSummary(getSummary());
            }
        }
    }
}
