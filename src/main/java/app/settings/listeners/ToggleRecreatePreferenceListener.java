/*
 * Writes a changed preference to the settings fragment's shared preferences, with the key chosen
 * by the kind given at construction. Kind 0 saves the night mode switch as 1 for on and -1 for
 * off; any other kind saves the list type integer and then recreates the activity.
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
public final class ToggleRecreatePreferenceListener implements Preference.OnPreferenceChangeListener {

    private final int kind;
    private final SettingsFragment fragment;

    public ToggleRecreatePreferenceListener(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (kind) {
            case 0:
                SettingsFragment settings = fragment;
                SharedPreferences.Editor editor = settings.prefs.edit();
                // The night mode branch only saves the value; unlike the other branch it does not
                // recreate the activity.
                editor.putInt(settings.getString(R.string.pref_night_mode), ((boolean) newValue) ? 1 : -1);
                editor.apply();
                break;
            default:
                SettingsFragment settingsFragment = fragment;
                SharedPreferences.Editor editor2 = settingsFragment.prefs.edit();
                editor2.putInt(settingsFragment.getString(R.string.pref_h_list_type), (Integer) newValue);
                editor2.apply();
                Activity activity = settingsFragment.getActivity();
                // The activity is rebuilt only after the value is saved, so the new list type is
                // already in the in-memory preferences when it is read again.
                activity.recreate();
                break;
        }
        return true;
    }
}
