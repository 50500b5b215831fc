/*
 * Preference dialog that lets the user pick a weekday from a spinner and stores an int index.
 * onCreateDialogView builds the spinner over the seven localized day names, and onBindDialogView
 * then selects selectedIndex. On OK, onDialogClosed refreshes the summary and passes the spinner
 * position to the change listener before persisting selectedIndex. getSummary reads the spinner
 * once it exists and dayNames before that.
 */
package com.pellato.weeklymealplanner.views;

import app.compat2.SafeArrayAdapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.pellato.weeklymealplanner.R;

public class DayPickerPreference extends DialogPreference {
    public Spinner spinner;
    public final String[] dayNames;
    public final Context dialogContext;
    /**
     * Must stay within 0..6, because getSummary indexes dayNames with it directly.
     */
    public int selectedIndex;

    public DayPickerPreference(Context context, AttributeSet attrs){
        this(context, attrs,android.R.attr.dialogPreferenceStyle);
    }

    public DayPickerPreference(Context context){
        this(context,null);
    }

    public DayPickerPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dialogContext = context;
        setPositiveButtonText(dialogContext.getString(R.string.ok));
        setNegativeButtonText(dialogContext.getString(R.string.cancel));
        // Index 0 is Monday and 6 is Sunday, as the stored first day (DayOfWeek value - 1) is read
        // everywhere. The index is what gets persisted, so reordering this array changes the
        // meaning of stored values.
        dayNames = new String[]{dialogContext.getString(R.string.monday),
                dialogContext.getString(R.string.tuesday),dialogContext.getString(R.string.wednesday),
                dialogContext.getString(R.string.thursday),dialogContext.getString(R.string.friday),
                dialogContext.getString(R.string.saturday),dialogContext.getString(R.string.sunday)};
    }

    @Override
    public final CharSequence getSummary() {
        // Before the dialog is first created, spinner is null and the summary comes from
        // selectedIndex; after that it is the spinner's current item.
        return spinner==null?dayNames[selectedIndex]:(String)(spinner.getSelectedItem());
    }

    @Override
    public final void onBindDialogView(View view) {
        super.onBindDialogView(view);
        // Relies on onCreateDialogView having set spinner, which DialogPreference calls before
        // binding.
        spinner.setSelection(selectedIndex);
    }

    @Override
    public final View onCreateDialogView() {
        spinner = new Spinner(dialogContext);
        ArrayAdapter<String> adapter = new SafeArrayAdapter<>(dialogContext,
                R.layout.spinner_layout, dayNames);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner.setAdapter(adapter);
        return spinner;
    }

    @Override
    public final void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        if (positiveResult) {
            setSummary(getSummary());
            // The listener receives the spinner position; if it returns false, nothing is
            // persisted or notified.
            if(callChangeListener(spinner.getSelectedItemPosition())) {
                persistInt(selectedIndex);
                notifyChanged();
            }
        }
    }

    @Override
    public final Object onGetDefaultValue(TypedArray a, int index) {
        // A missing default attribute yields 0.
        return a.getInt(index, 0);
    }

    @Override
    public final void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        // Without a default value the index falls back to 0, Monday. The summary is refreshed in
        // either case.
        if(restoreValue){
            if(defaultValue==null){
                selectedIndex = getPersistedInt(0);
            }else{
                // Example: with default 2 and nothing persisted yet this gives 2, and with a
                // persisted 4 it gives 4.
                selectedIndex = getPersistedInt((Integer) defaultValue);
            }
        }else{
            if(defaultValue==null){
                selectedIndex = 0;
            }else{
                // This branch also reads the persisted value, using the default only as the
                // fallback.
                selectedIndex = getPersistedInt((Integer) defaultValue);
            }
        }
        setSummary(getSummary());
    }
}
