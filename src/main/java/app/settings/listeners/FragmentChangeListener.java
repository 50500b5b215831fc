/*
 * Saves one preference change; the mode given to the constructor picks which one. Mode 0 stores a
 * String under pref_alarm_weeknum_key, and mode 1 stores a Long under pref_reminderMins_key. Both
 * then request notification permission and call deliverNotification, with code 10 for mode 0 and
 * code 2 for mode 1. Any other mode stores cap_text_full in the settings fragment's prefs and sets
 * cap_change to true.
 */
package app.settings.listeners;

import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import app.callbacks.NutritionLookup;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.settings.NotificationSettingsFragment;
import com.pellato.weeklymealplanner.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentChangeListener implements Preference.OnPreferenceChangeListener {
    /**
     * Must be a NotificationSettingsFragment for modes 0 and 1, otherwise a SettingsFragment; a
     * type that does not match the mode throws ClassCastException.
     */
    public final PreferenceFragment fragment;
    public final int mode;

    public FragmentChangeListener(PreferenceFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.preference.Preference.OnPreferenceChangeListener
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        int mode = this.mode;
        PreferenceFragment preferenceFragment = this.fragment;
        switch (mode) {
            case 0:
                NotificationSettingsFragment notificationSettingsFragment = (NotificationSettingsFragment) preferenceFragment;
                SharedPreferences sharedPreferences = notificationSettingsFragment.mPreferences;
                // A null mPreferences is reported as UninitializedPropertyAccessException, and the
                // change is not stored.
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // In this mode obj must be a String.
                    edit.putString(notificationSettingsFragment.getString(R.string.pref_alarm_weeknum_key), (String) obj);
                    // apply() updates the in-memory preferences at once, so the notification
                    // refresh reads the new value.
                    edit.apply();
                    notificationSettingsFragment.requestNotificationPermission();
                    MainActivity.deliverNotification(notificationSettingsFragment.getContext(), 10);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                    throw null;
                }
                return true;
            case 1:
                NotificationSettingsFragment reminderFragment = (NotificationSettingsFragment) preferenceFragment;
                SharedPreferences reminderPrefs = reminderFragment.mPreferences;
                // Null here is reported the same way as in mode 0.
                if (reminderPrefs != null) {
                    SharedPreferences.Editor reminderEditor = reminderPrefs.edit();
                    // In this mode obj must be a Long.
                    reminderEditor.putLong(reminderFragment.getString(R.string.pref_reminderMins_key), ((Long) obj).longValue());
                    reminderEditor.apply();
                    reminderFragment.requestNotificationPermission();
                    MainActivity.deliverNotification(reminderFragment.getContext(), 2);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                    throw null;
                }
                return true;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) preferenceFragment;
                SharedPreferences.Editor settingsEditor = settingsFragment.prefs.edit();
                // Here obj must be a Boolean. Unlike the other modes, this one touches neither
                // permission nor notifications.
                settingsEditor.putBoolean("cap_text_full", ((Boolean) obj).booleanValue());
                settingsEditor.apply();
                // cap_change is set to true on every change to cap_text_full.
                NutritionLookup.saveBoolean(settingsFragment.prefs, "cap_change", true);
                // Every mode returns true so the preference keeps the new value.
                return true;
        }
    }
}
