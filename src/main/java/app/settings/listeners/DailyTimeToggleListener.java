/*
 * Reacts to a switch being turned on or off. It enables the paired TimePreference to match, stores
 * the flag under pref_actionsTimeEnable_key in the notification fragment's preferences, requests
 * notification permission and calls MainActivity.deliverNotification with code 4.
 */
package app.settings.listeners;

import android.content.SharedPreferences;
import android.preference.Preference;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.settings.NotificationSettingsFragment;
import com.pellato.weeklymealplanner.views.TimePreference;

import kotlin.jvm.internal.Intrinsics;

public final class DailyTimeToggleListener implements Preference.OnPreferenceChangeListener {
    public final NotificationSettingsFragment fragment;
    public final TimePreference timePreference;

    public DailyTimeToggleListener(TimePreference timePreference, NotificationSettingsFragment notificationSettingsFragment) {
        this.timePreference = timePreference;
        this.fragment = notificationSettingsFragment;
    }

    @Override // android.preference.Preference.OnPreferenceChangeListener
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        TimePreference timePreference = this.timePreference;
        int none = NotificationSettingsFragment.NONE;
        // obj is the new switch state and must be a Boolean; any other type throws
        // ClassCastException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // The picker is updated before the save, so it changes even if the save below throws.
        timePreference.setEnabled(booleanValue);
        NotificationSettingsFragment notificationSettingsFragment = this.fragment;
        SharedPreferences sharedPreferences = notificationSettingsFragment.mPreferences;
        // A null mPreferences is reported as UninitializedPropertyAccessException, and nothing is
        // stored.
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean(notificationSettingsFragment.getString(R.string.pref_actionsTimeEnable_key), ((Boolean) obj).booleanValue());
            // apply() makes the new value visible in memory at once, ahead of the permission
            // request and the notification call.
            edit.apply();
            notificationSettingsFragment.requestNotificationPermission();
            MainActivity.deliverNotification(notificationSettingsFragment.getContext(), 4);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
            throw null;
        }
        // Returning true lets the switch keep the new state.
        return true;
    }
}
