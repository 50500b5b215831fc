/*
 * Recomputes which meal slot the detail screen points at when a completion fires, from the
 * selected date, the configured first day of the week and the spinner choice. The first three
 * spinner positions map to a numeric slotIndex. Later positions build a dotted categoryKey from
 * the day, a type taken from subtypeLabel and the highest number already stored under that prefix.
 * Exactly one of slotIndex and categoryKey is left non-null before loadMeal runs.
 */
package app.listeners;

import android.view.View;
import android.content.SharedPreferences;
import android.widget.Spinner;

import java.time.DayOfWeek;
import java.time.temporal.WeekFields;

import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import app.ui.handlers.DispatchRunnable;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

public final class MealSlotCompletion implements DetailActivity.CompletionCallback {
    public final DetailActivity activity;
    public final Locale locale;
    public final Spinner spinner;

    public MealSlotCompletion(DetailActivity detailActivity, Locale locale, Spinner spinner) {
        this.activity = detailActivity;
        this.locale = locale;
        this.spinner = spinner;
    }

    @Override
    public final void onComplete(){
        DetailActivity detailActivity;
        detailActivity = this.activity;
        String meal = DetailActivity.EXTRA_MEAL;
        detailActivity.getClass();
        DayOfWeek calendarDay;
        calendarDay = WeekFields.of(this.locale).getFirstDayOfWeek();
        SharedPreferences sharedPreferences = detailActivity.preferences;
        // The preference holds a 0-based day (DayOfWeek value minus 1), defaulting to the
        // locale's first day. The +1 below turns it back into a DayOfWeek value.
        int defaultStart = calendarDay.getValue() - 1;
        // Example: a locale whose week starts on Monday gives defaultStart 0 and weekStart MONDAY,
        // while a stored 6 gives DayOfWeek.of(7), SUNDAY; a Wednesday selected with a Sunday start
        // then gives (3 - 7 + 7) % 7 = 3.
        DayOfWeek weekStart = DayOfWeek.of(sharedPreferences.getInt(detailActivity.getString(2131820544), defaultStart) + 1);
        // Days between the configured week start and the selected date
        int dayOffset = ((detailActivity.selectedDate.getDayOfWeek().getValue() - weekStart.getValue()) + 7) % 7;
        int typeIndex = 0;
        // Starts at 1, so categoryKey ends in 1 or more even when no stored key matches.
        int maxNumber = 1;
        // Positions 0 to 2 give three slots per day: offset 3 with position 1 yields slotIndex 10.
        if (this.spinner.getSelectedItemPosition() < 3) {
            detailActivity.slotIndex = Integer.valueOf((dayOffset * 3) + this.spinner.getSelectedItemPosition());
            detailActivity.subtypeLabel.setVisibility(View.GONE);
            detailActivity.categoryKey = null;
        } else {
            detailActivity.subtypeLabel.setVisibility(View.VISIBLE);
            String[] labels = new String[]{detailActivity.getString(2131820787), detailActivity.getString(2131820864), detailActivity.getString(2131822798), detailActivity.getString(2131820595)};
            if (Arrays.asList(labels).contains(detailActivity.subtypeLabel.getText().toString())) {
                // The first label maps to -1 and the second to 0, so an unmatched label, which is
                // reset to the second label just below, keeps typeIndex 0, the same value a match
                // on that label gives.
                typeIndex = Arrays.asList(labels).indexOf(detailActivity.subtypeLabel.getText().toString()) - 1;
            } else {
                detailActivity.subtypeLabel.setText(detailActivity.getString(2131820864));
            }
            StringBuilder stringBuilder = new StringBuilder();
            String separator = ".";
            stringBuilder.append((dayOffset + 1));
            stringBuilder.append(separator);
            stringBuilder.append(typeIndex);
            stringBuilder.append(separator);
            // Example: offset 3 with typeIndex 0 gives the prefix "4.0.".
            String prefix = stringBuilder.toString();
            Map<String, String> map = ((MealPlannerApp) detailActivity.getApplication()).recipesById.get(detailActivity.dayKey);
            if (map != null) {
                // Find the highest number already used under this prefix
                for (String entryKey : map.keySet()) {
                    // Each stored key needs at least three dot-separated parts or the split
                    // indexing throws, and split[2] is parsed only when the prefix matches; with
                    // keys 4.0.1, 4.0.3 and 5.0.7 and prefix "4.0.", maxNumber becomes 3.
                    String[] split = entryKey.split("\\.");
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append(split[0]);
                    stringBuilder2.append(separator);
                    stringBuilder2.append(split[1]);
                    stringBuilder2.append(separator);
                    if (prefix.equals(stringBuilder2.toString()) && Integer.parseInt(split[2]) > maxNumber) {
                        maxNumber = Integer.parseInt(split[2]);
                    }
                }
            }
            stringBuilder = new StringBuilder();
            stringBuilder.append(prefix);
            stringBuilder.append(maxNumber);
            // Reuses the highest stored number rather than adding one to it, giving "4.0.3" in the
            // example above.
            detailActivity.categoryKey = stringBuilder.toString();
            detailActivity.slotIndex = null;
        }
        detailActivity.loadMeal();
        detailActivity.dateLabel.requestFocus();
        // Focus goes to the date label now, and DispatchRunnable clears dirty 200 ms later.
        detailActivity.handler.postDelayed(new DispatchRunnable(detailActivity, 1), 200);
    }
}
