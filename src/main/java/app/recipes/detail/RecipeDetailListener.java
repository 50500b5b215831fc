/*
 * Takes the results of recipe parsing and of an image load and writes them into a
 * RecipeDetailActivity. onBitmap shows a delivered bitmap, or falls back to the activity's own
 * image source. onRecipeParsed works in one of two modes. Outside import mode it reports the fetch
 * result in a bottom sheet. In import mode it fills empty name and instruction fields, formats
 * prep and cook times, and builds one inflated row per ingredient with per-unit and computed
 * calories. It then hands the ingredient images to a background thread. Both modes end by clearing
 * the activity's loading flag.
 */
package app.recipes.detail;

import app.ui.handlers.DispatchTask;
import app.callbacks.ErrorCodeMapper;
import app.callbacks.NutritionLookup;
import app.callbacks.StateCallbacks;
import app.callbacks.TextFormatter;
import app.callbacks.TransportContextLoader;
import app.listeners.CallbackDispatcher;
import app.popup.BitmapCallback;
import app.popup.MealUtils;

import app.util.MathUtils;
import app.util.StringJoiner;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import java.util.List;

/**
 * Holds no state beyond the activity, so both callbacks read and change that activity's views,
 * maps and flags directly.
 */
public final class RecipeDetailListener
        implements BitmapCallback, RecipeParser.RecipeCallback {

    /**
     * Target of every UI update made here; its preferences, calorie maps and views are reused by
     * both callbacks.
     */
    public final RecipeDetailActivity activity;

    public RecipeDetailListener(RecipeDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * A null bitmap means no image arrived, so the activity loads from imageSource into the same
     * ImageView; onRecipeImageShown runs only when a bitmap was actually set.
     */
    @Override
    public void onBitmap(Bitmap bitmap) {
        RecipeDetailActivity activity = this.activity;
        if (bitmap != null) {
            activity.recipeImage.setImageBitmap(bitmap);
            activity.onRecipeImageShown();
        } else {
            activity.loadImageInto(activity.imageSource, activity.recipeImage);
        }
    }
    /**
     * The importing flag splits the work: when false, only the result sheet is shown and loading
     * is cleared; when true, the parsed fields populate the screen. ingredients is read as a list
     * of strings and images as a count.
     */
    @Override
    public void onRecipeParsed(List ingredients, String instructions, Integer images,
                               List ingredientImages, String prepTime, String cookTime, String calories, String name) {
        RecipeDetailActivity activity = this.activity;
        // A non-null ingredient list counts as a finished fetch and marks the website tip as
        // asked; a null list skips the sheet entirely.
        if (!activity.importing && ingredients != null) {
            NutritionLookup.putBoolean(activity.preferences, "website_tip_asked", true);
            // Instructions decide the message: when present the completion text is shown, when
            // absent the apology text; the two sheets pass 0 and 1 to BottomSheetDismissListener.
            if (instructions != null) {
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                dialog.setContentView(R.layout.authorisedurl_layout);
                ((TextView) dialog.findViewById(R.id.info_text)).setText(R.string.fetching_recipe_complete);
                dialog.findViewById(R.id.ok_button).setOnClickListener(new BottomSheetDismissListener(activity, dialog, 0));
                // Touches outside the sheet are ignored, so it closes through the OK button.
                dialog.setCanceledOnTouchOutside(false);
                // The sheet is dropped if the activity is already finishing, since there is no
                // live screen to show it on.
                if (!activity.isFinishing()) {
                    dialog.show();
                }
            } else {
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                dialog.setContentView(R.layout.authorisedurl_layout);
                ((TextView) dialog.findViewById(R.id.info_text)).setText(R.string.fetching_recipe_sorry);
                dialog.setCanceledOnTouchOutside(false);
                dialog.findViewById(R.id.ok_button).setOnClickListener(new BottomSheetDismissListener(activity, dialog, 1));
                if (!activity.isFinishing()) {
                    dialog.show();
                }
            }
        }
        // Outside import mode nothing else from the parse is applied to the screen.
        if (!activity.importing) {
            activity.loading = false;
        } else {
            // The parsed name fills the field only while it is still empty, so text the user typed
            // is never overwritten.
            if (MealUtils.isValidValue(name) && activity.nameInput.getText().toString().isEmpty()) {
                activity.nameInput.setText(name);
            }
            // durations arrive in the form PT..H..M or P0DT..H..M
            if (MealUtils.isValidValue(prepTime) && (prepTime.startsWith("PT") || prepTime.startsWith("P0DT"))) {
                // Both prefixes are stripped, leaving "1H30M" for "PT1H30M"; a duration with
                // nonzero days such as "P1DT2H" fails the prefix test and is ignored.
                String duration = prepTime.replace("P0DT", "").replace("PT", "");
                String hours;
                if (duration.contains("H")) {
                    hours = duration.substring(0, duration.indexOf("H"));
                    // Parsing the digits with zeros removed rejects non-numeric text such as
                    // "1.5", which blanks the hours; "0" becomes an empty string, which also fails
                    // to parse.
                    try {
                        Integer.parseInt(hours.replace("0", ""));
                    } catch (Exception e) {
                        hours = "";
                    }
                    // Zero hours are dropped, so "PT0H45M" shows only the minutes.
                    if (hours.replace("0", "").isEmpty()) {
                        hours = "";
                    }
                    duration = TransportContextLoader.substringAfter(1, duration, "H");
                } else {
                    hours = "";
                }
                String minutes;
                if (duration.contains("M")) {
                    // Minutes are the text before the first M of the remaining duration; a value
                    // with no M, such as "PT2H", leaves them empty.
                    minutes = duration.substring(0, duration.indexOf("M"));
                    try {
                        Integer.parseInt(minutes.replace("0", ""));
                    } catch (Exception e) {
                        minutes = "";
                    }
                    if (minutes.replace("0", "").isEmpty()) {
                        minutes = "";
                    }
                    TextFormatter.substringAfter(1, duration, "H");
                } else {
                    minutes = "";
                }
                // Nothing is written when both parts end up empty, so "PT0M" or unparsable input
                // leaves the field's earlier text in place.
                if (MealUtils.isValidValue(hours.concat(minutes))) {
                    String durationText;
                    if (MealUtils.isValidValue(hours)) {
                        StringBuilder builder;
                        int resId;
                        // "1" and "01" pick the singular resource, and any other count such as "2"
                        // or "10" picks the plural one; the count followed by a space goes to
                        // formatResource.
                        if (!"1".equals(hours) && !"01".equals(hours)) {
                            builder = CallbackDispatcher.newBuilderOf(hours, " ");
                            resId = R.string.plural_hours;
                        } else {
                            builder = CallbackDispatcher.newBuilderOf(hours, " ");
                            resId = R.string.singular_hour;
                        }
                        durationText = MathUtils.formatResource(activity, resId, builder);
                        // A separating space is added only when a minute part follows, so "PT2H"
                        // yields just the hour text.
                        if (MealUtils.isValidValue(minutes)) {
                            durationText = CallbackDispatcher.concat(durationText, " ");
                        }
                    } else {
                        durationText = "";
                    }
                    if (MealUtils.isValidValue(minutes)) {
                        StringBuilder builder;
                        int resId;
                        if (!"1".equals(minutes) && !"01".equals(minutes)) {
                            builder = CallbackDispatcher.newBuilderOf(minutes, " ");
                            resId = R.string.plural_minutes;
                        } else {
                            builder = CallbackDispatcher.newBuilderOf(minutes, " ");
                            resId = R.string.singular_minute;
                        }
                        // For "PT1H30M" the result is the singular-hour text, a space, then the
                        // plural-minutes text.
                        durationText = durationText.concat(MathUtils.formatResource(activity, resId, builder));
                    }
                    activity.prepTimeText.setText(durationText);
                }
            }
            // Cook time goes through the same steps as prep time and is written to cookTimeText.
            if (MealUtils.isValidValue(cookTime) && (cookTime.startsWith("PT") || cookTime.startsWith("P0DT"))) {
                String duration = cookTime.replace("P0DT", "").replace("PT", "");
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
                    TextFormatter.substringAfter(1, duration, "H");
                } else {
                    minutes = "";
                }
                if (MealUtils.isValidValue(hours.concat(minutes))) {
                    String durationText;
                    if (MealUtils.isValidValue(hours)) {
                        StringBuilder builder;
                        int resId;
                        if (!"1".equals(hours) && !"01".equals(hours)) {
                            builder = CallbackDispatcher.newBuilderOf(hours, " ");
                            resId = R.string.plural_hours;
                        } else {
                            builder = CallbackDispatcher.newBuilderOf(hours, " ");
                            resId = R.string.singular_hour;
                        }
                        durationText = MathUtils.formatResource(activity, resId, builder);
                        if (MealUtils.isValidValue(minutes)) {
                            durationText = CallbackDispatcher.concat(durationText, " ");
                        }
                    } else {
                        durationText = "";
                    }
                    if (MealUtils.isValidValue(minutes)) {
                        StringBuilder builder;
                        int resId;
                        if (!"1".equals(minutes) && !"01".equals(minutes)) {
                            builder = CallbackDispatcher.newBuilderOf(minutes, " ");
                            resId = R.string.plural_minutes;
                        } else {
                            builder = CallbackDispatcher.newBuilderOf(minutes, " ");
                            resId = R.string.singular_minute;
                        }
                        durationText = durationText.concat(MathUtils.formatResource(activity, resId, builder));
                    }
                    activity.cookTimeText.setText(durationText);
                }
            }
            // Calories are copied as given, without any unit parsing.
            if (MealUtils.isValidValue(calories)) {
                activity.caloriesText.setText(calories);
            }
            // Each ingredient string becomes one row in explicitWifiSource; the image count is
            // shown only when this list is non-empty.
            if (MealUtils.isNotEmptyList(ingredients)) {
                for (String item : (List<String>) ingredients) {
                    // a trailing "(...)" holds the portion of the ingredient
                    String ingredientsDetails = "";
                    String ingredient = item;
                    // "Flour (200 g)" gives details "200 g" and ingredient "Flour " with its
                    // trailing space, which later map lookups trim; an item with "(" that does not
                    // end in ")" keeps its whole text as the name.
                    if (item.contains("(") && item.endsWith(")")) {
                        try {
                            int lastIndexOf = item.lastIndexOf("(");
                            ingredientsDetails = item.substring(lastIndexOf + 1, item.length() - 1);
                            ingredient = item.substring(0, lastIndexOf);
                        } catch (Exception e) {
                        }
                    }
                    // lookupValue returns a string, and both "null" and "-1" are treated as no
                    // per-unit value, leaving the portion label and category empty.
                    String calorieValue = NutritionLookup.lookupValue(ingredient, activity.caloriesPerUnit);
                    String cap;
                    String category;
                    // The label's unit is chosen in this order: ounces when useOunces is set, then
                    // the ingredient's stored unit from ingredientUnits, then grams; category
                    // keeps that unit for the amount maths below.
                    if (!calorieValue.equals("null") && !calorieValue.equals("-1")) {
                        if (activity.useOunces) {
                            cap = calorieValue.concat(" cals/ounce");
                            category = "ounce";
                        } else if (activity.ingredientUnits.containsKey(ingredient.trim())) {
                            category = (String) activity.ingredientUnits.get(ingredient.trim());
                            cap = NutritionLookup.joinParts(calorieValue, " cals/100 ", category);
                        } else {
                            cap = calorieValue.concat(" cals/100 g");
                            category = "g";
                        }
                    } else {
                        cap = "";
                        category = "";
                    }
                    // The per-item figure is the default calorie text and is replaced only when an
                    // amount can be computed from the portion.
                    String itemCalories = NutritionLookup.lookupValue(ingredient, activity.caloriesPerItem);
                    String calorieText;
                    if (itemCalories.equals("null")) {
                        calorieText = "";
                    } else {
                        calorieText = itemCalories.concat(" cals");
                    }
                    // A computed total needs both a per-unit value and a bracketed amount.
                    if (cap.length() > 0 && ingredientsDetails.length() > 0) {
                        try {
                            if (activity.useOunces && ingredientsDetails.contains("ounce")) {
                                // For "2 ounce" at 30 cals per ounce this gives 60 cals; spaces
                                // and commas are removed before parsing.
                                double total = Double.parseDouble(ingredientsDetails.replace("ounce", "").replace(" ", "")
                                        .replace(",", "")) * ((Integer) activity.caloriesPerUnit.get(ingredient.trim())).intValue();
                                calorieText = String.valueOf(Math.round(total));
                                calorieText = calorieText + " cals";
                            } else {
                                // The per-unit value is read again from caloriesPerUnit as an
                                // Integer; a missing entry makes the unboxing throw, and the catch
                                // below keeps the earlier text.
                                double doubleValue2 = ((Integer) activity.caloriesPerUnit.get(ingredient.trim())).intValue();
                                // per-ounce values are scaled to per 100 g
                                if (activity.useOunces) {
                                    // 30 cals per ounce becomes about 105.8 per 100 g, and
                                    // category switches to g so the gram branches apply.
                                    doubleValue2 *= 3.5273961980686726;
                                    category = "g";
                                }
                                // computed stays null when the amount's unit has no branch for the
                                // category, such as grams against an ml category, so the per-item
                                // text survives.
                                String computed = null;
                                // mg and kg are tested before g, and ml and cl before l, because
                                // those strings contain the shorter unit; testing g first would
                                // turn "200 mg" into "200m", which does not parse.
                                if (ingredientsDetails.contains("mg")) {
                                    String amount = ingredientsDetails.replace("mg", "").replace(" ", "");
                                    if (category.equals("mg")) {
                                        computed = String.valueOf(Math.round(doubleValue2
                                                * Double.parseDouble(amount) / 100.0));
                                    } else if (category.equals("g")) {
                                        computed = String.valueOf(Math.round(ErrorCodeMapper.ratio(doubleValue2,
                                                Double.parseDouble(amount), 100.0, 1000.0)));
                                    } else if (category.equals("kg")) {
                                        computed = String.valueOf(Math.round(doubleValue2 * Double.parseDouble(amount)
                                                / 100.0 / 1000.0 / 1000.0));
                                    }
                                } else if (ingredientsDetails.contains("kg")) {
                                    String amount = ingredientsDetails.replace("kg", "").replace(" ", "");
                                    if (category.equals("mg")) {
                                        computed = String.valueOf(Math.round(doubleValue2
                                                * Double.parseDouble(amount) * 1000.0 * 1000.0 / 100.0));
                                    } else if (category.equals("g")) {
                                        computed = String.valueOf(Math.round(StateCallbacks.proportion(doubleValue2,
                                                Double.parseDouble(amount), 1000.0, 100.0)));
                                    } else if (category.equals("kg")) {
                                        computed = String.valueOf(Math.round(doubleValue2
                                                * Double.parseDouble(amount) / 100.0));
                                    }
                                } else if (ingredientsDetails.contains("g")) {
                                    String amount = ingredientsDetails.replace("g", "").replace(" ", "");
                                    if (category.equals("mg")) {
                                        computed = String.valueOf(Math.round(StateCallbacks.proportion(doubleValue2,
                                                Double.parseDouble(amount), 1000.0, 100.0)));
                                    } else if (category.equals("g")) {
                                        // When the amount and the category use the same unit, the
                                        // value is rate times amount over 100: 350 cals/100 g with
                                        // "200 g" gives 350 × 200 / 100 = 700 cals.
                                        computed = String.valueOf(Math.round(doubleValue2
                                                * Double.parseDouble(amount) / 100.0));
                                    } else if (category.equals("kg")) {
                                        computed = String.valueOf(Math.round(ErrorCodeMapper.ratio(doubleValue2,
                                                Double.parseDouble(amount), 100.0, 1000.0)));
                                    }
                                } else if (ingredientsDetails.contains("ml")) {
                                    String amount = ingredientsDetails.replace("ml", "").replace(" ", "");
                                    if (category.equals("ml")) {
                                        computed = String.valueOf(Math.round(doubleValue2
                                                * Double.parseDouble(amount) / 100.0));
                                    } else if (category.equals("cl")) {
                                        computed = String.valueOf(Math.round(ErrorCodeMapper.ratio(doubleValue2,
                                                Double.parseDouble(amount), 100.0, 10.0)));
                                    } else if (category.equals("l")) {
                                        computed = String.valueOf(Math.round(ErrorCodeMapper.ratio(doubleValue2,
                                                Double.parseDouble(amount), 100.0, 1000.0)));
                                    }
                                } else if (ingredientsDetails.contains("cl")) {
                                    String amount = ingredientsDetails.replace("cl", "").replace(" ", "");
                                    if (category.equals("ml")) {
                                        computed = String.valueOf(Math.round(StateCallbacks.proportion(doubleValue2,
                                                Double.parseDouble(amount), 10.0, 100.0)));
                                    } else if (category.equals("cl")) {
                                        computed = String.valueOf(Math.round(doubleValue2
                                                * Double.parseDouble(amount) / 100.0));
                                    } else if (category.equals("l")) {
                                        computed = String.valueOf(Math.round(doubleValue2
                                                * Double.parseDouble(amount) / 100.0 / 100.0));
                                    }
                                } else if (ingredientsDetails.contains("l")) {
                                    String amount = ingredientsDetails.replace("l", "").replace(" ", "");
                                    if (category.equals("ml")) {
                                        computed = String.valueOf(Math.round(StateCallbacks.proportion(doubleValue2,
                                                Double.parseDouble(amount), 1000.0, 100.0)));
                                    } else if (category.equals("cl")) {
                                        computed = String.valueOf(Math.round(doubleValue2
                                                * Double.parseDouble(amount)));
                                    } else if (category.equals("l")) {
                                        computed = String.valueOf(Math.round(doubleValue2
                                                * Double.parseDouble(amount) / 100.0));
                                    }
                                }
                                if (computed != null) {
                                    calorieText = computed + " cals";
                                }
                            }
                        } catch (Exception e) {
                            // the looked-up calories are kept
                        }
                    }
                    // Notes are keyed by the trimmed ingredient name; an ingredient without a note
                    // shows empty text.
                    String note = (String) activity.ingredientNotes.get(ingredient.trim());
                    if (note == null) {
                        note = "";
                    }
                    // Each row is inflated without a parent and is attached further down with
                    // addView.
                    View inflate = LayoutInflater.from(activity).inflate(R.layout.checkbox_item, null, false);
                    TextView textView = (TextView) inflate.findViewById(R.id.item_simple);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.portion_text);
                    textView2.setText(cap);
                    TextView textView3 = (TextView) inflate.findViewById(R.id.calories_text);
                    textView3.setText(calorieText);
                    TextView textView4 = (TextView) inflate.findViewById(R.id.note_text);
                    textView4.setText(note);
                    // In ounce mode the per-unit label's "100g/ml" text is replaced with "ounce"
                    // to match the portion label.
                    if (activity.useOunces) {
                        TextView textView5 = (TextView) inflate.findViewById(R.id.per_unit_label);
                        textView5.setText(textView5.getText().toString().replace("100g/ml", "ounce"));
                    }
                    textView.setText(item);
                    DetailActivity.applyScoreStyle(activity, textView4, note);
                    activity.explicitWifiSource.addView(inflate);
                    // The row string combines item, portion label, calorie text and note,
                    // separated by "#"; it is stored in ingredientRows and registered with its
                    // view.
                    String concat7 = StringJoiner.join(new StringBuilder().append(item).append("#").append(cap), "#", calorieText, "#", note);
                    activity.ingredientRows.add(concat7);
                    activity.registerRow(inflate, concat7);
                    ((ImageView) inflate.findViewById(R.id.item_size_badge)).setOnClickListener(new RecipeRowClickListener(activity, item, inflate, 1));
                    activity.setupQuantityButtons(inflate);
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.expand_button);
                    View findViewById = inflate.findViewById(R.id.checkbox_tap);
                    View findViewById2 = inflate.findViewById(R.id.notes_layout);
                    View findViewById3 = inflate.findViewById(R.id.steps_layout);
                    imageView.setOnClickListener(new ToggleSectionListener(activity, findViewById, findViewById2, findViewById3, imageView, item, textView2, textView3, textView4, 0));
                }
                // images may be null; a count of zero or less leaves imagesText unchanged.
                if (images != null && images.intValue() > 0) {
                    activity.imagesText.setText(String.valueOf(images));
                }
            }
            // evaluateShoppingAdd runs once, after every ingredient row is in place.
            activity.evaluateShoppingAdd();
            if (MealUtils.isValidValue(instructions) && activity.instructionsText.getText().toString().isEmpty()) {
                activity.instructionsText.setText(instructions);
            }
            // Ingredient images are handled off the main thread on a one-off HandlerThread;
            // DispatchTask receives code 3 with the activity and the image list.
            HandlerThread handlerThread = new HandlerThread("recipeImageBackgroundHandler");
            handlerThread.start();
            new Handler(handlerThread.getLooper()).post(new DispatchTask(3, activity, ingredientImages));
            // quitSafely lets the already-posted task run before the looper stops, so the thread
            // ends by itself after that task without blocking this callback.
            handlerThread.quitSafely();
            // loading is cleared right after posting, not when the image task finishes.
            activity.loading = false;
        }
    }
}
