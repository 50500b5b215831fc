/*
 * Checked-change listener that branches on mode. Mode 0 passes the toggle, with a map and a string
 * key, to MainActivity.callOpenWeekShoppingPopup. Any other mode stores the new checked state as a
 * boolean preference. What target and payload must hold depends on mode, so each construction has
 * to pair them to match.
 */
package com.pellato.weeklymealplanner;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import java.util.Map;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Object target;
    public final Object payload;

    public CheckedChangeHandler(int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.mode) {
            case 0:
                MainActivity.callOpenWeekShoppingPopup((Map) this.target, (String) this.payload, button, isChecked);
                return;
            default:
                int defaultValue = OnboardingSettingsActivity.DEFAULT_VALUE;
                // On this path target must be an OnboardingSettingsActivity and payload its
                // SharedPreferences; any other types fail with ClassCastException.
                Context context = (OnboardingSettingsActivity) this.target;
                // getClass() throws NullPointerException when target is null, before any
                // preference is written.
                context.getClass();
                SharedPreferences prefs = (SharedPreferences) this.payload;
                // The key is R.string.calendar resolved through the activity, and apply() writes
                // asynchronously.
                prefs.edit().putBoolean(context.getString(R.string.calendar), isChecked).apply();
                return;
        }
    }
}
