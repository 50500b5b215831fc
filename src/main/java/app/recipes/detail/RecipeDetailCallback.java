/*
 * Writes results for a recipe detail screen into the fields and views of the single
 * RecipeDetailActivity it holds. The two bitmap callbacks put a received image into thumbnailView
 * and show the ingredient controls. When the activity's baseUrl is non-empty, they also pass
 * cameraPhotoPath to ImageStoreHandler for upload. onRecipeParsed fills the name and instructions
 * only if those inputs are still empty, and turns ISO-8601 prep and cook durations into text built
 * from string resources. It also adds one inflated row per ingredient, with calorie figures taken
 * from the activity's ingredientCalories, ingredientTotalCalories, ingredientUnits and useOunces
 * state. Every parse ends with a call to evaluateShoppingAdd.
 */
package app.recipes.detail;

import app.util.MathUtils;
import app.util.StringJoiner;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback.ImageStoreHandler;
import app.callbacks.NutritionLookup;
import app.callbacks.TextFormatter;
import app.callbacks.TransportContextLoader;
import app.callbacks.RatioCalculator;
import app.callbacks.StateCallbacks;
import app.gemini.DietitianPromptFunction;
import app.listeners.CallbackDispatcher;
import app.popup.BitmapCallback;
import app.popup.MealUtils;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import java.io.File;
import java.util.List;

/**
 * One class serves three callback interfaces, and only onBitmap reads the int given at
 * construction, so the same type can be registered for any of them.
 */
public final class RecipeDetailCallback
implements RecipeParser.RecipeCallback,
BitmapCallback,
MealUtils.BitmapCallback {
    /**
     * Every callback reads and writes this activity's public fields directly, so its views and
     * maps must already be set up before any callback runs.
     */
    public final RecipeDetailActivity activity;
    /**
     * mode only selects the branch taken in onBitmap. onBitmapReady and onRecipeParsed ignore it.
     */
    public final int mode;

    /**
     * n is stored as mode: in onBitmap, 1 selects the upload-or-compress path and any other value
     * selects the show-or-reload path.
     */
    public RecipeDetailCallback(RecipeDetailActivity recipeDetailActivity, int n) {
        this.mode = n;
        this.activity = recipeDetailActivity;
    }

    /**
     * A null bitmap is ignored. A non-null one is shown, and the file at cameraPhotoPath is
     * uploaded only when baseUrl is non-empty. With an empty baseUrl nothing more happens, since
     * this method has no compressFile step, unlike mode 1 of onBitmap.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        RecipeDetailActivity recipeDetailActivity = this.activity;
        if (bitmap != null) {
            recipeDetailActivity.thumbnailView.setImageBitmap(bitmap);
            recipeDetailActivity.showIngredientControls();
            String baseUrl = recipeDetailActivity.baseUrl;
            if (baseUrl != null && baseUrl.length() > 0) {
                ImageStoreHandler.uploadSharedFile(recipeDetailActivity, recipeDetailActivity.baseUrl, recipeDetailActivity.cameraPhotoPath, new File(recipeDetailActivity.cameraPhotoPath), new DietitianPromptFunction(1));
            }
        }
    }

    /**
     * In mode 1 a null bitmap does nothing, and a non-null one is shown and then either uploaded
     * or, with no baseUrl, passed to compressFile. In any other mode a non-null bitmap is shown,
     * while a null one makes the activity load photoPath into thumbnailView.
     */
    @Override
    public void onBitmap(Bitmap bitmap) {
        RecipeDetailActivity recipeDetailActivity = this.activity;
        switch (this.mode) {
            case 1:
                if (bitmap != null) {
                    recipeDetailActivity.thumbnailView.setImageBitmap(bitmap);
                    recipeDetailActivity.showIngredientControls();
                    String baseUrl = recipeDetailActivity.baseUrl;
                    if (baseUrl != null && baseUrl.length() > 0) {
                        ImageStoreHandler.uploadSharedFile(recipeDetailActivity, recipeDetailActivity.baseUrl, recipeDetailActivity.cameraPhotoPath, new File(recipeDetailActivity.cameraPhotoPath), new DietitianPromptFunction(1));
                    } else {
                        ImageStoreHandler.compressFile(recipeDetailActivity, new File(recipeDetailActivity.cameraPhotoPath));
                    }
                }
                return;
            default:
                if (bitmap != null) {
                    recipeDetailActivity.thumbnailView.setImageBitmap(bitmap);
                    recipeDetailActivity.showIngredientControls();
                } else {
                    // The fallback reads photoPath, not cameraPhotoPath, which the mode 1 branch
                    // uses.
                    recipeDetailActivity.loadImage(recipeDetailActivity.photoPath, recipeDetailActivity.thumbnailView);
                }
                return;
        }
    }

    /**
     * Each section checks its own argument, so any argument may be null or invalid and only the
     * matching field is skipped. Name and instructions never overwrite text already in their
     * inputs, while prep time, cook time and calories are overwritten whenever a valid value
     * arrives. Rows are appended to ingredientsLayout without clearing it, so a second call adds
     * the rows again.
     */
    @Override
    public void onRecipeParsed(List ingredients, String instructions, Integer servings, List extraItems, String prepDuration, String cookDuration, String calorieText, String recipeName) {
        RecipeDetailActivity recipeDetailActivity = this.activity;
        if (MealUtils.isValidValue(recipeName) && recipeDetailActivity.nameInput.getText().toString().isEmpty()) {
            recipeDetailActivity.nameInput.setText(recipeName);
        }
        // ISO-8601 durations such as "PT1H30M"
        if (MealUtils.isValidValue(prepDuration) && (prepDuration.startsWith("PT") || prepDuration.startsWith("P0DT"))) {
            // Removing the prefix turns "PT1H30M" into "1H30M" and "P0DT2H" into "2H". A duration
            // with a nonzero day part, such as "P1DT2H", fails the startsWith test above and is
            // ignored.
            String duration = prepDuration.replace("P0DT", "").replace("PT", "");
            String hours;
            if (duration.contains("H")) {
                // Hours are the text before the first H, so "1H30M" gives "1".
                hours = duration.substring(0, duration.indexOf("H"));
                // only numbers count as hours
                try {
                    // Only the zero-stripped copy is parsed, so "10" is checked as "1" but kept as
                    // "10". Non-numeric text throws and clears hours, and so does "0", because it
                    // strips to an empty string.
                    Integer.parseInt(hours.replace("0", ""));
                } catch (Exception e) {
                    hours = "";
                }
                // All-zero hours such as "00" are dropped, so "0H45M" shows only the minutes.
                if (hours.replace("0", "").isEmpty()) {
                    hours = "";
                }
                // duration is replaced before the minutes step searches it for M, so the minute
                // text comes from what substringAfter returns rather than from the full string.
                duration = TransportContextLoader.substringAfter(1, duration, "H");
            } else {
                hours = "";
            }
            String minutes;
            if (duration.contains("M")) {
                // Minutes take the text before the first M and go through the same parse and
                // all-zero checks as hours, so "05" stays "05" while "00" is cleared.
                minutes = duration.substring(0, duration.indexOf("M"));
                try {
                    Integer.parseInt(minutes.replace("0", ""));
                } catch (Exception e) {
                    minutes = "";
                }
                if (minutes.replace("0", "").isEmpty()) {
                    minutes = "";
                }
                TextFormatter.afterDelimiter(1, duration, "H");
            } else {
                minutes = "";
            }
            // When both parts end up empty, as with "PT0M", nothing is written and prepTimeInput
            // keeps its current text.
            if (MealUtils.isValidValue(hours.concat(minutes))) {
                String text;
                if (MealUtils.isValidValue(hours)) {
                    StringBuilder builder;
                    int resId;
                    // Exactly "1" or "01" selects one string resource, and any other count, such
                    // as "001" or "10", selects the other.
                    if (!"1".equals(hours) && !"01".equals(hours)) {
                        builder = CallbackDispatcher.newBuilderOf(hours, " ");
                        resId = 2131821901;
                    } else {
                        builder = CallbackDispatcher.newBuilderOf(hours, " ");
                        resId = 2131821900;
                    }
                    // The number and a space go into the builder, and appendString combines them
                    // with the chosen resource to start the field text.
                    text = MathUtils.appendString(recipeDetailActivity, resId, builder);
                    if (MealUtils.isValidValue(minutes)) {
                        // A space separates the hour part from the minute part only when both are
                        // present.
                        text = CallbackDispatcher.concat(text, " ");
                    }
                } else {
                    // Without hours the text starts empty and ends up holding only the minute
                    // part.
                    text = "";
                }
                if (MealUtils.isValidValue(minutes)) {
                    StringBuilder builder;
                    int resId;
                    if (!"1".equals(minutes) && !"01".equals(minutes)) {
                        builder = CallbackDispatcher.newBuilderOf(minutes, " ");
                        resId = 2131822987;
                    } else {
                        builder = CallbackDispatcher.newBuilderOf(minutes, " ");
                        resId = 2131822986;
                    }
                    text = text.concat(MathUtils.appendString(recipeDetailActivity, resId, builder));
                }
                recipeDetailActivity.prepTimeInput.setText(text);
            }
        }
        // The cook duration goes through the same steps as the prep duration above and ends in
        // cookTimeInput, so the two fields come out formatted alike only while both blocks stay
        // identical.
        if (MealUtils.isValidValue(cookDuration) && (cookDuration.startsWith("PT") || cookDuration.startsWith("P0DT"))) {
            String duration = cookDuration.replace("P0DT", "").replace("PT", "");
            String hours;
            if (duration.contains("H")) {
                hours = duration.substring(0, duration.indexOf("H"));
                try {
                    Integer.parseInt(hours.replace("0", ""));
                } catch (Exception e) {
                    hours = "";
                }
                if (hours.replace("0", "").isEmpty()) {
                    hours = "";
                }
                duration = TransportContextLoader.substringAfter(1, duration, "H");
            } else {
                hours = "";
            }
            String minutes;
            if (duration.contains("M")) {
                minutes = duration.substring(0, duration.indexOf("M"));
                try {
                    Integer.parseInt(minutes.replace("0", ""));
                } catch (Exception e) {
                    minutes = "";
                }
                if (minutes.replace("0", "").isEmpty()) {
                    minutes = "";
                }
                TextFormatter.afterDelimiter(1, duration, "H");
            } else {
                minutes = "";
            }
            if (MealUtils.isValidValue(hours.concat(minutes))) {
                String text;
                if (MealUtils.isValidValue(hours)) {
                    StringBuilder builder;
                    int resId;
                    if (!"1".equals(hours) && !"01".equals(hours)) {
                        builder = CallbackDispatcher.newBuilderOf(hours, " ");
                        resId = 2131821901;
                    } else {
                        builder = CallbackDispatcher.newBuilderOf(hours, " ");
                        resId = 2131821900;
                    }
                    text = MathUtils.appendString(recipeDetailActivity, resId, builder);
                    if (MealUtils.isValidValue(minutes)) {
                        text = CallbackDispatcher.concat(text, " ");
                    }
                } else {
                    text = "";
                }
                if (MealUtils.isValidValue(minutes)) {
                    StringBuilder builder;
                    int resId;
                    if (!"1".equals(minutes) && !"01".equals(minutes)) {
                        builder = CallbackDispatcher.newBuilderOf(minutes, " ");
                        resId = 2131822987;
                    } else {
                        builder = CallbackDispatcher.newBuilderOf(minutes, " ");
                        resId = 2131822986;
                    }
                    text = text.concat(MathUtils.appendString(recipeDetailActivity, resId, builder));
                }
                recipeDetailActivity.cookTimeInput.setText(text);
            }
        }
        // Calorie text is copied unformatted and replaces any current value.
        if (MealUtils.isValidValue(calorieText)) {
            recipeDetailActivity.caloriesInput.setText(calorieText);
        }
        // Servings are set only inside this block, so a recipe with no ingredients leaves
        // servingsInput unchanged even when servings is positive.
        if (MealUtils.isNotEmptyList(ingredients)) {
            for (String ingredient : (List<String>) ingredients) {
                // "name (quantity)" is split into name and quantity
                String quantity;
                String name;
                // "flour (200 g)" splits at the last "(" into quantity "200 g" and name "flour "
                // with a trailing space, so every map lookup below uses name.trim(). Text with "("
                // that doesn't end in ")" is kept whole with an empty quantity.
                if (ingredient.contains("(") && ingredient.endsWith(")")) {
                    try {
                        int lastIndexOf = ingredient.lastIndexOf("(");
                        quantity = ingredient.substring(lastIndexOf + 1, ingredient.length() - 1);
                        try {
                            name = ingredient.substring(0, lastIndexOf);
                        } catch (Exception e) {
                            name = ingredient;
                        }
                    } catch (Exception e) {
                        quantity = "";
                        name = ingredient;
                    }
                } else {
                    quantity = "";
                    name = ingredient;
                }
                // The lookup result is compared as text, and both "null" and "-1" leave
                // caloriesRate and unit empty, which also skips the quantity-based calculation
                // further down.
                String caloriesPer100 = NutritionLookup.lookup(name, recipeDetailActivity.ingredientCalories);
                String caloriesRate;
                String unit;
                if (!caloriesPer100.equals("null") && !caloriesPer100.equals("-1")) {
                    // With useOunces set, the rate is shown per ounce and any stored unit is
                    // ignored. Otherwise a unit stored for the trimmed name is used, and "g" is
                    // the default.
                    if (recipeDetailActivity.useOunces) {
                        caloriesRate = caloriesPer100.concat(" cals/ounce");
                        unit = "ounce";
                    } else if (recipeDetailActivity.ingredientUnits.containsKey(name.trim())) {
                        unit = (String) recipeDetailActivity.ingredientUnits.get(name.trim());
                        caloriesRate = NutritionLookup.join(caloriesPer100, " cals/100 ", unit);
                    } else {
                        caloriesRate = caloriesPer100.concat(" cals/100 g");
                        unit = "g";
                    }
                } else {
                    caloriesRate = "";
                    unit = "";
                }
                // The looked-up total is the value shown unless a quantity can be converted below,
                // and the text "null" shows as an empty field.
                String totalCalories = NutritionLookup.lookup(name, recipeDetailActivity.ingredientTotalCalories);
                String calories;
                if (totalCalories.equals("null")) {
                    calories = "";
                } else {
                    calories = totalCalories.concat(" cals");
                }
                // Recalculation needs both a rate and a quantity. Any failure inside, such as a
                // missing ingredientCalories entry or an amount that won't parse, lands in the
                // catch and keeps the looked-up total.
                if (caloriesRate.length() > 0 && quantity.length() > 0) {
                    try {
                        if (recipeDetailActivity.useOunces && quantity.contains("ounce")) {
                            // Ounce amounts multiply directly, with spaces and commas removed
                            // first: "8 ounce" with 50 stored gives 400 cals, and "1,000 ounce"
                            // reads as 1000.
                            calories = String.valueOf(Math.round(Double.parseDouble(quantity.replace("ounce", "")
                                    .replace(" ", "").replace(",", ""))
                                    * ((Integer) recipeDetailActivity.ingredientCalories.get(name.trim())).intValue()));
                            calories = calories + " cals";
                        } else {
                            // d is the stored figure for the trimmed name, and each branch below
                            // reads it as calories per 100 of unit.
                            double d = ((Integer) recipeDetailActivity.ingredientCalories.get(name.trim())).intValue();
                            if (recipeDetailActivity.useOunces) {
                                // calories per ounce to calories per 100 g
                                d *= 3.5273961980686726;
                                // unit is forced to "g" so the metric branches below apply to the
                                // converted rate.
                                unit = "g";
                            }
                            String computed = null;
                            // The order of these tests matters because "mg" and "kg" contain "g",
                            // and "ml" and "cl" contain "l". "200 mg" must be caught here before
                            // it reaches the plain "g" test.
                            if (quantity.contains("mg")) {
                                String amount = quantity.replace("mg", "").replace(" ", "");
                                // With the same unit on both sides the result is rate × amount /
                                // 100, so 250 mg at 4 cals/100 mg gives 10 cals.
                                if (unit.equals("mg")) {
                                    computed = String.valueOf(Math.round(d * Double.parseDouble(amount) / 100.0));
                                } else if (unit.equals("g")) {
                                    computed = String.valueOf(Math.round(RatioCalculator.ratio(d,
                                            Double.parseDouble(amount), 100.0, 1000.0)));
                                } else if (unit.equals("kg")) {
                                    // A milligram amount against a per-100 kg rate is divided by
                                    // 1000 twice to bring it to kilograms.
                                    computed = String.valueOf(Math.round(d * Double.parseDouble(amount) / 100.0
                                            / 1000.0 / 1000.0));
                                }
                            } else if (quantity.contains("kg")) {
                                String amount = quantity.replace("kg", "").replace(" ", "");
                                if (unit.equals("mg")) {
                                    // A kilogram amount against a per-100 mg rate is multiplied by
                                    // 1000 twice to bring it to milligrams.
                                    computed = String.valueOf(Math.round(d * Double.parseDouble(amount)
                                            * 1000.0 * 1000.0 / 100.0));
                                } else if (unit.equals("g")) {
                                    computed = String.valueOf(Math.round(StateCallbacks.proportion(d,
                                            Double.parseDouble(amount), 1000.0, 100.0)));
                                } else if (unit.equals("kg")) {
                                    computed = String.valueOf(Math.round(d * Double.parseDouble(amount) / 100.0));
                                }
                            } else if (quantity.contains("g")) {
                                String amount = quantity.replace("g", "").replace(" ", "");
                                if (unit.equals("mg")) {
                                    computed = String.valueOf(Math.round(StateCallbacks.proportion(d,
                                            Double.parseDouble(amount), 1000.0, 100.0)));
                                } else if (unit.equals("g")) {
                                    // 200 g at 364 cals/100 g gives 364 × 200 / 100 = 728 cals.
                                    computed = String.valueOf(Math.round(d * Double.parseDouble(amount) / 100.0));
                                } else if (unit.equals("kg")) {
                                    computed = String.valueOf(Math.round(RatioCalculator.ratio(d,
                                            Double.parseDouble(amount), 100.0, 1000.0)));
                                }
                            } else if (quantity.contains("ml")) {
                                // Volume quantities are matched only against ml, cl or l units, so
                                // a volume amount against a mass unit leaves computed null.
                                String amount = quantity.replace("ml", "").replace(" ", "");
                                if (unit.equals("ml")) {
                                    computed = String.valueOf(Math.round(d * Double.parseDouble(amount) / 100.0));
                                } else if (unit.equals("cl")) {
                                    computed = String.valueOf(Math.round(RatioCalculator.ratio(d,
                                            Double.parseDouble(amount), 100.0, 10.0)));
                                } else if (unit.equals("l")) {
                                    computed = String.valueOf(Math.round(RatioCalculator.ratio(d,
                                            Double.parseDouble(amount), 100.0, 1000.0)));
                                }
                            } else if (quantity.contains("cl")) {
                                String amount = quantity.replace("cl", "").replace(" ", "");
                                if (unit.equals("ml")) {
                                    computed = String.valueOf(Math.round(StateCallbacks.proportion(d,
                                            Double.parseDouble(amount), 10.0, 100.0)));
                                } else if (unit.equals("cl")) {
                                    computed = String.valueOf(Math.round(d * Double.parseDouble(amount) / 100.0));
                                } else if (unit.equals("l")) {
                                    // A centilitre is a hundredth of a litre, so the amount is
                                    // divided by 100 once for that and once for the per-100 rate.
                                    computed = String.valueOf(Math.round(d * Double.parseDouble(amount) / 100.0 / 100.0));
                                }
                            } else if (quantity.contains("l")) {
                                String amount = quantity.replace("l", "").replace(" ", "");
                                if (unit.equals("ml")) {
                                    computed = String.valueOf(Math.round(StateCallbacks.proportion(d,
                                            Double.parseDouble(amount), 1000.0, 100.0)));
                                } else if (unit.equals("cl")) {
                                    // One litre is 100 cl, so that factor cancels the per-100
                                    // division: 2 l at 30 cals/100 cl gives 60 cals.
                                    computed = String.valueOf(Math.round(d * Double.parseDouble(amount)));
                                } else if (unit.equals("l")) {
                                    computed = String.valueOf(Math.round(d * Double.parseDouble(amount) / 100.0));
                                }
                            }
                            // computed stays null when no branch matched, for example with "2
                            // cups" or a gram amount against an ml unit, and the looked-up total
                            // is kept.
                            if (computed != null) {
                                calories = computed + " cals";
                            }
                        }
                    } catch (Exception e) {
                        // the looked-up calories stay when the quantity can't be converted
                    }
                }
                // Notes are keyed by the trimmed name, and a missing note shows as empty text.
                String note = (String) recipeDetailActivity.ingredientNotes.get(name.trim());
                if (note == null) {
                    note = "";
                }
                // A new row is inflated without a parent for each ingredient, then filled and
                // attached to ingredientsLayout below.
                View view = LayoutInflater.from(recipeDetailActivity).inflate(2131427653, null, false);
                TextView nameView = (TextView) view.findViewById(2131231342);
                TextView rateView = (TextView) view.findViewById(2131230956);
                rateView.setText(caloriesRate);
                TextView caloriesView = (TextView) view.findViewById(2131230958);
                caloriesView.setText(calories);
                TextView noteView = (TextView) view.findViewById(2131231273);
                noteView.setText(note);
                if (recipeDetailActivity.useOunces) {
                    TextView rateLabel = (TextView) view.findViewById(2131231914);
                    // In ounce mode, "100g/ml" in the label text is replaced with "ounce" to match
                    // the per-ounce rate, and a label without that text is left as it is.
                    rateLabel.setText(rateLabel.getText().toString().replace("100g/ml", "ounce"));
                }
                // The row shows the full original string, including any "(quantity)" part, not the
                // split name.
                nameView.setText(ingredient);
                DetailActivity.applyScoreStyle(recipeDetailActivity, noteView, note);
                recipeDetailActivity.ingredientsLayout.addView(view);
                // The entry starts with the ingredient, "#" and the rate, and appendAll then
                // receives "#", calories, "#" and the note. The same string object is stored in
                // ingredientEntries and registered with this row.
                String entry = StringJoiner.appendAll(new StringBuilder().append(ingredient).append("#").append(caloriesRate), "#", calories, "#", note);
                recipeDetailActivity.ingredientEntries.add(entry);
                recipeDetailActivity.registerIngredientRow(view, entry);
                ((ImageView) view.findViewById(2131231121)).setOnClickListener(new RecipeRowClickListener(recipeDetailActivity, ingredient, view, 2));
                recipeDetailActivity.bindIngredientRow(view);
                ImageView editButton = (ImageView) view.findViewById(2131230993);
                View rateRow = view.findViewById(2131230957);
                View noteRow = view.findViewById(2131231272);
                View editRow = view.findViewById(2131231153);
                // The toggle listener is given this row's rate, note and edit sections, its edit
                // button, the ingredient text, and the three value views filled above.
                editButton.setOnClickListener(new ToggleSectionClickListener(recipeDetailActivity, rateRow, noteRow, editRow, editButton, ingredient, rateView, caloriesView, noteView, 1));
            }
            // A null or non-positive count leaves servingsInput as it was.
            if (servings != null && servings.intValue() > 0) {
                recipeDetailActivity.servingsInput.setText(String.valueOf(servings));
            }
        }
        // Runs on every call, whether or not anything was parsed, and only after all rows have
        // been added.
        recipeDetailActivity.evaluateShoppingAdd();
        // Instructions fill the field only when it is empty, the same way the name is handled at
        // the top.
        if (MealUtils.isValidValue(instructions) && recipeDetailActivity.instructionsEdit.getText().toString().isEmpty()) {
            recipeDetailActivity.instructionsEdit.setText(instructions);
        }
    }
}
