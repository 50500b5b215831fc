/*
 * Lets the user pick one of four fixed string options from a spinner in a dialog and persists the
 * chosen position as an int. selectedIndex holds the saved position. The spinner exists only after
 * onCreateDialogView, and getSummary reads whichever of the two is available.
 */
package com.pellato.weeklymealplanner.views;

import app.compat2.SafeArrayAdapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Spinner;

public class DropDownPreference extends DialogPreference
{
	public final String[] options;
	public int selectedIndex;
	public Spinner spinner;
	public final Context context;

	public DropDownPreference(Context paramContext)
	{
		this(paramContext, null);
	}

	public DropDownPreference(Context paramContext, AttributeSet paramAttributeSet)
	{
		this(paramContext, paramAttributeSet, android.R.attr.dialogPreferenceStyle);
	}

	public DropDownPreference(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
	{
		super(paramContext, paramAttributeSet, paramInt);

		this.context = paramContext;

		setPositiveButtonText(paramContext.getString(2131823175));
		setNegativeButtonText(paramContext.getString(2131820957));

		// Positions 0 to 3 are what gets persisted, so reordering this array changes the meaning
		// of values already stored.
		this.options = new String[] { 
				paramContext.getString(2131824476),
				paramContext.getString(2131821058),
				paramContext.getString(2131821375), 
				paramContext.getString(2131821374) 
		};
	}

	@Override
	public final Object onGetDefaultValue(TypedArray paramTypedArray, int paramInt)
	{
		// Falls back to 0 when the attribute holds no int; the boxed Integer is what
		// onSetInitialValue casts.
		return paramTypedArray.getInt(paramInt, 0);
	}

	@Override
	public final void onSetInitialValue(boolean paramBoolean, Object value)
	{
		// Each branch with a non-null default reads the persisted int, using the default as the
		// fallback. Only a null default without restore resets to 0.
		if (paramBoolean)
		{
			if (value == null)
				selectedIndex = getPersistedInt(0);
			else
				selectedIndex = getPersistedInt((Integer) value);
		}
		else if (value == null)
			selectedIndex = 0;
		else
			selectedIndex = getPersistedInt((Integer) value);

		setSummary(getSummary());
	}

	@Override
	public final CharSequence getSummary()
	{
		// Before the dialog is first built, the summary comes from options, and a selectedIndex
		// outside 0 to 3 throws here.
		if (spinner == null)
			return options[selectedIndex];
		else
			return (String) spinner.getSelectedItem();
	}

	@Override
	final public void onBindDialogView(View paramView)
	{
		super.onBindDialogView(paramView);
		spinner.setSelection(selectedIndex);
	}

	@Override
	final public View onCreateDialogView()
	{
		spinner = new Spinner(context);
		SafeArrayAdapter arrayAdapter = new SafeArrayAdapter(context, 2131427649, options);
		arrayAdapter.setDropDownViewResource(2131427648);
		spinner.setAdapter(arrayAdapter);
		return spinner;
	}

	@Override
	final public void onDialogClosed(boolean paramBoolean)
	{
		super.onDialogClosed(paramBoolean);
		if (paramBoolean)
		{
			// The summary is refreshed from the spinner before the listener runs, while
			// selectedIndex and storage change only when the listener accepts.
			setSummary(getSummary());
			if (callChangeListener(spinner.getSelectedItemPosition()))
			{
				selectedIndex = spinner.getSelectedItemPosition();
				persistInt(selectedIndex);
				notifyChanged();
			}
		}
	}
}
