/*
 * Fills a DetailActivity's ingredient lookup maps and connects its input fields to suggestion
 * adapters, all in one Runnable pass. It first points four activity maps at the shared
 * MeasureTable maps, then parses each ingredientDetails entry into grams, calories, unit and note
 * values. Next it picks a candidate name list from the MealPlannerApp, passes it through
 * JsonUtils.suggestMeals and reshapes the distinct results according to mode. One resulting name
 * list backs the starter, dessert and dish adapters and the link label's click listener. The
 * ingredient field instead gets the items list given to the constructor.
 */
package app.listeners;

import android.widget.ArrayAdapter;

import app.recipes.detail.IngredientTextMapper;

import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.detailactivity.CategoryPickerAdapterB;
import com.pellato.weeklymealplanner.detailactivity.CategoryPickerAdapterC;
import com.pellato.weeklymealplanner.detailactivity.CategoryPickerAdapterE;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.detailactivity.DropdownItemAdapterA;
import com.pellato.weeklymealplanner.detailactivity.ItemPickerAdapterB;
import com.pellato.weeklymealplanner.detailactivity.ItemPickerAdapterC;
import com.pellato.weeklymealplanner.detailactivity.ItemPickerAdapterE;

import json.internal.JsonUtils;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class IngredientLoader implements Runnable {
    public final DetailActivity activity;
    /**
     * Passed unchanged to JsonUtils.suggestMeals as the day argument.
     */
    public final int dayIndex;
    /**
     * Backs only the ingredient dropdown adapter, not the suggestion list.
     */
    public final List items;
    /**
     * Selects how suggestions are reshaped: 1 maps through StringTransform(17), 0 through
     * IngredientTextMapper(15), and any other value keeps the distinct names as they are.
     */
    public final int mode;

    public IngredientLoader(DetailActivity activity, int dayIndex, int mode, List items) {
        this.activity = activity;
        this.dayIndex = dayIndex;
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final void run() {
        int dayIndex = this.dayIndex;
        String extraMeal = DetailActivity.EXTRA_MEAL;
        DetailActivity detailActivity = this.activity;
        // The table is initialized from this activity only while its initialized flag is clear.
        // The same check is repeated before each getInstance read below.
        if (!MeasureTable.initialized) {
            MeasureTable.initialize(detailActivity);
        }
        // These are the table's own map objects, so the puts below also write into the shared
        // MeasureTable maps; sortedSides is the table's fourthMap.
        detailActivity.gramsMap = MeasureTable.getInstance().secondMap;
        if (!MeasureTable.initialized) {
            MeasureTable.initialize(detailActivity);
        }
        detailActivity.notesMap = MeasureTable.getInstance().valueMap;
        if (!MeasureTable.initialized) {
            MeasureTable.initialize(detailActivity);
        }
        detailActivity.caloriesMap = MeasureTable.getInstance().convertedSizes;
        if (!MeasureTable.initialized) {
            MeasureTable.initialize(detailActivity);
        }
        detailActivity.sortedSides = MeasureTable.getInstance().fourthMap;
        // Each entry holds: [0] amount with unit, [1] a second number, [2] a note
        Iterator it = detailActivity.ingredientDetails.entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            String[] values = (String[]) entry.getValue();
            // An entry with no values still gets a gramsMap entry, with -1 as the sentinel.
            if (values.length > 0) {
                String amount = values[0];
                // Replaced by the text after the first space whenever amount is non-empty.
                String unitSuffix = detailActivity.hasPurchase ? " cals/ounce" : " cals/100 g";
                try {
                    // For "250 g", indexOf is 3, so amount becomes "250" and the suffix " g". An
                    // amount with no space gives indexOf -1, so substring throws and the key gets
                    // -1.
                    if (amount.length() > 0) {
                        int indexOf = amount.indexOf(" ");
                        String substring = amount.substring(indexOf);
                        amount = amount.substring(0, indexOf);
                        unitSuffix = substring;
                    }
                    // Every character except digits and dots is stripped, then the value is
                    // rounded half up. For example, "~2.5" becomes 2.5 and then 3. An empty
                    // amount, or one like "1.2.3", fails to parse and lands in the catch with -1.
                    double parseDouble = Double.parseDouble(amount.replaceAll("[^.0-9]", ""));
                    detailActivity.gramsMap.put(key, (int) Math.round(parseDouble));
                    // A unit is recorded only for suffixes ending in "g" or "ml". Any other unit
                    // leaves sortedSides without the key.
                    if (unitSuffix.endsWith("g")) {
                        detailActivity.sortedSides.put(key, "g");
                    } else if (unitSuffix.endsWith("ml")) {
                        detailActivity.sortedSides.put(key, "ml");
                    }
                } catch (Exception unused) {
                    detailActivity.gramsMap.put(key, -1);
                }
            } else {
                detailActivity.gramsMap.put(key, -1);
            }
            // Unlike grams, a calories value that fails to parse leaves the key absent from
            // caloriesMap rather than writing -1.
            if (values.length > 1) {
                try {
                    String secondValue = values[1];
                    if (secondValue.length() > 0) {
                        secondValue = secondValue.replaceAll("[^.0-9]", "");
                    }
                    double parseDouble = Double.parseDouble(secondValue.replaceAll("[^.0-9]", ""));
                    detailActivity.caloriesMap.put(key, (int) Math.round(parseDouble));
                } catch (Exception unused) {
                }
            }
            if (values.length > 2) {
                String note = values[2];
                // The note is stored verbatim, empty strings included.
                detailActivity.notesMap.put(key, note);
            }
        }
        detailActivity.categoriesMapping = ((MealPlannerApp) detailActivity.getApplication()).labels;
        // Missing labels flag the activity to return to main, and an empty map is used instead.
        // The adapter choices below then fall to the plain item pickers.
        if (detailActivity.categoriesMapping == null) {
            detailActivity.needsReturnToMain = true;
            detailActivity.categoriesMapping = new HashMap();
        }
        // Candidate source: tagNames when categoryKey is set. Otherwise mealNames when slotIndex
        // is a multiple of 3, including 0. Otherwise shoppingItems when slotIndex is positive.
        // Otherwise, including null, ingredientNames.
        ArrayList<String> candidates = (detailActivity.categoryKey != null ? ((MealPlannerApp) detailActivity.getApplication()).tagNames : (detailActivity.slotIndex == null || detailActivity.slotIndex.intValue() % 3 != 0) ? (detailActivity.slotIndex == null || detailActivity.slotIndex.intValue() <= 0) ? ((MealPlannerApp) detailActivity.getApplication()).ingredientNames : ((MealPlannerApp) detailActivity.getApplication()).shoppingItems : ((MealPlannerApp) detailActivity.getApplication()).mealNames);
        // The full ingredient list is the fallback when suggestMeals throws, and it is passed to
        // every adapter as the source list.
        ArrayList<String> allSourceNames = ((MealPlannerApp) detailActivity.getApplication()).ingredientNames;
        ArrayList<String> suggestions;
        try {
            suggestions = JsonUtils.suggestMeals(detailActivity.ingredientGroups, dayIndex, candidates, detailActivity.categoriesMapping, detailActivity.dayShift);
        } catch (Exception unused) {
            suggestions = allSourceNames;
        }
        // A null result from suggestMeals becomes an empty list, so the adapters never receive
        // null.
        ArrayList<String> suggestionList = suggestions != null ? suggestions : new ArrayList<>();
        int mode = this.mode;
        // distinct runs before the mapping, so two different inputs that map to the same text both
        // stay in the list.
        List names = mode == 1 ? (List) suggestionList.stream().distinct().map(new StringTransform(17)).collect(Collectors.toList()) : mode == 0 ? (List) suggestionList.stream().distinct().map(new IngredientTextMapper(15)).collect(Collectors.toList()) : (List) suggestionList.stream().distinct().collect(Collectors.toList());
        ArrayAdapter starterAdapter;
        // Because null was replaced by an empty map above, this picks the plain picker exactly
        // when the app supplied no labels. The same test recurs for the dessert and dish adapters.
        if (detailActivity.categoriesMapping == null || detailActivity.categoriesMapping.size() <= 0) {
            starterAdapter = new ItemPickerAdapterB(detailActivity, detailActivity, names, names, allSourceNames);
        } else {
            CategoryPickerAdapterB categoryAdapter = new CategoryPickerAdapterB(detailActivity, detailActivity, names, names, allSourceNames);
            starterAdapter = categoryAdapter;
            categoryAdapter.setCategoriesMapping(detailActivity.categoriesMapping);
        }
        detailActivity.starterInput.setAdapter(starterAdapter);
        // Starter and dessert each get a SearchTextWatcher on the activity. The dish input below
        // gets none.
        detailActivity.starterInput.addTextChangedListener(new SearchTextWatcher(detailActivity));
        ArrayAdapter dessertAdapter;
        if (detailActivity.categoriesMapping == null || detailActivity.categoriesMapping.size() <= 0) {
            dessertAdapter = new ItemPickerAdapterC(detailActivity, detailActivity, names, names, allSourceNames);
        } else {
            CategoryPickerAdapterC categoryAdapter = new CategoryPickerAdapterC(detailActivity, detailActivity, names, names, allSourceNames);
            dessertAdapter = categoryAdapter;
            categoryAdapter.setCategoriesMapping(detailActivity.categoriesMapping);
        }
        detailActivity.dessertInput.setAdapter(dessertAdapter);
        detailActivity.dessertInput.addTextChangedListener(new SearchTextWatcher(detailActivity));
        // Tapping the link label hands the same reshaped names and the full ingredient list to
        // DetailClickListener2, with variant 1.
        detailActivity.linkLabel.setOnClickListener(new DetailClickListener2(detailActivity, names, allSourceNames, 1));
        ArrayAdapter dishAdapter;
        if (detailActivity.categoriesMapping == null || detailActivity.categoriesMapping.size() <= 0) {
            dishAdapter = new ItemPickerAdapterE(detailActivity, detailActivity, names, names, allSourceNames);
        } else {
            CategoryPickerAdapterE categoryAdapter = new CategoryPickerAdapterE(detailActivity, detailActivity, names, names, allSourceNames);
            dishAdapter = categoryAdapter;
            categoryAdapter.setCategoriesMapping(detailActivity.categoriesMapping);
        }
        detailActivity.dishNameInput.setAdapter(dishAdapter);
        // The ingredient field lists the constructor's items, independent of the suggestions
        // computed above.
        DropdownItemAdapterA ingredientAdapter = new DropdownItemAdapterA(detailActivity, detailActivity, this.items);
        detailActivity.ingredientInput.setAdapter(ingredientAdapter);
        detailActivity.ingredientInput.setOnFocusChangeListener(new DetailFocusListener(detailActivity));
    }
}
