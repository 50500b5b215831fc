package com.pellato.weeklymealplanner.recipes;

import android.os.AsyncTask;
import android.widget.AutoCompleteTextView;
import app.callbacks.ErrorCodeMapper;
import app.callbacks.Formulas;
import app.callbacks.Proportions;
import app.compat2.ThemedActivity;
import app.listeners.MeasureTable;
import app.util.MiscUtils;
import j$.util.DesugarArrays;
import j$.util.stream.Collectors;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class RecipesActivity extends ThemedActivity {
	
	public AutoCompleteTextView searchField;
	
	public AutoCompleteTextView categoryFilterField;
	
	public Map<String, String> recipeNames2;
	
	public Map<String, String[]> ingredientsByMeal;
	
	public Map<String, String> categories2;
	
	public final ArrayList<String> recipeNames = new ArrayList<>();
	
	public final ArrayList<String> recipeTitles = new ArrayList<>();
	
	public boolean updating = false;
	
	// recipe name -> list of a "#..." header entry followed by the ingredient lines
	public HashMap imageUrlMap = new HashMap<>();
	
	/**
	 * Maps recipe name to the cook time value given to saveRecipe.
	 */
	public HashMap cookTimes = new HashMap<>();

	/**
	 * The activity is held only weakly, so a running load does not keep it reachable.
	 * doInBackground runs addCalories off the main thread.
	 */
	public static final class RecipeLoadTask extends AsyncTask {

		public final WeakReference<RecipesActivity> activityRef;

		RecipeLoadTask(RecipesActivity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		protected Object doInBackground(Object[] objects) {
			addCalories();
			return null;
		}

		public final void addCalories() {

			// MeasureTable is initialized with the activity, if it is not already, before each
			// table is read.
			if (!MeasureTable.initialized) {
				MeasureTable.initialize(activityRef.get());
			}
			final TreeMap<String, Integer> secondMap = MeasureTable.getInstance().calorieDensities;

			if (!MeasureTable.initialized) {
				MeasureTable.initialize(activityRef.get());
			}
			final TreeMap<String, String> valueMap = MeasureTable.getInstance().descriptions;

			if (!MeasureTable.initialized) {
				MeasureTable.initialize(activityRef.get());
			}
			final TreeMap<String, Integer> convertedSizes = MeasureTable.getInstance().portionCalories;

			if (!MeasureTable.initialized) {
				MeasureTable.initialize(activityRef.get());
			}
			final TreeMap<String, String> fourthMap = MeasureTable.getInstance().units;

			final boolean excludedLocale = MeasureTable.isExcludedLocale(activityRef.get());

			for (final String mKey : (Set<String>) activityRef.get().imageUrlMap.keySet()) {

				List calorieList = (List) activityRef.get().imageUrlMap.get(mKey);

				// Only lists with a "#..." header and at least one ingredient line are processed.
				// saveRecipe's header always starts with "#", while a list built from ingredients
				// alone has no header and is skipped.
				if (calorieList != null && calorieList.size() > 1
						&& ((String) calorieList.get(0)).startsWith("#")) {

					for (int i = 1; i < calorieList.size(); i++) {
						try {
							// split drops trailing empty strings, so "egg###" gives one element
							// and is processed again. A line with two or more elements always ends
							// in a non-empty field and is skipped. A line of only "#" gives an
							// empty array, so splitArray[0] throws and the outer catch leaves the
							// line unchanged.
							String[] splitArray = ((String) calorieList.get(i)).split("#");
							if (splitArray.length > 1) {
								boolean allEmpty = true;
								for (int j = 1; j < splitArray.length; j++) {
									String subValue = splitArray[j];
									if (subValue != null && subValue.length() > 0) {
										allEmpty = false;
									}
								}
								// entries that already carry calorie details are left as they are
								if (!allEmpty) continue;
							}

							String type = splitArray[0];

							String amount = null;

							// "name (amount)" is split into the ingredient name and its amount
							if (type.contains("(") && type.endsWith(")")) {
								int openIndex = type.lastIndexOf("(");
								amount = type.substring(openIndex + 1, type.length() - 1);
								if (openIndex > 0) {
									type = type.substring(0, openIndex - 1);
								}
							}

							// If the exact name is missing, one trailing "s" is removed as a
							// plural, so "eggs" is looked up as "egg".
							if (!secondMap.containsKey(type.trim())) {
								if (type.endsWith("s")) {
									type = type.substring(0, type.length() - 1);
								}
							}

							// String.valueOf of a missing Integer yields "null". That case and a
							// stored -1 both mean no known density, and they leave both calorie
							// fields empty.
							String density = String.valueOf(secondMap.get(type.trim()));
							String cals;
							String measure;

							if (density.equals("null") || density.equals("-1")) {
								cals = "";
								measure = "";
							} else if (!excludedLocale) {
								if (fourthMap.containsKey(type.trim())) {
									measure = fourthMap.get(type.trim());
									cals = density + " cals/100 " + measure;
								} else {
									cals = density + " cals/100 g";
									measure = "g";
								}
							} else {
								cals = density + " cals/ounce";
								measure = "ounce";
							}

							String cals3 = "";

							// The portion calories are the fallback. They stay as the value unless
							// an amount below parses and its unit matches the measure.
							String portionCals = String.valueOf(convertedSizes.get(type.trim()));
							if (!portionCals.equals("null")) {
								cals3 = portionCals + " cals";
							}

							if (cals.length() > 0 && amount.length() > 0) {
								try {
									if (excludedLocale && amount.contains("ounce")) {

										double ounce = Double.parseDouble(
												amount.replace("ounce", "").replace(" ", "").replace(",", ""));

										// For example, "3 ounce" at 40 cals/ounce gives 120 cals.
										cals3 = String.valueOf(Math.round(ounce * secondMap.get(type.trim()))) + " cals";

									} else {

										double calories2 = secondMap.get(type.trim());

										if (excludedLocale) {
											// calories per ounce to calories per 100 g
											calories2 *= 3.5273961980686726;
											measure = "g";
										}

										// The order of these checks matters, because contains("g")
										// also matches "mg" and "kg", and contains("l") also
										// matches "ml" and "cl". Moving "g" or "l" up would send
										// those amounts to the wrong branch.
										if (amount.contains("mg")) {

											double amountMg = Double.parseDouble(amount.replace("mg", "").replace(" ", ""));

											if (measure.equals("mg")) { // mg
												cals3 = String.valueOf(Math.round(calories2 * amountMg / 100.0)) + " cals";
											} else if (measure.equals("g")) { // g
												cals3 = String.valueOf(Math.round(Formulas.divideTwice(calories2, amountMg,
														100.0, 1000.0))) + " cals";
											} else if (measure.equals("kg")) { // kg
												cals3 = String.valueOf(Math.round(calories2 * amountMg / 100.0
														/ 1000.0 / 1000.0)) + " cals";
											}

										} else if (amount.contains("kg")) {

											double amountKg = Double.parseDouble(amount.replace("kg", "").replace(" ", ""));

											if (measure.equals("mg")) { // mg
												cals3 = String.valueOf(Math.round(calories2 * amountKg * 1000.0
														* 1000.0 / 100.0)) + " cals";
											} else if (measure.equals("g")) { // g
												cals3 = String.valueOf(Math.round(Proportions.multiplyDivide(calories2,
														amountKg, 1000.0, 100.0))) + " cals";
											} else if (measure.equals("kg")) { // kg
												cals3 = String.valueOf(Math.round(calories2 * amountKg / 100.0)) + " cals";
											}

										} else if (amount.contains("g")) {

											double amountGr = Double.parseDouble(amount.replace("g", "").replace(" ", ""));

											if (measure.equals("mg")) { // mg
												cals3 = String.valueOf(Math.round(Proportions.multiplyDivide(calories2,
														amountGr, 1000.0, 100.0))) + " cals";
											} else if (measure.equals("g")) { // g
												// For example, a density of 250 cals/100 g with an
												// amount of 200 g gives 250 * 200 / 100 = 500 cals.
												cals3 = String.valueOf(Math.round(calories2 * amountGr / 100.0)) + " cals";
											} else if (measure.equals("kg")) { // kg
												cals3 = String.valueOf(Math.round(Formulas.divideTwice(calories2, amountGr,
														100.0, 1000.0))) + " cals";
											}

										} else if (amount.contains("ml")) {

											double amountMl = Double.parseDouble(amount.replace("ml", "").replace(" ", ""));

											if (measure.equals("ml")) { // ml
												cals3 = String.valueOf(Math.round(calories2 * amountMl / 100.0)) + " cals";
											} else if (measure.equals("cl")) { // centiliter
												cals3 = String.valueOf(Math.round(Formulas.divideTwice(calories2, amountMl,
														100.0, 10.0))) + " cals";
											} else if (measure.equals("l")) { // liter
												cals3 = String.valueOf(Math.round(Formulas.divideTwice(calories2, amountMl,
														100.0, 1000.0))) + " cals";
											}

										} else if (amount.contains("cl")) {

											double amountCl = Double.parseDouble(amount.replace("cl", "").replace(" ", ""));

											if (measure.equals("ml")) { // ml
												cals3 = String.valueOf(Math.round(Proportions.multiplyDivide(calories2,
														amountCl, 10.0, 100.0))) + " cals";
											} else if (measure.equals("cl")) { // centiliter
												cals3 = String.valueOf(Math.round(calories2 * amountCl / 100.0)) + " cals";
											} else if (measure.equals("l")) { // liter
												cals3 = String.valueOf(Math.round(calories2 * amountCl)) + " cals";
											}

										} else if (amount.contains("l")) {

											double amountL = Double.parseDouble(amount.replace("l", "").replace(" ", ""));

											if (measure.equals("ml")) { // ml
												cals3 = String.valueOf(Math.round(Proportions.multiplyDivide(calories2,
														amountL, 1000.0, 100.0))) + " cals";
											} else if (measure.equals("cl")) { // centiliter
												cals3 = String.valueOf(Math.round(calories2 * amountL)) + " cals";
											} else if (measure.equals("l")) { // liter
												cals3 = String.valueOf(Math.round(calories2 * amountL / 100.0)) + " cals";
											}

										} else {
											cals3 = "";
										}
									}
								} catch (Exception e) {
								}
							}

							String ingredientMeasure = valueMap.get(type.trim());

							if (ingredientMeasure == null) {
								ingredientMeasure = "";
							}

							// The stored name is the original first field, including the amount
							// text, not the trimmed type. The result is "name#per-unit cals#amount
							// cals#description".
							calorieList.set(i, splitArray[0] + "#" + cals + "#" + cals3 + "#" + ingredientMeasure);
						} catch (Exception e) {
						}
					}
				}
			}
		}

		/**
		 * This stores the cook time separately and builds a header at index 0 with tags in a fixed
		 * order: PREPTIME, COOKTIME, CALORIES, PORTIONS, LINK, PHOTO. The recipe is stored only
		 * when the list is non-empty, so with no valid input an existing entry is neither replaced
		 * nor cleared.
		 */
		public final void saveRecipe(String mKey, String photoUrl, String ingredients, String cookTimeValue,
				String portions, String link, String prepTime, String cookTime, String calories) {

			if (MiscUtils.isValidValue(cookTimeValue)) {
				activityRef.get().cookTimes.put(mKey, cookTimeValue);
			}

			List tempList = new ArrayList<>();

			if (MiscUtils.isValidValue(ingredients)) {
				tempList = DesugarArrays.stream(ingredients.split("#"))
						.collect(Collectors.toList());
			}

			if (MiscUtils.isValidValue(prepTime) || MiscUtils.isValidValue(cookTime) || MiscUtils.isValidValue(calories) || MiscUtils.isValidValue(photoUrl) || MiscUtils.isValidValue(portions) || MiscUtils.isValidValue(link)) {
				String valueToAdd;

				if (MiscUtils.isValidValue(prepTime)) {
					valueToAdd = Formulas.join("#PREPTIME{", prepTime, "}");
				} else {
					valueToAdd = "";
				}

				if (MiscUtils.isValidValue(cookTime)) {
					valueToAdd = ErrorCodeMapper.concatThree(valueToAdd, "#COOKTIME{", cookTime, "}");
				}

				if (MiscUtils.isValidValue(calories)) {
					valueToAdd = ErrorCodeMapper.concatThree(valueToAdd, "#CALORIES{", calories, "}");
				}

				if (MiscUtils.isValidValue(portions)) {
					valueToAdd = ErrorCodeMapper.concatThree(valueToAdd, "#PORTIONS{", portions, "}");
				}

				if (MiscUtils.isValidValue(link)) {
					valueToAdd = ErrorCodeMapper.concatThree(valueToAdd, "#LINK{", link, "}");
				}

				tempList.add(0, MiscUtils.isValidValue(photoUrl)
						? ErrorCodeMapper.concatThree(valueToAdd, "#PHOTO{", photoUrl, "}") : valueToAdd);
			}

			if (MiscUtils.isNotEmptyList(tempList)) {
				activityRef.get().imageUrlMap.put(mKey, tempList);
			}

		}

	}

}
