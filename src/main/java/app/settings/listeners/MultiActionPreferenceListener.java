/*
 * Handles three unrelated preferences in one listener, with the branch picked by the kind given at
 * construction. Kind 0 saves the AI meal plan flag, kind 1 shows a progress dialog and starts a
 * background image task with the chosen image URI, and any other kind saves the notification time,
 * requests notification permission and delivers a notification. The fragment must match the kind:
 * kinds 0 and 1 cast it to SettingsFragment and all others to NotificationSettingsFragment, so a
 * mismatch throws ClassCastException.
 */
package app.settings.listeners;

import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.settings.NotificationSettingsFragment;
import com.pellato.weeklymealplanner.settings.SettingsFragment;

/**
 * Handles specific preference tasks
 * Specifically AI meal plan, background image, notification time
 */
public final class MultiActionPreferenceListener implements Preference.OnPreferenceChangeListener {

    private final int kind;
    private final PreferenceFragment fragment;

    public MultiActionPreferenceListener(PreferenceFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (kind) {
            case 0:
                SettingsFragment settings = (SettingsFragment) fragment;
                SharedPreferences.Editor editor = settings.prefs.edit();
                editor.putBoolean("geminiMealPlan", (Boolean) newValue);
                editor.apply();
                break;
            case 1:
                SettingsFragment settingsFragment = (SettingsFragment) fragment;
                // The dialog is shown before the task starts and is not dismissed in this
                // listener.
                settingsFragment.progressDialog.show();
                SettingsFragment.BackgroundImageTask backgroundImageTask = new SettingsFragment.BackgroundImageTask(settingsFragment, settingsFragment.getActivity(), Uri.parse((String) newValue));
                backgroundImageTask.execute();
                break;
            default:
                NotificationSettingsFragment notificationSettingsFragment = (NotificationSettingsFragment) fragment;
                SharedPreferences.Editor edit = notificationSettingsFragment.mPreferences.edit();
                // newValue must be a Long holding the alarm time; it is saved before permission is
                // requested and the notification is sent.
                edit.putLong(notificationSettingsFragment.getString(R.string.pref_alarm_time), (Long) newValue);
                edit.apply();
                notificationSettingsFragment.requestNotificationPermission();
                MainActivity.deliverNotification(notificationSettingsFragment.getContext(), 4);
                break;
        }
        return true;
    }
}
