/*
 * Parses a generated weekly meal plan response. The recipe object after each breakfast, lunch and
 * dinner key fills one of 21 day-by-meal slots with a name and a detail line of #TAG{...} fields
 * plus quoted ingredients scaled to the requested portions. Each recipe also updates shared maps
 * on the application object (labels, instructions, category items), and then the slots are copied
 * into the per-week name and detail arrays keyed by week start. Afterwards copyAppState runs, a
 * Dataservice is started and the fragment receives the prior meals plus the new details. An
 * unusable response only shows a toast.
 */
package app.ingredients;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import app.gemini.ResponseCallback;
import app.listeners.MeasureTable;
import app.popup.MealUtils;

import com.google.android.gms.common.util.ArrayUtils;
import com.pellato.weeklymealplanner.Dataservice;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.recipes.RecipeParser;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;

// Handles a week plan response and stores its meals in the app's meal maps
public final class WeekPlanLoader implements ResponseCallback {
    public final ShoppingFragment fragment;
    /**
     * Meal types whose response offsets are ignored, leaving their slots null in every result
     * array.
     */
    public final boolean skipBreakfast, skipLunch, skipDinner;
    /**
     * Entries from index 7 on are read as LocalDate values, one per day to fill; the first seven
     * are never read here.
     */
    public final ArrayList weekSlots;
    /**
     * Target serving count; ingredients are scaled toward it, and it is the value #PORTIONS
     * records.
     */
    public final int portions;
    /**
     * Placed before the 21 new detail lines in the array handed to showIntroOrImport.
     */
    public final String[] existingMeals;
    public final ProgressDialog progressDialog;

    public WeekPlanLoader(final ShoppingFragment fragment, final boolean skipBreakfast,
                          final boolean skipLunch, final boolean skipDinner, final ArrayList weekSlots,
                          final int portions, final String[] existingMeals, final ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.skipBreakfast = skipBreakfast;
        this.skipLunch = skipLunch;
        this.skipDinner = skipDinner;
        this.weekSlots = weekSlots;
        this.portions = portions;
        this.existingMeals = existingMeals;
        this.progressDialog = progressDialog;
    }

    // processes recipe list response, populates app meal maps and hands the meals on to the fragment
    @Override
    public void onResponse(final String response) {
        ShoppingFragment fragment = this.fragment;
        // Without an activity there is no application object to store into, so the response is
        // dropped and the progress dialog is left untouched.
        if (fragment.getActivity() == null) {
            return;
        }
        if (MealUtils.isValidValue(response)) {
            String[] recipeNames = new String[21];   // recipe names per slot [breakfast, lunch, dinner × day]
            String[] recipeDetails = new String[21];   // recipe details with prefix (#PREPTIME{...}#COOKTIME{...}#PORTIONS{...}#LINK{...}#PHOTO{...}{meal}ing1"!&!"ing2...)
            // Offsets are in response order, so the n-th dinner key is taken as day n's dinner.
            final ArrayList indicesBreakfast = RecipeParser.indexesOf(response, "\"breakfast\":");
            final ArrayList indicesLunch = RecipeParser.indexesOf(response, "\"lunch\":");
            final ArrayList indicesDinner = RecipeParser.indexesOf(response, "\"dinner\":");
            final Integer[] indices = new Integer[21];  // response offsets per slot [breakfast, lunch, dinner × day]
            // Slot layout is day * 3 + meal, with 0 breakfast, 1 lunch and 2 dinner; e.g. the
            // third lunch offset lands in index 7. Keys beyond seven per meal are ignored.
            if (!this.skipBreakfast) for (int i = 0; i < Math.min(indicesBreakfast.size(), 7); ++i) indices[i * 3] = (Integer)indicesBreakfast.get(i);
            if (!this.skipLunch) for (int j = 0; j < Math.min(indicesLunch.size(), 7); ++j) indices[j * 3 + 1] = (Integer)indicesLunch.get(j);
            if (!skipDinner) for (int k = 0; k < Math.min(indicesDinner.size(), 7); ++k) indices[k * 3 + 2] = (Integer)indicesDinner.get(k);

            ArrayList slots = weekSlots;
            // Starts at 7 because dated entries begin at weekSlots index 7. With 10 slots, three
            // dinners are parsed, and reaching the fourth ends the whole loop, which drops the
            // later breakfast and lunch slots too.
            int dinnerCount = 7;
            int arrIdx = 0;
            for (; arrIdx < 21; arrIdx++) {
                if (indices[arrIdx] != null) {
                    if (indicesDinner.contains(indices[arrIdx]) && dinnerCount >= slots.size()) break;    // hit end of week, stop parsing
                    if (indicesDinner.contains(indices[arrIdx])) dinnerCount++;   // count dinner slots
                    String remainder = response.substring(indices[arrIdx]);
                    int braceStart = remainder.indexOf("{");   // start of first JSON recipe block
                    int braceEnd = RecipeParser.findClosingBrace(braceStart, remainder);  // end of first JSON recipe block
                    // Both offsets must be positive and in order; otherwise the slot is skipped
                    // and keeps a null name and detail.
                    if (braceStart > 0 && braceEnd > 0 && braceEnd > braceStart) {
                        String recipeJSON = remainder.substring(braceStart, braceEnd + 1);
                        try {
                            JSONObject recipe = new JSONObject(recipeJSON);

                            String name = recipe.optString("name");        // recipe name
                            String image = recipe.optString("image");       // photo URL
                            String prepTime = recipe.optString("prepTime");    // prep time string (optional)
                            String cookTime = recipe.optString("cookTime");    // cook time string (optional)
                            String ingredientText = recipe.optString("ingredients");     // plain text or JSON array
                            // optString renders an array value as its JSON text, so a leading [
                            // marks a list to be flattened.
                            if (ingredientText.startsWith("[")) {
                                try {
                                    ArrayList ingredients = new ArrayList();
                                    JSONArray jsonArray = recipe.getJSONArray("ingredients");
                                    for(int z = 0; z < jsonArray.length(); z++) {
                                        String keyword = jsonArray.getString(z);
                                        // Commas inside an item become semicolons so that
                                        // splitCommaList later splits only between items; quotes
                                        // are removed because the detail line wraps each item in
                                        // quotes.
                                        keyword = keyword.replace(",", ";").replace("\"","");
                                        ingredients.add(keyword);
                                    }

                                    StringBuilder builder = new StringBuilder();

                                    Iterator iter = ingredients.iterator();

                                    if(iter.hasNext()){
                                        Object value = iter.next();
                                        builder.append(value);

                                        while(iter.hasNext()){
                                            builder.append(",");

                                            value = iter.next();
                                            builder.append(value);
                                        }
                                    }
                                    // If reading the array fails, ingredientText keeps the raw
                                    // JSON text.
                                    ingredientText = builder.toString();
                                } catch (Exception e) {
                                }
                            }
                            String instructions = recipe.optString("instructions");
                            // Same handling as ingredients, but the items are joined with
                            // newlines, so commas are kept.
                            if (instructions.startsWith("[")) {
                                try {
                                    ArrayList instructionList = new ArrayList();
                                    JSONArray jsonArray = recipe.getJSONArray("instructions");
                                    for(int z = 0; z < jsonArray.length(); z++) {
                                        String keyword = jsonArray.getString(z);
                                        keyword = keyword.replace("\"","");
                                        instructionList.add(keyword);
                                    }

                                    StringBuilder builder = new StringBuilder();

                                    Iterator iter = instructionList.iterator();

                                    if(iter.hasNext()){
                                        Object value = iter.next();
                                        builder.append(value);

                                        while(iter.hasNext()){
                                            builder.append("\n");

                                            value = iter.next();
                                            builder.append(value);
                                        }
                                    }
                                    instructions = builder.toString();
                                } catch (Exception e) {
                                }
                            }
                            String servings = recipe.optString("servings");       // servings string (optional)
                            // Only the first word is kept, so 4 servings becomes 4 and passes the
                            // integer check, while 4-6 or a word fails it and clears servings.
                            if(servings.contains(" ")) servings = servings.split(" ")[0];
                            try {
                                Integer.parseInt(servings);
                            } catch (Exception e) {
                                servings = "";
                            }
                            String link = recipe.optString("link");        // recipe URL (optional)
                            if(!link.contains("http") && !link.contains("www")) link = "";

                            if(MealUtils.isValidValue(name)) {
                                recipeNames[arrIdx] = name;
                            }
                            List<String> ingredients = RecipeParser.splitCommaList(ingredientText);

                            if(MealUtils.isValidValue(servings) && MealUtils.isNotEmptyList(ingredients)) {
                                int recipePortions = Integer.parseInt(servings);
                                if(recipePortions != portions){
                                    // The factor is portions divided by servings, e.g. a 4-serving
                                    // recipe for 2 portions gives 0.5; the locale check decides
                                    // whether ounce amounts take the whole-number path.
                                    ingredients = (List<String>) ingredients.stream().map(new IngredientScaler(MeasureTable.isExcludedLocale(fragment.getContext()), (portions*1.0)/(recipePortions*1.0))).collect(Collectors.toList());
                                }
                            }
                            String snackName = fragment.getString(R.string.meal_name);
                            // The slot's meal label comes from arrIdx % 3: remainders 1 and 2
                            // choose their own string resources, and 0 keeps meal_name.
                            if (arrIdx % 3 == 1) {
                                snackName = fragment.getString(R.string.meal_name_breakfast);
                            } else if (arrIdx % 3 == 2) {
                                snackName = fragment.getString(R.string.meal_name_dinner);
                            }
                            // historyKeys gets each label once, and labels maps the trimmed
                            // lower-case recipe name to it, so a later duplicate name overwrites
                            // the earlier label.
                            if (!((MealPlannerApp) this.fragment.getActivity().getApplication()).historyKeys.contains(snackName))
                                ((MealPlannerApp) this.fragment.getActivity().getApplication()).historyKeys.add(snackName);
                            if(MealUtils.isValidValue(name)) {
                                ((MealPlannerApp) this.fragment.getActivity().getApplication()).labels.put(name.trim().toLowerCase(), snackName);
                            }

                            // Builds "a"!&!"b" from items a and b. Each item is followed by "!&!",
                            // the trailing 4-character separator is cut, and a line holding only
                            // the opening quote becomes empty.
                            String ingredientLine = "\"";
                            if(MealUtils.isNotEmptyList(ingredients)) {
                                for (String keyword : ingredients) {
                                    ingredientLine += keyword + "\"!&!\"";
                                }
                            }
                            if(ingredientLine.length() > 5) {
                                ingredientLine = ingredientLine.substring(0, ingredientLine.length() - 4);
                            }else if(ingredientLine.length() == 1) {
                                ingredientLine = "";
                            }

                            // Tags are prepended in reverse, so the final order is #PREPTIME,
                            // #COOKTIME, #PORTIONS, #LINK, #PHOTO, then {label} and the
                            // ingredients.
                            String getMealLine = "{" + snackName + "}" + ingredientLine;
                            if (MealUtils.isValidValue(image))
                                getMealLine = "#PHOTO{" + image.replace("{", "[[[tada").replace("}", "]]]tada") + "}" + getMealLine;
                            if (MealUtils.isValidValue(link))
                                getMealLine = "#LINK{" + link.replace("{", "[[[tada").replace("}", "]]]tada") + "}" + getMealLine;
                            // #PORTIONS records the requested portions, not the recipe's servings,
                            // because the ingredients were scaled to that count.
                            if (MealUtils.isValidValue(servings)) getMealLine = "#PORTIONS{" + portions + "}" + getMealLine;
                            if (MealUtils.isValidValue(cookTime)) getMealLine = "#COOKTIME{" + cookTime + "}" + getMealLine;
                            if (MealUtils.isValidValue(prepTime)) getMealLine = "#PREPTIME{" + prepTime + "}" + getMealLine;
                            recipeDetails[arrIdx] = getMealLine;
                            if(MealUtils.isValidValue(instructions)) {
                                ((MealPlannerApp) this.fragment.getActivity().getApplication()).settings.put(name.toLowerCase(Locale.ROOT), instructions);
                            }
                            // The category entry is the ingredient list, with a header line of the
                            // same tags at index 0 when any metadata exists; this header uses the
                            // raw URLs without brace markers.
                            ArrayList changeKeywordItem = new ArrayList(ingredients);
                            if(MealUtils.isValidValue(prepTime) || MealUtils.isValidValue(cookTime) || MealUtils.isValidValue(servings) || MealUtils.isValidValue(link) || MealUtils.isValidValue(image)) {
                                String line = "";
                                if(MealUtils.isValidValue(prepTime)) line += "#PREPTIME{" + prepTime + "}";
                                if(MealUtils.isValidValue(cookTime)) line += "#COOKTIME{" + cookTime + "}";
                                if(MealUtils.isValidValue(servings)) line += "#PORTIONS{" + portions + "}";
                                if(MealUtils.isValidValue(link)) line += "#LINK{" + link + "}";
                                if(MealUtils.isValidValue(image)) line += "#PHOTO{" + image + "}";
                                changeKeywordItem.add(0, line);
                            }
                            if(MealUtils.isValidValue(name) && MealUtils.isNotEmptyList(changeKeywordItem))
                                ((MealPlannerApp) this.fragment.getActivity().getApplication()).categoryItems.put(name.toLowerCase(Locale.ROOT), changeKeywordItem);
                        } catch (Exception e) {
                            // A failure in one recipe shows a toast and the loop moves on to the
                            // next slot, so this slot may have a name but no detail.
                            if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing())
                                Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.no_meal_plan), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
            // write the parsed meals into the stored week plans
            for (int day = 0, cnt = 7; day < 7 && cnt < slots.size(); cnt++, day++) {
                // computeWeekStart maps the day's date to its week key and the first of three slot
                // indices; e.g. day 2 reads weekSlots index 9 and copies parsed slots 6, 7 and 8.
                Object[] weekStartAndSlot = this.fragment.computeWeekStart((LocalDate) slots.get(cnt));
                Long weekStart = (Long)Objects.requireNonNull(weekStartAndSlot[0]);
                int slot = (Integer)weekStartAndSlot[1];
                String[] names = ((MealPlannerApp) this.fragment.getActivity().getApplication()).mealsById.get(weekStart);
                String[] details = ((MealPlannerApp) this.fragment.getActivity().getApplication()).mealsByDay.get(weekStart);
                // Weeks without stored arrays get fresh 21-entry arrays, registered in both maps
                // before filling.
                if (names == null) {
                    names = new String[21];
                    ((MealPlannerApp) this.fragment.getActivity().getApplication()).mealsById.put(weekStart, names);
                }

                if (details == null) {
                    details = new String[21];
                    ((MealPlannerApp) this.fragment.getActivity().getApplication()).mealsByDay.put(weekStart, details);
                }

                // The three slots are written unconditionally, so skipped or failed meals
                // overwrite stored ones with null.
                names[slot] = recipeNames[day * 3];
                details[slot] = recipeDetails[day * 3];
                names[slot + 1] = recipeNames[day * 3 + 1];
                details[slot + 1] = recipeDetails[day * 3 + 1];
                names[slot + 2] = recipeNames[day * 3 + 2];
                details[slot + 2] = recipeDetails[day * 3 + 2];
            }
            this.fragment.copyAppState();
            // start the data service with the updated plan data
            try {
                Intent intent = new Intent(this.fragment.getActivity(), Dataservice.class);
                // Each extra is a true flag naming a part of the data for Dataservice to handle; a
                // failure to start the service is ignored.
                intent.putExtra("recipeMapping", true);
                intent.putExtra("weekPlan", true);
                intent.putExtra("weekPlanDetail", true);
                intent.putExtra("categories", true);
                intent.putExtra("catMapping", true);
                intent.putExtra("updateWidget", true);
                intent.putExtra("recipeInstructions", true);
                this.fragment.getActivity().startService(intent);
            } catch (Exception e) {
            }
            ((ShoppingList) this.fragment.getActivity()).isComingFromMealPlan = false;

            // Existing meals come first, followed by all 21 new details, including null entries
            // for empty slots.
            List mealList = ArrayUtils.toArrayList(this.existingMeals);
            mealList.addAll(ArrayUtils.toArrayList(recipeDetails));

            this.fragment.showIntroOrImport((String[]) mealList.toArray(new String[0]));
        } else {
            if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing())
                Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.no_meal_plan), Toast.LENGTH_LONG).show();
        }
        // The dialog is hidden only while the activity is alive, both after a parsed plan and
        // after the no-plan toast; errors from hide are ignored.
        if (this.progressDialog.isShowing() && this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            try {
                this.progressDialog.hide();
            } catch (Exception e) {
            }
        }
    }
}
