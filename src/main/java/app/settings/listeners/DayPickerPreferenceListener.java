/*
 * Stores the newly chosen first day of the week, starts a planner data load task given both the
 * new and the previous day, and then brings the day picker view in line with the choice. The
 * previous value has to be read before the write so the task can be handed both days.
 */
package app.settings.listeners;

import android.content.SharedPreferences;
import android.preference.Preference;

import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.settings.SettingsFragment;
import com.pellato.weeklymealplanner.views.DayPickerPreference;

/**
 * Handles specific preference tasks
 */
public final class DayPickerPreferenceListener implements Preference.OnPreferenceChangeListener {

    private final int defaultDay;
    private final DayPickerPreference dayPicker;
    private final SettingsFragment fragment;

    public DayPickerPreferenceListener(SettingsFragment fragment, int defaultDay, DayPickerPreference dayPicker) {
        this.fragment = fragment;
        this.defaultDay = defaultDay;
        this.dayPicker = dayPicker;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        SettingsFragment settings = this.fragment;
        // Read before the editor writes, otherwise the previous day would be lost; defaultDay is
        // used when no day has been saved yet.
        int initialInt = settings.prefs.getInt(settings.getString(R.string.pref_first_day_of_week), defaultDay);
        SharedPreferences.Editor editor = settings.prefs.edit();
        editor.putInt(settings.getString(R.string.pref_first_day_of_week), (int) newValue);
        editor.apply();
        // Any exception while creating or starting the task is swallowed, so the new day stays
        // saved and the change is still accepted.
        try {
            SettingsFragment.PlannerDataLoadTask plannerDataLoadTask = new SettingsFragment.PlannerDataLoadTask(settings.getActivity(), (Integer) newValue, initialInt);
            plannerDataLoadTask.execute();
        } catch (Exception ignored) {
        }
        // Both the default value and selectedIndex are set so the picker's own state matches the
        // saved day.
        dayPicker.setDefaultValue(newValue);
        dayPicker.selectedIndex = (Integer) newValue;
        return true;
    }
}
