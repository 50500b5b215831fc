/*
 * Turns the set of day names chosen in a multi-select list into a seven-character string of 1s and
 * 0s, saved under "daysToHide", and a comma-separated summary shown on the preference. The shared
 * selectedDays array is updated in place, so whoever passed it in sees the new selection.
 */
package app.settings.listeners;

import android.content.SharedPreferences;
import android.preference.MultiSelectListPreference;
import android.preference.Preference;

import com.pellato.weeklymealplanner.settings.SettingsFragment;

import java.util.Set;

/**
 * Handles specific preference tasks
 */
public final class DaysToHidePreferenceListener implements Preference.OnPreferenceChangeListener {

    private final String [] dayNames;
    private final SettingsFragment fragment;
    private final MultiSelectListPreference daysPreference;
    private final boolean [] selectedDays;

    public DaysToHidePreferenceListener(SettingsFragment fragment, boolean [] selectedDays, String [] dayNames, MultiSelectListPreference daysPreference) {
        this.fragment = fragment;
        this.selectedDays = selectedDays;
        this.dayNames= dayNames;
        this.daysPreference = daysPreference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Update the boolean array in case of add/removed days
        SettingsFragment settings = this.fragment;
        Set<String> values = (Set<String>) newValue;
        String days = "";
        String summary = "";
        StringBuilder daysBuilder = new StringBuilder(days);
        StringBuilder summaryBuilder = new StringBuilder(summary);
        // Exactly seven entries are read, so dayNames and selectedDays must each hold at least
        // seven items; index i sets character i of the string. Example: if only dayNames[0] and
        // dayNames[6] are chosen, the saved string is "1000001".
        for (int i = 0; i < 7; i++) {
            selectedDays[i] = values.contains(dayNames[i]);
            days = daysBuilder.append((selectedDays[i] ? "1" : "0")).toString();
            daysBuilder = new StringBuilder(days);

            if (selectedDays[i]) {
                summary = summaryBuilder.append(dayNames[i]).append(", ").toString();
                summaryBuilder = new StringBuilder(summary);
            }
        }
        // Trim the last ', ' for summary
        if (summary.length() > 2) {
            summary = summary.substring(0, summary.length() - 2);
        }
        SharedPreferences.Editor editor = settings.prefs.edit();
        editor.putString("daysToHide", days);
        editor.apply();
        daysPreference.setSummary(summary);
        return true;
    }
}
