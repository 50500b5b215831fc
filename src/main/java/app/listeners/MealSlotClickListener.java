/*
 * Handles two unrelated clicks, chosen by which constructor was used. In a DetailActivity (kind 0)
 * it applies the meal picked in a dialog's spinner: with a valid dish name the meal is saved and
 * MealSlotCompletion continues, otherwise the slot index or subtype key for the chosen day and
 * meal is worked out and the meal is reloaded. In a RecipeDetailActivity (kind 1) it derives a
 * per-unit calorie value from a calorie total and an amount, then opens a bottom sheet prefilled
 * with it whose confirm button hands the views on to ActionClickListener6.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import app.compat2.ThemedActivity;
import app.popup.MealUtils;
import app.recipes.detail.DismissDialogClickListener;
import app.ui.handlers.DispatchRunnable;
import java.time.DayOfWeek;
import java.time.temporal.WeekFields;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public final class MealSlotClickListener implements View.OnClickListener {
    public final int kind;
    public final ThemedActivity owner;
    /**
     * The fields mean different things per kind: for kind 0 they hold the alert dialog, date
     * label, spinner and locale; for kind 1 dialog is the field read as the amount, label the
     * field read as the calorie total, and spinner and locale are only passed on to
     * ActionClickListener6.
     */
    public final KeyEvent.Callback dialog;
    public final TextView label;
    public final View spinner;
    public final Object locale;

    public MealSlotClickListener(DetailActivity activity, androidx.appcompat.app.AlertDialog alertDialog, TextView dateLabel, Spinner mealSpinner, Locale deviceLocale) {
        this.kind = 0;
        this.owner = activity;
        this.dialog = alertDialog;
        this.label = dateLabel;
        this.spinner = mealSpinner;
        this.locale = deviceLocale;
    }

    @Override
    public final void onClick(View v) {
        String inputText;
        Object loc = locale;
        View sp = spinner;
        ThemedActivity self = owner;
        KeyEvent.Callback callback = dialog;
        switch (kind) {
            case 0:
                DetailActivity activity = (DetailActivity) self;
                activity.getClass();
                ((androidx.appcompat.app.AlertDialog) callback).dismiss();
                Spinner spinner = (Spinner) sp;
                String selectedMeal = (String) spinner.getSelectedItem();
                label.setText(selectedMeal);
                activity.persistOnly = true;
                if (MealUtils.isValidValue(activity.dishNameInput.getText().toString())) {
                    // With a valid dish name, the slot change is finished after the save by
                    // MealSlotCompletion, and the slot computation below is skipped.
                    activity.saveMeal(null, false, new MealSlotCompletion(activity, (Locale) loc, spinner), 0);
                } else {
                    Locale locale = (Locale) loc;
                    WeekFields weekFields = WeekFields.of(locale);
                    DayOfWeek firstDayOfWeekObj = weekFields.getFirstDayOfWeek();
                    // The stored value is one below dayOfWeek(), so the default subtracts 1 and
                    // the read adds 1 back before DayOfWeek.of.
                    int firstDayOfWeek = firstDayOfWeekObj.getValue() - 1;
                    // The stored first weekday falls back to the locale's one
                    DayOfWeek weekStart = DayOfWeek.of(activity.preferences.getInt(activity.getString(2131820544), firstDayOfWeek) + 1);
                    int weekStartValue = weekStart.getValue();
                    // Days from the week start to the selected date, wrapped into 0 to 6: with the
                    // week starting Monday (1) and a Sunday date (7), (7 - 1 + 7) % 7 = 6.
                    int daysAdded = (activity.selectedDate.getDayOfWeek().getValue() - weekStartValue + 7) % 7;
                    // Spinner positions 0 to 2 map to a numeric slot index, day offset * 3 +
                    // position, so day offset 2 with position 1 gives 7; later positions use a
                    // subtype key and clear the subtype category.
                    if (spinner.getSelectedItemPosition() < 3) {
                        activity.slotIndex = (daysAdded * 3) + spinner.getSelectedItemPosition();
                        activity.subtypeLabel.setVisibility(View.GONE);
                        activity.categoryKey = null;
                    } else {
                        activity.subtypeLabel.setVisibility(View.VISIBLE);
                        // The four strings are looked up from resources; the label's position
                        // among them, minus one, becomes the subtype number in the key.
                        String[] structure = {activity.getString(2131820787), activity.getString(2131820864), activity.getString(2131822798), activity.getString(2131820595)};
                        // Key format is "<day>.<subtype>.<number>"; pick the highest number in use
                        if (Arrays.asList(structure).contains(activity.subtypeLabel.getText().toString())) {
                            int subIdx = Arrays.asList(structure).indexOf(activity.subtypeLabel.getText().toString());
                            // The shift makes the first string give -1 and the second give 0; the
                            // else branch below also uses 0 and sets the label to that second
                            // string.
                            subIdx--;
                            // The day part is one-based and the int addition happens before
                            // concatenation, so offset 6 with subtype 0 gives the prefix "7.0.".
                            String subPrefix = daysAdded + 1 + "." + subIdx + ".";
                            MealPlannerApp app = (MealPlannerApp) activity.getApplication();
                            Map map = app.recipesById.get(activity.dayKey);
                            String categoryKey = subPrefix;
                            // The number starts at 1 and grows only to match a higher number under
                            // the same prefix: keys "7.0.1" and "7.0.3" give "7.0.3", and a
                            // missing map or no match gives "7.0.1".
                            int maxIdx = 1;
                            if (map != null) {
                                Iterator it = map.keySet().iterator();
                                while (it.hasNext()) {
                                    String key = (String) it.next();
                                    // Each key in the day's map must have at least three
                                    // dot-separated parts with a numeric third part, or split
                                    // indexing or parseInt throws out of onClick.
                                    String[] parts = key.split("\\.");
                                    if (categoryKey.equals(parts[0] + "." + parts[1] + ".")) {
                                        int result = Integer.parseInt(parts[2]);
                                        if (result > maxIdx) {
                                            maxIdx = Integer.parseInt(parts[2]);
                                        }
                                    }
                                }
                            }
                            categoryKey = categoryKey + maxIdx;
                            activity.categoryKey = categoryKey;
                        } else {
                            int subIdx = 0;
                            // When the label matches none of the four strings, it is reset to the
                            // second one and the key uses subtype 0 to match it.
                            activity.subtypeLabel.setText(activity.getString(2131820864));
                            String subPrefix = daysAdded + 1 + "." + subIdx + ".";
                            MealPlannerApp app = (MealPlannerApp) activity.getApplication();
                            Map map = app.recipesById.get(activity.dayKey);
                            String categoryKey = subPrefix;
                            int maxIdx = 1;
                            if (map != null) {
                                Iterator it = map.keySet().iterator();
                                while (it.hasNext()) {
                                    String key = (String) it.next();
                                    String[] parts = key.split("\\.");
                                    if (categoryKey.equals(parts[0] + "." + parts[1] + ".")) {
                                        int result = Integer.parseInt(parts[2]);
                                        if (result > maxIdx) {
                                            maxIdx = Integer.parseInt(parts[2]);
                                        }
                                    }
                                }
                            }
                            categoryKey = categoryKey + maxIdx;
                            activity.categoryKey = categoryKey;
                        }
                        // A subtype slot is identified by categoryKey alone, so slotIndex is
                        // cleared.
                        activity.slotIndex = null;
                    }
                    activity.loadMeal();
                    activity.dateLabel.requestFocus();
                    // The posted task runs at least 200 ms later on the activity's handler, after
                    // this click handler has returned and focus has moved to the date label.
                    activity.handler.postDelayed(new DispatchRunnable(activity, 1), 200L);
                }
                break;
            default:
                int state = RecipeDetailActivity.DEFAULT_STATE;
                RecipeDetailActivity recipeActivity = (RecipeDetailActivity) self;
                recipeActivity.getClass();
                TextView ingredientField = (TextView) callback;
                String suffix2 = "ml";
                String caloriesText = label.getText().toString();
                String unit;
                // unit is the fallback shown when no value can be computed: "ounce" when
                // hasChanges is set, "g" otherwise.
                if (recipeActivity.hasChanges) {
                    unit = "ounce";
                } else {
                    unit = "g";
                }
                String fallbackSuffix = null;
                String suffix;
                inputText = null;
                // Split the amount into its number and its unit text
                try {
                    inputText = "";
                    fallbackSuffix = "";
                    inputText = ingredientField.getText().toString();
                    if (inputText.length() > 0) {
                        // For "150 g", the number is "150" and the suffix is " g". With no space,
                        // indexOf gives -1, so substring(-1) throws and the suffix becomes a
                        // default cals-per-unit text; the number substring then also throws, and
                        // the cals, slash, ounce, space and 100g pieces are stripped from the
                        // whole text instead.
                        int spaceIdx = inputText.indexOf(" ");
                        try {
                            suffix = inputText.substring(spaceIdx);
                        } catch (Exception ignored) {
                            fallbackSuffix = "";
                            if (recipeActivity.hasChanges) {
                                suffix = " cals/ounce";
                            } else {
                                suffix = " cals/100 g";
                            }
                        }
                        try {
                            inputText = inputText.substring(0, spaceIdx);
                        } catch (Exception ignored) {
                            fallbackSuffix = suffix;
                            inputText = inputText.replaceAll("cals", "").replaceAll("/", "").replaceAll("ounce", "").replaceAll(" ", "").replaceAll("100g", "");
                        }
                    } else {
                        suffix = "";
                    }
                } catch (Exception e) {
                    // If reading the field throws, inputText keeps the empty string set just
                    // before, so no sheet is opened further down.
                    suffix = fallbackSuffix;
                }
                String calorieResult = null;
                String calorieLabel;
                if (caloriesText.length() > 0) {
                    // The label keeps everything except digits and dots, and the total keeps only
                    // digits and dots: "250 cals" gives the label " cals" and the total "250".
                    calorieLabel = caloriesText.replaceAll("[.0-9]", "");
                    caloriesText = caloriesText.replaceAll("[^.0-9]", "");
                    try {
                        calorieResult = "";
                        if (inputText.length() > 0) {
                            if (recipeActivity.hasChanges) {
                                // An unparsable number or an amount of 0 reaches the catch, leaving
                                // the result empty and the unit at its default.
                                double totalCalories = Double.parseDouble(caloriesText);
                                double totalGrams = Double.parseDouble(inputText);
                                if (totalGrams == 0.0d) {
                                    throw new ArithmeticException();
                                }
                                // With hasChanges, the result is calories per single unit of the
                                // amount, rounded: 250 cals over an amount of 5 gives 50, shown as
                                // "50 ounce".
                                int calorieValue = (int) Math.round(totalCalories / totalGrams);
                                calorieResult = String.valueOf(calorieValue);
                                suffix2 = "ounce";
                            } else {
                                // Otherwise the result is calories per 100 of the amount: 250 cals
                                // over 200 gives 250 * 100 / 200 = 125, and the unit is "ml" when
                                // the amount's suffix mentions ml, else "g".
                                double numerator = Double.parseDouble(caloriesText) * 100.0d;
                                double parsedInput = Double.parseDouble(inputText);
                                if (parsedInput == 0.0d) {
                                    throw new ArithmeticException();
                                }
                                int result = (int) Math.round(numerator / parsedInput);
                                calorieResult = String.valueOf(result);
                                if (suffix.contains("ml")) {
                                    suffix2 = "ml";
                                } else {
                                    suffix2 = "g";
                                }
                            }
                        } else {
                            calorieResult = "";
                            suffix2 = unit;
                        }
                    } catch (Exception e) {
                        suffix2 = unit;
                    }
                } else {
                    suffix2 = unit;
                    calorieLabel = " cals";
                    calorieResult = "";
                }
                // The sheet opens only when an amount was read; an empty amount field ends the
                // click with nothing shown.
                if (inputText.length() != 0) {
                    BottomSheetDialog dialog = new BottomSheetDialog(recipeActivity);
                    dialog.setContentView(2131427455);
                    EditText caloriesInput = (EditText) dialog.findViewById(2131231902);
                    // An empty result leaves the calories field as the layout provides it, rather
                    // than writing a bare unit into it.
                    if (!calorieResult.equals("")) {
                        caloriesInput.setText(calorieResult + " " + suffix2);
                    }
                    dialog.findViewById(2131230937).setOnClickListener(new DismissDialogClickListener(recipeActivity, dialog, 0));
                    // The confirm listener receives the stripped amount number and the non-numeric
                    // calorie label rather than the original texts, together with all four views
                    // and the calories input.
                    dialog.findViewById(2131230945).setOnClickListener(new ActionClickListener6(recipeActivity, dialog, (TextView) sp, ingredientField, label, (TextView) loc, caloriesInput, inputText, calorieLabel));
                    if (!recipeActivity.isFinishing()) {
                        dialog.show();
                    }
                    break;
                }
                break;
        }
    }

    public MealSlotClickListener(
            RecipeDetailActivity recipeDetailActivity,
            TextView recipeLabelView,
            TextView amountLabelView,
            TextView amountDisplayView,
            TextView changeToggleText
    ) {
        this.kind = 1;
        this.owner = recipeDetailActivity;
        this.label = recipeLabelView;
        this.dialog = amountLabelView;
        this.spinner = amountDisplayView;
        this.locale = changeToggleText;
    }
}
