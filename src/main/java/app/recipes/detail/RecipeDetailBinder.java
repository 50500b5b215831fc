/*
 * Fills the recipe detail screen from parsed recipe data and from loaded thumbnail images, writing
 * straight into the public views and maps of the RecipeDetailActivity passed to the constructor.
 * onRecipeParsed copies the name and instructions, turns two ISO 8601 duration strings into hour
 * and minute text for the prep and cook time fields, and inflates one row per ingredient with
 * calorie figures worked out from the activity's calorieMap, weightMap, sortedIngredients and
 * noteMap. The activity's hasChanges flag switches those figures from per-100 units to ounces. The
 * two bitmap callbacks set the thumbnail and reveal the ingredient controls. Because every path
 * touches Android views, these callbacks have to be called on the main thread.
 */
package app.recipes.detail;

import app.callbacks.NutritionLookup;
import app.callbacks.RatioCalculator;
import app.callbacks.StateCallbacks;
import app.callbacks.TextFormatter;
import app.text.TextJoiner;
import app.listeners.ActionClickListener5;
import app.listeners.CallbackDispatcher;
import app.listeners.SectionToggleClickListener;
import app.popup.BitmapCallback;
import app.popup.MealUtils;
import app.util.MathUtils;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public final class RecipeDetailBinder
        implements RecipeParser.RecipeCallback,
        BitmapCallback,
        app.popup.MealUtils.BitmapCallback {

    // selects which click listeners the ingredient rows get
    public final int mode;
    /**
     * Every callback reads its maps and flags from this activity and writes its results back into
     * it; the binder keeps no other state.
     */
    public final RecipeDetailActivity activity;

    /**
     * The mode passed here is read for every ingredient row built later and cannot change
     * afterwards.
     */
    public RecipeDetailBinder(RecipeDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onRecipeParsed(List ingredients, String instructions, Integer portions, List tags, String cookTime, String cookTime2, String calories, String name) {
        RecipeDetailActivity recipeActivity = this.activity;
        if (MealUtils.isValidValue(name) && recipeActivity.nameInput.getText().toString().isEmpty()) {
            recipeActivity.nameInput.setText(name);
        }
        // ISO 8601 durations such as PT1H30M
        if (MealUtils.isValidValue(cookTime)) {
            String hours;
            String minutes;
            // A duration that starts with neither PT nor P0DT is ignored and leaves the prep time
            // field unchanged. Both prefixes are stripped, so "PT1H30M" becomes "1H30M".
            if (cookTime.startsWith("PT") || cookTime.startsWith("P0DT")) {
                String replacedTime = cookTime.replace("P0DT", "").replace("PT", "");
                if (replacedTime.contains("H")) {
                    // The text before H becomes the hours, e.g. "1" from "1H30M". Zeros are
                    // removed only for the check: "10" checks as "1" and is kept as "10". "0" or
                    // "00" checks as an empty string, which makes parseInt throw, so a zero hour
                    // count is blanked. A non-integer such as "1.5" also throws and is blanked.
                    hours = replacedTime.substring(0, replacedTime.indexOf("H"));
                    boolean isNumber = true;
                    try {
                        Integer.parseInt(hours.replace("0", ""));
                    } catch (Exception unused) {
                        isNumber = false;
                    }
                    if (isNumber) {
                        if (hours.replace("0", "").isEmpty()) {
                            isNumber = false;
                        }
                        if (!isNumber) {
                            hours = "";
                        }
                    } else {
                        hours = "";
                    }
                    // The hours part is cut off through TextFormatter.substringAfter before the
                    // minutes are read, so the minutes search runs on what remains after H.
                    replacedTime = TextFormatter.substringAfter(1, replacedTime, "H");
                } else {
                    hours = "";
                }
                if (replacedTime.contains("M")) {
                    boolean isNumber = true;
                    // Minutes follow the same rule as hours: when the remaining text reads "30M",
                    // minutes becomes "30"; zero and non-integer values become empty.
                    minutes = replacedTime.substring(0, replacedTime.indexOf("M"));
                    try {
                        Integer.parseInt(minutes.replace("0", ""));
                    } catch (Exception unused2) {
                        isNumber = false;
                    }
                    if (isNumber) {
                        if (minutes.replace("0", "").isEmpty()) {
                            isNumber = false;
                        }
                        if (!isNumber) {
                            minutes = "";
                        }
                    } else {
                        minutes = "";
                    }
                    TextFormatter.sliceAfter(1, replacedTime, "H");
                } else {
                    minutes = "";
                }
                String totalTime = hours.concat(minutes);
                // When both parts came out empty, for example "PT0M", the field is not touched at
                // all.
                if (MealUtils.isValidValue(totalTime)) {
                    String formattedTime = "";
                    if (MealUtils.isValidValue(hours)) {
                        StringBuilder sb;
                        int pluralRes;
                        // Only "1" and "01" take the singular resource, so "1" gives R.string.hour
                        // and "2" gives R.string.hours. The number and a space are placed in a
                        // builder by CallbackDispatcher.newBuilderOf, and that builder is handed
                        // to MathUtils.formatResource with the chosen resource.
                        if ("1".equals(hours) || "01".equals(hours)) {
                            sb = CallbackDispatcher.newBuilderOf(hours, " ");
                            pluralRes = R.string.hour;
                        } else {
                            sb = CallbackDispatcher.newBuilderOf(hours, " ");
                            pluralRes = R.string.hours;
                        }
                        formattedTime = MathUtils.formatResource(recipeActivity, pluralRes, sb);
                        // A space is added only when a minutes part follows, so a value with hours
                        // alone has no trailing space.
                        if (MealUtils.isValidValue(minutes)) {
                            formattedTime = CallbackDispatcher.concat(formattedTime, " ");
                        }
                    }
                    if (MealUtils.isValidValue(minutes)) {
                        StringBuilder sb;
                        int pluralRes;
                        if (minutes.equals("1") || "01".equals(minutes)) {
                            sb = CallbackDispatcher.newBuilderOf(minutes, " ");
                            pluralRes = R.string.minute;
                        } else {
                            sb = CallbackDispatcher.newBuilderOf(minutes, " ");
                            pluralRes = R.string.minutes;
                        }
                        formattedTime = formattedTime.concat(MathUtils.formatResource(recipeActivity, pluralRes, sb));
                    }
                    recipeActivity.prepTimeInput.setText(formattedTime);
                }
            }
        }
        // The second duration goes through the same steps as the first, but its result is written
        // to cookTimeInput rather than prepTimeInput.
        if (MealUtils.isValidValue(cookTime2)) {
            String hours2;
            String minutes2;
            if ((cookTime2.startsWith("PT") || cookTime2.startsWith("P0DT"))) {
                String replacedTime2 = cookTime2.replace("P0DT", "").replace("PT", "");
                if (replacedTime2.contains("H")) {
                    // The hours rule is the same as above: zeros are stripped only for the check,
                    // and an all-zero or non-integer value is blanked.
                    hours2 = replacedTime2.substring(0, replacedTime2.indexOf("H"));
                    boolean isNumber2 = true;
                    try {
                        Integer.parseInt(hours2.replace("0", ""));
                    } catch (Exception unused3) {
                        isNumber2 = false;
                    }
                    if (isNumber2) {
                        if (hours2.replace("0", "").isEmpty()) {
                            isNumber2 = false;
                        }
                        if (!isNumber2) {
                            hours2 = "";
                        }
                    } else {
                        hours2 = "";
                    }
                    replacedTime2 = TextFormatter.substringAfter(1, replacedTime2, "H");
                } else {
                    hours2 = "";
                }
                if (replacedTime2.contains("M")) {
                    boolean isNumber2 = true;
                    minutes2 = replacedTime2.substring(0, replacedTime2.indexOf("M"));
                    try {
                        Integer.parseInt(minutes2.replace("0", ""));
                    } catch (Exception unused4) {
                        isNumber2 = false;
                    }
                    if (isNumber2) {
                        if (minutes2.replace("0", "").isEmpty()) {
                            isNumber2 = false;
                        }
                        if (!isNumber2) {
                            minutes2 = "";
                        }
                    } else {
                        minutes2 = "";
                    }
                    TextFormatter.sliceAfter(1, replacedTime2, "H");
                } else {
                    minutes2 = "";
                }
                String totalTime2 = hours2.concat(minutes2);
                if (MealUtils.isValidValue(totalTime2)) {
                    String formattedTime2 = "";
                    if (MealUtils.isValidValue(hours2)) {
                        StringBuilder sb2;
                        int pluralRes2;
                        // This is the same singular test as for the first duration: only "1" or
                        // "01" selects R.string.hour.
                        if ("1".equals(hours2) || "01".equals(hours2)) {
                            sb2 = CallbackDispatcher.newBuilderOf(hours2, " ");
                            pluralRes2 = R.string.hour;
                        } else {
                            sb2 = CallbackDispatcher.newBuilderOf(hours2, " ");
                            pluralRes2 = R.string.hours;
                        }
                        formattedTime2 = MathUtils.formatResource(recipeActivity, pluralRes2, sb2);
                        if (MealUtils.isValidValue(minutes2)) {
                            formattedTime2 = CallbackDispatcher.concat(formattedTime2, " ");
                        }
                    }
                    if (MealUtils.isValidValue(minutes2)) {
                        StringBuilder sb2;
                        int pluralRes2;
                        if (minutes2.equals("1") || "01".equals(minutes2)) {
                            sb2 = CallbackDispatcher.newBuilderOf(minutes2, " ");
                            pluralRes2 = R.string.minute;
                        } else {
                            sb2 = CallbackDispatcher.newBuilderOf(minutes2, " ");
                            pluralRes2 = R.string.minutes;
                        }
                        formattedTime2 = formattedTime2.concat(MathUtils.formatResource(recipeActivity, pluralRes2, sb2));
                    }
                    // The field is written only when at least one of the hour or minute parts
                    // survived.
                    recipeActivity.cookTimeInput.setText(formattedTime2);
                }
            }
        }
        // The calories text is copied as it stands, with no parsing or unit change.
        if (MealUtils.isValidValue(calories)) {
            recipeActivity.caloriesInput.setText(calories);
        }
        // Rows are appended to ingredientTable and ingredientRows; nothing here clears them, so
        // the caller has to decide whether a second parse should add more rows.
        if (MealUtils.isNotEmptyList(ingredients)) {
            for (Object element : ingredients) {
                String itemName;
                String quantity;
                String ingredient = (String) element;
                quantity = "";
                // the quantity is given in trailing parentheses, e.g. "Flour (200 g)"
                if (ingredient.contains("(") && ingredient.endsWith(")")) {
                    try {
                        // The last "(" is used, so text inside earlier parentheses stays part of
                        // the name. For "Flour (200 g)", lastIndex is 6 and endIndex is 12, which
                        // gives the quantity "200 g" and the name "Flour " with a trailing space.
                        // The map lookups further down therefore trim the name.
                        int lastIndex = ingredient.lastIndexOf("(");
                        int endIndex = ingredient.length() - 1;
                        quantity = ingredient.substring(lastIndex + 1, endIndex);
                        itemName = ingredient.substring(0, lastIndex);
                    } catch (Exception e) {
                        itemName = ingredient;
                    }
                } else {
                    itemName = ingredient;
                }
                // The lookup result "null" or "-1" means there is no calorie data. In that case
                // cal100slab stays empty, which also turns off the quantity-based calculation
                // further down.
                String cal100 = NutritionLookup.lookup(itemName, recipeActivity.calorieMap);
                String unit = "";
                String cal100slab = "";
                if (!cal100.equals("null") && !cal100.equals("-1")) {
                    // With hasChanges set, the label is per ounce and the unit is "ounce".
                    // Otherwise the unit comes from sortedIngredients under the trimmed name, and
                    // defaults to "g" when that name is absent there.
                    if (recipeActivity.hasChanges) {
                        unit = "ounce";
                        cal100slab = cal100.concat(" cals/ounce");
                    } else {
                        String name2 = itemName.trim();
                        if (recipeActivity.sortedIngredients.containsKey(name2)) {
                            unit = (String) recipeActivity.sortedIngredients.get(itemName.trim());
                            cal100slab = NutritionLookup.formatWithUnit(cal100, " cals/100 ", unit);
                        } else {
                            unit = "g";
                            cal100slab = cal100.concat(" cals/100 g");
                        }
                    }
                }
                // The weightMap value is the fallback shown in the calories column. The quantity
                // calculation below overwrites it only when it succeeds and a unit pair matches.
                String foodCalories = NutritionLookup.lookup(itemName, recipeActivity.weightMap);
                String calories2 = "";
                if (!foodCalories.equals("null")) {
                    calories2 = foodCalories.concat(" cals");
                }
                // A calculation is attempted only when both a per-100 label and a parenthesised
                // quantity exist. Any parse failure or missing calorieMap entry inside the try
                // leaves calories2 at its fallback.
                if (cal100slab.length() > 0 && quantity.length() > 0) {
                    try {
                        if (recipeActivity.hasChanges && quantity.contains("ounce")) {
                            // For "2 ounce" with a calorieMap value of 100, oz is 2.0 and the
                            // result is "200 cals". Commas are removed so that "1,5 ounce" parses
                            // as 15.
                            double oz = Double.parseDouble(quantity.replace("ounce", "").replace(" ", "").replace(",", ""));
                            calories2 = String.valueOf(Math.round(oz * ((Integer) recipeActivity.calorieMap.get(itemName.trim())).intValue()));
                            calories2 = calories2 + " cals";
                        } else {
                            // The calorieMap value is cast to Integer, so a missing trimmed name
                            // throws here and the fallback value is kept.
                            double baseCal = ((Integer) recipeActivity.calorieMap.get(itemName.trim())).intValue();
                            if (recipeActivity.hasChanges) {
                                // calories per ounce to calories per 100 g
                                baseCal *= 3.5273961980686726;
                                // For example, 30 cals per ounce becomes about 105.8 cals per 100
                                // g. The unit is forced to "g" here because in ounce mode it was
                                // "ounce", and the comparisons below would otherwise match
                                // nothing.
                                unit = "g";
                            }
                            // The order of these tests matters because they are substring checks.
                            // "mg" and "kg" both contain "g", and "ml" and "cl" both contain "l",
                            // so the longer units must be tested first. Otherwise "200 mg" would
                            // be read as grams, and the leftover "m" would make the parse fail.
                            if (quantity.contains("mg")) {
                                String mg = quantity.replace("mg", "").replace(" ", "");
                                if (unit.equals("mg")) {
                                    // The base figure is per 100 of the stored unit. Quantity and
                                    // unit are the same here, so the result is baseCal * amount /
                                    // 100.
                                    calories2 = String.valueOf(Math.round(baseCal * Double.parseDouble(mg) / 100.0));
                                    calories2 = calories2 + " cals";
                                } else if (unit.equals("g")) {
                                    calories2 = String.valueOf(Math.round(RatioCalculator.ratio(baseCal, Double.parseDouble(mg), 100.0, 1000.0)));
                                    calories2 = calories2 + " cals";
                                } else if (unit.equals("kg")) {
                                    // Milligrams against a per-100 kg base divide by a further
                                    // 1000 * 1000: 500 mg at 200 cals/100 kg gives 0.001 before
                                    // rounding, which rounds to 0.
                                    calories2 = String.valueOf(Math.round(baseCal * Double.parseDouble(mg) / 100.0 / 1000.0 / 1000.0));
                                    calories2 = calories2 + " cals";
                                }
                            } else if (quantity.contains("kg")) {
                                String kg = quantity.replace("kg", "").replace(" ", "");
                                if (unit.equals("mg")) {
                                    // Kilograms against a per-100 mg base multiply by 1000 * 1000,
                                    // so 1 kg at 1 cal/100 mg gives 10000 cals.
                                    calories2 = String.valueOf(Math.round(baseCal * Double.parseDouble(kg) * 1000.0 * 1000.0 / 100.0));
                                    calories2 = calories2 + " cals";
                                } else if (unit.equals("g")) {
                                    calories2 = String.valueOf(Math.round(StateCallbacks.proportion(baseCal, Double.parseDouble(kg), 1000.0, 100.0)));
                                    calories2 = calories2 + " cals";
                                } else if (unit.equals("kg")) {
                                    calories2 = String.valueOf(Math.round(baseCal * Double.parseDouble(kg) / 100.0));
                                    calories2 = calories2 + " cals";
                                }
                            } else if (quantity.contains("g")) {
                                String grams = quantity.replace("g", "").replace(" ", "");
                                if (unit.equals("mg")) {
                                    calories2 = String.valueOf(Math.round(StateCallbacks.proportion(baseCal, Double.parseDouble(grams), 1000.0, 100.0)));
                                    calories2 = calories2 + " cals";
                                } else if (unit.equals("g")) {
                                    // With grams on both sides, 200 g at 350 cals/100 g gives 350
                                    // * 200 / 100 = "700 cals". A quantity whose unit matches none
                                    // of the branches leaves calories2 unchanged.
                                    calories2 = String.valueOf(Math.round(baseCal * Double.parseDouble(grams) / 100.0));
                                    calories2 = calories2 + " cals";
                                } else if (unit.equals("kg")) {
                                    calories2 = String.valueOf(Math.round(RatioCalculator.ratio(baseCal, Double.parseDouble(grams), 100.0, 1000.0)));
                                    calories2 = calories2 + " cals";
                                }
                            } else if (quantity.contains("ml")) {
                                // Volume quantities are compared only with ml, cl and l units. A
                                // weight unit paired with a volume quantity, or the other way
                                // round, produces no result and keeps the fallback.
                                String ml = quantity.replace("ml", "").replace(" ", "");
                                if (unit.equals("ml")) {
                                    calories2 = String.valueOf(Math.round(baseCal * Double.parseDouble(ml) / 100.0));
                                    calories2 = calories2 + " cals";
                                } else if (unit.equals("cl")) {
                                    calories2 = String.valueOf(Math.round(RatioCalculator.ratio(baseCal, Double.parseDouble(ml), 100.0, 10.0)));
                                    calories2 = calories2 + " cals";
                                } else if (unit.equals("l")) {
                                    calories2 = String.valueOf(Math.round(RatioCalculator.ratio(baseCal, Double.parseDouble(ml), 100.0, 1000.0)));
                                    calories2 = calories2 + " cals";
                                }
                            } else if (quantity.contains("cl")) {
                                String quantity2 = quantity.replace("cl", "").replace(" ", "");
                                if (unit.equals("ml")) {
                                    calories2 = String.valueOf(Math.round(StateCallbacks.proportion(baseCal, Double.parseDouble(quantity2), 10.0, 100.0)));
                                    calories2 = calories2 + " cals";
                                } else if (unit.equals("cl")) {
                                    calories2 = String.valueOf(Math.round(baseCal * Double.parseDouble(quantity2) / 100.0));
                                    calories2 = calories2 + " cals";
                                } else if (unit.equals("l")) {
                                    // Centilitres against a per-100 l base divide by 100 twice, so
                                    // 50 cl at 80 cals/100 l gives 0.4, which rounds to 0.
                                    calories2 = String.valueOf(Math.round(baseCal * Double.parseDouble(quantity2) / 100.0 / 100.0));
                                    calories2 = calories2 + " cals";
                                }
                            } else if (quantity.contains("l")) {
                                String quantity3 = quantity.replace("l", "").replace(" ", "");
                                if (unit.equals("ml")) {
                                    calories2 = String.valueOf(Math.round(StateCallbacks.proportion(baseCal, Double.parseDouble(quantity3), 1000.0, 100.0)));
                                    calories2 = calories2 + " cals";
                                } else if (unit.equals("cl")) {
                                    // One litre is 100 cl, and the per-100 basis cancels that
                                    // factor: 2 l at 45 cals/100 cl gives 90 cals.
                                    calories2 = String.valueOf(Math.round(baseCal * Double.parseDouble(quantity3)));
                                    calories2 = calories2 + " cals";
                                } else if (unit.equals("l")) {
                                    calories2 = String.valueOf(Math.round(baseCal * Double.parseDouble(quantity3) / 100.0));
                                    calories2 = calories2 + " cals";
                                }
                            }
                        }
                    } catch (Exception exception) {
                        // an unreadable quantity keeps the looked-up calories
                    }
                }
                // Notes are keyed by the trimmed name, and a missing note becomes an empty string
                // so the TextView and the joined row text never get null.
                String note = (String) recipeActivity.noteMap.get(itemName.trim());
                if (note == null) {
                    note = "";
                }
                LayoutInflater inflater = LayoutInflater.from(recipeActivity);
                // Each row is inflated without a parent and added to ingredientTable by hand
                // further down.
                View itemLayout = inflater.inflate(R.layout.item_recipe_ingredient_grocy, null, false);
                TextView nameTextView = (TextView) itemLayout.findViewById(R.id.tvIngredientName);
                TextView caloriesTextView = (TextView) itemLayout.findViewById(R.id.tvCalPer100);
                caloriesTextView.setText(cal100slab);
                TextView calTextView = (TextView) itemLayout.findViewById(R.id.tvCal);
                calTextView.setText(calories2);
                TextView noteTextView = (TextView) itemLayout.findViewById(R.id.etNote);
                noteTextView.setText(note);
                // In ounce mode, only the literal "100g/ml" inside the layout's unit label is
                // replaced. Any other label text is left as it is.
                if (recipeActivity.hasChanges) {
                    TextView unitTextView = (TextView) itemLayout.findViewById(R.id.tvUnit);
                    String unitText = unitTextView.getText().toString();
                    String replace = unitText.replace("100g/ml", "ounce");
                    unitTextView.setText(replace);
                }
                nameTextView.setText(ingredient);
                DetailActivity.applyScoreStyle(recipeActivity, noteTextView, note);
                recipeActivity.ingredientTable.addView(itemLayout);
                // The row string is passed to TextJoiner.join with "#" separators between the
                // name, per-100 label, calories and note. The same string is stored in
                // ingredientRows and given to setupRowListener, so the stored row and the row
                // listener work on one string.
                String itemText = TextJoiner.join(new StringBuilder().append(ingredient).append("#").append(cal100slab), "#", calories2, "#", note);
                recipeActivity.ingredientRows.add(itemText);
                recipeActivity.setupRowListener(itemLayout, itemText);
                View.OnClickListener listener;
                // mode 0 gets IngredientRowClickListener; any other mode gets
                // ActionClickListener5.
                if (mode == 0) {
                    listener = new IngredientRowClickListener(recipeActivity, ingredient, itemLayout);
                } else {
                    listener = new ActionClickListener5(recipeActivity, ingredient, itemLayout, 3);
                }
                ((ImageView) itemLayout.findViewById(R.id.ivAdd)).setOnClickListener(listener);
                recipeActivity.setupQuantityButtons(itemLayout);
                ImageView deleteIcon = (ImageView) itemLayout.findViewById(R.id.ivDelete);
                View caloriesLayout = itemLayout.findViewById(R.id.llCal);
                View unitLayout = itemLayout.findViewById(R.id.llMin);
                View noteLayout = itemLayout.findViewById(R.id.llNote);
                View.OnClickListener listener2;
                // The delete icon follows the same mode split as the add icon: mode 0 gets
                // SectionToggleClickListener with a final argument of 1, and any other mode gets
                // ToggleSectionListener with 0. All views of this row are captured so the listener
                // can toggle them later.
                if (mode == 0) {
                    listener2 = new SectionToggleClickListener(recipeActivity, caloriesLayout, unitLayout, noteLayout, deleteIcon, ingredient, caloriesTextView, calTextView, noteTextView, 1);
                } else {
                    listener2 = new ToggleSectionListener(recipeActivity, caloriesLayout, unitLayout, noteLayout, deleteIcon, ingredient, caloriesTextView, calTextView, noteTextView, 0);
                }
                deleteIcon.setOnClickListener(listener2);
            }
            // Portions are set only inside the ingredients branch, so a recipe with no ingredients
            // never updates portionsView, even when portions is positive. Null, zero and negative
            // values are skipped.
            if (portions != null && portions > 0) {
                recipeActivity.portionsView.setText(String.valueOf(portions));
            }
        }
        // This runs after every parse, including one with no ingredients, so the activity
        // re-evaluates its shopping action against the rows that now exist.
        recipeActivity.evaluateShoppingAdd();
        if (MealUtils.isValidValue(instructions) && recipeActivity.instructionsEdit.getText().toString().isEmpty()) {
            recipeActivity.instructionsEdit.setText(instructions);
        }
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        RecipeDetailActivity recipeActivity = this.activity;
        if (bitmap != null) {
            recipeActivity.thumbnailView.setImageBitmap(bitmap);
            recipeActivity.showIngredientControls();
        } else {
            recipeActivity.loadImage(recipeActivity.photoPath, recipeActivity.thumbnailView);
        }
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        RecipeDetailActivity recipeActivity = this.activity;
        if (bitmap != null) {
            recipeActivity.thumbnailView.setImageBitmap(bitmap);
            recipeActivity.showIngredientControls();
        }
    }
}
