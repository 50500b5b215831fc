/*
 * Fills the recipe detail form of RecipeDetailActivity from a parsed recipe and shows the recipe
 * thumbnail. onRecipeParsed writes the name and instructions only into empty fields. It turns
 * ISO-8601 prep and cook durations such as PT1H30M into hour and minute text from string
 * resources. It builds one inflated ingredient row per ingredient line, showing per-100 g or
 * per-ounce calories and the calories of the stated amount. Each row is recorded as a '#'-joined
 * key in activity.ingredientRows and gets delete and edit listeners; onBitmap separately sets the
 * thumbnail and resets the add button's label and icon.
 */
package app.recipes.detail;

import app.callbacks.NutritionLookup;
import app.callbacks.StateCallbacks;
import app.callbacks.TextFormatter;
import app.callbacks.TransportContextLoader;
import app.callbacks.ErrorCodeMapper;
import app.util.MathUtils;
import app.listeners.CallbackDispatcher;
import app.listeners.IngredientEditClickListener;
import app.popup.BitmapCallback;
import app.popup.MealUtils;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import java.util.List;

/**
 * Callback that fills the {@link RecipeDetailActivity} form from a parsed
 * recipe and shows the recipe image.
 *
 * <ul>
 *   <li>{@link #onRecipeParsed(List, String, Integer, List, String, String,
 *       String, String)} – populates the detail form (ingredients,
 *       instructions, prep / cook times, calories, title) from a parsed
 *       recipe.</li>
 *   <li>{@link #onBitmap(Bitmap)} – sets the thumbnail preview and updates
 *       the "add" button label.</li>
 * </ul>
 */
public final class RecipeDetailCallback2 implements RecipeParser.RecipeCallback, BitmapCallback {

    /** The host activity whose views are updated by this callback. */
    public final RecipeDetailActivity activity;

    /**
     * @param activity the {@link RecipeDetailActivity} to update.
     */
    public RecipeDetailCallback2(RecipeDetailActivity activity) {
        this.activity = activity;
    }

    // ─── RecipeCallback ───────────────────────────────────────────────────

    /**
     * Applies all parsed recipe fields to the activity's form views:
     * <ol>
     *   <li>Recipe name → {@code nameInput} (only if currently empty).</li>
     *   <li>Prep / cook times parsed from ISO-8601 duration → human-readable
     *       strings shown in {@code prepTimeInput} / {@code cookTimeInput}.</li>
     *   <li>Calories → {@code caloriesInput}.</li>
     *   <li>Each ingredient line → a dynamically inflated row added to
     *       {@code ingredientTable} via {@code layout_ingredient_input}.</li>
     *   <li>Instructions → {@code instructionsEdit} (only if currently empty).</li>
     * </ol>
     *
     * @param ingredients optional list of raw ingredient lines.
     * @param instructions method / steps text.
     * @param servings number of servings (or {@code null}).
     * @param tags additional list; not applied to the form.
     * @param prepTime ISO-8601 prep duration string.
     * @param cookTime ISO-8601 cook duration string.
     * @param calories calorie count as a formatted string.
     * @param name recipe display name.
     */
    @Override
    public void onRecipeParsed(
            List ingredients,
            String instructions,
            Integer servings,
            List tags,
            String prepTime,
            String cookTime,
            String calories,
            String name
    ) {
        // The empty string is the "no value" marker for every time part, label and note below; a
        // part reset to it is left out of the output.
        String naming = "";

        // The parsed name is applied only when the user has not typed one, so parsing never
        // overwrites existing input.
        if (MealUtils.isValidValue(name) && activity.nameInput.getText().toString().isEmpty()) {
            activity.nameInput.setText(name);
        }

        // Scratch variables shared by the prep and cook blocks; each block reassigns them before
        // reading them.
        String hourPart;
        String minutePart;
        String suffix;

        // Only values starting with PT or P0DT are handled; a duration with a non-zero day count,
        // such as P1DT2H, is ignored and the field keeps its content.
        if (MealUtils.isValidValue(prepTime)
                && (prepTime.startsWith("PT") || prepTime.startsWith("P0DT"))) {
            // Stripping the prefix turns PT1H30M into 1H30M and P0DT45M into 45M.
            String prepNormalized = prepTime.replace("P0DT", "").replace("PT", "");
            hourPart = naming;
            if (prepNormalized.contains("H")) {
                // The hour text is everything before the first H, for example 1 from 1H30M.
                hourPart = prepNormalized.substring(0, prepNormalized.indexOf("H"));
                try {
                    // The parse is only a numeric check on the text with its zeros removed. A part
                    // like 1.5 throws and is dropped, and a lone 0 becomes an empty string, which
                    // also throws and is dropped.
                    Integer.parseInt(hourPart.replace("0", ""));
                } catch (Exception x) {
                    hourPart = naming;
                }
                // An all-zero part such as 00 also ends up empty, so zero hours is never shown.
                if (hourPart.replace("0", "").isEmpty()) hourPart = naming;
                prepNormalized = TransportContextLoader.substringAfter(1, prepNormalized, "H");
            }
            minutePart = naming;
            if (prepNormalized.contains("M")) {
                // The minute text is whatever precedes the first M in the string as left by the
                // hour step. It gets the same numeric and all-zero checks as the hour part.
                minutePart = prepNormalized.substring(0, prepNormalized.indexOf("M"));
                try {
                    Integer.parseInt(minutePart.replace("0", ""));
                } catch (Exception x) {
                    minutePart = naming;
                }
                if (minutePart.replace("0", "").isEmpty()) minutePart = naming;
                TextFormatter.substringAfter(1, prepNormalized, "H");
            }
            // The field is written only if MealUtils.isValidValue accepts the joined parts; when
            // both parts were dropped, the joined text is empty.
            if (MealUtils.isValidValue(hourPart + minutePart)) {
                suffix = naming;
                if (MealUtils.isValidValue(hourPart)) {
                    StringBuilder hours = CallbackDispatcher.newBuilderOf(hourPart, " ");
                    // Exactly 1 or 01 selects the singular resource, and anything else, including
                    // 10, uses the plural. For 1H30M the hour text is built from "1 " and
                    // text_hour.
                    suffix = MathUtils.appendString(
                            activity,
                            "1".equals(hourPart) || "01".equals(hourPart)
                                    ? R.string.text_hour
                                    : R.string.text_hours,
                            hours
                    );
                    if (MealUtils.isValidValue(minutePart)) {
                        // A separating space is added only when minute text will follow the hour
                        // text.
                        suffix = CallbackDispatcher.concat(suffix, " ");
                    }
                }
                String minutes = minutePart;
                if (MealUtils.isValidValue(minutes)) {
                    suffix = suffix + MathUtils.appendString(
                            activity,
                            "1".equals(minutes) || "01".equals(minutes)
                                    ? R.string.text_minute
                                    : R.string.text_minutes,
                            CallbackDispatcher.newBuilderOf(minutes, " ")
                    );
                }
                activity.prepTimeInput.setText(suffix);
            }
        }

        // Same conversion as for prep time, but it writes cookTimeInput; the two blocks must be
        // kept in step when either changes.
        if (MealUtils.isValidValue(cookTime)
                && (cookTime.startsWith("PT") || cookTime.startsWith("P0DT"))) {
            String cookNormalized = cookTime.replace("P0DT", "").replace("PT", "");
            hourPart = naming;
            if (cookNormalized.contains("H")) {
                hourPart = cookNormalized.substring(0, cookNormalized.indexOf("H"));
                try {
                    Integer.parseInt(hourPart.replace("0", ""));
                } catch (Exception x) {
                    hourPart = naming;
                }
                if (hourPart.replace("0", "").isEmpty()) hourPart = naming;
                cookNormalized = TransportContextLoader.substringAfter(1, cookNormalized, "H");
            }
            minutePart = naming;
            if (cookNormalized.contains("M")) {
                minutePart = cookNormalized.substring(0, cookNormalized.indexOf("M"));
                try {
                    Integer.parseInt(minutePart.replace("0", ""));
                } catch (Exception x) {
                    minutePart = naming;
                }
                if (minutePart.replace("0", "").isEmpty()) minutePart = naming;
                TextFormatter.substringAfter(1, cookNormalized, "H");
            }
            if (MealUtils.isValidValue(hourPart + minutePart)) {
                suffix = naming;
                if (MealUtils.isValidValue(hourPart)) {
                    StringBuilder hours = CallbackDispatcher.newBuilderOf(hourPart, " ");
                    suffix = MathUtils.appendString(
                            activity,
                            "1".equals(hourPart) || "01".equals(hourPart)
                                    ? R.string.text_hour
                                    : R.string.text_hours,
                            hours
                    );
                    if (MealUtils.isValidValue(minutePart)) {
                        suffix = CallbackDispatcher.concat(suffix, " ");
                    }
                }
                String minutes = minutePart;
                if (MealUtils.isValidValue(minutes)) {
                    suffix = suffix + MathUtils.appendString(
                            activity,
                            "1".equals(minutes) || "01".equals(minutes)
                                    ? R.string.text_minute
                                    : R.string.text_minutes,
                            CallbackDispatcher.newBuilderOf(minutes, " ")
                    );
                }
                activity.cookTimeInput.setText(suffix);
            }
        }

        if (MealUtils.isValidValue(calories)) {
            activity.caloriesInput.setText(calories);
        }

        // Rows are added only for a non-empty list, and servings are applied only inside this
        // branch.
        if (MealUtils.isNotEmptyList(ingredients)) {
            // The raw list is cast element by element to String, so a non-String element throws a
            // ClassCastException out of this method.
            for (String rawIngredient : (List<String>) ingredients) {
                String stepInfo = naming;
                String parsedIngredient = rawIngredient;
                try {
                    // A trailing parenthesised amount is split off. "flour (200 g)" gives stepInfo
                    // "200 g" and parsedIngredient "flour " with its trailing space, which is why
                    // the keyed gets below call trim().
                    if (rawIngredient.contains("(") && rawIngredient.endsWith(")")) {
                        int startIdx = rawIngredient.lastIndexOf("(") + 1;
                        stepInfo = rawIngredient.substring(startIdx, rawIngredient.length() - 1);
                        parsedIngredient = rawIngredient.substring(0, startIdx - 1);
                    }
                } catch (Exception x) {}

                // prepTime and cookTime are reused from here on as the row's calorie label and its
                // base unit. A lookup result of "null" or "-1" counts as no value and leaves both
                // empty.
                String caloriesPer100g = NutritionLookup.lookup(parsedIngredient, activity.calorieMap);
                prepTime = naming;
                cookTime = naming;
                if (!caloriesPer100g.equals("null") && !caloriesPer100g.equals("-1")) {
                    // hasChanges selects ounce mode, with a per-ounce label. Otherwise a unit
                    // stored for the ingredient in sortedIngredients is used, and g is the
                    // default.
                    if (activity.hasChanges) {
                        prepTime = caloriesPer100g + " cals/ounce";
                        cookTime = "ounce";
                    } else if (activity.sortedIngredients.containsKey(parsedIngredient.trim())) {
                        cookTime = (String) activity.sortedIngredients.get(parsedIngredient.trim());
                        prepTime = NutritionLookup.join(caloriesPer100g, " cals/100 ", cookTime);
                    } else {
                        prepTime = caloriesPer100g + " cals/100 g";
                        cookTime = "g";
                    }
                }

                // The weightMap value, with " cals" appended, stays as the amount column when no
                // amount can be computed below.
                String caloriesPerServing = NutritionLookup.lookup(parsedIngredient, activity.weightMap);
                if (caloriesPerServing.equals("null")) {
                    caloriesPerServing = naming;
                } else {
                    caloriesPerServing = caloriesPerServing + " cals";
                }

                // An amount is computed only when a calorie label exists and the line carried a
                // parenthesised amount.
                if (prepTime.length() > 0 && stepInfo.length() > 0) {
                    try {
                        double amount;
                        // In ounce mode an amount like "8 ounce" has the word, spaces and commas
                        // removed. With a calorieMap value of 100, that gives 8 × 100 = "800
                        // cals".
                        if (activity.hasChanges && stepInfo.contains("ounce")) {
                            amount = Double.parseDouble(
                                    stepInfo.replace("ounce", "").replace(" ", "").replace(",", ""));
                            caloriesPerServing = String.valueOf(
                                    Math.round(amount
                                            * ((Integer) activity.calorieMap.get(parsedIngredient.trim())).intValue()));
                            caloriesPerServing = caloriesPerServing + " cals";
                        } else {
                            // A missing calorieMap entry makes this unboxing throw, and the empty
                            // catch then keeps the weightMap fallback.
                            double baseAmount = ((Integer) activity.calorieMap.get(parsedIngredient.trim())).intValue();
                            if (activity.hasChanges) {
                                // per-ounce value converted to per-100 g
                                baseAmount *= 3.5273961980686726;
                                // After the conversion the base unit is g, so the metric branches
                                // below also serve ounce-mode rows.
                                cookTime = "g";
                            }

                            // A unit that matches none of the branches leaves the value unchanged.
                            if (stepInfo.contains("mg")) {
                                // mg and kg are tested before g, and ml and cl before l, because
                                // the shorter unit is contained in the longer ones. "200 mg"
                                // stripped of g alone would become "200 m" and fail to parse.
                                amount = Double.parseDouble(stepInfo.replace("mg", "").replace(" ", ""));
                                if (cookTime.equals("mg")) {
                                    // baseAmount is calories per 100 of the base unit, so a
                                    // same-unit amount scales by amount / 100.
                                    caloriesPerServing = String.valueOf(Math.round(baseAmount * amount / 100.0));
                                    caloriesPerServing = caloriesPerServing + " cals";
                                } else if (cookTime.equals("g")) {
                                    caloriesPerServing = String.valueOf(Math.round(ErrorCodeMapper.ratio(baseAmount, amount, 100.0, 1000.0)));
                                    caloriesPerServing = caloriesPerServing + " cals";
                                } else if (cookTime.equals("kg")) {
                                    caloriesPerServing = String.valueOf(Math.round(baseAmount * amount / 100.0 / 1000.0 / 1000.0));
                                    caloriesPerServing = caloriesPerServing + " cals";
                                }
                            } else if (stepInfo.contains("kg")) {
                                amount = Double.parseDouble(stepInfo.replace("kg", "").replace(" ", ""));
                                if (cookTime.equals("mg")) {
                                    // Against an mg base, 1 kg counts as 1,000,000 mg, divided by
                                    // the 100 mg reference.
                                    caloriesPerServing = String.valueOf(Math.round(baseAmount * amount * 1000.0 * 1000.0 / 100.0));
                                    caloriesPerServing = caloriesPerServing + " cals";
                                } else if (cookTime.equals("g")) {
                                    caloriesPerServing = String.valueOf(Math.round(StateCallbacks.proportion(baseAmount, amount, 1000.0, 100.0)));
                                    caloriesPerServing = caloriesPerServing + " cals";
                                } else if (cookTime.equals("kg")) {
                                    caloriesPerServing = String.valueOf(Math.round(baseAmount * amount / 100.0));
                                    caloriesPerServing = caloriesPerServing + " cals";
                                }
                            } else if (stepInfo.contains("g")) {
                                // Text that is not a plain number once the unit and spaces are
                                // removed, such as "1/2 g", throws here and leaves the fallback
                                // amount text.
                                amount = Double.parseDouble(stepInfo.replace("g", "").replace(" ", ""));
                                if (cookTime.equals("mg")) {
                                    caloriesPerServing = String.valueOf(Math.round(StateCallbacks.proportion(baseAmount, amount, 1000.0, 100.0)));
                                    caloriesPerServing = caloriesPerServing + " cals";
                                } else if (cookTime.equals("g")) {
                                    // Worked case: baseAmount 364 and stepInfo "200 g" with base
                                    // unit g give 364 × 200 / 100 = 728, shown as "728 cals".
                                    caloriesPerServing = String.valueOf(Math.round(baseAmount * amount / 100.0));
                                    caloriesPerServing = caloriesPerServing + " cals";
                                } else if (cookTime.equals("kg")) {
                                    caloriesPerServing = String.valueOf(Math.round(ErrorCodeMapper.ratio(baseAmount, amount, 100.0, 1000.0)));
                                    caloriesPerServing = caloriesPerServing + " cals";
                                }
                            } else if (stepInfo.contains("ml")) {
                                amount = Double.parseDouble(stepInfo.replace("ml", "").replace(" ", ""));
                                if (cookTime.equals("ml")) {
                                    caloriesPerServing = String.valueOf(Math.round(baseAmount * amount / 100.0));
                                    caloriesPerServing = caloriesPerServing + " cals";
                                } else if (cookTime.equals("cl")) {
                                    caloriesPerServing = String.valueOf(Math.round(ErrorCodeMapper.ratio(baseAmount, amount, 100.0, 10.0)));
                                    caloriesPerServing = caloriesPerServing + " cals";
                                } else if (cookTime.equals("l")) {
                                    caloriesPerServing = String.valueOf(Math.round(ErrorCodeMapper.ratio(baseAmount, amount, 100.0, 1000.0)));
                                    caloriesPerServing = caloriesPerServing + " cals";
                                }
                            } else if (stepInfo.contains("cl")) {
                                amount = Double.parseDouble(stepInfo.replace("cl", "").replace(" ", ""));
                                if (cookTime.equals("ml")) {
                                    caloriesPerServing = String.valueOf(Math.round(StateCallbacks.proportion(baseAmount, amount, 10.0, 100.0)));
                                    caloriesPerServing = caloriesPerServing + " cals";
                                } else if (cookTime.equals("cl")) {
                                    caloriesPerServing = String.valueOf(Math.round(baseAmount * amount / 100.0));
                                    caloriesPerServing = caloriesPerServing + " cals";
                                } else if (cookTime.equals("l")) {
                                    caloriesPerServing = String.valueOf(Math.round(baseAmount * amount / 100.0 / 100.0));
                                    caloriesPerServing = caloriesPerServing + " cals";
                                }
                            } else if (stepInfo.contains("l")) {
                                amount = Double.parseDouble(stepInfo.replace("l", "").replace(" ", ""));
                                if (cookTime.equals("ml")) {
                                    caloriesPerServing = String.valueOf(Math.round(StateCallbacks.proportion(baseAmount, amount, 1000.0, 100.0)));
                                    caloriesPerServing = caloriesPerServing + " cals";
                                } else if (cookTime.equals("cl")) {
                                    caloriesPerServing = String.valueOf(Math.round(baseAmount * amount));
                                    caloriesPerServing = caloriesPerServing + " cals";
                                } else if (cookTime.equals("l")) {
                                    caloriesPerServing = String.valueOf(Math.round(baseAmount * amount / 100.0));
                                    caloriesPerServing = caloriesPerServing + " cals";
                                }
                            }
                        }
                    } catch (Exception x) {}
                }

                // The note is looked up by the trimmed name, and a missing entry gives an empty
                // note.
                String noteText = (String) activity.noteMap.get(parsedIngredient.trim());
                String note = noteText == null ? naming : noteText;
                // The row is inflated without a parent so it can be filled first and then added to
                // ingredientTable.
                View row = LayoutInflater.from(activity).inflate(R.layout.layout_ingredient_input, null, false);
                TextView titleView = row.findViewById(R.id.title_view);
                TextView caloriesText = row.findViewById(R.id.calories_text);
                caloriesText.setText(prepTime);
                TextView mealCaloriesText = row.findViewById(R.id.meal_calories_text);
                mealCaloriesText.setText(caloriesPerServing);
                TextView noteTextView = row.findViewById(R.id.notes_text);
                noteTextView.setText(note);
                if (activity.hasChanges) {
                    TextView perLabel = row.findViewById(R.id.text_100g);
                    // In ounce mode the row's fixed per-unit caption is rewritten from 100g/ml to
                    // ounce so it matches the label.
                    perLabel.setText(perLabel.getText().toString().replace("100g/ml", "ounce"));
                }
                // The title shows the full raw line, amount included, and the same raw line is
                // handed to the delete and edit listeners.
                titleView.setText(rawIngredient);
                DetailActivity.applyScoreStyle(activity, noteTextView, note);
                activity.ingredientTable.addView(row);
                // The key joins the raw line, calorie label, amount text and note with '#'. It is
                // stored in ingredientRows and bound to the row.
                String rowKey = rawIngredient + "#" + prepTime + "#" + caloriesPerServing + "#" + note;
                activity.ingredientRows.add(rowKey);
                activity.bindIngredientRow(row, rowKey);
                ImageView deleteButton = row.findViewById(R.id.delete_button);
                deleteButton.setOnClickListener(new DeleteClickListener(activity, rawIngredient, row, 0));
                activity.setupQuantityButtons(row);
                ImageView editButton = row.findViewById(R.id.edit_button);
                View quantityInput = row.findViewById(R.id.quantity_input);
                View unitInput = row.findViewById(R.id.notes_input);
                View addHintView = row.findViewById(R.id.add_hint_view);
                // The edit listener gets the row's quantity, notes and hint views, the edit
                // button, and the three text views it may update, with kind 2.
                editButton.setOnClickListener(new IngredientEditClickListener(activity, quantityInput, unitInput, addHintView, editButton, rawIngredient, caloriesText, mealCaloriesText, noteTextView, 2));
            }

            // Servings must be positive to replace the portionsView text.
            if (servings != null && servings.intValue() > 0) {
                activity.portionsView.setText(String.valueOf(servings));
            }
        }

        // Called on every parse, including when no ingredients were given.
        activity.evaluateShoppingAdd();
        // Like the name, instructions are applied only when the field is still empty.
        if (MealUtils.isValidValue(instructions) && activity.instructionsEdit.getText().toString().isEmpty()) {
            activity.instructionsEdit.setText(instructions);
        }
    }

    // ─── BitmapCallback ───────────────────────────────────────────────────

    /**
     * @param bitmap the recipe thumbnail; may be {@code null}, in which case
     *               nothing changes.
     */
    @Override
    public void onBitmap(Bitmap bitmap) {
        // A null bitmap leaves the thumbnail and the add button unchanged.
        if (bitmap != null) {
            activity.thumbnailView.setImageBitmap(bitmap);
            // The <u> and </u> markers are stripped from the string resource so the tags never
            // appear literally in the button text.
            String addText = activity.getString(R.string.action_add_recipe)
                    .replace("</u>", "")
                    .replace("<u>", "");
            activity.addButton.setText(addText);
            // Clearing the compound drawables first and then setting the add icon on the left
            // replaces any icon the button had before.
            activity.addButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            activity.addButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_add, 0, 0, 0);
        }
    }

}
