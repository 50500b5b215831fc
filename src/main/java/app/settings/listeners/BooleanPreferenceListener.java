/*
 * Saves the new value of a boolean preference into the settings fragment's shared preferences
 * under the compact layout key each time the user changes it.
 */
package app.settings.listeners;

import android.content.SharedPreferences;
import android.preference.Preference;

import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.settings.SettingsFragment;

/**
 * Handles specific preference tasks
 */
public final class BooleanPreferenceListener implements Preference.OnPreferenceChangeListener {

    private final SettingsFragment fragment;

    public BooleanPreferenceListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        SettingsFragment settings = this.fragment;
        SharedPreferences.Editor editor = settings.prefs.edit();
        editor.putBoolean(settings.getString(R.string.pref_compact_layout), (boolean) newValue);
        editor.apply();
        // Returning true lets the preference framework accept the change and update its own stored
        // state as well.
        return true;
    }
}
