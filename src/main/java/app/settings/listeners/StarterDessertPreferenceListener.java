/*
 * Saves the starter and dessert switch as an integer rather than a boolean, storing 1 when the
 * switch is on and -1 when it is off under the "showStarterAndDessert" key.
 */
package app.settings.listeners;

import android.content.SharedPreferences;
import android.preference.Preference;

import com.pellato.weeklymealplanner.settings.SettingsFragment;

/**
 * Handles specific preference tasks
 */
public final class StarterDessertPreferenceListener implements Preference.OnPreferenceChangeListener {

    private final SettingsFragment fragment;

    public StarterDessertPreferenceListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        SettingsFragment settings = this.fragment;
        SharedPreferences.Editor editor = settings.prefs.edit();
        // 1: shown, -1: hidden
        editor.putInt("showStarterAndDessert", (((boolean) newValue) ? 1 : -1));
        editor.apply();
        // Returning true lets the framework accept the switch change.
        return true;
    }
}
