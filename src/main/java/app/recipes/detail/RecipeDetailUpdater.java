/*
 * Fills the recipe detail screen from parsed recipe data and reacts to loaded images.
 * onRecipeParsed fills empty name and instructions fields, turns ISO 8601 prep and cook durations
 * into hour and minute text, and builds one ingredient row per line with calorie figures, adding
 * each row to the activity's table and its key to ingredientRows. onBitmap shows a photo, then
 * uploads it or passes it to compressFile. When no ingredients are listed yet and autoImport is
 * set, it starts a background parse whose result comes back through onRecipeParsed on a new
 * instance. onBitmapReady only shows the image.
 */
package app.recipes.detail;

import app.util.MathUtils;
import app.util.StringJoiner;
import app.callback.ImageStoreHandler;
import app.callbacks.ErrorCodeMapper;
import app.callbacks.NutritionLookup;
import app.callbacks.StateCallbacks;
import app.callbacks.TextFormatter;
import app.callbacks.TransportContextLoader;
import app.gemini.DietitianPromptFunction;
import app.listeners.ActionClickListener3;
import app.listeners.CallbackDispatcher;
import app.listeners.ToggleSectionListener;
import app.popup.BitmapCallback;
import app.popup.MealUtils;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class RecipeDetailUpdater implements RecipeParser.RecipeCallback, MealUtils.BitmapCallback, BitmapCallback {

    /**
     * All screen state is read and written through this activity, so this class holds no state of
     * its own.
     */
    public final RecipeDetailActivity activity;

    public RecipeDetailUpdater(RecipeDetailActivity activity) {
        this.activity = activity;
    }

    // ── RecipeParser.RecipeCallback.onRecipeParsed ────────────────────────────
    @Override
    public void onRecipeParsed(List ingredients, String instructions, Integer servings,
                               List categories, String prepTime, String cookTime,
                               String calories, String name) {
        RecipeDetailActivity activity = this.activity;
        // Only fills an empty name field, so text the user already typed is kept.
        if (MealUtils.isValidValue(name) && activity.nameInput.getText().toString().isEmpty())
            activity.nameInput.setText(name);

        // Times come as ISO 8601 durations such as "PT1H30M"
        if (MealUtils.isValidValue(prepTime) && (prepTime.startsWith("PT") || prepTime.startsWith("P0DT"))) {
            String prepTimeData = prepTime.replace("P0DT", "").replace("PT", "");
            String hour = "", min = "";
            if (prepTimeData.contains("H")) {
                hour = prepTimeData.substring(0, prepTimeData.indexOf("H"));
                // Strips zeros before parsing, so "00" becomes "" and fails, and non-digits such
                // as "1.5" also fail; either way the hour is dropped. For "PT0H45M" the hour "0"
                // is cleared on the next line and only minutes are shown.
                try { Integer.parseInt(hour.replace("0", "")); } catch (Exception ignored) { hour = ""; }
                if (hour.replace("0", "").isEmpty()) hour = "";
                // The minute search below runs on the string this call returns, not on the
                // original remainder.
                prepTimeData = TransportContextLoader.substringAfter(1, prepTimeData, "H");
            }
            if (prepTimeData.contains("M")) {
                min = prepTimeData.substring(0, prepTimeData.indexOf("M"));
                try { Integer.parseInt(min.replace("0", "")); } catch (Exception ignored) { min = ""; }
                if (min.replace("0", "").isEmpty()) min = "";
                TextFormatter.formatValue(1, prepTimeData, "H");
            }
            // No output is built unless the combined hour and minute text passes isValidValue, and
            // prepTimeInput is then left unchanged.
            if (MealUtils.isValidValue(hour.concat(min))) {
                String out = "";
                if (MealUtils.isValidValue(hour)) {
                    // "1" or "01" picks the singular resource; any other count, such as "2", picks
                    // the plural one.
                    out = ("1".equals(hour) || "01".equals(hour))
                            ? MathUtils.buildQuantityText(activity, R.string.hour, CallbackDispatcher.newBuilderOf(hour, " "))
                            : MathUtils.buildQuantityText(activity, R.string.hours, CallbackDispatcher.newBuilderOf(hour, " "));
                    // A separating space is added only when a minute part will follow.
                    if (MealUtils.isValidValue(min)) out = CallbackDispatcher.concat(out, " ");
                }
                if (MealUtils.isValidValue(min)) {
                    out = out.concat(("1".equals(min) || "01".equals(min))
                            ? MathUtils.buildQuantityText(activity, R.string.minute, CallbackDispatcher.newBuilderOf(min, " "))
                            : MathUtils.buildQuantityText(activity, R.string.minutes, CallbackDispatcher.newBuilderOf(min, " ")));
                }
                activity.prepTimeInput.setText(out);
            }
        }

        // Cook time goes through the same steps as prep time and writes to cookTimeInput.
        if (MealUtils.isValidValue(cookTime) && (cookTime.startsWith("PT") || cookTime.startsWith("P0DT"))) {
            String cookTimeData = cookTime.replace("P0DT", "").replace("PT", "");
            String hour = "", min = "";
            if (cookTimeData.contains("H")) {
                hour = cookTimeData.substring(0, cookTimeData.indexOf("H"));
                try { Integer.parseInt(hour.replace("0", "")); } catch (Exception ignored) { hour = ""; }
                if (hour.replace("0", "").isEmpty()) hour = "";
                cookTimeData = TransportContextLoader.substringAfter(1, cookTimeData, "H");
            }
            if (cookTimeData.contains("M")) {
                min = cookTimeData.substring(0, cookTimeData.indexOf("M"));
                try { Integer.parseInt(min.replace("0", "")); } catch (Exception ignored) { min = ""; }
                if (min.replace("0", "").isEmpty()) min = "";
                TextFormatter.formatValue(1, cookTimeData, "H");
            }
            if (MealUtils.isValidValue(hour.concat(min))) {
                String out = "";
                if (MealUtils.isValidValue(hour)) {
                    out = ("1".equals(hour) || "01".equals(hour))
                            ? MathUtils.buildQuantityText(activity, R.string.hour, CallbackDispatcher.newBuilderOf(hour, " "))
                            : MathUtils.buildQuantityText(activity, R.string.hours, CallbackDispatcher.newBuilderOf(hour, " "));
                    if (MealUtils.isValidValue(min)) out = CallbackDispatcher.concat(out, " ");
                }
                if (MealUtils.isValidValue(min)) {
                    out = out.concat(("1".equals(min) || "01".equals(min))
                            ? MathUtils.buildQuantityText(activity, R.string.minute, CallbackDispatcher.newBuilderOf(min, " "))
                            : MathUtils.buildQuantityText(activity, R.string.minutes, CallbackDispatcher.newBuilderOf(min, " ")));
                }
                activity.cookTimeInput.setText(out);
            }
        }

        if (MealUtils.isValidValue(calories)) activity.caloriesInput.setText(calories);

        if (MealUtils.isNotEmptyList(ingredients)) {
            Iterator<String> iterator = ingredients.iterator();
            String line;
            while (iterator.hasNext()) {
                line = iterator.next();
                String unit;
                String calsPer100;
                String calsValue;
                String calsView;
                String note;
                String amount;
                String ingName;

                // Split a trailing "(amount)" off the ingredient name
                { amount = ""; ingName = line; try { if (line.contains("(") && line.endsWith(")")) { int i = line.lastIndexOf("("); amount = line.substring(i + 1, line.length() - 1); ingName = line.substring(0, i); } } catch (Exception ignored) { ingName = line; } }
                // The line before split off the amount. "Flour (200 g)" gives amount "200 g" and
                // name "Flour " with a trailing space, which is why later map lookups use trim().
                // A result of "null" or "-1" leaves unit and calsPer100 empty, and the
                // amount-based calculation below is then skipped.
                calsValue = NutritionLookup.lookupCalories(ingName, activity.calorieMap);
                if (!calsValue.equals("null") && !calsValue.equals("-1")) {
                    // In ounce mode the base is always ounces. Otherwise the base is the unit
                    // stored for the ingredient in sortedIngredients, or grams when none is
                    // stored.
                    if (activity.hasChanges) { unit = "ounce"; calsPer100 = calsValue.concat(" cals/ounce"); }
                    else {
                        if (activity.sortedIngredients.containsKey(ingName.trim())) { unit = (String) activity.sortedIngredients.get(ingName.trim()); calsPer100 = NutritionLookup.joinWithUnit(calsValue, " cals/100 ", unit); }
                        else { calsPer100 = calsValue.concat(" cals/100 g"); unit = "g"; }
                    }
                } else { unit = ""; calsPer100 = ""; }

                // The weightMap figure is the default calorie text and is replaced only when the
                // amount can be converted below.
                calsValue = NutritionLookup.lookupCalories(ingName, activity.weightMap);
                if (calsValue.equals("null")) { calsView = ""; } else { calsView = calsValue.concat(" cals"); }

                try {
                    // Runs only when both a per-base figure and an amount exist. Any exception,
                    // such as a non-numeric amount or no calorieMap entry to unbox, is swallowed
                    // and the weightMap text stays.
                    if (calsPer100.length() > 0 && amount.length() > 0) {
                        if (activity.hasChanges && amount.contains("ounce")) {
                            amount = amount.replace("ounce", "").replace(" ", "").replace(",", "");
                            // "2 ounce" becomes "2"; with 100 cals per ounce in calorieMap the
                            // result is 200 cals.
                            calsValue = String.valueOf(Math.round(Double.parseDouble(amount) * ((Integer) activity.calorieMap.get(ingName.trim())).intValue()));
                            calsView = calsValue.concat(" cals");
                        } else {
                            // The per-base calories from calorieMap; in ounce mode the next lines
                            // turn this into a per-100 g figure.
                            double kcalPerBase = ((Integer) activity.calorieMap.get(ingName.trim())).intValue();
                            // Stays null when the amount's unit cannot be converted, keeping the looked-up value
                            calsValue = null;
                            // Calories per ounce to calories per 100 g
                            if (activity.hasChanges) { kcalPerBase *= 3.5273961980686726; unit = "g"; }
                            // The order of checks matters: "mg" and "kg" are tested before "g",
                            // and "ml" and "cl" before "l", because the shorter suffix also
                            // matches the longer one.
                            if (amount.contains("mg")) {
                                amount = amount.replace("mg", "").replace(" ", "");
                                if (unit.equals("mg")) { calsValue = String.valueOf(Math.round(kcalPerBase * Double.parseDouble(amount) / 100.0)); }
                                else if (unit.equals("g")) { calsValue = String.valueOf(Math.round(ErrorCodeMapper.ratio(kcalPerBase, Double.parseDouble(amount), 100.0, 1000.0))); }
                                else if (unit.equals("kg")) { calsValue = String.valueOf(Math.round(kcalPerBase * Double.parseDouble(amount) / 100.0 / 1000.0 / 1000.0)); }
                            } else if (amount.contains("kg")) {
                                amount = amount.replace("kg", "").replace(" ", "");
                                // Kilograms to milligrams is a factor of 1,000,000, which is
                                // applied before dividing by the 100 base.
                                if (unit.equals("mg")) { calsValue = String.valueOf(Math.round(kcalPerBase * Double.parseDouble(amount) * 1000.0 * 1000.0 / 100.0)); }
                                else if (unit.equals("g")) { calsValue = String.valueOf(Math.round(StateCallbacks.proportion(kcalPerBase, Double.parseDouble(amount), 1000.0, 100.0))); }
                                else if (unit.equals("kg")) { calsValue = String.valueOf(Math.round(kcalPerBase * Double.parseDouble(amount) / 100.0)); }
                            } else if (amount.contains("g")) {
                                // Example: "200 g" with unit g and 364 per 100 g gives 364 * 200 /
                                // 100 = 728.
                                amount = amount.replace("g", "").replace(" ", "");
                                if (unit.equals("mg")) { calsValue = String.valueOf(Math.round(StateCallbacks.proportion(kcalPerBase, Double.parseDouble(amount), 1000.0, 100.0))); }
                                else if (unit.equals("g")) { calsValue = String.valueOf(Math.round(kcalPerBase * Double.parseDouble(amount) / 100.0)); }
                                else if (unit.equals("kg")) { calsValue = String.valueOf(Math.round(ErrorCodeMapper.ratio(kcalPerBase, Double.parseDouble(amount), 100.0, 1000.0))); }
                            } else if (amount.contains("ml")) {
                                amount = amount.replace("ml", "").replace(" ", "");
                                // Example: "250 ml" with unit ml and 80 per 100 ml gives 80 * 250
                                // / 100 = 200.
                                if (unit.equals("ml")) { calsValue = String.valueOf(Math.round(kcalPerBase * Double.parseDouble(amount) / 100.0)); }
                                else if (unit.equals("cl")) { calsValue = String.valueOf(Math.round(ErrorCodeMapper.ratio(kcalPerBase, Double.parseDouble(amount), 100.0, 10.0))); }
                                else if (unit.equals("l")) { calsValue = String.valueOf(Math.round(ErrorCodeMapper.ratio(kcalPerBase, Double.parseDouble(amount), 100.0, 1000.0))); }
                            } else if (amount.contains("cl")) {
                                amount = amount.replace("cl", "").replace(" ", "");
                                if (unit.equals("ml")) { calsValue = String.valueOf(Math.round(StateCallbacks.proportion(kcalPerBase, Double.parseDouble(amount), 10.0, 100.0))); }
                                else if (unit.equals("cl")) { calsValue = String.valueOf(Math.round(kcalPerBase * Double.parseDouble(amount) / 100.0)); }
                                else if (unit.equals("l")) { calsValue = String.valueOf(Math.round(kcalPerBase * Double.parseDouble(amount) / 100.0 / 100.0)); }
                            } else if (amount.contains("l")) {
                                // An amount with none of the unit letters above reaches no branch,
                                // so calsValue stays null.
                                amount = amount.replace("l", "").replace(" ", "");
                                if (unit.equals("ml")) { calsValue = String.valueOf(Math.round(StateCallbacks.proportion(kcalPerBase, Double.parseDouble(amount), 1000.0, 100.0))); }
                                else if (unit.equals("cl")) { calsValue = String.valueOf(Math.round(kcalPerBase * Double.parseDouble(amount))); }
                                else if (unit.equals("l")) { calsValue = String.valueOf(Math.round(kcalPerBase * Double.parseDouble(amount) / 100.0)); }
                            }
                            // Unit pairs with no branch, such as a mass amount with a volume unit,
                            // leave the weightMap text in place.
                            if (calsValue != null) calsView = calsValue.concat(" cals");
                        }
                    }
                } catch (Exception ignored) {}

                // Notes are looked up by trimmed name, and a missing note shows as empty text.
                note = (String) activity.noteMap.get(ingName.trim());
                if (note == null) note = "";
                // Inflated with no parent and attached later by addView on the ingredient table.
                View row = LayoutInflater.from(activity).inflate(R.layout.item_create_meal_ingredient, null, false);
                TextView nameView = row.findViewById(R.id.ingredientName);
                TextView calsPer100Tv = row.findViewById(R.id.ingredientCalsPer100);
                calsPer100Tv.setText(calsPer100);
                TextView calsTv = row.findViewById(R.id.ingredientCalories);
                calsTv.setText(calsView);
                TextView noteView = row.findViewById(R.id.ingredientNote);
                noteView.setText(note);
                // In ounce mode the row's unit label is rewritten by replacing "100g/ml" with
                // "ounce".
                if (activity.hasChanges) {
                    TextView unitTv = row.findViewById(R.id.unitType);
                    String t = unitTv.getText().toString();
                    unitTv.setText(t.replace("100g/ml", "ounce"));
                }
                // The row shows the whole original line, amount included, not just the split-off
                // name.
                String displayText = line;
                nameView.setText(displayText);
                DetailActivity.applyScoreStyle(activity, noteView, note);
                activity.ingredientTable.addView(row);

                // Starts with line and calsPer100 joined by "#", then passes calsView and note to
                // StringJoiner.joinParts with "#" separators. The same key is stored in
                // ingredientRows and bound to the row.
                String key = StringJoiner.joinParts(new StringBuilder().append(line).append("#").append(calsPer100), "#", calsView, "#", note);
                activity.ingredientRows.add(key);
                activity.bindIngredientRow(row, key);

                ImageView removeBtn = row.findViewById(R.id.removeBtn);
                // The remove handler gets the row and its display text so it can find both the
                // view and its entry.
                removeBtn.setOnClickListener(new ActionClickListener3(5, row, displayText, activity));
                activity.setupStepperButtons(row);
                ImageView toggleBtn = row.findViewById(R.id.toggleDetailBtn);
                View detailRow1 = row.findViewById(R.id.detailRow1);
                View detailRow2 = row.findViewById(R.id.detailRow2);
                View detailRow3 = row.findViewById(R.id.detailRow3);
                // The toggle handler gets the three detail rows and the text views it shows or
                // hides.
                toggleBtn.setOnClickListener(new ToggleSectionListener(activity, detailRow1, detailRow2, detailRow3, toggleBtn, line, calsPer100Tv, calsTv, noteView, 1));
            }
            // Servings are applied only inside the ingredient branch, and only when positive.
            if (servings != null && servings.intValue() > 0) activity.portionsView.setText(String.valueOf(servings));
        }

        // Runs whether or not any rows were added.
        activity.evaluateShoppingAdd();
        // Like the name, instructions only fill an empty field.
        if (MealUtils.isValidValue(instructions) && activity.instructionsEdit.getText().toString().isEmpty())
            activity.instructionsEdit.setText(instructions);
    }

    // ── BitmapCallback.onBitmap ────────────────────────────────────────────────
    @Override
    public void onBitmap(Bitmap bitmap) {
        RecipeDetailActivity activity = this.activity;
        // A null bitmap is ignored and nothing on screen changes.
        if (bitmap == null) { return; }
        activity.thumbnailView.setImageBitmap(bitmap);
        activity.showIngredientControls();
        String baseUrl = activity.baseUrl;
        // With a non-empty baseUrl the photo file is uploaded; otherwise it goes to
        // ImageStoreHandler.compressFile.
        if (baseUrl != null && baseUrl.length() > 0) {
            File file = new File(activity.cameraPhotoPath);
            ImageStoreHandler.uploadSharedFile(activity, activity.baseUrl, activity.cameraPhotoPath, file, new DietitianPromptFunction(1));
        } else {
            ImageStoreHandler.compressFile(activity, new File(activity.cameraPhotoPath));
        }
        // Auto import runs only while there are no ingredient rows, so a later photo adds no
        // duplicates. The new updater receives the parse result.
        if (activity.ingredientRows.isEmpty() && activity.autoImport) {
            RecipeParser.loadImageInBackground(activity, bitmap, new RecipeDetailUpdater(activity));
        }
    }

    // ── MealUtils.BitmapCallback.onBitmapReady ─────────────────────────────────
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        RecipeDetailActivity activity = this.activity;
        // Unlike onBitmap, this path never uploads, compresses or starts an import.
        if (bitmap != null) {
            activity.thumbnailView.setImageBitmap(bitmap);
            activity.showIngredientControls();
        }
    }
}
