/*
 * Saves the weight tracker switch and keeps a dependent chart switch in step with it: the chart
 * switch is enabled only while the tracker is on, and turning the tracker off also unchecks the
 * chart switch and saves its key as false.
 */
package app.settings.listeners;

import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.SwitchPreference;

import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.settings.SettingsFragment;

/**
 * Changes the state of specific preference tasks
 */
public final class DependentSwitchPreferenceListener implements Preference.OnPreferenceChangeListener {

    private final SwitchPreference switchPreference;
    private final SettingsFragment fragment;

    public DependentSwitchPreferenceListener(SettingsFragment fragment, SwitchPreference switchPreference) {
        this.fragment = fragment;
        this.switchPreference = switchPreference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        SettingsFragment settings = fragment;
        SharedPreferences.Editor editor = settings.prefs.edit();
        editor.putBoolean(settings.getString(R.string.pref_weight_tracker), (boolean) newValue);

        // Disable and set off the other switch
        if (!(boolean) newValue) {
            switchPreference.setChecked(false);
            editor.putBoolean(settings.getString(R.string.pref_weight_tracker_chart), false);
        }
        editor.apply();
        // Runs for both values, so turning the tracker back on re-enables the chart switch without
        // changing its checked state.
        switchPreference.setEnabled((boolean) newValue);
        return true;
    }
}
