/*
 * Save handler for the ingredient edit sheet. It dismisses the sheet and builds the display name
 * as the typed name plus "(amount)". When an amount is entered, it also recomputes the calorie
 * text from calorieMap and the unit in that amount. It then replaces the row's old
 * "name#calorie#unit#amount" string in activity.ingredientRows, updates nameView and unitLabel,
 * and passes the new values to activity.addIngredient. Exceptions are swallowed without a message.
 */
package app.recipes.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.callbacks.ErrorCodeMapper;
import app.callbacks.StateCallbacks;

import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.util.ArrayList;

@SuppressWarnings("all")
public final class SaveIngredientListener implements View.OnClickListener {
    public final RecipeDetailActivity activity;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final EditText nameInput;
    public final TextView unitLabel;
    public final EditText amountInput;
    public final TextView calorieLabel;
    public final TextView nameView;
    public final TextView amountView;

    public SaveIngredientListener(RecipeDetailActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog dialog, EditText nameInput, TextView unitLabel, EditText amountInput, TextView calorieLabel, TextView nameView, TextView amountView) {
        this.activity = activity;
        this.dialog = dialog;
        this.nameInput = nameInput;
        this.unitLabel = unitLabel;
        this.amountInput = amountInput;
        this.calorieLabel = calorieLabel;
        this.nameView = nameView;
        this.amountView = amountView;
    }

    @Override
    public final void onClick(View v) {
        EditText nameInput = this.nameInput;
        TextView unitLabel = this.unitLabel;
        EditText amountInput = this.amountInput;
        TextView nameView = this.nameView;
        TextView amountView = this.amountView;
        TextView calorieLabel = this.calorieLabel;

        // The sheet is dismissed before anything is read, so it closes even when the save fails.
        // The isFinishing test skips dismissing on an activity that is going away.
        if (!activity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }

        try {
            String name = nameInput.getText().toString();
            String unitText = unitLabel.getText().toString();
            // With an empty amount, the name is saved as typed and unitLabel's text is kept.
            if (amountInput.getText().toString().length() > 0) {
                name = name + " (" + amountInput.getText().toString() + ")";

                // On any failure the previous calorie text is kept
                try {
                    // The calorieMap and sortedIngredients lookups use the trimmed name field, not
                    // the name with the amount appended.
                    String ingredient = nameInput.getText().toString();
                    String unitRaw = amountInput.getText().toString();
                    String currentCal = calorieLabel.getText().toString();
                    String unit;
                    String result = null;
                    // unit is the unit the stored calorie value is scaled against: ounce when
                    // hasChanges is set, otherwise the ingredient's entry in sortedIngredients,
                    // otherwise g. A calorieLabel of "null" or "-1" gives an empty unit, which
                    // matches none of the unit comparisons below.
                    if (!currentCal.equals("null") && !currentCal.equals("-1")) {
                        if (activity.hasChanges) {
                            unit = "ounce";
                        } else if (activity.sortedIngredients.containsKey(ingredient.trim())) {
                            unit = activity.sortedIngredients.get(ingredient.trim());
                        } else {
                            unit = "g";
                        }
                    } else {
                        unit = "";
                    }

                    double baseCal;
                    // In ounce mode the stored value is multiplied directly by the entered count,
                    // so 30 and "2 ounce" give 60. A name missing from calorieMap throws on
                    // unboxing and is caught below, keeping the old text.
                    if (activity.hasChanges && unitRaw.contains("ounce")) {
                        String unit3 = unitRaw.replace("ounce", "").replace(" ", "").replace(",", "");
                        baseCal = ((double) activity.calorieMap.get(ingredient.trim())) * Double.parseDouble(unit3);
                        result = String.valueOf(Math.round(baseCal));
                    } else {
                        baseCal = (double) activity.calorieMap.get(ingredient.trim());
                        // With hasChanges set but no ounce input, the per-ounce value is converted
                        // and unit is forced to g, so a gram amount then uses the g-to-g formula.
                        if (activity.hasChanges) {
                            // 100 g expressed in ounces
                            baseCal *= 3.5273961980686726;
                            unit = "g";
                        }

                        String unit2;
                        // The order of the contains tests matters. mg and kg are tried before g,
                        // and ml and cl before l, because "250 mg" also contains g and "33 cl"
                        // also contains l.
                        if (unitRaw.contains("mg")) {
                            // Only the unit letters and spaces are removed, so the rest must parse
                            // as a double or the calculation is abandoned.
                            unit2 = unitRaw.replace("mg", "").replace(" ", "");
                            if (unit.equals("mg")) {
                                result = String.valueOf(Math.round(baseCal * Double.parseDouble(unit2) / 100.0D));
                            } else if (unit.equals("g")) {
                                result = String.valueOf(
                                        Math.round(ErrorCodeMapper.ratio(baseCal, Double.parseDouble(unit2), 100.0D, 1_000.0))
                                );
                            } else if (unit.equals("kg")) {
                                double calories = baseCal * Double.parseDouble(unit2);
                                result = String.valueOf(Math.round(calories / 100.0D / 1_000.0D / 1_000.0D));
                            }
                        } else if (unitRaw.contains("kg")) {
                            unit2 = unitRaw.replace("kg", "").replace(" ", "");
                            if (unit.equals("mg")) {
                                result = String.valueOf(Math.round(baseCal * Double.parseDouble(unit2) * 1_000.0D * 1_000.0D / 100.0D));
                            } else if (unit.equals("g")) {
                                result = String.valueOf(
                                        Math.round(StateCallbacks.proportion(baseCal, Double.parseDouble(unit2), 1_000.0D, 100.0D))
                                );
                            } else if (unit.equals("kg")) {
                                result = String.valueOf(Math.round(baseCal * Double.parseDouble(unit2) / 100.0D));
                            }
                        } else if (unitRaw.contains("g")) {
                            unit2 = unitRaw.replace("g", "").replace(" ", "");
                            if (unit.equals("mg")) {
                                result = String.valueOf(
                                        Math.round(StateCallbacks.proportion(baseCal, Double.parseDouble(unit2), 1_000.0D, 100.0D))
                                );
                            } else if (unit.equals("g")) {
                                // Example: a stored value of 80 and "250 g" give round(80 × 250 /
                                // 100) = 200, saved as "200 cals".
                                result = String.valueOf(Math.round(baseCal * Double.parseDouble(unit2) / 100.0D));
                            } else if (unit.equals("kg")) {
                                result = String.valueOf(Math.round(ErrorCodeMapper.ratio(baseCal, Double.parseDouble(unit2), 100.0D, 1_000.0)));
                            }
                        } else if (unitRaw.contains("ml")) {
                            unit2 = unitRaw.replace("ml", "").replace(" ", "");
                            if (unit.equals("ml")) {
                                result = String.valueOf(Math.round(baseCal * Double.parseDouble(unit2) / 100.0D));
                            } else if (unit.equals("cl")) {
                                result = String.valueOf(
                                        Math.round(ErrorCodeMapper.ratio(baseCal, Double.parseDouble(unit2), 100.0D, 10.0D))
                                );
                            } else if (unit.equals("l")) {
                                result = String.valueOf(
                                        Math.round(ErrorCodeMapper.ratio(baseCal, Double.parseDouble(unit2), 100.0D, 1_000.0))
                                );
                            }
                        } else if (unitRaw.contains("cl")) {
                            unit2 = unitRaw.replace("cl", "").replace(" ", "");
                            if (unit.equals("ml")) {
                                result = String.valueOf(
                                        Math.round(StateCallbacks.proportion(baseCal, Double.parseDouble(unit2), 10.0D, 100.0D))
                                );
                            } else if (unit.equals("cl")) {
                                result = String.valueOf(Math.round(baseCal * Double.parseDouble(unit2) / 100.0D));
                            } else if (unit.equals("l")) {
                                result = String.valueOf(Math.round(baseCal * Double.parseDouble(unit2) / 100.0D / 100.0D));
                            }
                        } else if (unitRaw.contains("l")) {
                            unit2 = unitRaw.replace("l", "").replace(" ", "");
                            if (unit.equals("ml")) {
                                result = String.valueOf(
                                        Math.round(StateCallbacks.proportion(baseCal, Double.parseDouble(unit2), 1_000.0D, 100.0D))
                                );
                            } else if (unit.equals("cl")) {
                                result = String.valueOf(Math.round(baseCal * Double.parseDouble(unit2)));
                            } else if (unit.equals("l")) {
                                result = String.valueOf(Math.round(baseCal * Double.parseDouble(unit2) / 100.0D));
                            }
                        }
                    }

                    // If no unit pair matched, result stays null and the previous unitLabel text
                    // is saved.
                    if (result != null) {
                        unitText = result + " cals";
                    }
                } catch (Exception ig) {
                }
            }

            ArrayList listForIng = activity.ingredientRows;
            // The row is found by rebuilding its stored string from the views before any of them
            // change, so this must run before the setText calls below. If no identical entry
            // exists, indexOf gives -1, set throws and the save ends.
            int idx = listForIng.indexOf(nameView.getText().toString() + "#" + calorieLabel.getText().toString() + "#" + unitLabel.getText().toString() + "#" + amountView.getText().toString());
            listForIng.set(
                    idx, name + "#" + calorieLabel.getText().toString() + "#" + unitText + "#" + amountView.getText().toString());
            nameView.setText(name);
            unitLabel.setText(unitText);

            // addIngredient receives the values read back from the updated views, so it sees the
            // new name and calorie text.
            activity.addIngredient(
                    nameView.getText().toString(),
                    calorieLabel.getText().toString(),
                    unitLabel.getText().toString(),
                    amountView.getText().toString()
            );
        } catch (Exception ig) {
        }
    }
}
