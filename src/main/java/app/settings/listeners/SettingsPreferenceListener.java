/*
 * Saves one preference change; the mode given to the constructor picks which one. Mode 0 stores a
 * Long under pref_alarm_hour_key in the notification fragment's preferences, requests notification
 * permission and calls deliverNotification with code 0. Any other mode only stores a Boolean under
 * pref_nutritionEnable_key in the settings fragment's prefs.
 */
package app.settings.listeners;

import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.settings.NotificationSettingsFragment;
import com.pellato.weeklymealplanner.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsPreferenceListener implements Preference.OnPreferenceChangeListener {
    /**
     * Must be a NotificationSettingsFragment for mode 0, otherwise a SettingsFragment; a type that
     * does not match the mode throws ClassCastException.
     */
    public final PreferenceFragment fragment;
    public final int mode;

    public SettingsPreferenceListener(PreferenceFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.preference.Preference.OnPreferenceChangeListener
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        switch (this.mode) {
            case 0:
                NotificationSettingsFragment notificationSettingsFragment = (NotificationSettingsFragment) this.fragment;
                SharedPreferences sharedPreferences = notificationSettingsFragment.mPreferences;
                // A null mPreferences is reported as UninitializedPropertyAccessException, and
                // nothing is stored.
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // In this mode obj must be a Long.
                    edit.putLong(notificationSettingsFragment.getString(R.string.pref_alarm_hour_key), ((Long) obj).longValue());
                    // apply() updates the in-memory value at once, ahead of the notification call.
                    edit.apply();
                    notificationSettingsFragment.requestNotificationPermission();
                    MainActivity.deliverNotification(notificationSettingsFragment.getContext(), 0);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                    throw null;
                }
                return true;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) this.fragment;
                SharedPreferences.Editor settingsEditor = settingsFragment.prefs.edit();
                // In this mode obj must be a Boolean. The mode has no null check on prefs and
                // makes no permission or notification call.
                settingsEditor.putBoolean(settingsFragment.getString(R.string.pref_nutritionEnable_key), ((Boolean) obj).booleanValue());
                settingsEditor.apply();
                // Both modes return true so the preference keeps the new value.
                return true;
        }
    }
}
