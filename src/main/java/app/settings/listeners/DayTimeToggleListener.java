/*
 * Reacts to a switch being turned on or off. It enables the paired DayTimePreference to match,
 * stores the flag under pref_alarm_enable_key in the notification fragment's preferences, requests
 * notification permission and calls MainActivity.deliverNotification with code 10.
 */
package app.settings.listeners;

import android.content.SharedPreferences;
import android.preference.Preference;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.settings.NotificationSettingsFragment;
import com.pellato.weeklymealplanner.views.DayTimePreference;

import kotlin.jvm.internal.Intrinsics;

public final class DayTimeToggleListener implements Preference.OnPreferenceChangeListener {
    public final DayTimePreference dayTimePreference;
    public final NotificationSettingsFragment fragment;

    public DayTimeToggleListener(DayTimePreference dayTimePreference, NotificationSettingsFragment notificationSettingsFragment) {
        this.dayTimePreference = dayTimePreference;
        this.fragment = notificationSettingsFragment;
    }

    @Override // android.preference.Preference.OnPreferenceChangeListener
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        DayTimePreference dayTimePreference = this.dayTimePreference;
        int none = NotificationSettingsFragment.NONE;
        // obj is the new switch state and must be a Boolean; any other type throws
        // ClassCastException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // The day-time picker changes before the save, so it stays updated even if the save below
        // throws.
        dayTimePreference.setEnabled(booleanValue);
        NotificationSettingsFragment notificationSettingsFragment = this.fragment;
        SharedPreferences sharedPreferences = notificationSettingsFragment.mPreferences;
        // A null mPreferences is reported as UninitializedPropertyAccessException, and nothing is
        // stored.
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean(notificationSettingsFragment.getString(R.string.pref_alarm_enable_key), ((Boolean) obj).booleanValue());
            // apply() updates the in-memory preferences at once, so the following calls see the
            // new value.
            edit.apply();
            notificationSettingsFragment.requestNotificationPermission();
            MainActivity.deliverNotification(notificationSettingsFragment.getContext(), 10);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
            throw null;
        }
        // Returning true lets the switch keep the new state.
        return true;
    }
}
