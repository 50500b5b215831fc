/*
 * Turns a weekly meal plan response into stored meals and an updated shopping list. onResponse
 * reads the "weeklyMealPlan" object and fills a 21-slot table of recipe names and entries, three
 * meals per day. It then copies each day's three slots into the app's per-week tables at the slot
 * offset that computeWeekStart gives for that date. After that it hides the progress dialog,
 * refreshes app state, starts Dataservice, and passes the old entries plus the new ones to
 * showIntroOrImport. Any invalid or unparsable response hides the dialog and shows the
 * service-down toast.
 */
package app.ingredients;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import app.gemini.ResponseCallback;
import app.popup.MealUtils;

import com.google.android.gms.common.util.ArrayUtils;
import com.pellato.weeklymealplanner.Dataservice;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds the inputs of a planning request so the reply can be mapped back onto dates, recipes and
 * meal choices.
 */
public final class MealPlanLoadCallback implements ResponseCallback {
    public final ProgressDialog progressDialog;
    /**
     * Entries already present before this plan; in the list given to showIntroOrImport they come
     * before the new meal entries.
     */
    public final String[] existingEntries;
    public final ShoppingFragment fragment;
    /**
     * Only the entries from index 7 onward are used, at most seven of them, one per plan day.
     */
    public final ArrayList dates;
    /**
     * JSON keys of the plan days in order; dayKeys.get(d) names the object read for day d.
     */
    public final ArrayList dayKeys;
    public final boolean skipBreakfast;
    /**
     * Recipe names indexed by the integers that the response gives for breakfast, lunch and
     * dinner.
     */
    public final ArrayList recipes;
    public final int servings;
    public final boolean skipLunch;
    public final boolean skipDinner;

    public MealPlanLoadCallback(ShoppingFragment shoppingFragment, ArrayList dates, ArrayList dayKeys, boolean skipBreakfast, ArrayList recipes, int servings, boolean skipLunch, boolean skipDinner, ProgressDialog progressDialog, String[] existingEntries) {
        this.fragment = shoppingFragment;
        this.dates = dates;
        this.dayKeys = dayKeys;
        this.skipBreakfast = skipBreakfast;
        this.recipes = recipes;
        this.servings = servings;
        this.skipLunch = skipLunch;
        this.skipDinner = skipDinner;
        this.progressDialog = progressDialog;
        this.existingEntries = existingEntries;
    }

    @Override // app.gemini.ResponseCallback
    public final void onResponse(String str) {
        ArrayList dayKeys = this.dayKeys;
        Dialog dialog = this.progressDialog;
        String[] existing = this.existingEntries;
        ShoppingFragment shoppingFragment = this.fragment;
        // An invalid response hides the progress dialog and shows a toast.
        if (MealUtils.isValidValue(str)) {
            try {
                JSONObject weeklyPlan = new JSONObject(str).getJSONObject("weeklyMealPlan");
                // Slot day*3 holds breakfast, day*3+1 lunch and day*3+2 dinner; for example, day 2
                // uses slots 6, 7 and 8.
                String[] mealNames = new String[21];
                String[] mealEntries = new String[21];
                // The loop runs only while dates has an entry at dateIndex. With 10 dates, only
                // days 0, 1 and 2 are filled, and with fewer than 8 none are.
                int dateIndex = 7;
                int day = 0;
                // The seven plan days belong to the dates that follow the first seven entries
                while (day < 7 && dateIndex < this.dates.size()) {
                    dateIndex++;
                    // A missing day key throws here, which abandons the whole plan and leads to
                    // the service-down toast.
                    JSONObject dayPlan = weeklyPlan.getJSONObject((String) dayKeys.get(day));
                    if (!this.skipBreakfast) {
                        // A missing meal index, or one outside recipes, leaves only this slot
                        // null; the other meals of the day still load. Skipped meals also stay
                        // null.
                        try {
                            String recipe = (String) this.recipes.get(dayPlan.getInt("breakfast"));
                            int slot = day * 3;
                            mealNames[slot] = recipe;
                            mealEntries[slot] = shoppingFragment.buildRecipeEntry(recipe, String.valueOf(this.servings));
                        } catch (Exception unused) {
                        }
                    }
                    if (!this.skipLunch) {
                        try {
                            String recipe = (String) this.recipes.get(dayPlan.getInt("lunch"));
                            int slot = (day * 3) + 1;
                            mealNames[slot] = recipe;
                            mealEntries[slot] = shoppingFragment.buildRecipeEntry(recipe, String.valueOf(this.servings));
                        } catch (Exception unused2) {
                        }
                    }
                    if (!this.skipDinner) {
                        try {
                            String recipe = (String) this.recipes.get(dayPlan.getInt("dinner"));
                            int slot = (day * 3) + 2;
                            mealNames[slot] = recipe;
                            mealEntries[slot] = shoppingFragment.buildRecipeEntry(recipe, String.valueOf(this.servings));
                        } catch (Exception unused3) {
                        }
                    }
                    day++;
                }
                // Copy the loaded meals into the app's per-week tables
                int storedDay = 0;
                // Uses the same pairing as the loop above, so stored day d takes its date from
                // dates.get(7 + d).
                for (int storedIndex = 7; storedDay < 7 && storedIndex < this.dates.size(); storedIndex++, storedDay++) {
                    // location[0] is the key of that date's week tables and location[1] the first
                    // of the date's three consecutive slots.
                    Object[] location = shoppingFragment.computeWeekStart((LocalDate) this.dates.get(storedIndex));
                    long weekKey = (Long) location[0];
                    int offset = (Integer) location[1];
                    MealPlannerApp app = (MealPlannerApp) shoppingFragment.getActivity().getApplication();
                    String[] weekNames = app.mealsById.get(weekKey);
                    String[] weekEntries = app.mealsByDay.get(weekKey);
                    // A week not yet stored gets new 21-slot arrays, registered before writing so
                    // later dates in the same week reuse them. Null slots from skipped or failed
                    // meals overwrite what the week slot held.
                    if (weekNames == null) {
                        weekNames = new String[21];
                        app.mealsById.put(weekKey, weekNames);
                    }
                    if (weekEntries == null) {
                        weekEntries = new String[21];
                        app.mealsByDay.put(weekKey, weekEntries);
                    }
                    int slot = storedDay * 3;
                    weekNames[offset] = mealNames[slot];
                    weekEntries[offset] = mealEntries[slot];
                    weekNames[offset + 1] = mealNames[slot + 1];
                    weekEntries[offset + 1] = mealEntries[slot + 1];
                    weekNames[offset + 2] = mealNames[slot + 2];
                    weekEntries[offset + 2] = mealEntries[slot + 2];
                }
                // The dialog is only hidden while the host activity still exists and is not
                // finishing.
                if (dialog.isShowing() && shoppingFragment.getActivity() != null && !shoppingFragment.getActivity().isFinishing()) {
                    try {
                        dialog.hide();
                    } catch (Exception unused4) {
                    }
                }
                // Runs after the per-week tables are updated and before the service starts, so
                // both see the new meals.
                shoppingFragment.copyAppState();
                try {
                    // Asks Dataservice to process the week plan, its detail and the widget; a
                    // failure to start is ignored and the import still proceeds.
                    Intent intent = new Intent(shoppingFragment.getActivity(), (Class<?>) Dataservice.class);
                    intent.putExtra("weekPlan", true);
                    intent.putExtra("weekPlanDetail", true);
                    intent.putExtra("updateWidget", true);
                    shoppingFragment.getActivity().startService(intent);
                } catch (Exception unused5) {
                }
                ((ShoppingList) shoppingFragment.getActivity()).isComingFromMealPlan = false;
                // The combined array holds the existing entries first, then the 21 meal entries in
                // slot order.
                List allEntries = ArrayUtils.toArrayList((Object[]) existing);
                allEntries.addAll(ArrayUtils.toArrayList((Object[]) mealEntries));
                shoppingFragment.showIntroOrImport((String[]) allEntries.toArray(new String[0]));
                return;
            } catch (Exception e) {
                // When the activity is gone, the failure is dropped without a dialog change or
                // toast.
                if (shoppingFragment.getActivity() == null || shoppingFragment.getActivity().isFinishing()) {
                    return;
                }
                if (dialog.isShowing()) {
                    try {
                        dialog.hide();
                    } catch (Exception unused6) {
                    }
                }
                Toast.makeText(shoppingFragment.getContext(), shoppingFragment.getString(R.string.service_down), Toast.LENGTH_LONG).show();
                return;
            }
        }
        // Reached only when isValidValue rejects the response.
        if (shoppingFragment.getActivity() == null || shoppingFragment.getActivity().isFinishing()) {
            return;
        }
        if (dialog.isShowing()) {
            try {
                dialog.hide();
            } catch (Exception unused7) {
            }
        }
        Toast.makeText(shoppingFragment.getContext(), shoppingFragment.getString(R.string.service_down), Toast.LENGTH_LONG).show();
    }
}
