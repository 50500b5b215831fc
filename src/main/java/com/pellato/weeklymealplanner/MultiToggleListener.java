/*
 * Checked-change listener whose two untyped parameters mean different things per delegation code:
 * for codes 0 and 1 they are a map and a string key forwarded with the button and new state to
 * MainActivity, while any other code treats them as an OnboardingSettingsActivity and its
 * SharedPreferences and stores the new state directly.
 */
package com.pellato.weeklymealplanner;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import java.util.Map;

public final class MultiToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int delegation;
    public final Object param1;
    public final Object param2;

    public MultiToggleListener(int delegation, Object param1, Object param2) {
        this.delegation = delegation;
        this.param1 = param1;
        this.param2 = param2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton _button, boolean isChecked) {
        // param2 holds the key or the preferences, param1 the map or the activity; these two lines
        // only rename them.
        Object arg1 = this.param2;
        Object arg2 = this.param1;
        switch (this.delegation) {
            case 0:
                // The casts throw ClassCastException if the constructor was given other types for
                // this code.
                MainActivity.invokeOnShoppingDetailCheck((Map) arg2, (String) arg1, _button, isChecked);
                return;
            case 1:
                MainActivity.invokeOnShoppingDetailCheckAll((Map) arg2, (String) arg1, _button, isChecked);
                return;
            default:
                int DEFAULT_VALUE = OnboardingSettingsActivity.DEFAULT_VALUE;
                // The activity is needed only to resolve the preference key string; apply writes
                // the boolean asynchronously.
                OnboardingSettingsActivity activity = (OnboardingSettingsActivity) arg2;
                ((SharedPreferences) arg1).edit().putBoolean(activity.getString(2131820861), isChecked).apply();
        }
    }
}
