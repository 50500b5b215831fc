/*
 * Saves a changed boolean preference under one of two keys chosen by the kind given at
 * construction: kind 0 writes the weight tracker chart key, and any other kind writes the compress
 * images key. The new value must be a Boolean, since it is cast before saving.
 */
package app.settings.listeners;

import android.content.SharedPreferences;
import android.preference.Preference;

import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.settings.SettingsFragment;

/**
 * Handles specific preference tasks
 */
public final class DualBooleanPreferenceListener implements Preference.OnPreferenceChangeListener {

    private final int kind;
    private final SettingsFragment fragment;

    public DualBooleanPreferenceListener(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Any kind other than 0, not only 1, falls through to the compress images branch.
        switch (kind) {
            case 0:
                SettingsFragment settings = fragment;
                SharedPreferences.Editor editor = settings.prefs.edit();
                editor.putBoolean(settings.getString(R.string.pref_weight_tracker_chart), (boolean) newValue);
                editor.apply();
                break;
            default:
                SettingsFragment settingsFragment = fragment;
                SharedPreferences.Editor editor2 = settingsFragment.prefs.edit();
                editor2.putBoolean(settingsFragment.getString(R.string.pref_compress_images), (boolean) newValue);
                editor2.apply();
                break;
        }
        return true;
    }
}
