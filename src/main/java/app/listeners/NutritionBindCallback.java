/*
 * Fills a DetailActivity recipe form from parsed recipe data, and also serves as a bitmap callback
 * for its photo view. onRecipeParsed copies several parsed values into the activity's views and
 * fields: the name, prep and cook durations rendered with hour and minute string resources, and
 * calories. It adds one inflated row per ingredient with per-100 and total calories, and sets the
 * serving count and nutrition text. Each row is also stored as a #-joined entry in
 * ingredientEntries and wired for drag, edit, steppers and a details toggle. The bitmap methods
 * put an image into photoView; mode chooses whether a captured photo is also stored and parsed.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import app.callback.ImageStoreHandler;
import app.callbacks.ErrorCodeMapper;
import app.callbacks.NutritionLookup;
import app.callbacks.StateCallbacks;
import app.callbacks.TextFormatter;
import app.callbacks.TransportContextLoader;
import app.popup.BitmapCallback;
import app.popup.MealUtils;
import app.util.StringJoiner;
import app.ui.handlers.DetailSettingsFunction;

import java.io.File;
import java.util.List;

public final class NutritionBindCallback implements BitmapCallback, RecipeParser.RecipeCallback, MealUtils.BitmapCallback {
    /**
     * Read only by onBitmap: 0 just displays, and any other value also stores the captured file
     * and may start parsing.
     */
    public final int mode;
    public final DetailActivity activity;

    public NutritionBindCallback(DetailActivity detailActivity, int mode) {
        this.mode = mode;
        this.activity = detailActivity;
    }

    @Override // com.pellato.weeklymealplanner.recipes.RecipeParser.RecipeCallback
    public final void onRecipeParsed(List ingredients, String nutrition, Integer servings, List keywords, String prepTime, String cookTime, String calories, String recipeName) {
        final DetailActivity detailActivity = this.activity;
        // The parsed name fills dishNameInput only when it is empty, so text the user typed is
        // kept.
        if (MealUtils.isValidValue(recipeName) && detailActivity.dishNameInput.getText().toString().isEmpty()) {
            detailActivity.dishNameInput.setText(recipeName);
        }
        // durations come as ISO 8601 strings such as PT1H30M
        if (MealUtils.isValidValue(prepTime) && (prepTime.startsWith("PT") || prepTime.startsWith("P0DT"))) {
            String remaining = prepTime.replace("P0DT", "").replace("PT", "");
            String hours;
            if (remaining.contains("H")) {
                hours = remaining.substring(0, remaining.indexOf("H"));
                try {
                    // Zeros are removed only for this check. A part that is all zeros or not a
                    // plain integer becomes empty, while a kept value still has its zeros. For
                    // example, 10 checks as 1 and stays 10. A 0 checks as empty, parseInt throws,
                    // and the hour part is dropped.
                    Integer.parseInt(hours.replace("0", ""));
                } catch (Exception e) {
                    hours = "";
                }
                if (hours.replace("0", "").isEmpty()) {
                    hours = "";
                }
                // The remainder after H is what the minute slice below is taken from.
                remaining = TransportContextLoader.substringAfter(1, remaining, "H");
            } else {
                hours = "";
            }
            String minutes;
            if (remaining.contains("M")) {
                minutes = remaining.substring(0, remaining.indexOf("M"));
                try {
                    Integer.parseInt(minutes.replace("0", ""));
                } catch (Exception e) {
                    minutes = "";
                }
                if (minutes.replace("0", "").isEmpty()) {
                    minutes = "";
                }
                TextFormatter.sliceAfter(1, remaining, "H");
            } else {
                minutes = "";
            }
            // Hours and minutes are joined for one validity check; the text is built and written
            // only if it passes.
            if (MealUtils.isValidValue(hours.concat(minutes))) {
                String durationText;
                if (MealUtils.isValidValue(hours)) {
                    StringBuilder builder;
                    int textId;
                    // 1 and 01 pick R.string.hour here and R.string.minute below; every other
                    // count, 2 or 10 included, takes the plural resource.
                    if ("1".equals(hours) || "01".equals(hours)) {
                        builder = CallbackDispatcher.newBuilderOf(hours, " ");
                        textId = R.string.hour;
                    } else {
                        builder = CallbackDispatcher.newBuilderOf(hours, " ");
                        textId = R.string.hours;
                    }
                    durationText = CallbackDispatcher.appendActivityString(detailActivity, textId, builder);
                    // The space between the hour and minute texts is appended only when minutes
                    // follow, so an hour-only duration has no trailing space.
                    if (MealUtils.isValidValue(minutes)) {
                        durationText = CallbackDispatcher.concat(durationText, " ");
                    }
                } else {
                    durationText = "";
                }
                if (MealUtils.isValidValue(minutes)) {
                    if ("1".equals(minutes) || "01".equals(minutes)) {
                        StringBuilder builder = CallbackDispatcher.newBuilderOf(minutes, " ");
                        durationText = durationText.concat(CallbackDispatcher.appendActivityString(detailActivity, R.string.minute, builder));
                    } else {
                        StringBuilder builder = CallbackDispatcher.newBuilderOf(minutes, " ");
                        durationText = durationText.concat(CallbackDispatcher.appendActivityString(detailActivity, R.string.minutes, builder));
                    }
                }
                // Unlike the dish name, prep time overwrites any text already in prepTimeInput.
                detailActivity.prepTimeInput.setText(durationText);
            }
        }
        // Same parsing and formatting as prep time above, applied to cookTime and written to
        // cookTimeInput.
        if (MealUtils.isValidValue(cookTime) && (cookTime.startsWith("PT") || cookTime.startsWith("P0DT"))) {
            String remaining = cookTime.replace("P0DT", "").replace("PT", "");
            String hours;
            if (remaining.contains("H")) {
                hours = remaining.substring(0, remaining.indexOf("H"));
                try {
                    Integer.parseInt(hours.replace("0", ""));
                } catch (Exception e) {
                    hours = "";
                }
                if (hours.replace("0", "").isEmpty()) {
                    hours = "";
                }
                remaining = TransportContextLoader.substringAfter(1, remaining, "H");
            } else {
                hours = "";
            }
            String minutes;
            if (remaining.contains("M")) {
                minutes = remaining.substring(0, remaining.indexOf("M"));
                try {
                    Integer.parseInt(minutes.replace("0", ""));
                } catch (Exception e) {
                    minutes = "";
                }
                if (minutes.replace("0", "").isEmpty()) {
                    minutes = "";
                }
                TextFormatter.sliceAfter(1, remaining, "H");
            } else {
                minutes = "";
            }
            if (MealUtils.isValidValue(hours.concat(minutes))) {
                String durationText;
                if (MealUtils.isValidValue(hours)) {
                    StringBuilder builder;
                    int textId;
                    if ("1".equals(hours) || "01".equals(hours)) {
                        builder = CallbackDispatcher.newBuilderOf(hours, " ");
                        textId = R.string.hour;
                    } else {
                        builder = CallbackDispatcher.newBuilderOf(hours, " ");
                        textId = R.string.hours;
                    }
                    durationText = CallbackDispatcher.appendActivityString(detailActivity, textId, builder);
                    if (MealUtils.isValidValue(minutes)) {
                        durationText = CallbackDispatcher.concat(durationText, " ");
                    }
                } else {
                    durationText = "";
                }
                if (MealUtils.isValidValue(minutes)) {
                    if ("1".equals(minutes) || "01".equals(minutes)) {
                        StringBuilder builder = CallbackDispatcher.newBuilderOf(minutes, " ");
                        durationText = durationText.concat(CallbackDispatcher.appendActivityString(detailActivity, R.string.minute, builder));
                    } else {
                        StringBuilder builder = CallbackDispatcher.newBuilderOf(minutes, " ");
                        durationText = durationText.concat(CallbackDispatcher.appendActivityString(detailActivity, R.string.minutes, builder));
                    }
                }
                detailActivity.cookTimeInput.setText(durationText);
            }
        }
        if (MealUtils.isValidValue(calories)) {
            // Calories are written over any existing text whenever the value is valid.
            detailActivity.caloriesInput.setText(calories);
        }
        // Servings are applied only inside this block, so a recipe with no ingredients leaves the
        // portion fields untouched.
        if (MealUtils.isNotEmptyList(ingredients)) {
            // Each ingredient is handled on its own; a failure in one row's calorie maths is
            // caught and does not stop the loop.
            for (String ingredient : (List<String>) ingredients) {
                String ingredientName = ingredient;
                String amount = "";
                // A trailing parenthesised part is split off as the amount, using the last opening
                // bracket. For example, Tomato (ripe) (2 kg) gives amount 2 kg and name Tomato
                // (ripe) with a trailing space. Map lookups below trim the name.
                if (ingredient.contains("(") && ingredient.endsWith(")")) {
                    try {
                        int lastIndexOf = ingredient.lastIndexOf("(");
                        amount = ingredient.substring(lastIndexOf + 1, ingredient.length() - 1);
                        ingredientName = ingredient.substring(0, lastIndexOf);
                    } catch (Exception ignored) {
                    }
                }
                // The lookup returns text; the values null and -1 mean there is no per-100 figure.
                // The per-100 text and unit then stay empty, which also skips the total
                // recalculation.
                String perHundredValue = NutritionLookup.lookupValue(ingredientName, detailActivity.gramsMap);
                String perHundredText;
                String unit;
                if (!perHundredValue.equals("null") && !perHundredValue.equals("-1")) {
                    // Unit priority: with hasPurchase the figure is per ounce; otherwise a unit
                    // stored for the trimmed name in sortedSides; otherwise grams.
                    if (detailActivity.hasPurchase) {
                        perHundredText = perHundredValue.concat(" cals/ounce");
                        unit = "ounce";
                    } else if (detailActivity.sortedSides.containsKey(ingredientName.trim())) {
                        unit = (String) detailActivity.sortedSides.get(ingredientName.trim());
                        perHundredText = NutritionLookup.formatPer100(perHundredValue, " cals/100 ", unit);
                    } else {
                        perHundredText = perHundredValue.concat(" cals/100 g");
                        unit = "g";
                    }
                } else {
                    perHundredText = "";
                    unit = "";
                }
                String caloriesValue = NutritionLookup.lookupValue(ingredientName, detailActivity.caloriesMap);
                String totalCalories;
                // The stored calorie total is the fallback. The computation below replaces it only
                // when both a per-100 text and an amount exist and a unit pair matches.
                if (caloriesValue.equals("null")) {
                    totalCalories = "";
                } else {
                    totalCalories = caloriesValue.concat(" cals");
                }
                if (perHundredText.length() > 0 && amount.length() > 0) {
                    try {
                        // Ounce amounts multiply the per-ounce figure directly, so 2 ounce at 100
                        // gives 200 cals. Spaces and commas are stripped before parsing.
                        if (detailActivity.hasPurchase && amount.contains("ounce")) {
                            double total = Double.parseDouble(amount.replace("ounce", "").replace(" ", "")
                                    .replace(",", "")) * ((Integer) detailActivity.gramsMap.get(ingredientName.trim())).intValue();
                            totalCalories = String.valueOf(Math.round(total)) + " cals";
                        } else {
                            // The figure is read again from gramsMap by trimmed name. If the entry
                            // is missing or not an Integer, the exception is swallowed and the
                            // fallback total stays.
                            double perHundred = ((Integer) detailActivity.gramsMap.get(ingredientName.trim())).intValue();
                            // Example: 100 cals per ounce becomes about 353 per 100 g, and the
                            // unit switches to g so the gram branches below apply.
                            if (detailActivity.hasPurchase) {
                                // calories per ounce turned into calories per 100 g
                                perHundred *= 3.5273961980686726;
                                unit = "g";
                            }
                            // Suffixes are tested longest first, mg and kg before g and ml and cl
                            // before l, because contains would otherwise match g inside mg or kg
                            // and l inside ml or cl.
                            if (amount.contains("mg")) {
                                String quantity = amount.replace("mg", "").replace(" ", "");
                                // Same-unit pairs use perHundred times quantity over 100. Other
                                // pairs scale by powers of ten; for example, a mg amount against a
                                // kg unit is divided by a further million.
                                if (unit.equals("mg")) {
                                    totalCalories = String.valueOf(Math.round(perHundred * Double.parseDouble(quantity) / 100.0)) + " cals";
                                } else if (unit.equals("g")) {
                                    totalCalories = String.valueOf(Math.round(ErrorCodeMapper.ratio(perHundred, Double.parseDouble(quantity),
                                            100.0, 1000.0))) + " cals";
                                } else if (unit.equals("kg")) {
                                    totalCalories = String.valueOf(Math.round(perHundred * Double.parseDouble(quantity) / 100.0
                                            / 1000.0 / 1000.0)) + " cals";
                                }
                            } else if (amount.contains("kg")) {
                                // Only the number should remain in quantity. A decimal comma or
                                // leftover text makes parseDouble throw, which ends the
                                // recalculation with the fallback total.
                                String quantity = amount.replace("kg", "").replace(" ", "");
                                if (unit.equals("mg")) {
                                    totalCalories = String.valueOf(Math.round(perHundred * Double.parseDouble(quantity) * 1000.0
                                            * 1000.0 / 100.0)) + " cals";
                                } else if (unit.equals("g")) {
                                    totalCalories = String.valueOf(Math.round(StateCallbacks.proportion(perHundred, Double.parseDouble(quantity),
                                            1000.0, 100.0))) + " cals";
                                } else if (unit.equals("kg")) {
                                    totalCalories = String.valueOf(Math.round(perHundred * Double.parseDouble(quantity) / 100.0)) + " cals";
                                }
                            } else if (amount.contains("g")) {
                                String quantity = amount.replace("g", "").replace(" ", "");
                                if (unit.equals("mg")) {
                                    totalCalories = String.valueOf(Math.round(StateCallbacks.proportion(perHundred, Double.parseDouble(quantity),
                                            1000.0, 100.0))) + " cals";
                                } else if (unit.equals("g")) {
                                    // Example: 350 cals per 100 g and an amount of 200 g give 350
                                    // times 200 over 100, which is 700 cals after rounding.
                                    totalCalories = String.valueOf(Math.round(perHundred * Double.parseDouble(quantity) / 100.0)) + " cals";
                                } else if (unit.equals("kg")) {
                                    totalCalories = String.valueOf(Math.round(ErrorCodeMapper.ratio(perHundred, Double.parseDouble(quantity),
                                            100.0, 1000.0))) + " cals";
                                }
                            } else if (amount.contains("ml")) {
                                String quantity = amount.replace("ml", "").replace(" ", "");
                                if (unit.equals("ml")) {
                                    totalCalories = String.valueOf(Math.round(perHundred * Double.parseDouble(quantity) / 100.0)) + " cals";
                                } else if (unit.equals("cl")) {
                                    totalCalories = String.valueOf(Math.round(ErrorCodeMapper.ratio(perHundred, Double.parseDouble(quantity),
                                            100.0, 10.0))) + " cals";
                                } else if (unit.equals("l")) {
                                    totalCalories = String.valueOf(Math.round(ErrorCodeMapper.ratio(perHundred, Double.parseDouble(quantity),
                                            100.0, 1000.0))) + " cals";
                                }
                            } else if (amount.contains("cl")) {
                                String quantity = amount.replace("cl", "").replace(" ", "");
                                if (unit.equals("ml")) {
                                    totalCalories = String.valueOf(Math.round(StateCallbacks.proportion(perHundred, Double.parseDouble(quantity),
                                            10.0, 100.0))) + " cals";
                                } else if (unit.equals("cl")) {
                                    totalCalories = String.valueOf(Math.round(perHundred * Double.parseDouble(quantity) / 100.0)) + " cals";
                                } else if (unit.equals("l")) {
                                    totalCalories = String.valueOf(Math.round(perHundred * Double.parseDouble(quantity) / 100.0
                                            / 100.0)) + " cals";
                                }
                            } else if (amount.contains("l")) {
                                // The plain l suffix is tested last. An amount matching no suffix,
                                // such as 2 cups, or a unit that no branch pairs with it, leaves
                                // totalCalories unchanged.
                                String quantity = amount.replace("l", "").replace(" ", "");
                                if (unit.equals("ml")) {
                                    totalCalories = String.valueOf(Math.round(StateCallbacks.proportion(perHundred, Double.parseDouble(quantity),
                                            1000.0, 100.0))) + " cals";
                                } else if (unit.equals("cl")) {
                                    // One litre is 100 cl, so against a per-100 cl figure the
                                    // litre count multiplies it directly: 2 l at 50 gives 100
                                    // cals.
                                    totalCalories = String.valueOf(Math.round(perHundred * Double.parseDouble(quantity))) + " cals";
                                } else if (unit.equals("l")) {
                                    totalCalories = String.valueOf(Math.round(perHundred * Double.parseDouble(quantity) / 100.0)) + " cals";
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
                // Notes are keyed by trimmed name; a missing note becomes empty text.
                String note = (String) detailActivity.notesMap.get(ingredientName.trim());
                if (note == null) {
                    note = "";
                }
                // Rows are inflated without a parent and added to ingredientTable afterwards, one
                // per ingredient in list order.
                View row = LayoutInflater.from(detailActivity).inflate(R.layout.txt_ingredient_row, null, false);
                TextView nameView = (TextView) row.findViewById(R.id.txtIngredient);
                TextView perHundredView = (TextView) row.findViewById(R.id.txtCalsPer100);
                perHundredView.setText(perHundredText);
                TextView totalView = (TextView) row.findViewById(R.id.txtCalsRest);
                totalView.setText(totalCalories);
                TextView noteView = (TextView) row.findViewById(R.id.txtRowNotes);
                noteView.setText(note);
                // With hasPurchase the row's unit caption has 100g/ml replaced by ounce, to match
                // the per-ounce figure.
                if (detailActivity.hasPurchase) {
                    TextView unitView = (TextView) row.findViewById(R.id.txtUnit);
                    unitView.setText(unitView.getText().toString().replace("100g/ml", "ounce"));
                }
                // The name view shows the original line, amount included, not the stripped name
                // used for lookups.
                nameView.setText(ingredient);
                DetailActivity.applyScoreStyle(detailActivity, noteView, note);
                detailActivity.ingredientTable.addView(row);
                // stored as ingredient#per-100 calories#total calories#note
                String entry = StringJoiner.appendAll(new StringBuilder().append(ingredient).append("#").append(perHundredText), "#", totalCalories, "#", note);
                // The same entry string is stored in the list and handed to drag and drop, so both
                // hold identical text.
                detailActivity.ingredientEntries.add(entry);
                detailActivity.setupDragAndDrop(row, entry);
                ((ImageView) row.findViewById(R.id.imgEditIngredient)).setOnClickListener(new RowClickListener(detailActivity, ingredient, row));
                detailActivity.setupStepperButtons(row);
                ImageView detailsButton = (ImageView) row.findViewById(R.id.imgIngredientDetails);
                View perHundredContainer = row.findViewById(R.id.containerCalsPer100);
                View notesContainer = row.findViewById(R.id.containerRowNotes);
                View imageContainer = row.findViewById(R.id.containerRowImage);
                // The toggle gets the three detail containers, the button and the text views it
                // may update, with mode 1.
                detailsButton.setOnClickListener(new ToggleDetailsListener(detailActivity, perHundredContainer, notesContainer, imageContainer, detailsButton, ingredient, perHundredView, totalView, noteView, 1));
                // Set inside the loop, so it is true after any ingredient row is added.
                detailActivity.fieldsCleared = true;
            }
            // A null or non-positive serving count leaves portions as they are.
            if (servings != null && servings.intValue() > 0) {
                detailActivity.portionsText.setText(String.valueOf(servings));
                detailActivity.portionsSet = true;
                // refreshPortions runs before originalPortions is updated, so during that call
                // originalPortions still holds its previous value.
                detailActivity.refreshPortions();
                detailActivity.originalPortions = servings;
            }
        }
        // The status bar is refreshed even when no ingredients were added.
        detailActivity.updateStatusBar();
        // Nutrition text is only set into an empty field. Then the panel is made visible and
        // nutritionShown is set; existing text is kept.
        if (!MealUtils.isValidValue(nutrition) || !detailActivity.nutritionText.getText().toString().isEmpty()) {
            return;
        }
        detailActivity.nutritionText.setText(nutrition);
        detailActivity.nutritionPanel.setVisibility(View.VISIBLE);
        detailActivity.nutritionShown = true;
    }

    @Override // app.popup.MealUtils.BitmapCallback
    public final void onBitmapReady(Bitmap bitmap) {
        DetailActivity detailActivity = this.activity;
        // With no bitmap, currentAttachment is loaded into photoView through loadImage instead;
        // with one, the bitmap is shown and the buttons revealed.
        if (bitmap != null) {
            detailActivity.photoView.setImageBitmap(bitmap);
            detailActivity.showButtons();
        } else {
            detailActivity.loadImage(detailActivity.currentAttachment, detailActivity.photoView);
        }
    }

    @Override // app.popup.BitmapCallback
    public final void onBitmap(Bitmap bitmap) {
        DetailActivity detailActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Mode 0 ignores a null bitmap and only displays a non-null one.
                if (bitmap != null) {
                    detailActivity.photoView.setImageBitmap(bitmap);
                    detailActivity.showButtons();
                }
                return;
            default:
                if (bitmap != null) {
                    detailActivity.photoView.setImageBitmap(bitmap);
                    detailActivity.showButtons();
                    // Any other mode repeats the captured-photo handling. It uploads with a
                    // non-empty downloadToken and otherwise calls compressFile. It then parses the
                    // image for a recipe if no entries exist and adsHidden is set.
                    if (detailActivity.downloadToken != null && detailActivity.downloadToken.length() > 0) {
                        ImageStoreHandler.uploadSharedFile(detailActivity, detailActivity.downloadToken, detailActivity.capturedFilePath, new File(detailActivity.capturedFilePath), new DetailSettingsFunction(1));
                    } else {
                        ImageStoreHandler.compressFile(detailActivity, new File(detailActivity.capturedFilePath));
                    }
                    if (detailActivity.ingredientEntries.isEmpty() && detailActivity.adsHidden) {
                        RecipeParser.loadImageInBackground(detailActivity, bitmap, new DetailListener(detailActivity, 1));
                    }
                }
                return;
        }
    }
}
