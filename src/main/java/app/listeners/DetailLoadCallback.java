/*
 * Receives bitmap and parsed-recipe results for a DetailActivity and writes them into that
 * activity's views and fields. One instance serves three callback interfaces. The mode given at
 * construction picks the branch in the two bitmap methods, and the recipe method ignores it. A
 * bitmap result does one of four things: it shows the image with its buttons, restyles the
 * secondary button, stores the captured file, or reloads the current attachment. A parsed recipe
 * either shows a tip sheet or, when adsHidden is set, fills the dish name, ISO 8601 times,
 * calories, one table row per ingredient with scaled calories, servings and source, then hands the
 * image URLs to a background thread.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback.ImageStoreHandler;
import app.callbacks.RatioCalculator;
import app.callbacks.NutritionLookup;
import app.callbacks.StateCallbacks;
import app.callbacks.TextFormatter;
import app.gemini.TaskRunnable;
import app.popup.MealUtils;
import app.text.TextJoiner;
import app.ui.handlers.DetailSettingsFunction;
import app.ui.handlers.DismissClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import java.io.File;
import java.util.List;

/**
 * Keeps no state beyond mode and the activity; every result is written straight into that
 * activity's public fields and views.
 */
public final class DetailLoadCallback implements MealUtils.BitmapCallback, app.popup.BitmapCallback, RecipeParser.RecipeCallback {
    // Selects which variant of the bitmap callbacks runs
    public final int mode;

    /**
     * The target whose views and fields all three callbacks update; it is final, so one instance
     * always serves the same activity.
     */
    public final DetailActivity activity;

    /**
     * The mode is fixed for the life of the instance, so each variant needs its own instance.
     */
    public DetailLoadCallback(DetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Only modes 0 and 1 have their own branches; any other mode, 3 included, takes the default
     * branch. Modes 0 and 1 ignore a null bitmap, but the default branch reloads the image when it
     * gets one.
     */
    @Override
    public void onBitmapReady(Bitmap bM) {
        DetailActivity b = this.activity;
        switch (mode) {
            case 0:
                if (bM != null) {
                    b.photoView.setImageBitmap(bM);
                    b.showButtons();
                }
                break;
            case 1:
                if (bM != null) {
                    b.photoView.setImageBitmap(bM);
                    // The <u> and </u> markers are stripped from the string resource so the button
                    // shows plain text.
                    b.secondaryButton.setText(b.getString(R.string.detail_retry_photo).replace("</u>", "").replace("<u>", ""));
                    // Clearing all compound drawables before setting the retry icon leaves that
                    // icon alone on the left.
                    b.secondaryButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    b.secondaryButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.retry, 0, 0, 0);
                }
                break;
            default:
                if (bM != null) {
                    b.photoView.setImageBitmap(bM);
                    b.showButtons();
                } else {
                    // With no bitmap, the current attachment is loaded again into the same photo
                    // view instead of leaving it blank.
                    b.loadImage(b.currentAttachment, b.photoView);
                }
                break;
        }
    }

    /**
     * When adsHidden is false, the method only shows the tip sheet below (when ingredients is
     * non-null) and clears recipeLookupStarted; no parsed value reaches the form. When adsHidden
     * is true, the fields below are filled and the lookup flag is cleared at the end.
     */
    @Override
    public void onRecipeParsed(List ingredients, String sourceUrl, Integer servings,
                                List imageUrls, String prepTime, String cookTime,
                                String calories, String dishName) {
        DetailActivity b = this.activity;
        if (!b.adsHidden && ingredients != null) {
            // The preference is stored before any sheet appears, so it is set even when the
            // activity is finishing and nothing is shown.
            NutritionLookup.storeBoolean(b.preferences, "website_tip_asked", true);
            if (sourceUrl != null) {
                BottomSheetDialog sheetDialog = new BottomSheetDialog(b);
                sheetDialog.setContentView(R.layout.bottom_sheet);
                TextView popupText = sheetDialog.findViewById(R.id.text);
                popupText.setText(R.string.website_tip);
                // The two sheets differ in their text and in the DismissClickListener mode, 0 here
                // and 2 in the no-source case; neither closes on a touch outside it.
                sheetDialog.findViewById(R.id.btnAccept).setOnClickListener(new DismissClickListener(sheetDialog, 0));
                sheetDialog.setCanceledOnTouchOutside(false);
                // The sheet is skipped when the activity is already finishing.
                if (!b.isFinishing()) {
                    sheetDialog.show();
                }
            } else {
                BottomSheetDialog sheetDialog = new BottomSheetDialog(b);
                sheetDialog.setContentView(R.layout.bottom_sheet);
                TextView popupText = sheetDialog.findViewById(R.id.text);
                popupText.setText(R.string.website_tip_no_json);
                sheetDialog.setCanceledOnTouchOutside(false);
                sheetDialog.findViewById(R.id.btnAccept).setOnClickListener(new DismissClickListener(sheetDialog, 2));
                if (!b.isFinishing()) {
                    sheetDialog.show();
                }
            }
        }
        if (!b.adsHidden) {
            b.recipeLookupStarted = false;
        } else {
            // A dish name already in the input is never overwritten.
            if (MealUtils.isValidValue(dishName) && b.dishNameInput.getText().toString().isEmpty()) {
                b.dishNameInput.setText(dishName);
            }
            String iso;
            // Durations arrive as ISO 8601 values such as "PT1H30M"
            if (MealUtils.isValidValue(prepTime)) {
                // Only durations with no date part before the T are handled; a value such as
                // "P1DT2H" leaves the field untouched. Removing the prefix turns "PT1H30M" into
                // "1H30M".
                if (prepTime.startsWith("PT") || prepTime.startsWith("P0DT")) {
                    iso = prepTime.replace("P0DT", "").replace("PT", "");
                    String hour = "";
                    if (iso.contains("H")) {
                        // The hour is the text before H, "1" for "1H30M". Parsing it with every
                        // zero removed is only a numeric check: "1.5" fails and clears the hour.
                        // An all-zero hour such as "00" is cleared by the next test, so zero hours
                        // never print.
                        hour = iso.substring(0, iso.indexOf("H"));
                        try {
                            Integer.parseInt(hour.replace("0", ""));
                        } catch (Exception e) {
                            hour = "";
                        }
                        if (hour.replace("0", "").isEmpty()) {
                            hour = "";
                        }
                        // The hour part is cut away through TextFormatter before minutes are
                        // searched, so the minute text comes from what trimAfter returns.
                        iso = TextFormatter.trimAfter(1, iso, "H");
                    }
                    String min = "";
                    if (iso.contains("M")) {
                        // Minutes pass the same checks as hours, and leading zeros survive, so
                        // "05" is shown as written.
                        min = iso.substring(0, iso.indexOf("M"));
                        try {
                            Integer.parseInt(min.replace("0", ""));
                        } catch (Exception e) {
                            min = "";
                        }
                        if (min.replace("0", "").isEmpty()) {
                            min = "";
                        }
                        TextFormatter.substringAfter(1, iso, "H");
                    }
                    // The field is written only when the joined hour and minute text passes
                    // isValidValue; otherwise it keeps its earlier text.
                    if (MealUtils.isValidValue(hour.concat(min))) {
                        String result = "";
                        if (MealUtils.isValidValue(hour)) {
                            StringBuilder builder;
                            int resId;
                            // Only "1" and "01" pick the singular resource; "001" and "10" take
                            // the plural. Each part is built from the count, a space and its unit
                            // string, and a single space goes between the parts only when both are
                            // present.
                            if (!"1".equals(hour) && !"01".equals(hour)) {
                                builder = CallbackDispatcher.newBuilderOf(hour, " ");
                                resId = R.string.hours;
                            } else {
                                builder = CallbackDispatcher.newBuilderOf(hour, " ");
                                resId = R.string.hour;
                            }
                            result = CallbackDispatcher.appendActivityString(b, resId, builder);
                            if (MealUtils.isValidValue(min)) {
                                result = CallbackDispatcher.concat(result, " ");
                            }
                        }
                        if (MealUtils.isValidValue(min)) {
                            StringBuilder builder;
                            int resId;
                            if (!"1".equals(min) && !"01".equals(min)) {
                                builder = CallbackDispatcher.newBuilderOf(min, " ");
                                resId = R.string.minutes;
                            } else {
                                builder = CallbackDispatcher.newBuilderOf(min, " ");
                                resId = R.string.minute;
                            }
                            result = result + CallbackDispatcher.appendActivityString(b, resId, builder);
                        }
                        b.prepTimeInput.setText(result);
                    }
                }
            }
            // Cook time goes through the same steps as prep time but writes to cookTimeInput, so a
            // change to one parser needs the same change in the other.
            if (MealUtils.isValidValue(cookTime)) {
                if (cookTime.startsWith("PT") || cookTime.startsWith("P0DT")) {
                    iso = cookTime.replace("P0DT", "").replace("PT", "");
                    String hour = "";
                    if (iso.contains("H")) {
                        hour = iso.substring(0, iso.indexOf("H"));
                        try {
                            Integer.parseInt(hour.replace("0", ""));
                        } catch (Exception e) {
                            hour = "";
                        }
                        if (hour.replace("0", "").isEmpty()) {
                            hour = "";
                        }
                        iso = TextFormatter.trimAfter(1, iso, "H");
                    }
                    String min = "";
                    if (iso.contains("M")) {
                        min = iso.substring(0, iso.indexOf("M"));
                        try {
                            Integer.parseInt(min.replace("0", ""));
                        } catch (Exception e) {
                            min = "";
                        }
                        if (min.replace("0", "").isEmpty()) {
                            min = "";
                        }
                        TextFormatter.substringAfter(1, iso, "H");
                    }
                    if (MealUtils.isValidValue(hour.concat(min))) {
                        String result = "";
                        if (MealUtils.isValidValue(hour)) {
                            StringBuilder builder;
                            int resId;
                            if (!"1".equals(hour) && !"01".equals(hour)) {
                                builder = CallbackDispatcher.newBuilderOf(hour, " ");
                                resId = R.string.hours;
                            } else {
                                builder = CallbackDispatcher.newBuilderOf(hour, " ");
                                resId = R.string.hour;
                            }
                            result = CallbackDispatcher.appendActivityString(b, resId, builder);
                            if (MealUtils.isValidValue(min)) {
                                result = CallbackDispatcher.concat(result, " ");
                            }
                        }
                        if (MealUtils.isValidValue(min)) {
                            StringBuilder builder;
                            int resId;
                            if (!"1".equals(min) && !"01".equals(min)) {
                                builder = CallbackDispatcher.newBuilderOf(min, " ");
                                resId = R.string.minutes;
                            } else {
                                builder = CallbackDispatcher.newBuilderOf(min, " ");
                                resId = R.string.minute;
                            }
                            result = result + CallbackDispatcher.appendActivityString(b, resId, builder);
                        }
                        b.cookTimeInput.setText(result);
                    }
                }
            }
            if (MealUtils.isValidValue(calories)) {
                // Calories are copied as text, without parsing or unit handling.
                b.caloriesInput.setText(calories);
            }
            if (MealUtils.isNotEmptyList(ingredients)) {
                for (Object ing : ingredients) {
                    // Every element is cast to String, so an element of another type throws here
                    // and no further rows are added.
                    String ingredient = (String) ing;
                    // An amount may follow the name in brackets, e.g. "Rice (200 g)"
                    iso = "";
                    String originalName = ingredient;
                    // Only a bracket at the very end counts, and the last opening bracket is used.
                    // "Rice (200 g)" gives the amount "200 g" and the name "Rice " with its
                    // trailing space, which the direct map lookups below remove with trim.
                    if (ingredient.contains("(") && ingredient.endsWith(")")) {
                        try {
                            int pos = ingredient.lastIndexOf("(");
                            iso = ingredient.substring(pos + 1, ingredient.length() - 1);
                            originalName = ingredient.substring(0, pos);
                        } catch (Exception e) {
                            iso = "";
                        }
                    }

                    String perHundred;
                    String unit;
                    String calsPer100 = NutritionLookup.lookupNutrient(originalName, b.gramsMap);
                    // The lookup reports absence as the text "null" or "-1", not as a Java null.
                    // With a purchase the value is labelled per ounce. Otherwise a unit from
                    // sortedSides, falling back to g, sets both the label and the unit used for
                    // scaling.
                    if (!calsPer100.equals("null") && !calsPer100.equals("-1")) {
                        if (b.hasPurchase) {
                            perHundred = calsPer100.concat(" cals/ounce");
                            unit = "ounce";
                        } else if (b.sortedSides.containsKey(originalName.trim())) {
                            unit = (String) b.sortedSides.get(originalName.trim());
                            perHundred = NutritionLookup.concat(calsPer100, " cals/100 ", unit);
                        } else {
                            perHundred = calsPer100.concat(" cals/100 g");
                            unit = "g";
                        }
                    } else {
                        perHundred = "";
                        unit = "";
                    }

                    String amount = NutritionLookup.lookupNutrient(originalName, b.caloriesMap);
                    String perMeal;
                    // The stored per-meal value is the starting result; the scaling below replaces
                    // it when the bracketed amount can be used.
                    if (amount.equals("null")) {
                        perMeal = "";
                    } else {
                        perMeal = amount.concat(" cals");
                    }

                    // Scale the per-100 value to the bracketed amount
                    if (perHundred.length() > 0 && iso.length() > 0) {
                        try {
                            // An ounce amount is multiplied straight by the gramsMap value: "2
                            // ounce" with 50 gives 100 cals. Commas are removed only in this
                            // branch. A missing gramsMap entry fails on unboxing and lands in the
                            // catch, just like an unparsable number.
                            if (b.hasPurchase && iso.contains("ounce")) {
                                double mealCalories = Double.parseDouble(iso.replace("ounce", "").replace(" ", "").replace(",", ""))
                                        * (Integer) b.gramsMap.get(originalName.trim());
                                perMeal = String.valueOf(Math.round(mealCalories)) + " cals";
                            } else {
                                // For purchases, 50 per ounce becomes about 176.4, and the unit is
                                // set to g so that the gram branches below apply.
                                double multNum = (Integer) b.gramsMap.get(originalName.trim());
                                if (b.hasPurchase) {
                                    // per-ounce value to per-100 g
                                    multNum *= 3.5273961980686726D;
                                    unit = "g";
                                }

                                // The order of these tests matters. "mg" and "kg" both contain
                                // "g", and "ml" and "cl" both contain "l", so the longer suffixes
                                // are checked first. Only the matched suffix and spaces are
                                // removed before parsing, so "1,5 kg" fails and keeps the stored
                                // value.
                                if (iso.contains("mg")) {
                                    String quantity = iso.replace("mg", "").replace(" ", "");
                                    if (unit.equals("mg")) {
                                        perMeal = String.valueOf(Math.round(multNum * Double.parseDouble(quantity) / 100.0D)) + " cals";
                                    } else if (unit.equals("g")) {
                                        perMeal = String.valueOf(Math.round(RatioCalculator.ratio(multNum, Double.parseDouble(quantity), 100.0D, 1000.0D))) + " cals";
                                    } else if (unit.equals("kg")) {
                                        perMeal = String.valueOf(Math.round(multNum * Double.parseDouble(quantity) / 100.0D / 1000.0D / 1000.0D)) + " cals";
                                    }
                                } else if (iso.contains("kg")) {
                                    String quantity = iso.replace("kg", "").replace(" ", "");
                                    if (unit.equals("mg")) {
                                        perMeal = String.valueOf(Math.round(multNum * Double.parseDouble(quantity) * 1000.0D * 1000.0D / 100.0D)) + " cals";
                                    } else if (unit.equals("g")) {
                                        perMeal = String.valueOf(Math.round(StateCallbacks.proportion(multNum, Double.parseDouble(quantity), 1000.0D, 100.0D))) + " cals";
                                    } else if (unit.equals("kg")) {
                                        perMeal = String.valueOf(Math.round(multNum * Double.parseDouble(quantity) / 100.0D)) + " cals";
                                    }
                                } else if (iso.contains("g")) {
                                    // If the row's unit fits none of the branches for the amount's
                                    // suffix, as with a sortedSides unit other than mg, g, kg, ml,
                                    // cl or l, perMeal keeps its stored value.
                                    String quantity = iso.replace("g", "").replace(" ", "");
                                    if (unit.equals("mg")) {
                                        perMeal = String.valueOf(Math.round(StateCallbacks.proportion(multNum, Double.parseDouble(quantity), 1000.0D, 100.0D))) + " cals";
                                    } else if (unit.equals("g")) {
                                        // Same-unit cases divide by 100 because the stored value
                                        // is per 100 units: 130 per 100 g with "200 g" gives 130 ×
                                        // 200 / 100 = 260 cals.
                                        perMeal = String.valueOf(Math.round(multNum * Double.parseDouble(quantity) / 100.0D)) + " cals";
                                    } else if (unit.equals("kg")) {
                                        perMeal = String.valueOf(Math.round(RatioCalculator.ratio(multNum, Double.parseDouble(quantity), 100.0D, 1000.0D))) + " cals";
                                    }
                                } else if (iso.contains("ml")) {
                                    String quantity = iso.replace("ml", "").replace(" ", "");
                                    if (unit.equals("ml")) {
                                        perMeal = String.valueOf(Math.round(multNum * Double.parseDouble(quantity) / 100.0D)) + " cals";
                                    } else if (unit.equals("cl")) {
                                        perMeal = String.valueOf(Math.round(RatioCalculator.ratio(multNum, Double.parseDouble(quantity), 100.0D, 10.0D))) + " cals";
                                    } else if (unit.equals("l")) {
                                        perMeal = String.valueOf(Math.round(RatioCalculator.ratio(multNum, Double.parseDouble(quantity), 100.0D, 1000.0D))) + " cals";
                                    }
                                } else if (iso.contains("cl")) {
                                    String quantity = iso.replace("cl", "").replace(" ", "");
                                    if (unit.equals("ml")) {
                                        perMeal = String.valueOf(Math.round(StateCallbacks.proportion(multNum, Double.parseDouble(quantity), 10.0D, 100.0D))) + " cals";
                                    } else if (unit.equals("cl")) {
                                        perMeal = String.valueOf(Math.round(multNum * Double.parseDouble(quantity) / 100.0D)) + " cals";
                                    } else if (unit.equals("l")) {
                                        perMeal = String.valueOf(Math.round(multNum * Double.parseDouble(quantity) / 100.0D / 100.0D)) + " cals";
                                    }
                                } else if (iso.contains("l")) {
                                    String quantity = iso.replace("l", "").replace(" ", "");
                                    if (unit.equals("ml")) {
                                        perMeal = String.valueOf(Math.round(StateCallbacks.proportion(multNum, Double.parseDouble(quantity), 1000.0D, 100.0D))) + " cals";
                                    } else if (unit.equals("cl")) {
                                        perMeal = String.valueOf(Math.round(multNum * Double.parseDouble(quantity))) + " cals";
                                    } else if (unit.equals("l")) {
                                        perMeal = String.valueOf(Math.round(multNum * Double.parseDouble(quantity) / 100.0D)) + " cals";
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // the stored per-meal value stays when the amount can't be used
                        }
                    }

                    String notes;
                    // Notes come from notesMap by trimmed name; a missing entry gives an empty
                    // note.
                    if (b.notesMap.get(originalName.trim()) == null) {
                        notes = "";
                    } else {
                        notes = (String) b.notesMap.get(originalName.trim());
                    }

                    // Each ingredient gets a freshly inflated row with no parent, and the row is
                    // attached to ingredientTable only after its texts are set.
                    View view = LayoutInflater.from(b).inflate(R.layout.ingredient_row, null, false);
                    TextView nameView = view.findViewById(R.id.ingredientName);
                    TextView per100View = view.findViewById(R.id.per100text);
                    per100View.setText(perHundred);
                    TextView perMealView = view.findViewById(R.id.perMeal);
                    perMealView.setText(perMeal);
                    TextView notesView = view.findViewById(R.id.notesText);
                    notesView.setText(notes);
                    // With a purchase, the "100g/ml" text in the row's label is rewritten to
                    // "ounce" to match the per-ounce figures.
                    if (b.hasPurchase) {
                        TextView ounceView = view.findViewById(R.id.ounceAmount);
                        ounceView.setText(ounceView.getText().toString().replace("100g/ml", "ounce"));
                    }

                    // The row shows the full ingredient text, bracket included, while the lookups
                    // used the name alone.
                    nameView.setText(ingredient);
                    DetailActivity.applyScoreStyle(b, notesView, notes);
                    b.ingredientTable.addView(view);
                    // The entry is the four values joined by # separators, for example "Rice (200
                    // g)#130 cals/100 g#260 cals#" with an empty note, and the same string is
                    // registered for drag and drop.
                    String resultText = TextJoiner.join(new StringBuilder().append(ingredient).append("#").append(perHundred), "#", perMeal, "#", notes);
                    b.ingredientEntries.add(resultText);
                    b.setupDragAndDrop(view, resultText);
                    ImageView delete = view.findViewById(R.id.delete);
                    // The delete and done listeners are built per row, each given this row's views
                    // and its full ingredient text.
                    delete.setOnClickListener(new ArrayClickListener(0, view, b, ingredient));

                    b.setupStepperButtons(view);
                    ImageView done = view.findViewById(R.id.done);
                    View per100editText = view.findViewById(R.id.per100edit);
                    View perMealEditText = view.findViewById(R.id.perMealEdit);
                    View notesEditText = view.findViewById(R.id.notesEdit);

                    done.setOnClickListener(new ActionClickListener6(b, per100editText, perMealEditText,
                            notesEditText, done, ingredient,
                            per100View, perMealView, notesView, 0));
                    // The flag is set only when at least one row is added.
                    b.fieldsCleared = true;
                }

                // Servings are applied only with a non-empty ingredient list and a positive count.
                // refreshPortions runs before originalPortions is updated, so during that call it
                // still holds the earlier value.
                if (servings != null && servings > 0) {
                    b.portionsText.setText(String.valueOf(servings));
                    b.portionsSet = true;
                    b.refreshPortions();
                    b.originalPortions = servings;
                }
            }

            b.updateStatusBar();
            // The source URL only fills an empty nutrition text, so existing text is kept, and
            // only then is the panel made visible.
            if (MealUtils.isValidValue(sourceUrl) && b.nutritionText.getText().toString().isEmpty()) {
                b.nutritionText.setText(sourceUrl);
                b.nutritionPanel.setVisibility(View.VISIBLE);
                b.nutritionShown = true;
            }

            // Image URLs are handled on a new thread so this callback returns at once. quitSafely
            // still lets the task already posted run before the looper ends, so each call creates
            // and ends its own thread.
            HandlerThread handlerThread = new HandlerThread("recipeImageBackgroundHandler");
            handlerThread.start();
            new Handler(handlerThread.getLooper()).post(
                    new TaskRunnable(1, b, imageUrls));
            handlerThread.quitSafely();
            // The lookup flag is cleared as soon as the image task is posted, not when it
            // finishes.
            b.recipeLookupStarted = false;
        }
    }

    /**
     * Only mode 3 has its own branch here; modes 0 and 1 take the default. In mode 3 a null bitmap
     * does nothing.
     */
    @Override
    public void onBitmap(Bitmap bM) {
        DetailActivity b = this.activity;
        switch (mode) {
            case 3:
                if (bM != null) {
                    b.photoView.setImageBitmap(bM);
                    b.showButtons();
                    // After the photo is shown, the file at capturedFilePath is uploaded with the
                    // download token when one is present, or only compressed otherwise.
                    if (b.downloadToken != null && b.downloadToken.length() > 0) {
                        ImageStoreHandler.uploadSharedFile(
                            b, b.downloadToken, b.capturedFilePath,
                            new File(b.capturedFilePath),
                            new DetailSettingsFunction(1));
                    } else {
                        ImageStoreHandler.compressFile(b, new File(b.capturedFilePath));
                    }
                }
                break;
            default:
                if (bM != null) {
                    b.photoView.setImageBitmap(bM);
                    b.showButtons();
                } else {
                    b.loadImage(b.currentAttachment, b.photoView);
                }
                break;
        }
    }
}
