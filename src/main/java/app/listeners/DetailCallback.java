/*
 * Takes parsed recipe data and a loaded bitmap and writes them into a DetailActivity's views and
 * collections. onRecipeParsed picks a path by mode. Mode 0 calls fillDetails, and any other mode
 * runs the same steps inline, passing 1 instead of 0 as the last argument to ActionClickListener6.
 * Each path fills the dish name, prep and cook times, calories and nutrition, then inflates one
 * row per ingredient into ingredientTable and records a '#'-joined entry in ingredientEntries. The
 * activity's maps and its hasPurchase flag must be ready before a callback arrives, since every
 * row reads them.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks.RatioCalculator;
import app.callbacks.NutritionLookup;
import app.callbacks.StateCallbacks;
import app.callbacks.TextFormatter;
import app.callbacks.TransportContextLoader;
import app.popup.BitmapCallback;
import app.popup.MealUtils;
import app.text.TextJoiner;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import java.util.List;

/**
 * Implements both callback interfaces, so one object serves the recipe parser and the image loader
 * for the same activity. It keeps no state beyond its two final fields.
 */
public final class DetailCallback implements RecipeParser.RecipeCallback, BitmapCallback {
   /**
    * Chooses the onRecipeParsed path: 0 goes through fillDetails, and every other value takes the
    * inline default branch.
    */
   public final int mode;
   /**
    * Every result is written into this activity's public fields and views. Android views may only
    * be touched from the thread that created them, so these callbacks must be delivered on that
    * thread.
    */
   public final DetailActivity activity;

   public DetailCallback(DetailActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   /**
    * Applies one parsed recipe for mode 0 in a fixed order: text fields first, then one row per
    * ingredient, then portions, the status bar and nutrition. Each part checks its own input, so a
    * null or invalid argument skips only that part.
    */
   private void fillDetails(List ingredients, String nutrition, Integer servings, List steps, String prepTime, String cookTime, String calories, String dishName) {
      String extraMeal = DetailActivity.EXTRA_MEAL;
      DetailActivity activity = this.activity;
      // The parsed name is used only when the user has not typed one, so an existing name is never
      // overwritten.
      if (MealUtils.isValidValue(dishName) && activity.dishNameInput.getText().toString().isEmpty()) {
         activity.dishNameInput.setText(dishName);
      }

      // Durations arrive as ISO-8601 strings such as "PT1H30M"
      if (MealUtils.isValidValue(prepTime) && (prepTime.startsWith("PT") || prepTime.startsWith("P0DT"))) {
         // Both prefixes are stripped, so "P0DT1H30M" and "PT1H30M" both become "1H30M". A
         // duration with a non-zero day part such as "P1DT2H" fails the prefix test above and
         // leaves the field unchanged.
         String prepDuration = prepTime.replace("P0DT", "").replace("PT", "");
         String parseHour;
         if (prepDuration.contains("H")) {
            // The hour text is everything before the first H; for "1H30M" this gives "1".
            parseHour = prepDuration.substring(0, prepDuration.indexOf("H"));
            try {
               // This is a check only, and the parsed value is discarded. Zeros are removed first,
               // so non-digit text throws, and so does an all-zero hour like "0", which becomes an
               // empty string. Either case clears the hour.
               Integer.parseInt(parseHour.replace("0", ""));
            } catch (Exception ignored) {
               parseHour = "";
            }

            // Catches any all-zero hour that got past the parse, so a zero hour never reaches the
            // display text.
            if (parseHour.replace("0", "").isEmpty()) {
               parseHour = "";
            }

            // The result replaces prepDuration, so the minute search below works on what
            // substringAfter returns. If "1H30M" were searched whole, the text before M would be
            // "1H30", which fails the parse.
            prepDuration = TransportContextLoader.substringAfter(1, prepDuration, "H");
         } else {
            parseHour = "";
         }

         String parseHour1;
         if (prepDuration.contains("M")) {
            // The minute text runs up to the first M; with the hour gone, "30M" gives "30".
            parseHour1 = prepDuration.substring(0, prepDuration.indexOf("M"));
            try {
               // Same check as for hours: non-digit or all-zero minutes clear the minute part.
               Integer.parseInt(parseHour1.replace("0", ""));
            } catch (Exception ignored) {
               parseHour1 = "";
            }

            if (parseHour1.replace("0", "").isEmpty()) {
               parseHour1 = "";
            }

            TextFormatter.substringAfter(1, prepDuration, "H");
         } else {
            parseHour1 = "";
         }

         // Text is built only when at least one of hour or minute survived. If both were cleared,
         // the field keeps its current prep time.
         if (MealUtils.isValidValue(parseHour.concat(parseHour1))) {
            String text;
            if (MealUtils.isValidValue(parseHour)) {
               StringBuilder sb;
               int resId;
               // A count of exactly "1" or "01" picks one string resource, and any other count
               // picks the other. The builder starts with the count and a space.
               if (!"1".equals(parseHour) && !"01".equals(parseHour)) {
                  sb = CallbackDispatcher.newBuilderOf(parseHour, " ");
                  resId = 2131821901;
               } else {
                  sb = CallbackDispatcher.newBuilderOf(parseHour, " ");
                  resId = 2131821900;
               }

               // appendActivityString combines the builder with the chosen resource. When a minute
               // part follows, a single space is added between the two parts.
               text = CallbackDispatcher.appendActivityString(activity, resId, sb);
               if (MealUtils.isValidValue(parseHour1)) {
                  text = CallbackDispatcher.concat(text, " ");
               }
            } else {
               // With no hours, the text starts empty and the minute phrase stands alone; for
               // example, "PT45M" yields only minutes.
               text = "";
            }

            if (MealUtils.isValidValue(parseHour1)) {
               StringBuilder sb;
               int resId;
               // Minutes use their own pair of resources, again split on "1"/"01" against every
               // other count.
               if (!"1".equals(parseHour1) && !"01".equals(parseHour1)) {
                  sb = CallbackDispatcher.newBuilderOf(parseHour1, " ");
                  resId = 2131822987;
               } else {
                  sb = CallbackDispatcher.newBuilderOf(parseHour1, " ");
                  resId = 2131822986;
               }

               text = text.concat(CallbackDispatcher.appendActivityString(activity, resId, sb));
            }

            // Unlike the dish name, this overwrites any prep time already in the field.
            activity.prepTimeInput.setText(text);
         }
      }

      // Cook time repeats the prep-time parsing step for step and writes to cookTimeInput, so a
      // change to one parser needs the same change here.
      if (MealUtils.isValidValue(cookTime) && (cookTime.startsWith("PT") || cookTime.startsWith("P0DT"))) {
         String cookDuration = cookTime.replace("P0DT", "").replace("PT", "");
         String cookHour;
         if (cookDuration.contains("H")) {
            cookHour = cookDuration.substring(0, cookDuration.indexOf("H"));
            try {
               Integer.parseInt(cookHour.replace("0", ""));
            } catch (Exception ignored) {
               cookHour = "";
            }

            // For "PT2H05M" the hour "2" passes here and the remainder is passed on for the minute
            // search.
            if (cookHour.replace("0", "").isEmpty()) {
               cookHour = "";
            }

            cookDuration = TransportContextLoader.substringAfter(1, cookDuration, "H");
         } else {
            cookHour = "";
         }

         String parseHour2;
         if (cookDuration.contains("M")) {
            // For "05M" the minute text is "05". The leading zero stays, because zeros are removed
            // only from the throwaway copy that is parsed.
            parseHour2 = cookDuration.substring(0, cookDuration.indexOf("M"));
            try {
               Integer.parseInt(parseHour2.replace("0", ""));
            } catch (Exception ignored) {
               parseHour2 = "";
            }

            if (parseHour2.replace("0", "").isEmpty()) {
               parseHour2 = "";
            }

            TextFormatter.substringAfter(1, cookDuration, "H");
         } else {
            parseHour2 = "";
         }

         if (MealUtils.isValidValue(cookHour.concat(parseHour2))) {
            String text2;
            if (MealUtils.isValidValue(cookHour)) {
               StringBuilder sb2;
               int resId;
               // "05" matches neither "1" nor "01", so it takes the resource for other counts.
               if (!"1".equals(cookHour) && !"01".equals(cookHour)) {
                  sb2 = CallbackDispatcher.newBuilderOf(cookHour, " ");
                  resId = 2131821901;
               } else {
                  sb2 = CallbackDispatcher.newBuilderOf(cookHour, " ");
                  resId = 2131821900;
               }

               text2 = CallbackDispatcher.appendActivityString(activity, resId, sb2);
               if (MealUtils.isValidValue(parseHour2)) {
                  text2 = CallbackDispatcher.concat(text2, " ");
               }
            } else {
               text2 = "";
            }

            if (MealUtils.isValidValue(parseHour2)) {
               StringBuilder sb2;
               int resId;
               if (!"1".equals(parseHour2) && !"01".equals(parseHour2)) {
                  sb2 = CallbackDispatcher.newBuilderOf(parseHour2, " ");
                  resId = 2131822987;
               } else {
                  sb2 = CallbackDispatcher.newBuilderOf(parseHour2, " ");
                  resId = 2131822986;
               }

               text2 = text2.concat(CallbackDispatcher.appendActivityString(activity, resId, sb2));
            }

            // Like the prep time, this replaces whatever the field held.
            activity.cookTimeInput.setText(text2);
         }
      }

      // Calories are copied as given whenever present, replacing any earlier value.
      if (MealUtils.isValidValue(calories)) {
         activity.caloriesInput.setText(calories);
      }

      // Rows, portions and fieldsCleared are touched only when the ingredient list is non-empty.
      // An empty list also leaves servings unused.
      if (MealUtils.isNotEmptyList(ingredients)) {
         for (String serving : (List<String>) ingredients) {
            // An amount may follow the ingredient name in parentheses, e.g. "Flour (200 g)"
            String substring = "";
            // ing keeps the full line when there is no trailing parenthesis, so "Salt" is looked
            // up as is, with an empty amount.
            String ing = serving;
            if (serving.contains("(") && serving.endsWith(")")) {
               try {
                  // The last "(" is used, so "Sauce (spicy) (50 g)" gives the amount "50 g" and
                  // the name "Sauce (spicy) ". The name keeps its trailing space, which is why
                  // later map reads call trim().
                  int open = serving.lastIndexOf("(");
                  substring = serving.substring(open + 1, serving.length() - 1);
                  ing = serving.substring(0, open);
               } catch (Exception ignored) {
               }
            }

            // The lookup result is compared with the strings "null" and "-1", and either one means
            // there is no per-unit figure. In that case the label and the unit stay empty, and the
            // scaling step below is skipped.
            String servingsText = NutritionLookup.lookupValue(ing, activity.gramsMap);
            String calsPerUnit;
            String unit;
            if (!servingsText.equals("null") && !servingsText.equals("-1")) {
               // The unit is ounces when hasPurchase is set, otherwise the unit stored for this
               // ingredient in sortedSides, otherwise grams. For example, 350 with no sortedSides
               // entry shows "350 cals/100 g".
               if (activity.hasPurchase) {
                  calsPerUnit = servingsText.concat(" cals/ounce");
                  unit = "ounce";
               } else if (activity.sortedSides.containsKey(ing.trim())) {
                  unit = (String) activity.sortedSides.get(ing.trim());
                  calsPerUnit = NutritionLookup.concat(servingsText, " cals/100 ", unit);
               } else {
                  calsPerUnit = servingsText.concat(" cals/100 g");
                  unit = "g";
               }
            } else {
               calsPerUnit = "";
               unit = "";
            }

            // The stored total from caloriesMap is shown in the calories column whenever scaling
            // is skipped or throws; the string "null" shows nothing.
            String storedCalories = NutritionLookup.lookupValue(ing, activity.caloriesMap);
            String sb3;
            if (storedCalories.equals("null")) {
               sb3 = "";
            } else {
               sb3 = storedCalories.concat(" cals");
            }

            // Scale the per-unit calories to the given amount
            if (calsPerUnit.length() > 0 && substring.length() > 0) {
               // Every parse and map read sits inside this try. A missing or non-Integer gramsMap
               // entry, or an amount that does not parse, is swallowed, and sb3 keeps the stored
               // value.
               try {
                  // In ounce mode with an ounce amount, the gramsMap figure is shown as calories
                  // per ounce, so it is simply multiplied. For example, "2 ounce" with 120 gives
                  // "240 cals". Commas are stripped before parsing.
                  if (activity.hasPurchase && substring.contains("ounce")) {
                     double grams = Double.parseDouble(substring.replace("ounce", "").replace(" ", "").replace(",", ""))
                           * ((Integer) activity.gramsMap.get(ing.trim())).intValue();
                     sb3 = String.valueOf(Math.round(grams)) + " cals";
                  } else {
                     // Outside the ounce branch, this figure is read against the 100-unit base
                     // named in calsPerUnit.
                     double perUnit = ((Integer) activity.gramsMap.get(ing.trim())).intValue();
                     if (activity.hasPurchase) {
                        // When hasPurchase is set but the amount is metric, the figure is
                        // multiplied by this factor and the unit is forced to "g", so the gram
                        // branches below apply.
                        perUnit *= 3.5273961980686726;
                        unit = "g";
                     }

                     // Order matters here. "mg" and "kg" both contain "g", and "ml" and "cl" both
                     // contain "l", so the longer suffixes must be tested first or those amounts
                     // would fall into the "g" or "l" branch.
                     if (substring.contains("mg")) {
                        String amount = substring.replace("mg", "").replace(" ", "");
                        if (unit.equals("mg")) {
                           // Same unit on both sides, so the result is the figure times the amount
                           // over 100.
                           sb3 = String.valueOf(Math.round(perUnit * Double.parseDouble(amount) / 100.0)) + " cals";
                        } else if (unit.equals("g")) {
                           // Cross-unit cases go to RatioCalculator.ratio or
                           // StateCallbacks.proportion, with the matching factors of 10, 100 or
                           // 1000 as arguments.
                           sb3 = String.valueOf(Math.round(RatioCalculator.ratio(perUnit, Double.parseDouble(amount), 100.0, 1000.0))) + " cals";
                        } else if (unit.equals("kg")) {
                           // A mg amount against a per-100 kg figure: the amount is divided by
                           // 1000 twice to reach kilograms, then by 100.
                           sb3 = String.valueOf(Math.round(perUnit * Double.parseDouble(amount) / 100.0 / 1000.0 / 1000.0)) + " cals";
                        }
                     } else if (substring.contains("kg")) {
                        String amount = substring.replace("kg", "").replace(" ", "");
                        if (unit.equals("mg")) {
                           // A kg amount against a per-100 mg figure: the amount is multiplied by
                           // 1000 twice to reach milligrams, then divided by 100.
                           sb3 = String.valueOf(Math.round(perUnit * Double.parseDouble(amount) * 1000.0 * 1000.0 / 100.0)) + " cals";
                        } else if (unit.equals("g")) {
                           sb3 = String.valueOf(Math.round(StateCallbacks.proportion(perUnit, Double.parseDouble(amount), 1000.0, 100.0))) + " cals";
                        } else if (unit.equals("kg")) {
                           sb3 = String.valueOf(Math.round(perUnit * Double.parseDouble(amount) / 100.0)) + " cals";
                        }
                     } else if (substring.contains("g")) {
                        String amount = substring.replace("g", "").replace(" ", "");
                        if (unit.equals("mg")) {
                           sb3 = String.valueOf(Math.round(StateCallbacks.proportion(perUnit, Double.parseDouble(amount), 1000.0, 100.0))) + " cals";
                        } else if (unit.equals("g")) {
                           // With 350 per 100 g and "200 g", the result is 350 * 200 / 100 = 700,
                           // shown as "700 cals".
                           sb3 = String.valueOf(Math.round(perUnit * Double.parseDouble(amount) / 100.0)) + " cals";
                        } else if (unit.equals("kg")) {
                           sb3 = String.valueOf(Math.round(RatioCalculator.ratio(perUnit, Double.parseDouble(amount), 100.0, 1000.0))) + " cals";
                        }
                     } else if (substring.contains("ml")) {
                        String amount = substring.replace("ml", "").replace(" ", "");
                        if (unit.equals("ml")) {
                           sb3 = String.valueOf(Math.round(perUnit * Double.parseDouble(amount) / 100.0)) + " cals";
                        } else if (unit.equals("cl")) {
                           sb3 = String.valueOf(Math.round(RatioCalculator.ratio(perUnit, Double.parseDouble(amount), 100.0, 10.0))) + " cals";
                        } else if (unit.equals("l")) {
                           sb3 = String.valueOf(Math.round(RatioCalculator.ratio(perUnit, Double.parseDouble(amount), 100.0, 1000.0))) + " cals";
                        }
                     } else if (substring.contains("cl")) {
                        String amount = substring.replace("cl", "").replace(" ", "");
                        if (unit.equals("ml")) {
                           sb3 = String.valueOf(Math.round(StateCallbacks.proportion(perUnit, Double.parseDouble(amount), 10.0, 100.0))) + " cals";
                        } else if (unit.equals("cl")) {
                           sb3 = String.valueOf(Math.round(perUnit * Double.parseDouble(amount) / 100.0)) + " cals";
                        } else if (unit.equals("l")) {
                           // 1 cl is a hundredth of a litre, hence the second division by 100.
                           sb3 = String.valueOf(Math.round(perUnit * Double.parseDouble(amount) / 100.0 / 100.0)) + " cals";
                        }
                     } else if (substring.contains("l")) {
                        String amount = substring.replace("l", "").replace(" ", "");
                        if (unit.equals("ml")) {
                           sb3 = String.valueOf(Math.round(StateCallbacks.proportion(perUnit, Double.parseDouble(amount), 1000.0, 100.0))) + " cals";
                        } else if (unit.equals("cl")) {
                           // 1 l is 100 cl, so multiplying the amount by 100 and dividing by the
                           // per-100 base cancel out.
                           sb3 = String.valueOf(Math.round(perUnit * Double.parseDouble(amount))) + " cals";
                        } else if (unit.equals("l")) {
                           sb3 = String.valueOf(Math.round(perUnit * Double.parseDouble(amount) / 100.0)) + " cals";
                        }
                     }
                  }
               } catch (Exception ignored) {
               }
            }

            // Notes are keyed by the trimmed name. A missing note becomes empty, so neither the
            // view nor the joined entry ever sees null.
            String note = (String) activity.notesMap.get(ing.trim());
            if (note == null) {
               note = "";
            }

            // Each row is inflated with no parent and attached later by addView, so the row's root
            // layout parameters are not resolved against ingredientTable during inflation.
            View info = LayoutInflater.from(activity).inflate(2131427653, null, false);
            TextView nameText = (TextView) info.findViewById(2131231342);
            TextView calsPerUnitText = (TextView) info.findViewById(2131230956);
            calsPerUnitText.setText(calsPerUnit);
            TextView caloriesText = (TextView) info.findViewById(2131230958);
            caloriesText.setText(sb3);
            TextView noteText = (TextView) info.findViewById(2131231273);
            noteText.setText(note);
            // In ounce mode the row's unit label has "100g/ml" replaced by "ounce"; a label
            // without that text stays as it is.
            if (activity.hasPurchase) {
               TextView unitLabel = (TextView) info.findViewById(2131231914);
               unitLabel.setText(unitLabel.getText().toString().replace("100g/ml", "ounce"));
            }

            // The name column shows the full original line, including any bracketed amount.
            nameText.setText(serving);
            // applyScoreStyle receives the note text, so how the note view is styled depends on
            // the note's value.
            DetailActivity.applyScoreStyle(activity, noteText, note);
            activity.ingredientTable.addView(info);
            // The row's state is the serving line, per-unit label, calories and note with "#"
            // between them. The identical string is stored in ingredientEntries and handed to
            // setupDragAndDrop.
            String entry = TextJoiner.join(new StringBuilder().append(serving).append("#").append(calsPerUnit), "#", sb3, "#", note);
            activity.ingredientEntries.add(entry);
            activity.setupDragAndDrop(info, entry);
            ((ImageView) info.findViewById(2131231121)).setOnClickListener(new ArrayClickListener(1, info, activity, serving));
            activity.setupStepperButtons(info);
            ImageView editButton = (ImageView) info.findViewById(2131230993);
            View caloriesEditor = info.findViewById(2131230957);
            View noteEditor = info.findViewById(2131231272);
            View quantityEditor = info.findViewById(2131231153);
            // The edit button gets the row's three editor views and its three text views, so one
            // listener can reach all of them. Here the final argument is 0, while the default
            // branch passes 1.
            editButton.setOnClickListener(new ActionClickListener6(activity, caloriesEditor, noteEditor, quantityEditor, editButton, serving, calsPerUnitText, caloriesText, noteText, 0));
            // Set once per row and never reset in this method, so it stays true after the first
            // ingredient.
            activity.fieldsCleared = true;
         }

         // Servings are used only when positive; null or 0 keeps the current portions.
         if (servings != null && servings.intValue() > 0) {
            activity.portionsText.setText(String.valueOf(servings));
            activity.portionsSet = true;
            // refreshPortions runs before originalPortions is updated, so during that call
            // originalPortions still holds its previous value.
            activity.refreshPortions();
            activity.originalPortions = servings;
         }
      }

      // Runs on every call, even when the recipe has no ingredients.
      activity.updateStatusBar();
      // Nutrition is applied only while its field is still empty.
      if (MealUtils.isValidValue(nutrition) && activity.nutritionText.getText().toString().isEmpty()) {
         activity.nutritionText.setText(nutrition);
         // The panel is shown only on the path that fills the text, so an existing nutrition text
         // keeps the panel's current visibility.
         activity.nutritionPanel.setVisibility(View.VISIBLE);
         activity.nutritionShown = true;
      }
   }

   @Override
   public void onRecipeParsed(List ingredients, String nutrition, Integer servings, List steps, String prepTime, String cookTime, String calories, String dishName) {
      // Mode 0 delegates to fillDetails; any other value runs the inline copy below.
      switch (this.mode) {
         case 0:
            fillDetails(ingredients, nutrition, servings, steps, prepTime, cookTime, calories, dishName);
            return;
         default:
            {
               String extraMeal = DetailActivity.EXTRA_MEAL;
               DetailActivity activity = this.activity;
               // As in fillDetails, a name is applied only to an empty input.
               if (MealUtils.isValidValue(dishName) && activity.dishNameInput.getText().toString().isEmpty()) {
                  activity.dishNameInput.setText(dishName);
               }

               // Durations arrive as ISO-8601 strings such as "PT1H30M"
               if (MealUtils.isValidValue(prepTime) && (prepTime.startsWith("PT") || prepTime.startsWith("P0DT"))) {
                  // A value like "P0DT45M" becomes "45M", which has no H; the hour is then empty
                  // and the minute search runs on the whole string.
                  String prepDuration = prepTime.replace("P0DT", "").replace("PT", "");
                  String parseHour;
                  if (prepDuration.contains("H")) {
                     parseHour = prepDuration.substring(0, prepDuration.indexOf("H"));
                     try {
                        // Non-digit or all-zero hour text throws here and is cleared.
                        Integer.parseInt(parseHour.replace("0", ""));
                     } catch (Exception ignored) {
                        parseHour = "";
                     }

                     if (parseHour.replace("0", "").isEmpty()) {
                        parseHour = "";
                     }

                     // Only the value returned here is searched for minutes, which keeps the hour
                     // digits out of the minute text.
                     prepDuration = TransportContextLoader.substringAfter(1, prepDuration, "H");
                  } else {
                     parseHour = "";
                  }

                  String parseHour1;
                  if (prepDuration.contains("M")) {
                     parseHour1 = prepDuration.substring(0, prepDuration.indexOf("M"));
                     try {
                        Integer.parseInt(parseHour1.replace("0", ""));
                     } catch (Exception ignored) {
                        parseHour1 = "";
                     }

                     if (parseHour1.replace("0", "").isEmpty()) {
                        parseHour1 = "";
                     }

                     TextFormatter.substringAfter(1, prepDuration, "H");
                  } else {
                     parseHour1 = "";
                  }

                  // If neither part survives, the prep-time field is left untouched.
                  if (MealUtils.isValidValue(parseHour.concat(parseHour1))) {
                     String text;
                     if (MealUtils.isValidValue(parseHour)) {
                        StringBuilder sb;
                        int resId;
                        // Same split as in fillDetails: exactly "1" or "01" against any other
                        // count.
                        if (!"1".equals(parseHour) && !"01".equals(parseHour)) {
                           sb = CallbackDispatcher.newBuilderOf(parseHour, " ");
                           resId = 2131821901;
                        } else {
                           sb = CallbackDispatcher.newBuilderOf(parseHour, " ");
                           resId = 2131821900;
                        }

                        text = CallbackDispatcher.appendActivityString(activity, resId, sb);
                        if (MealUtils.isValidValue(parseHour1)) {
                           text = CallbackDispatcher.concat(text, " ");
                        }
                     } else {
                        text = "";
                     }

                     if (MealUtils.isValidValue(parseHour1)) {
                        StringBuilder sb;
                        int resId;
                        if (!"1".equals(parseHour1) && !"01".equals(parseHour1)) {
                           sb = CallbackDispatcher.newBuilderOf(parseHour1, " ");
                           resId = 2131822987;
                        } else {
                           sb = CallbackDispatcher.newBuilderOf(parseHour1, " ");
                           resId = 2131822986;
                        }

                        text = text.concat(CallbackDispatcher.appendActivityString(activity, resId, sb));
                     }

                     // The composed text replaces the field's content.
                     activity.prepTimeInput.setText(text);
                  }
               }

               // Cook time follows the identical parse into cookTimeInput.
               if (MealUtils.isValidValue(cookTime) && (cookTime.startsWith("PT") || cookTime.startsWith("P0DT"))) {
                  String cookDuration = cookTime.replace("P0DT", "").replace("PT", "");
                  String cookHour;
                  if (cookDuration.contains("H")) {
                     cookHour = cookDuration.substring(0, cookDuration.indexOf("H"));
                     try {
                        Integer.parseInt(cookHour.replace("0", ""));
                     } catch (Exception ignored) {
                        cookHour = "";
                     }

                     if (cookHour.replace("0", "").isEmpty()) {
                        cookHour = "";
                     }

                     cookDuration = TransportContextLoader.substringAfter(1, cookDuration, "H");
                  } else {
                     cookHour = "";
                  }

                  String parseHour2;
                  if (cookDuration.contains("M")) {
                     parseHour2 = cookDuration.substring(0, cookDuration.indexOf("M"));
                     // The minute text is checked by parsing a zero-free copy. Unlike the hour,
                     // the minute remainder is not reassigned afterwards.
                     try {
                        Integer.parseInt(parseHour2.replace("0", ""));
                     } catch (Exception ignored) {
                        parseHour2 = "";
                     }

                     if (parseHour2.replace("0", "").isEmpty()) {
                        parseHour2 = "";
                     }

                     TextFormatter.substringAfter(1, cookDuration, "H");
                  } else {
                     parseHour2 = "";
                  }

                  if (MealUtils.isValidValue(cookHour.concat(parseHour2))) {
                     String text2;
                     if (MealUtils.isValidValue(cookHour)) {
                        StringBuilder sb2;
                        int resId;
                        if (!"1".equals(cookHour) && !"01".equals(cookHour)) {
                           sb2 = CallbackDispatcher.newBuilderOf(cookHour, " ");
                           resId = 2131821901;
                        } else {
                           sb2 = CallbackDispatcher.newBuilderOf(cookHour, " ");
                           resId = 2131821900;
                        }

                        text2 = CallbackDispatcher.appendActivityString(activity, resId, sb2);
                        if (MealUtils.isValidValue(parseHour2)) {
                           text2 = CallbackDispatcher.concat(text2, " ");
                        }
                     } else {
                        text2 = "";
                     }

                     if (MealUtils.isValidValue(parseHour2)) {
                        StringBuilder sb2;
                        int resId;
                        if (!"1".equals(parseHour2) && !"01".equals(parseHour2)) {
                           sb2 = CallbackDispatcher.newBuilderOf(parseHour2, " ");
                           resId = 2131822987;
                        } else {
                           sb2 = CallbackDispatcher.newBuilderOf(parseHour2, " ");
                           resId = 2131822986;
                        }

                        text2 = text2.concat(CallbackDispatcher.appendActivityString(activity, resId, sb2));
                     }

                     // Written only when an hour or minute part is left after the checks.
                     activity.cookTimeInput.setText(text2);
                  }
               }

               // Calories overwrite the field whenever they are present.
               if (MealUtils.isValidValue(calories)) {
                  activity.caloriesInput.setText(calories);
               }

               // As in mode 0, rows and portions depend on a non-empty ingredient list.
               if (MealUtils.isNotEmptyList(ingredients)) {
                  for (String serving : (List<String>) ingredients) {
                     // An amount may follow the ingredient name in parentheses, e.g. "Flour (200 g)"
                     String substring = "";
                     String ing = serving;
                     if (serving.contains("(") && serving.endsWith(")")) {
                        try {
                           // The amount is split at the last "(" and its closing ")" is dropped.
                           // An index error here is caught, and the whole line is kept as the
                           // name.
                           int open = serving.lastIndexOf("(");
                           substring = serving.substring(open + 1, serving.length() - 1);
                           ing = serving.substring(0, open);
                        } catch (Exception ignored) {
                        }
                     }

                     String servingsText = NutritionLookup.lookupValue(ing, activity.gramsMap);
                     String calsPerUnit;
                     String unit;
                     // The strings "null" and "-1" mean there is no per-unit figure, which leaves
                     // calsPerUnit and unit empty.
                     if (!servingsText.equals("null") && !servingsText.equals("-1")) {
                        if (activity.hasPurchase) {
                           calsPerUnit = servingsText.concat(" cals/ounce");
                           unit = "ounce";
                        } else if (activity.sortedSides.containsKey(ing.trim())) {
                           unit = (String) activity.sortedSides.get(ing.trim());
                           calsPerUnit = NutritionLookup.concat(servingsText, " cals/100 ", unit);
                        } else {
                           calsPerUnit = servingsText.concat(" cals/100 g");
                           unit = "g";
                        }
                     } else {
                        calsPerUnit = "";
                        unit = "";
                     }

                     String storedCalories = NutritionLookup.lookupValue(ing, activity.caloriesMap);
                     String sb3;
                     if (storedCalories.equals("null")) {
                        sb3 = "";
                     } else {
                        sb3 = storedCalories.concat(" cals");
                     }

                     // Scale the per-unit calories to the given amount
                     if (calsPerUnit.length() > 0 && substring.length() > 0) {
                        try {
                           // Any exception inside, including unboxing a missing gramsMap entry,
                           // keeps the stored value.
                           if (activity.hasPurchase && substring.contains("ounce")) {
                              double grams = Double.parseDouble(substring.replace("ounce", "").replace(" ", "").replace(",", ""))
                                    * ((Integer) activity.gramsMap.get(ing.trim())).intValue();
                              sb3 = String.valueOf(Math.round(grams)) + " cals";
                           } else {
                              double perUnit = ((Integer) activity.gramsMap.get(ing.trim())).intValue();
                              if (activity.hasPurchase) {
                                 // The unit becomes "g" after this step, so a hasPurchase amount
                                 // in ml, cl or l matches no unit below.
                                 perUnit *= 3.5273961980686726;
                                 unit = "g";
                              }

                              // Longer suffixes come first for the same reason as in fillDetails.
                              if (substring.contains("mg")) {
                                 String amount = substring.replace("mg", "").replace(" ", "");
                                 if (unit.equals("mg")) {
                                    sb3 = String.valueOf(Math.round(perUnit * Double.parseDouble(amount) / 100.0)) + " cals";
                                 } else if (unit.equals("g")) {
                                    sb3 = String.valueOf(Math.round(RatioCalculator.ratio(perUnit, Double.parseDouble(amount), 100.0, 1000.0))) + " cals";
                                 } else if (unit.equals("kg")) {
                                    sb3 = String.valueOf(Math.round(perUnit * Double.parseDouble(amount) / 100.0 / 1000.0 / 1000.0)) + " cals";
                                 }
                              } else if (substring.contains("kg")) {
                                 String amount = substring.replace("kg", "").replace(" ", "");
                                 if (unit.equals("mg")) {
                                    sb3 = String.valueOf(Math.round(perUnit * Double.parseDouble(amount) * 1000.0 * 1000.0 / 100.0)) + " cals";
                                 } else if (unit.equals("g")) {
                                    sb3 = String.valueOf(Math.round(StateCallbacks.proportion(perUnit, Double.parseDouble(amount), 1000.0, 100.0))) + " cals";
                                 } else if (unit.equals("kg")) {
                                    sb3 = String.valueOf(Math.round(perUnit * Double.parseDouble(amount) / 100.0)) + " cals";
                                 }
                              } else if (substring.contains("g")) {
                                 String amount = substring.replace("g", "").replace(" ", "");
                                 if (unit.equals("mg")) {
                                    sb3 = String.valueOf(Math.round(StateCallbacks.proportion(perUnit, Double.parseDouble(amount), 1000.0, 100.0))) + " cals";
                                 } else if (unit.equals("g")) {
                                    sb3 = String.valueOf(Math.round(perUnit * Double.parseDouble(amount) / 100.0)) + " cals";
                                 } else if (unit.equals("kg")) {
                                    sb3 = String.valueOf(Math.round(RatioCalculator.ratio(perUnit, Double.parseDouble(amount), 100.0, 1000.0))) + " cals";
                                 }
                              } else if (substring.contains("ml")) {
                                 String amount = substring.replace("ml", "").replace(" ", "");
                                 // With 80 per 100 ml and "250 ml", the result is 80 * 250 / 100 =
                                 // 200, shown as "200 cals".
                                 if (unit.equals("ml")) {
                                    sb3 = String.valueOf(Math.round(perUnit * Double.parseDouble(amount) / 100.0)) + " cals";
                                 } else if (unit.equals("cl")) {
                                    sb3 = String.valueOf(Math.round(RatioCalculator.ratio(perUnit, Double.parseDouble(amount), 100.0, 10.0))) + " cals";
                                 } else if (unit.equals("l")) {
                                    sb3 = String.valueOf(Math.round(RatioCalculator.ratio(perUnit, Double.parseDouble(amount), 100.0, 1000.0))) + " cals";
                                 }
                              } else if (substring.contains("cl")) {
                                 String amount = substring.replace("cl", "").replace(" ", "");
                                 if (unit.equals("ml")) {
                                    sb3 = String.valueOf(Math.round(StateCallbacks.proportion(perUnit, Double.parseDouble(amount), 10.0, 100.0))) + " cals";
                                 } else if (unit.equals("cl")) {
                                    sb3 = String.valueOf(Math.round(perUnit * Double.parseDouble(amount) / 100.0)) + " cals";
                                 } else if (unit.equals("l")) {
                                    sb3 = String.valueOf(Math.round(perUnit * Double.parseDouble(amount) / 100.0 / 100.0)) + " cals";
                                 }
                              } else if (substring.contains("l")) {
                                 String amount = substring.replace("l", "").replace(" ", "");
                                 if (unit.equals("ml")) {
                                    sb3 = String.valueOf(Math.round(StateCallbacks.proportion(perUnit, Double.parseDouble(amount), 1000.0, 100.0))) + " cals";
                                 } else if (unit.equals("cl")) {
                                    // Same cancellation as in fillDetails: litres to centilitres
                                    // is a factor of 100.
                                    sb3 = String.valueOf(Math.round(perUnit * Double.parseDouble(amount))) + " cals";
                                 } else if (unit.equals("l")) {
                                    sb3 = String.valueOf(Math.round(perUnit * Double.parseDouble(amount) / 100.0)) + " cals";
                                 }
                              }
                           }
                        } catch (Exception ignored) {
                        }
                     }

                     // Trimmed-name lookup; an absent note becomes an empty string.
                     String note = (String) activity.notesMap.get(ing.trim());
                     if (note == null) {
                        note = "";
                     }

                     // The row is inflated detached and added to ingredientTable below.
                     View info = LayoutInflater.from(activity).inflate(2131427653, null, false);
                     TextView nameText = (TextView) info.findViewById(2131231342);
                     TextView calsPerUnitText = (TextView) info.findViewById(2131230956);
                     calsPerUnitText.setText(calsPerUnit);
                     TextView caloriesText = (TextView) info.findViewById(2131230958);
                     caloriesText.setText(sb3);
                     TextView noteText = (TextView) info.findViewById(2131231273);
                     noteText.setText(note);
                     if (activity.hasPurchase) {
                        TextView unitLabel = (TextView) info.findViewById(2131231914);
                        unitLabel.setText(unitLabel.getText().toString().replace("100g/ml", "ounce"));
                     }

                     nameText.setText(serving);
                     DetailActivity.applyScoreStyle(activity, noteText, note);
                     activity.ingredientTable.addView(info);
                     // The same "#"-joined entry goes to ingredientEntries and setupDragAndDrop.
                     String entry = TextJoiner.join(new StringBuilder().append(serving).append("#").append(calsPerUnit), "#", sb3, "#", note);
                     activity.ingredientEntries.add(entry);
                     activity.setupDragAndDrop(info, entry);
                     ((ImageView) info.findViewById(2131231121)).setOnClickListener(new ArrayClickListener(1, info, activity, serving));
                     activity.setupStepperButtons(info);
                     ImageView editButton = (ImageView) info.findViewById(2131230993);
                     View caloriesEditor = info.findViewById(2131230957);
                     View noteEditor = info.findViewById(2131231272);
                     View quantityEditor = info.findViewById(2131231153);
                     // The trailing 1 is the one argument that differs from the mode 0 path.
                     editButton.setOnClickListener(new ActionClickListener6(activity, caloriesEditor, noteEditor, quantityEditor, editButton, serving, calsPerUnitText, caloriesText, noteText, 1));
                     activity.fieldsCleared = true;
                  }

                  // Only a positive servings count updates portionsText, portionsSet and
                  // originalPortions.
                  if (servings != null && servings.intValue() > 0) {
                     activity.portionsText.setText(String.valueOf(servings));
                     activity.portionsSet = true;
                     activity.refreshPortions();
                     activity.originalPortions = servings;
                  }
               }

               // The status bar is refreshed on every call in this branch too.
               activity.updateStatusBar();
               // Nutrition is applied only while its text field is still empty, and it also shows
               // the panel.
               if (MealUtils.isValidValue(nutrition) && activity.nutritionText.getText().toString().isEmpty()) {
                  activity.nutritionText.setText(nutrition);
                  activity.nutritionPanel.setVisibility(View.VISIBLE);
                  activity.nutritionShown = true;
               }
               return;
            }
      }
   }

   /**
    * onBitmap reports the result of an image load.
    */
   @Override
   public void onBitmap(Bitmap bitmap) {
      DetailActivity activity1 = activity;
      // A null bitmap sends the activity back to its own loadImage for currentAttachment into
      // photoView. showButtons is called only after a non-null image has been set.
      if (bitmap != null) {
         activity1.photoView.setImageBitmap(bitmap);
         activity1.showButtons();
      } else {
         activity1.loadImage(activity1.currentAttachment, activity1.photoView);
      }
   }
}
