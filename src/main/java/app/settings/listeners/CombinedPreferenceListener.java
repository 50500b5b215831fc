/*
 * Handles a switch change on one of two settings screens, chosen by the mode stored in third. Mode
 * 0 enables a time picker to match a reminder switch, saves the choice in the notification
 * fragment's preferences, requests notification permission and calls deliverNotification with code
 * 2. Any other mode saves cap_text, enables a dependent switch only while cap_text is on, and sets
 * cap_change to true.
 */
package app.settings.listeners;

import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.SwitchPreference;

import app.callbacks.NutritionLookup;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.settings.NotificationSettingsFragment;
import com.pellato.weeklymealplanner.settings.SettingsFragment;
import com.pellato.weeklymealplanner.views.TimePreference;

import kotlin.jvm.internal.Intrinsics;

public final class CombinedPreferenceListener implements Preference.OnPreferenceChangeListener {
    /**
     * Its type depends on the mode: a TimePreference for mode 0, otherwise a SettingsFragment.
     */
    public final Object first;
    /**
     * A NotificationSettingsFragment for mode 0, otherwise a SwitchPreference. A type that does
     * not match the mode throws ClassCastException on the first change.
     */
    public final Object second;
    public final int third;

    public CombinedPreferenceListener(int mode, Object first, Object second) {
        this.third = mode;
        this.first = first;
        this.second = second;
    }

    @Override // android.preference.Preference.OnPreferenceChangeListener
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        boolean booleanValue;
        int mode = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 0:
                int none = NotificationSettingsFragment.NONE;
                // obj is the new switch value and must be a Boolean.
                boolean enabled = ((Boolean) obj).booleanValue();
                ((TimePreference) first).setEnabled(enabled);
                NotificationSettingsFragment notificationSettingsFragment = (NotificationSettingsFragment) second;
                SharedPreferences sharedPreferences = notificationSettingsFragment.mPreferences;
                // A null mPreferences is reported through Intrinsics as
                // UninitializedPropertyAccessException. By then the picker has already been
                // enabled, but nothing is saved.
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putBoolean(notificationSettingsFragment.getString(R.string.pref_reminderEnable_key), ((Boolean) obj).booleanValue());
                    // apply() updates the in-memory preferences before it returns and writes to
                    // disk later, so the calls after it read the new value.
                    edit.apply();
                    notificationSettingsFragment.requestNotificationPermission();
                    MainActivity.deliverNotification(notificationSettingsFragment.getContext(), 2);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
                    throw null;
                }
                // Returning true lets the preference accept and keep the new value.
                return true;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) first;
                SharedPreferences.Editor settingsEditor = settingsFragment.prefs.edit();
                settingsEditor.putBoolean("cap_text", ((Boolean) obj).booleanValue());
                settingsEditor.apply();
                if (((Boolean) obj).booleanValue()) {
                    booleanValue = true;
                } else {
                    booleanValue = false;
                }
                ((SwitchPreference) second).setEnabled(booleanValue);
                // cap_change is set to true on every change, whether the switch was turned on or
                // off.
                NutritionLookup.saveBoolean(settingsFragment.prefs, "cap_change", true);
                return true;
        }
    }
}
