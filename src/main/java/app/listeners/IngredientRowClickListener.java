/*
 * Handles three kinds of ingredient clicks, picked by mode. Mode 0 opens a bottom sheet for
 * entering a calorie value on the detail screen. The default mode opens the same sheet on the
 * recipe screen, prefilled from an existing per-amount calorie label. Mode 1 takes the name,
 * amount and unit from an open sheet, closes it, and adds a new ingredient row whose calorie
 * labels come from the activity's maps and are scaled to the entered amount. That row is also
 * stored in the activity's row list and amount map, and wired to delete, quantity and toggle
 * handlers.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks.NutritionLookup;
import app.callbacks.TextFormatter;
import app.callbacks.StateCallbacks;
import app.callbacks.ErrorCodeMapper;
import app.compat2.ThemedActivity;
import app.recipes.detail.BottomSheetDismissListener;
import app.recipes.detail.EditIngredientListener;
import app.recipes.detail.ToggleSectionClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class IngredientRowClickListener implements View.OnClickListener {
    public final int mode;
    public final ThemedActivity host;
    public final KeyEvent.Callback target;
    public final TextView nameField;
    public final TextView amountField;
    public final TextView unitField;

    public IngredientRowClickListener(ThemedActivity host, KeyEvent.Callback target, TextView nameField, TextView amountField, TextView unitField, int mode) {
        this.mode = mode;
        this.host = host;
        this.target = target;
        this.nameField = nameField;
        this.amountField = amountField;
        this.unitField = unitField;
    }

    @Override
    public final void onClick(View view) {
        // Reference unit that the looked-up calorie figure is per 100 of; mode 1 replaces it
        // before scaling.
        String woz="g";
        // Default suffix for a calorie label; the default mode replaces it with the suffix read
        // from the clicked label.
        String woz2=" cals/100 g"; 
        KeyEvent.Callback callback= this.target;
         ThemedActivity host= this.host;
        switch (mode){
            case 0: { 
                String mealKey = DetailActivity.EXTRA_MEAL;
                DetailActivity detailActivity = (DetailActivity) host;
                BottomSheetDialog dialog = new BottomSheetDialog(detailActivity);
                dialog.setContentView(R.layout.calorie_input);
                EditText editText = (EditText) dialog.findViewById(R.id.calorie_field);
                dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new DialogDismissClickListener3(dialog, 0));
                dialog.findViewById(R.id.dialog_save).setOnClickListener(new DialogActionListener(detailActivity,dialog,(TextView)this.target, this.nameField,this.amountField,this.unitField,editText));

                TextView unitView = this.unitField;
                // The sheet is prefilled from the unit field's text, and input type 2
                // (TYPE_CLASS_NUMBER) limits the keyboard to digits.
                editText.setText(unitView.getText().toString());
                editText.setInputType(2);
                // The sheet is shown only while the activity is still alive; otherwise it is built
                // and dropped.
                if (!detailActivity.isFinishing()) {
                    dialog.show();
                    return;
                }
                return;
            }
            case 1: {
                int i = RecipeDetailActivity.DEFAULT_STATE;
                RecipeDetailActivity activity = (RecipeDetailActivity) host;
                if (!activity.isFinishing()) {
                    // In this mode target is the sheet the values were typed into. It is closed
                    // before validation, so an empty name closes the sheet without adding a row.
                    BottomSheetDialog dialog = (BottomSheetDialog) callback;
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                String name = ((AutoCompleteTextView) this.nameField).getText().toString().trim();
                // Amount and unit are joined with a space and trimmed, e.g. "200" and "g" give
                // "200 g", and an empty unit gives just "200".
                String amount = (((EditText) this.amountField).getText().toString() + " " + ((EditText) this.unitField).getText().toString()).trim();
                if (name.trim().equals("")) {
                    return;
                }
                // Set only after the name check passes, so an empty name leaves hasChanges2
                // untouched.
                activity.hasChanges2 = true;
                View row = LayoutInflater.from(activity).inflate(R.layout.recipe_format_ingredient, null, false);
                TextView nameText = (TextView) row.findViewById(R.id.ingredient_name);
                TextView calorie100Text = (TextView) row.findViewById(R.id.ingredient_calorie100);
                TextView caloriesText = (TextView) row.findViewById(R.id.ingredient_calories);
                TextView noteText = (TextView) row.findViewById(R.id.ingredient_note);
                // With hasChanges set, the row's label reads per ounce instead of per 100g/ml.
                if (activity.hasChanges) {
                    TextView noteLock = (TextView) row.findViewById(R.id.ingredient_note_lock);
                    noteLock.setText(noteLock.getText().toString().replace("100g/ml", "ounce"));
                }
                // E.g. name "Rice" with amount "200 g" shows "Rice (200 g)"; with no amount it
                // shows just the name.
                String displayName = amount.length() > 0 ? TextFormatter.concatFour(name, " (", amount, ")") : name;
                nameText.setText(displayName);
                activity.ingredientTable.addView(row);
                String calorie = NutritionLookup.lookup(name, activity.calorieMap);
                String calorieLabel;
                // The lookup result is a string. "null" or "-1" means no calorie figure, which
                // leaves both the label and the reference unit empty, so no scaling happens below.
                boolean unknownCalories = calorie.equals("null") || calorie.equals("-1");
                if (unknownCalories) {
                    calorieLabel = "";
                    woz = "";
                } else if (activity.hasChanges) {
                    calorieLabel = calorie.concat(" cals/ounce");
                    woz = "ounce";
                } else if (activity.sortedIngredients.containsKey(name.trim())) {
                    woz = activity.sortedIngredients.get(name.trim());
                    calorieLabel = NutritionLookup.formatWithUnit(calorie, " cals/100 ", woz);
                } else {
                    calorieLabel = calorie.concat(woz2);
                    woz = "g";
                }
                calorie100Text.setText(calorieLabel);
                String weightCalories = NutritionLookup.lookup(name, activity.weightMap);
                String caloriesLabel;
                // The weight map's figure is the fallback total label, kept whenever the scaling
                // below gives no result.
                if (weightCalories.equals("null")) {
                    caloriesLabel = "";
                } else {
                    caloriesLabel = weightCalories.concat(" cals");
                }
                // Scaling runs only when there is both a per-amount label and an entered amount.
                // Any parse failure or missing calorieMap entry throws into the empty catch and
                // keeps the fallback label.
                if (calorieLabel.length() > 0 && amount.length() > 0) {
                    try {
                        // stays null when the amount's unit can't be converted; the label is then kept as it is
                        String converted = null;
                        // With hasChanges the figure is per ounce, so an ounce amount is
                        // multiplied directly: "2 ounce" at 50 gives 100. Commas are stripped from
                        // the quantity before parsing.
                        if (activity.hasChanges && amount.contains("ounce")) {
                            String quantity = amount.replace("ounce", "").replace(" ", "").replace(",", "");
                            converted = String.valueOf(Math.round(Double.parseDouble(quantity) * activity.calorieMap.get(name.trim()).intValue()));
                        } else {
                            double calories = (double) activity.calorieMap.get(name.trim()).intValue();
                            if (activity.hasChanges) {
                                // calories per ounce to calories per 100 g
                                calories *= 3.5273961980686726d;
                                // An ounce figure of 50 becomes about 176.4 per 100 g. The
                                // reference unit switches to grams so the gram branches below
                                // apply.
                                woz = "g";
                            }
                            // The checks test mg and kg before g, and ml and cl before l, because
                            // the shorter unit is a substring of the longer ones. Otherwise "500
                            // mg" would be parsed as grams and fail on the leftover "m".
                            if (amount.contains("mg")) {
                                String quantity = amount.replace("mg", "").replace(" ", "");
                                // Each branch below scales by the ratio between the amount's unit
                                // and the reference unit. A reference unit with no matching case,
                                // such as ml against a gram amount, leaves converted null.
                                if (woz.equals("mg")) {
                                    converted = String.valueOf(Math.round((calories * Double.parseDouble(quantity)) / 100.0d));
                                } else if (woz.equals("g")) {
                                    converted = String.valueOf(Math.round(ErrorCodeMapper.ratio(calories, Double.parseDouble(quantity), 100.0d, 1000.0d)));
                                } else if (woz.equals("kg")) {
                                    converted = String.valueOf(Math.round(((calories * Double.parseDouble(quantity)) / 100.0d) / 1000.0d / 1000.0d));
                                }
                            } else if (amount.contains("kg")) {
                                String quantity = amount.replace("kg", "").replace(" ", "");
                                if (woz.equals("mg")) {
                                    converted = String.valueOf(Math.round((calories * Double.parseDouble(quantity) * 1000.0d * 1000.0d) / 100.0d));
                                } else if (woz.equals("g")) {
                                    converted = String.valueOf(Math.round(StateCallbacks.proportion(calories, Double.parseDouble(quantity), 1000.0d, 100.0d)));
                                } else if (woz.equals("kg")) {
                                    converted = String.valueOf(Math.round((calories * Double.parseDouble(quantity)) / 100.0d));
                                }
                            } else if (amount.contains("g")) {
                                String quantity = amount.replace("g", "").replace(" ", "");
                                if (woz.equals("mg")) {
                                    converted = String.valueOf(Math.round(StateCallbacks.proportion(calories, Double.parseDouble(quantity), 1000.0d, 100.0d)));
                                } else if (woz.equals("g")) {
                                    // Same unit: 130 per 100 g with "200 g" gives 130 × 200 / 100
                                    // = 260.
                                    converted = String.valueOf(Math.round((calories * Double.parseDouble(quantity)) / 100.0d));
                                } else if (woz.equals("kg")) {
                                    converted = String.valueOf(Math.round(ErrorCodeMapper.ratio(calories, Double.parseDouble(quantity), 100.0d, 1000.0d)));
                                }
                            } else if (amount.contains("ml")) {
                                String quantity = amount.replace("ml", "").replace(" ", "");
                                if (woz.equals("ml")) {
                                    converted = String.valueOf(Math.round((calories * Double.parseDouble(quantity)) / 100.0d));
                                } else if (woz.equals("cl")) {
                                    converted = String.valueOf(Math.round(ErrorCodeMapper.ratio(calories, Double.parseDouble(quantity), 100.0d, 10.0d)));
                                } else if (woz.equals("l")) {
                                    converted = String.valueOf(Math.round(ErrorCodeMapper.ratio(calories, Double.parseDouble(quantity), 100.0d, 1000.0d)));
                                }
                            } else if (amount.contains("cl")) {
                                String quantity = amount.replace("cl", "").replace(" ", "");
                                if (woz.equals("ml")) {
                                    converted = String.valueOf(Math.round(StateCallbacks.proportion(calories, Double.parseDouble(quantity), 10.0d, 100.0d)));
                                } else if (woz.equals("cl")) {
                                    converted = String.valueOf(Math.round((calories * Double.parseDouble(quantity)) / 100.0d));
                                } else if (woz.equals("l")) {
                                    converted = String.valueOf(Math.round(((calories * Double.parseDouble(quantity)) / 100.0d) / 100.0d));
                                }
                            } else if (amount.contains("l")) {
                                String quantity = amount.replace("l", "").replace(" ", "");
                                if (woz.equals("ml")) {
                                    converted = String.valueOf(Math.round(StateCallbacks.proportion(calories, Double.parseDouble(quantity), 1000.0d, 100.0d)));
                                } else if (woz.equals("cl")) {
                                    // One litre is 100 cl, so the ×100 and /100 cancel: 40 per 100
                                    // cl with "0.5 l" gives 20.
                                    converted = String.valueOf(Math.round(calories * Double.parseDouble(quantity)));
                                } else if (woz.equals("l")) {
                                    converted = String.valueOf(Math.round((calories * Double.parseDouble(quantity)) / 100.0d));
                                }
                            }
                        }
                        if (converted != null) {
                            caloriesLabel = converted + " cals";
                        }
                    } catch (Exception e) {
                    }
                }
                caloriesText.setText(caloriesLabel);
                String storedNote = activity.noteMap.get(name.trim());
                // An ingredient with no stored note gets an empty note rather than null.
                String note = storedNote == null ? "" : storedNote;
                noteText.setText(note);
                DetailActivity.applyScoreStyle(activity, noteText, note);
                // Fields are joined with "#" in the order display name, per-amount label, total
                // label, note; rowValues below holds the same four values for the delete handler.
                String rowData = displayName + "#" + calorieLabel + "#" + caloriesLabel + "#" + note;
                activity.ingredientRows.add(rowData);
                activity.evaluateShoppingAdd();
                activity.registerRow(row, rowData);
                if (!name.trim().equals("")) {
                    activity.ingredientAmounts.put(name.trim(), new String[]{calorieLabel.trim(), caloriesLabel.trim(), note.trim()});
                }
                ImageView deleteButton = (ImageView) row.findViewById(R.id.ingredient_delete);
                String[] rowValues = {displayName, calorieLabel, caloriesLabel, note};
                deleteButton.setOnClickListener(new RowActionClickListener(activity, rowValues, row, 3));

                activity.setupQuantityButtons(row);

                ImageView toggleButton = (ImageView) row.findViewById(R.id.ingredient_toggle);
                View metaView = row.findViewById(R.id.ingredient_meta);
                View line3View = row.findViewById(R.id.line3);
                View lineBelowView = row.findViewById(R.id.line_below);
                toggleButton.setOnClickListener(new ToggleSectionClickListener( activity, metaView, line3View, lineBelowView, toggleButton, displayName, calorie100Text, caloriesText, noteText, 0));
                return;
            }
            default:{
                String calorieValue;
                int i = RecipeDetailActivity.DEFAULT_STATE;
                RecipeDetailActivity activity = (RecipeDetailActivity) host;
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                dialog.setContentView(R.layout.calorie_input);
                EditText editText = (EditText) dialog.findViewById(R.id.calorie_field);
                // Here target is the label being edited, e.g. "130 cals/100 g". It is split at its
                // first space into the number for the field and the suffix that the save handler
                // receives.
                String calorieText = ((TextView) callback).getText().toString();
                // Without a label to read, an ounce-based screen uses " cals/ounce" instead of the
                // per-100 g suffix.
                if (activity.hasChanges) {
                    woz2 = " cals/ounce";
                }
                if (calorieText.length() > 0) {
                    int indexOf = calorieText.indexOf(" ");
                    try {
                        // With no space, indexOf is -1, so substring throws and the default suffix
                        // stays.
                        woz2 = calorieText.substring(indexOf);
                    } catch (Exception e) {
                    }
                    try {
                        calorieValue = calorieText.substring(0, indexOf);
                    } catch (Exception e) {
                        // Fallback for a label with no space, which strips the known words, e.g.
                        // "130cals" gives "130"; an empty label leaves the field empty.
                        calorieValue = calorieText.replaceAll("cals", "").replaceAll("/", "").replaceAll("ounce", "").replaceAll(" ", "").replaceAll("100g", "");
                    }
                } else {
                    calorieValue = calorieText;
                }
                editText.setText(calorieValue);
                editText.setInputType(2);
                dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new BottomSheetDismissListener(activity, dialog, 2));
                // The suffix read from the old label, or the default, goes to the save handler
                // together with the edited field.
                dialog.findViewById(R.id.dialog_save).setOnClickListener(new EditIngredientListener(activity, dialog, this.nameField, (TextView) callback, this.amountField, this.unitField, editText,woz2));
                if (!activity.isFinishing()) {
                    dialog.show();
                    return;
                }
                return;
            }
        }
    }

}
