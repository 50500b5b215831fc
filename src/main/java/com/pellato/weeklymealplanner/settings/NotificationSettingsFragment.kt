/*
 * Builds the notification settings screen from an XML resource and ties each on/off switch to the
 * time preference it controls. onCreate repeats one pattern for six switch and time pairs: read
 * the stored time and flag from the app's shared preferences, use them as the time preference's
 * default and the switch's checked state, disable the time preference while the flag is off, and
 * attach a change listener built with this fragment. The same string resource serves as both the
 * preference key and the storage key. requestNotificationPermission separately asks for
 * POST_NOTIFICATIONS.
 */
package com.pellato.weeklymealplanner.settings

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceFragment
import android.preference.SwitchPreference
import com.pellato.weeklymealplanner.MainActivity
import com.pellato.weeklymealplanner.R
import com.pellato.weeklymealplanner.views.DayTimePreference
import com.pellato.weeklymealplanner.views.TimePreference
import app.settings.listeners.CombinedPreferenceListener
import app.settings.listeners.DailyTimeToggleListener
import app.settings.listeners.DayTimeToggleListener
import app.settings.listeners.FragmentChangeListener
import app.settings.listeners.MealTimeToggleListener
import app.settings.listeners.MultiActionPreferenceListener
import app.settings.listeners.NotificationValueListener
import app.settings.listeners.ReminderIntervalListener
import app.settings.listeners.ReminderTimeToggleListener
import app.settings.listeners.ReminderToggleListener
import app.settings.listeners.SettingsPreferenceListener

class NotificationSettingsFragment : PreferenceFragment() {

    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mPreferences: SharedPreferences

    // Asks for the notification permission on Android 13 and later
    fun requestNotificationPermission() {
        // The runtime request is made only on API 33 and later, only when the permission is not
        // yet granted and only while the activity is not finishing; it uses request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                if (!activity.isFinishing()) {
                    requestPermissions(arrayOf<String>(
                            Manifest.permission.POST_NOTIFICATIONS),1)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The preferences have to be inflated before the findPreference calls below, each of which
        // casts its result and throws if the key is absent or of another type.
        addPreferencesFromResource(R.xml.preferences_notifications)

        mPreferences = context.getSharedPreferences(MainActivity.sharedPrefFile,
                Context.MODE_PRIVATE)

        // The digest time is read as a string with an empty fallback, while the other times are
        // longs falling back to the current time in milliseconds.
        val digestTime = findPreference(getString(R.string.pref_digest_time)) as DayTimePreference

        digestTime.setDefaultValue(mPreferences.getString(getString(R.string.pref_digest_time), ""))

        digestTime.setOnPreferenceChangeListener(FragmentChangeListener(this, 0))

        val digest = findPreference(getString(R.string.pref_digest)) as SwitchPreference

        // Switches count as off when no flag is stored.
        digest.setChecked(mPreferences.getBoolean(getString(R.string.pref_digest), false))

        // The time preference starts disabled while its switch is off; nothing in this method
        // enables it again.
        if (!digest.isChecked) {
            digestTime.setEnabled(false)
        }

        // Switch listeners are given their dependent time preference, while time preference
        // listeners are given only the fragment and, for some, a number.
        digest.setOnPreferenceChangeListener(DayTimeToggleListener(digestTime, this))

        val reminderTime = findPreference(getString(R.string.pref_reminder_time)) as TimePreference

        // With no stored value the default is the moment this screen is created.
        reminderTime.setDefaultValue(mPreferences.getLong(getString(R.string.pref_reminder_time),
                System.currentTimeMillis()))

        reminderTime.setOnPreferenceChangeListener(SettingsPreferenceListener(this, 0))

        val reminder = findPreference(getString(R.string.pref_reminder)) as SwitchPreference

        reminder.setChecked(mPreferences.getBoolean(getString(R.string.pref_reminder), false))

        if (!reminder.isChecked) {
            reminderTime.setEnabled(false)
        }

        reminder.setOnPreferenceChangeListener(ReminderToggleListener(reminderTime, this))

        val remindPrepTime = findPreference(getString(R.string.pref_remind_prep_time)) as TimePreference

        remindPrepTime.setDefaultValue(mPreferences.getLong(getString(R.string.pref_remind_prep_time),
                System.currentTimeMillis()))

        remindPrepTime.setOnPreferenceChangeListener(NotificationValueListener(this))

        val remindPrep = findPreference(getString(R.string.pref_remind_prep)) as SwitchPreference

        remindPrep.setChecked(mPreferences.getBoolean(getString(R.string.pref_remind_prep), false))

        if (!remindPrep.isChecked) {
            remindPrepTime.setEnabled(false)
        }

        remindPrep.setOnPreferenceChangeListener(MealTimeToggleListener(remindPrepTime, this))

        val hyTime = findPreference(getString(R.string.pref_hy_time)) as TimePreference

        hyTime.setDefaultValue(mPreferences.getLong(getString(R.string.pref_hy_time),
                System.currentTimeMillis()))

        hyTime.setOnPreferenceChangeListener(FragmentChangeListener(this, 1))

        val hy = findPreference(getString(R.string.pref_hy)) as SwitchPreference

        hy.setChecked(mPreferences.getBoolean(getString(R.string.pref_hy), false))

        if (!hy.isChecked) {
            hyTime.setEnabled(false)
        }

        // NONE, the only companion constant, is passed as the first argument here.
        hy.setOnPreferenceChangeListener(CombinedPreferenceListener(NONE, hyTime,
                this))

        val reminderIntervalTime =
                findPreference(getString(R.string.pref_reminder_interval_time)) as TimePreference

        reminderIntervalTime.setDefaultValue(mPreferences
                .getLong(getString(R.string.pref_reminder_interval_time),
                        System.currentTimeMillis()))

        reminderIntervalTime.setOnPreferenceChangeListener(ReminderIntervalListener(this))

        val reminderInterval = findPreference(getString(R.string.pref_reminder_interval)) as SwitchPreference

        reminderInterval.setChecked(mPreferences.getBoolean(getString(R.string.pref_reminder_interval), false))

        if (!reminderInterval.isChecked) {
            reminderIntervalTime.setEnabled(false)
        }

        reminderInterval.setOnPreferenceChangeListener(ReminderTimeToggleListener(reminderIntervalTime, this))

        val logTime = findPreference(getString(R.string.pref_log_time)) as TimePreference

        logTime.setDefaultValue(mPreferences.getLong(getString(R.string.pref_log_time),
                System.currentTimeMillis()))

        logTime.setOnPreferenceChangeListener(MultiActionPreferenceListener(this, 2))

        val dailyLog = findPreference(getString(R.string.pref_daily_log)) as SwitchPreference

        dailyLog.setChecked(mPreferences.getBoolean(getString(R.string.pref_daily_log), false))

        if (!dailyLog.isChecked) {
            logTime.setEnabled(false)
        }

        // The daily log switch is the last pair set up.
        dailyLog.setOnPreferenceChangeListener(DailyTimeToggleListener(logTime, this))
    }

    companion object {

        const val NONE = 0
    }
}
