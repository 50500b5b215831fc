/*
 * Writes a changed preference value into the settings fragment's shared preferences, with the key
 * and value type chosen by the kind given at construction. Kind 0 stores a boolean under the
 * compact key; any other kind stores an integer under the first list color key and then recreates
 * the hosting activity.
 */
package app.settings.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.Preference;

import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.settings.SettingsFragment;

/**
 * Handles specific preference tasks
 */
public final class ChoiceRecreatePreferenceListener implements Preference.OnPreferenceChangeListener {

    private final int kind;
    private final SettingsFragment fragment;

    public ChoiceRecreatePreferenceListener(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (kind) {
            case 0:
                SettingsFragment settings = fragment;
                SharedPreferences.Editor editor = settings.prefs.edit();
                editor.putBoolean(settings.getString(R.string.pref_compact), (boolean) newValue);
                editor.apply();
                break;
            default:
                SettingsFragment settingsFragment = fragment;
                SharedPreferences.Editor editor2 = settingsFragment.prefs.edit();
                // The cast means newValue must be an Integer here; any other type throws
                // ClassCastException before anything is saved.
                editor2.putInt(settingsFragment.getString(R.string.pref_h_list_color_1), (Integer) newValue);
                editor2.apply();
                Activity activity = settingsFragment.getActivity();
                // The activity is recreated only after apply, so the new color is already in the
                // in-memory preferences when the rebuilt screen reads it.
                activity.recreate();
                break;
        }
        return true;
    }
}
