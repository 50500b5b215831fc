/*
 * Stores a weekday and a time of day as one preference string, using a GregorianCalendar as the
 * only shared state. onSetInitialValue loads the calendar from the persisted or default string,
 * onCreateDialogView builds a day spinner and a time picker, onBindDialogView copies the calendar
 * into them, and onDialogClosed copies them back and persists "<day>-<millis>". getSummary always
 * reads the calendar's current fields, so the summary is set again after every load or change.
 */
package com.pellato.weeklymealplanner.views;

import app.compat2.SafeArrayAdapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;
import android.widget.TimePicker;

import com.pellato.weeklymealplanner.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DayTimePreference extends DialogPreference
{
	public final GregorianCalendar calendar;
	public TimePicker timePicker;
	public Spinner daySpinner;

	public DayTimePreference(Context paramContext)
	{
		this(paramContext, null);
	}

	public DayTimePreference(Context paramContext, AttributeSet paramAttributeSet)
	{
		this(paramContext, paramAttributeSet, android.R.attr.dialogPreferenceStyle);
	}

	public DayTimePreference(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
	{
		super(paramContext, paramAttributeSet, paramInt);
		this.timePicker = null;
		this.daySpinner = null;
		
		setPositiveButtonText(paramContext.getString(2131824609));
		setNegativeButtonText(paramContext.getString(2131824608));
		this.calendar = new GregorianCalendar();
	}

	@Override
	public final Object onGetDefaultValue(TypedArray paramTypedArray, int paramInt)
	{
		// The default is read as a string in the same "<day>-<millis>" form, or null when the
		// attribute is absent.
		return paramTypedArray.getString(paramInt);
	}

	// The value is stored as "<day of week>-<time in millis>"
	@Override
	public final void onSetInitialValue(boolean paramBoolean, Object paramObject)
	{
		GregorianCalendar calendar = this.calendar;
		if (paramBoolean)
		{
			// When restoring, the persisted string is used and the default only fills in when
			// nothing is stored; a value without "-" falls back to the current time.
			String str2 = getPersistedString(paramObject == null ? "" : paramObject.toString());
			if (str2.contains("-"))
			{
				// For "4-1700000000000", parts[0] is "4" and parts[1] the millis. setTimeInMillis
				// runs last, so the millis decide the day and time. They already carry the chosen
				// day, because onDialogClosed set it before reading them. A non-numeric part
				// throws NumberFormatException.
				String[] parts = str2.split("-");
				calendar.set(Calendar.DAY_OF_WEEK, Integer.parseInt(parts[0]));
				calendar.setTimeInMillis(Long.parseLong(parts[1]));
			}
			else
				calendar.setTimeInMillis(System.currentTimeMillis());
		}
		else if (paramObject == null)
			calendar.setTimeInMillis(System.currentTimeMillis());
		else if (paramObject.toString().contains("-"))
		{
			String[] parts = paramObject.toString().split("-");
			calendar.set(Calendar.DAY_OF_WEEK, Integer.parseInt(parts[0]));
			calendar.setTimeInMillis(Long.parseLong(parts[1]));
		}
		else
			calendar.setTimeInMillis(System.currentTimeMillis());

		setSummary(getSummary());
	}
	
	@Override
	public final CharSequence getSummary()
	{
		// calendar is final but is assigned only at the end of the constructor, so it is null if
		// this runs before that.
		if (calendar == null)
			return null;

		String str2 = null;
		// DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), and each case picks that day's string
		// resource. MONDAY, for example, gives that day's name, a space, and the time in the
		// device's 12- or 24-hour format.
		switch (calendar.get(Calendar.DAY_OF_WEEK))
		{
		case Calendar.SUNDAY:
			str2 = getContext().getString(2131824532);
			break;
		case Calendar.MONDAY:
			str2 = getContext().getString(2131822991);
			break;
		case Calendar.TUESDAY:
			str2 = getContext().getString(2131824664);
			break;
		case Calendar.WEDNESDAY:
			str2 = getContext().getString(2131824770);
			break;
		case Calendar.THURSDAY:
			str2 = getContext().getString(2131824600);
			break;
		case Calendar.FRIDAY:
			str2 = getContext().getString(2131821623);
			break;
		case Calendar.SATURDAY:
			str2 = getContext().getString(2131824264);
		}
		
		return str2 + " " + android.text.format.DateFormat.getTimeFormat(getContext()).format(new Date(calendar.getTimeInMillis()));
	}

	@Override
	public final View onCreateDialogView()
	{
		View localView = LayoutInflater.from(getContext()).inflate(2131427429, null, false);
		this.timePicker = (TimePicker) localView.findViewById(R.id.timePicker);
		// Matches the picker to the device's 24-hour setting, as the summary's time format does.
		this.timePicker.setIs24HourView(android.text.format.DateFormat.is24HourFormat(getContext()));
		daySpinner = (Spinner) localView.findViewById(R.id.daySpinner);

		// Ordered Sunday to Saturday with the same resources as getSummary, so spinner position
		// equals DAY_OF_WEEK minus 1.
		String[] dayArray = new String[] { 
				getContext().getString(2131824532),
				getContext().getString(2131822991),
				getContext().getString(2131824664),
				getContext().getString(2131824770),
				getContext().getString(2131824600),
				getContext().getString(2131821623),
				getContext().getString(2131824264) 
		};
		SafeArrayAdapter localArrayAdapter = new SafeArrayAdapter(getContext(), 2131427649, dayArray);
		localArrayAdapter.setDropDownViewResource(2131427648);
		this.daySpinner.setAdapter(localArrayAdapter);
		return localView;
	}

	@Override
	public final void onBindDialogView(View paramView)
	{
		super.onBindDialogView(paramView);
		// Wednesday (4) selects position 3, and the picker takes the 24-hour hour and the minute
		// from the same calendar.
		daySpinner.setSelection(calendar.get(Calendar.DAY_OF_WEEK) - 1);
		timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
	}

	@Override
	public final void onDialogClosed(boolean paramBoolean)
	{
		super.onDialogClosed(paramBoolean);
		if (paramBoolean)
		{
			GregorianCalendar localGregorianCalendar = calendar;
			// Reverses the mapping in onBindDialogView, so position 3 becomes DAY_OF_WEEK 4.
			// Seconds and milliseconds keep what the calendar already held and are stored with the
			// rest.
			localGregorianCalendar.set(Calendar.DAY_OF_WEEK, daySpinner.getSelectedItemPosition() + 1);
			localGregorianCalendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour().intValue());
			localGregorianCalendar.set(Calendar.MINUTE, timePicker.getCurrentMinute().intValue());
			// The calendar and summary change even if callChangeListener rejects the value; only
			// persisting and notifyChanged depend on its answer.
			setSummary(getSummary());
			String str = localGregorianCalendar.get(Calendar.DAY_OF_WEEK) + "-" + localGregorianCalendar.getTimeInMillis();
			if (callChangeListener(str))
			{
				persistString(str);
				notifyChanged();
			}
		}
	}
}
