/*
 * Stores a changed Long value under pref_mealReminderHour_key in the notification fragment's
 * preferences. It then requests notification permission and calls MainActivity.deliverNotification
 * with code 1.
 */
package app.settings.listeners;

import android.content.SharedPreferences;
import android.preference.Preference;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.settings.NotificationSettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationValueListener implements Preference.OnPreferenceChangeListener {
    public final NotificationSettingsFragment fragment;

    public NotificationValueListener(NotificationSettingsFragment notificationSettingsFragment) {
        this.fragment = notificationSettingsFragment;
    }

    @Override // android.preference.Preference.OnPreferenceChangeListener
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        NotificationSettingsFragment notificationSettingsFragment = this.fragment;
        // A null mPreferences is reported as UninitializedPropertyAccessException, and nothing is
        // stored.
        SharedPreferences sharedPreferences = notificationSettingsFragment.mPreferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // obj must be a Long; any other type throws ClassCastException before anything is
            // written.
            edit.putLong(notificationSettingsFragment.getString(R.string.pref_mealReminderHour_key), ((Long) obj).longValue());
            // apply() updates the in-memory value at once, ahead of the notification call.
            edit.apply();
            notificationSettingsFragment.requestNotificationPermission();
            MainActivity.deliverNotification(notificationSettingsFragment.getContext(), 1);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPreferences");
            throw null;
        }
        // Returning true lets the preference keep the new value.
        return true;
    }
}
