/*
 * Confirm handler for the snack time dialog. It closes the dialog, shows the chosen time and
 * points DetailActivity at the snack key for the selected date and spinner position. If the dish
 * name is valid, the meal is saved first and moveToSnackTime runs as the save's continuation;
 * otherwise the move runs at once.
 */
package app.listeners;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import app.popup.MealUtils;
import app.ui.handlers.DispatchRunnable;

import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import java.time.DayOfWeek;
import java.time.temporal.WeekFields;
import java.util.Locale;
import java.util.Map;

/**
 * Confirm button of DetailActivity's snack time dialog (app.ui.handlers.ActionClickListener type
 * 1, kind 1): shows the chosen time in subtypeLabel and, like MealSlotClickListener and
 * MealSlotCompletion do for a slot, saves the open meal first and then moves it to the snack key
 * of that time, "<day>.<time position - 1>.<highest number in use, at least 1>".
 */
public final class DialogConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final DetailActivity activity;
    public final AlertDialog dialog;
    public final Spinner spinner;
    public final Locale locale;

    public DialogConfirmClickListener(DetailActivity activity, AlertDialog dialog, Spinner spinner, Locale locale, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
        this.spinner = spinner;
        this.locale = locale;
    }

    @Override
    public final void onClick(View view) {
        DetailActivity activity = this.activity;
        dialog.dismiss();
        activity.subtypeLabel.setText((String) spinner.getSelectedItem());
        activity.persistOnly = true;
        if (MealUtils.isValidValue(activity.dishNameInput.getText().toString())) {
            // moveToSnackTime is passed as the save's continuation, so the key change comes after
            // the save.
            activity.saveMeal(null, false, this::moveToSnackTime, 0);
        } else {
            moveToSnackTime();
        }
    }

    public final void moveToSnackTime() {
        DetailActivity activity = this.activity;
        // The stored week start counts from 0, so the locale default subtracts 1 and DayOfWeek.of
        // adds it back.
        int defaultStart = WeekFields.of(locale).getFirstDayOfWeek().getValue() - 1;
        DayOfWeek weekStart = DayOfWeek.of(activity.preferences.getInt(activity.getString(2131820544), defaultStart) + 1);
        // Wraps into 0..6: a Sunday (7) with a Monday start (1) gives (7 - 1 + 7) % 7 = 6.
        int dayOffset = (activity.selectedDate.getDayOfWeek().getValue() - weekStart.getValue() + 7) % 7;
        // Spinner position 1 maps to time index 0, so offset 6 and position 2 give "7.1.".
        String prefix = (dayOffset + 1) + "." + (spinner.getSelectedItemPosition() - 1) + ".";
        int maxNumber = 1;
        Map<String, String> snacks = ((MealPlannerApp) activity.getApplication()).recipesById.get(activity.dayKey);
        if (snacks != null) {
            // Only keys whose first two dot parts match the prefix count, and their third part is
            // parsed as an integer.
            for (String key : snacks.keySet()) {
                String[] parts = key.split("\\.");
                if (prefix.equals(parts[0] + "." + parts[1] + ".") && Integer.parseInt(parts[2]) > maxNumber) {
                    maxNumber = Integer.parseInt(parts[2]);
                }
            }
        }
        // With keys "7.1.1" and "7.1.3", the key is "7.1.3"; with no match it is "7.1.1".
        activity.categoryKey = prefix + maxNumber;
        activity.slotIndex = null;
        activity.loadMeal();
        activity.dateLabel.requestFocus();
        // The dispatch runs 200 ms later, after loadMeal and the focus change.
        activity.handler.postDelayed(new DispatchRunnable(activity, 1), 200L);
    }
}
