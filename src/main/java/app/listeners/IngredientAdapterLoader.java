/*
 * Computes suggestions for DetailActivity's dish-name field and installs dropdown adapters on its
 * two inputs. run picks a name list from the application according to the activity's state and
 * passes it through JsonUtils.suggestMeals. It then removes duplicates, optionally maps the names
 * by sortMode, and picks an adapter by whether categoriesMapping has entries. Because it sets
 * adapters and listeners on views, it has to run on the UI thread.
 */
package app.listeners;

import android.widget.ArrayAdapter;

import app.recipes.detail.IngredientTextMapper;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.detailactivity.CategoryPickerAdapterA;
import com.pellato.weeklymealplanner.detailactivity.ItemPickerAdapterA;
import com.pellato.weeklymealplanner.detailactivity.DropdownItemAdapterB;
import json.internal.JsonUtils;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class IngredientAdapterLoader implements Runnable {
    public final DetailActivity activity;
    public final int mealIndex;
    public final int sortMode;
    public final List items;

    public IngredientAdapterLoader(DetailActivity activity, int mealIndex, int sortMode, List items) {
        this.activity = activity;
        this.mealIndex = mealIndex;
        this.sortMode = sortMode;
        this.items = items;
    }

    @Override
    public final void run() {
        ArrayList arrayList;
        // Despite the local name, this is mealIndex, and it is what suggestMeals receives.
        int sortMode = this.mealIndex;
        DetailActivity activity = this.activity;

        ArrayList<String> previousIngredientNames = ((MealPlannerApp) activity.getApplication()).ingredientNames;
        try {
            // Source list: tagNames when categoryKey is set; else mealNames when slotIndex is a
            // multiple of 3, 0 included; else shoppingItems when slotIndex is positive; else
            // ingredientNames. Example: slotIndex 4 picks shoppingItems, 3 picks mealNames, and
            // null picks ingredientNames.
            ArrayList<String> names = activity.categoryKey != null ? ((MealPlannerApp) activity.getApplication()).tagNames : (activity.slotIndex == null || activity.slotIndex % 3 != 0) ? (activity.slotIndex == null || activity.slotIndex <= 0) ? ((MealPlannerApp) activity.getApplication()).ingredientNames : ((MealPlannerApp) activity.getApplication()).shoppingItems : ((MealPlannerApp) activity.getApplication()).mealNames;
            arrayList = JsonUtils.suggestMeals(activity.ingredientGroups, sortMode, names, activity.categoriesMapping, activity.dayShift);
        } catch (Exception e) {
            // Any failure falls back to the application's ingredientNames, and a null result
            // becomes an empty list.
            arrayList = previousIngredientNames;
        }
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        List list;
        // Duplicates are removed before mapping, so two names that map to the same text both stay.
        // Mode 1 maps through StringTransform 17, mode 0 through IngredientTextMapper 15, and any
        // other value keeps the names as they are.
        if (this.sortMode == 1) {
            list = (List) arrayList.stream().distinct().map(new StringTransform(17)).collect(Collectors.toList());
        } else if (this.sortMode == 0) {
            list = (List) arrayList.stream().distinct().map(new IngredientTextMapper(15)).collect(Collectors.toList());
        } else {
            list = (List) arrayList.stream().distinct().collect(Collectors.toList());
        }
        Map<String, String> categoriesMapping = activity.categoriesMapping;
        ArrayAdapter adapter;
        // A non-empty categoriesMapping selects the category-aware adapter, which receives the
        // mapping after construction.
        if (categoriesMapping != null && categoriesMapping.size() > 0) {
            CategoryPickerAdapterA categoryAdapter = new CategoryPickerAdapterA(activity, activity, list, list, previousIngredientNames);
            adapter = categoryAdapter;
            categoryAdapter.setCategoriesMapping(activity.categoriesMapping);
        } else {
            adapter = new ItemPickerAdapterA(activity, activity, list, list, previousIngredientNames);
        }
        activity.dishNameInput.setAdapter(adapter);
        activity.ingredientInput.setAdapter(new DropdownItemAdapterB(activity, activity, this.items));
        activity.ingredientInput.setOnFocusChangeListener(new DropdownFocusListener(activity, 0));
    }
}
