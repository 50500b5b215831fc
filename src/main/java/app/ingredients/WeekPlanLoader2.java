/*
 * Turns a generated meal-plan response into up to seven days of breakfast, lunch and dinner, and
 * writes titles and detail strings into the app's per-week meal tables. The constructor keeps the
 * request settings. onResponse finds each meal object by its key in the raw text, parses it as
 * JSON, scales its ingredients and records category, instructions and recipe lines in app-level
 * maps. It then fills 21 slot arrays and copies them into the week arrays. With at most seven
 * dates it saves state and starts the data service; otherwise it hands the settings and details to
 * a WeekPlanLoader and requests another plan. The same progress dialog is shared across these
 * calls.
 */
package app.ingredients;

import app.gemini.ResponseCallback;
import app.gemini.GeminiKt;
import app.listeners.MeasureTable;
import app.popup.MealUtils;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.pellato.weeklymealplanner.Dataservice;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.recipes.RecipeParser;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

import java.util.stream.Collectors;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WeekPlanLoader2 implements ResponseCallback {
    public final ShoppingFragment fragment;
    /**
     * When a skip flag is set, that meal's keys are not mapped to slots. Those slots stay null and
     * later overwrite the matching week entries with null.
     */
    public final boolean skipBreakfast;
    public final boolean skipLunch;
    public final boolean skipDinner;
    /**
     * Holds LocalDate values, cast where used. Its size limits how many dinners are parsed and how
     * many days are written, and decides whether another request follows.
     */
    public final ArrayList dates;
    /**
     * Target servings: ingredient scaling and every #PORTIONS tag use this value, not the recipe's
     * own count.
     */
    public final int servings;
    public final String query;
    public final ArrayList options;
    public final List filters;
    public final ProgressDialog progressDialog;

    public WeekPlanLoader2(ShoppingFragment shoppingFragment, boolean skipBreakfast, boolean skipLunch, boolean skipDinner, ArrayList dates, int servings, String query, ArrayList options, int position, List filters, ProgressDialog progressDialog) {
        this.fragment = shoppingFragment;
        this.skipBreakfast = skipBreakfast;
        this.skipLunch = skipLunch;
        this.skipDinner = skipDinner;
        this.dates = dates;
        this.servings = servings;
        this.query = query;
        this.options = options;
        this.filters = filters;
        this.progressDialog = progressDialog;
    }

    @Override // app.gemini.ResponseCallback
    public final void onResponse(String response) {
        ShoppingFragment shoppingFragment = this.fragment;
        // Returns at once if the fragment is detached, because nearly every later step needs the
        // activity or its application.
        if (shoppingFragment.getActivity() == null) {
            return;
        }
        if (MealUtils.isValidValue(response)) {
            // Each day has three slots: breakfast, lunch and dinner.
            String[] titles = new String[21];
            String[] details = new String[21];
            // Each list holds the positions of one key in the raw text. Slot index is day * 3 plus
            // 0, 1 or 2 for breakfast, lunch or dinner, so the third lunch key (i = 2) goes to
            // slot 7.
            ArrayList breakfastIndexes = RecipeParser.indexesOf(response, "\"breakfast\":");
            ArrayList lunchIndexes = RecipeParser.indexesOf(response, "\"lunch\":");
            ArrayList dinnerIndexes = RecipeParser.indexesOf(response, "\"dinner\":");
            // A slot with no offset (skipped meal, or fewer than seven keys) is never parsed, and
            // its title and detail stay null.
            Integer[] offsets = new Integer[21];
            if (!this.skipBreakfast) {
                for (int i = 0; i < Math.min(breakfastIndexes.size(), 7); i++) {
                    offsets[i * 3] = (Integer) breakfastIndexes.get(i);
                }
            }
            if (!this.skipLunch) {
                for (int i = 0; i < Math.min(lunchIndexes.size(), 7); i++) {
                    offsets[(i * 3) + 1] = (Integer) lunchIndexes.get(i);
                }
            }
            if (!this.skipDinner) {
                for (int i = 0; i < Math.min(dinnerIndexes.size(), 7); i++) {
                    offsets[(i * 3) + 2] = (Integer) dinnerIndexes.get(i);
                }
            }
            int dinnerCount = 0;
            for (int slot = 0; slot < 21; slot++) {
                Integer offset = offsets[slot];
                if (offset != null) {
                    // Parsing stops once as many dinners as dates have been handled. With 3 dates,
                    // dinners at slots 2, 5 and 8 are counted, and the dinner at slot 11 breaks
                    // the loop. Slots 9 and 10 were already parsed, and no later slot is.
                    if (dinnerIndexes.contains(offset) && dinnerCount >= this.dates.size()) {
                        break;
                    }
                    if (dinnerIndexes.contains(offset)) {
                        dinnerCount++;
                    }
                    // The text from the key onward is searched: the first brace after the key
                    // opens the meal object, and findClosingBrace returns the index of its
                    // matching close.
                    String remainder = response.substring(offset.intValue());
                    int openBrace = remainder.indexOf("{");
                    int closeBrace = RecipeParser.findClosingBrace(openBrace, remainder);
                    // If the braces are missing or out of order, the slot is skipped with no
                    // failure message.
                    if (openBrace > 0 && closeBrace > 0 && closeBrace > openBrace) {
                        String json = remainder.substring(openBrace, closeBrace + 1);
                        try {
                            JSONObject recipe = new JSONObject(json);
                            String name = recipe.optString("name");
                            String image = recipe.optString("image");
                            try {
                                String prepTime = recipe.optString("prepTime");
                                String cookTime = recipe.optString("cookTime");
                                String ingredients = recipe.optString("ingredients");
                                // An ingredient array becomes one comma-joined string, with commas
                                // inside each item turned into semicolons and quotes removed. For
                                // example, ["salt, to taste", "2 eggs"] gives salt; to taste,2
                                // eggs. If reading the array throws, the raw optString text is
                                // kept.
                                if (ingredients.startsWith("[")) {
                                    try {
                                        ArrayList items = new ArrayList();
                                        JSONArray array = recipe.getJSONArray("ingredients");
                                        for (int i = 0; i < array.length(); i++) {
                                            items.add(array.getString(i).replace(",", ";").replace("\"", ""));
                                        }
                                        StringBuilder builder = new StringBuilder();
                                        Iterator iterator = items.iterator();
                                        if (iterator.hasNext()) {
                                            builder.append((String) iterator.next());
                                            while (iterator.hasNext()) {
                                                builder.append(",").append((String) iterator.next());
                                            }
                                        }
                                        ingredients = builder.toString();
                                    } catch (Exception e) {
                                    }
                                }
                                try {
                                    String instructions = recipe.optString("instructions");
                                    // Instruction arrays get the same quote rewrite but are joined
                                    // with newlines.
                                    if (instructions.startsWith("[")) {
                                        try {
                                            ArrayList items = new ArrayList();
                                            JSONArray array = recipe.getJSONArray("instructions");
                                            for (int i = 0; i < array.length(); i++) {
                                                items.add(array.getString(i).replace("\"", ""));
                                            }
                                            StringBuilder builder = new StringBuilder();
                                            Iterator iterator = items.iterator();
                                            if (iterator.hasNext()) {
                                                builder.append((String) iterator.next());
                                                while (iterator.hasNext()) {
                                                    builder.append("\n").append((String) iterator.next());
                                                }
                                            }
                                            instructions = builder.toString();
                                        } catch (Exception e) {
                                        }
                                    }
                                    // Only the first word is kept, and it is cleared unless it
                                    // parses as an integer: "4 people" gives "4", while "four" or
                                    // an empty value gives "".
                                    String servingsText = recipe.optString("servings");
                                    if (servingsText.contains(" ")) {
                                        String[] parts = servingsText.split(" ");
                                        servingsText = parts[0];
                                    }
                                    try {
                                        Integer.parseInt(servingsText);
                                    } catch (Exception e) {
                                        servingsText = "";
                                    }
                                    String link = recipe.optString("link");
                                    // A link is kept only if it contains "http" or "www"; anything
                                    // else becomes empty.
                                    if (!link.contains("http") && !link.contains("www")) {
                                        link = "";
                                    }
                                    if (MealUtils.isValidValue(name)) {
                                        titles[slot] = name;
                                    }
                                    List ingredientList = RecipeParser.splitCommaList(ingredients);
                                    // Scale the ingredient amounts to the requested number of servings.
                                    if (MealUtils.isValidValue(servingsText) && MealUtils.isNotEmptyList(ingredientList)) {
                                        int recipeServings = Integer.parseInt(servingsText);
                                        if (recipeServings != this.servings) {
                                            boolean excludedLocale = MeasureTable.isExcludedLocale(shoppingFragment.getContext());
                                            ingredientList = (List) ingredientList.stream()
                                                    .map(new IngredientScaler(excludedLocale, this.servings * 1.0 / (recipeServings * 1.0)))
                                                    .collect(Collectors.toList());
                                        }
                                    }
                                    // The category follows the slot's meal position: slot % 3 of
                                    // 0, 1 and 2 gives newTags3, newTags5 and newTags4, so slot 7
                                    // (lunch on day three) gets newTags5.
                                    String category = shoppingFragment.getString(R.string.newTags3);
                                    if (slot % 3 == 1) {
                                        category = shoppingFragment.getString(R.string.newTags5);
                                    } else if (slot % 3 == 2) {
                                        category = shoppingFragment.getString(R.string.newTags4);
                                    }
                                    // Each category is added to historyKeys only once. labels maps
                                    // the trimmed, lowercased meal name to its category.
                                    if (!((MealPlannerApp) shoppingFragment.getActivity().getApplication()).historyKeys.contains(category)) {
                                        ((MealPlannerApp) shoppingFragment.getActivity().getApplication()).historyKeys.add(category);
                                    }
                                    if (MealUtils.isValidValue(name)) {
                                        ((MealPlannerApp) shoppingFragment.getActivity().getApplication()).labels.put(name.trim().toLowerCase(), category);
                                    }
                                    // Each ingredient is wrapped in quotes and followed by "!&!"
                                    // and a new quote. Removing the last four characters drops
                                    // that trailing separator: [a, b] builds "a"!&!"b"!&!" and
                                    // ends as "a"!&!"b". With no ingredients only the opening
                                    // quote remains, and it is cleared to "".
                                    String joined = "\"";
                                    if (MealUtils.isNotEmptyList(ingredientList)) {
                                        Iterator iterator = ingredientList.iterator();
                                        while (iterator.hasNext()) {
                                            joined = joined + ((String) iterator.next()) + "\"!&!\"";
                                        }
                                    }
                                    if (joined.length() > 5) {
                                        joined = joined.substring(0, joined.length() - 4);
                                    } else if (joined.length() == 1) {
                                        joined = "";
                                    }
                                    // Tags are prefixed one at a time in reverse, so the final
                                    // order is PREPTIME, COOKTIME, PORTIONS, LINK, PHOTO and then
                                    // {category} with the joined list.
                                    details[slot] = "{" + category + "}" + joined;
                                    if (MealUtils.isValidValue(image)) {
                                        // Braces in the image and link are replaced by marker
                                        // text, so they cannot close the tag early. The header
                                        // built below does not apply this replacement.
                                        details[slot] = "#PHOTO{" + image.replace("{", "[[[tada").replace("}", "]]]tada") + "}" + details[slot];
                                    }
                                    if (MealUtils.isValidValue(link)) {
                                        details[slot] = "#LINK{" + link.replace("{", "[[[tada").replace("}", "]]]tada") + "}" + details[slot];
                                    }
                                    if (MealUtils.isValidValue(servingsText)) {
                                        details[slot] = "#PORTIONS{" + this.servings + "}" + details[slot];
                                    }
                                    if (MealUtils.isValidValue(cookTime)) {
                                        details[slot] = "#COOKTIME{" + cookTime + "}" + details[slot];
                                    }
                                    if (MealUtils.isValidValue(prepTime)) {
                                        details[slot] = "#PREPTIME{" + prepTime + "}" + details[slot];
                                    }
                                    // Instructions go into the app's settings map under the
                                    // lowercased name. This step does not check the name.
                                    if (MealUtils.isValidValue(instructions)) {
                                        ((MealPlannerApp) shoppingFragment.getActivity().getApplication()).settings.put(name.toLowerCase(Locale.ROOT), instructions);
                                    }
                                    // Recipe lines are the scaled ingredients, with a first header
                                    // line holding the same tags in the same order. The header is
                                    // added only if at least one of the five values is present.
                                    ArrayList recipeLines = new ArrayList(ingredientList);
                                    if (MealUtils.isValidValue(prepTime) || MealUtils.isValidValue(cookTime) || MealUtils.isValidValue(servingsText) || MealUtils.isValidValue(link) || MealUtils.isValidValue(image)) {
                                        String header = "";
                                        if (MealUtils.isValidValue(prepTime)) {
                                            header = "#PREPTIME{" + prepTime + "}";
                                        }
                                        if (MealUtils.isValidValue(cookTime)) {
                                            header = header + "#COOKTIME{" + cookTime + "}";
                                        }
                                        if (MealUtils.isValidValue(servingsText)) {
                                            header = header + "#PORTIONS{" + this.servings + "}";
                                        }
                                        if (MealUtils.isValidValue(link)) {
                                            header = header + "#LINK{" + link + "}";
                                        }
                                        if (MealUtils.isValidValue(image)) {
                                            header = header + "#PHOTO{" + image + "}";
                                        }
                                        recipeLines.add(0, header);
                                    }
                                    if (MealUtils.isValidValue(name) && MealUtils.isNotEmptyList(recipeLines)) {
                                        ((MealPlannerApp) shoppingFragment.getActivity().getApplication()).categoryItems.put(name.toLowerCase(Locale.ROOT), recipeLines);
                                    }
                                    // The recipe was stored, so no failure message is shown.
                                    continue;
                                } catch (Exception e) {
                                }
                            } catch (Exception e) {
                            }
                        } catch (Exception e) {
                        }
                        // Reached only when parsing or a later step threw, so each failing slot
                        // shows its own toast while the rest are still processed.
                        if (shoppingFragment.getActivity() != null && !shoppingFragment.getActivity().isFinishing()) {
                            Toast.makeText(shoppingFragment.getContext(), shoppingFragment.getString(R.string.failedGet), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
            // Day d of the parsed slots is written to the week that holds dates[d].
            // computeWeekStart returns the week key and the first slot index for that date. A week
            // array created here is reused by later days in the same week, and at most seven days
            // are written.
            int dateIndex = 0;
            for (int day = 0; day < 7 && dateIndex < this.dates.size(); day++) {
                Object[] weekInfo = shoppingFragment.computeWeekStart((LocalDate) this.dates.get(dateIndex));
                Long weekStart = (Long) weekInfo[0];
                int slotStart = ((Integer) weekInfo[1]).intValue();
                String[] weekTitles = ((MealPlannerApp) shoppingFragment.getActivity().getApplication()).mealsById.get(weekStart);
                String[] weekDetails = ((MealPlannerApp) shoppingFragment.getActivity().getApplication()).mealsByDay.get(weekStart);
                if (weekTitles == null) {
                    weekTitles = new String[21];
                    ((MealPlannerApp) shoppingFragment.getActivity().getApplication()).mealsById.put(weekStart, weekTitles);
                }
                if (weekDetails == null) {
                    weekDetails = new String[21];
                    ((MealPlannerApp) shoppingFragment.getActivity().getApplication()).mealsByDay.put(weekStart, weekDetails);
                }
                // Day 2, for example, copies parsed slots 6, 7 and 8 into slotStart, slotStart + 1
                // and slotStart + 2. Null values overwrite whatever those entries held before.
                int base = day * 3;
                weekTitles[slotStart] = titles[base];
                weekDetails[slotStart] = details[base];
                weekTitles[slotStart + 1] = titles[base + 1];
                weekDetails[slotStart + 1] = details[base + 1];
                weekTitles[slotStart + 2] = titles[base + 2];
                weekDetails[slotStart + 2] = details[base + 2];
                dateIndex++;
            }
            // Seven or fewer dates makes this the final part. App state is copied, the data
            // service is started with flags for plan, details, categories, mappings, instructions
            // and the widget, and the meal-plan flag is cleared before showIntroOrImport gets the
            // details.
            if (this.dates.size() <= 7) {
                shoppingFragment.copyAppState();
                try {
                    Intent intent = new Intent(shoppingFragment.getActivity(), Dataservice.class);
                    intent.putExtra("recipeMapping", true);
                    intent.putExtra("weekPlan", true);
                    intent.putExtra("weekPlanDetail", true);
                    intent.putExtra("categories", true);
                    intent.putExtra("catMapping", true);
                    intent.putExtra("updateWidget", true);
                    intent.putExtra("recipeInstructions", true);
                    shoppingFragment.getActivity().startService(intent);
                } catch (Exception e) {
                }
                ((ShoppingList) shoppingFragment.getActivity()).isComingFromMealPlan = false;
                shoppingFragment.showIntroOrImport(details);
            } else {
                // More dates remain: request the next part of the plan.
                FragmentActivity activity = shoppingFragment.getActivity();
                // shortPlan is true for fewer than 12 dates. The next loader gets this part's
                // details array together with the same dates list and settings.
                boolean shortPlan = this.dates.size() < 12;
                WeekPlanLoader loader = new WeekPlanLoader(shoppingFragment, this.skipBreakfast, this.skipLunch, this.skipDinner, this.dates, this.servings, details, this.progressDialog);
                GeminiKt.requestRandomMealPlan(activity, this.query, this.options, this.filters, shortPlan, loader);
            }
        } else {
            // An invalid response shows the failure toast only while the activity is alive and not
            // finishing.
            if (shoppingFragment.getActivity() != null && !shoppingFragment.getActivity().isFinishing()) {
                Toast.makeText(shoppingFragment.getContext(), shoppingFragment.getString(R.string.failedGet), Toast.LENGTH_LONG).show();
            }
        }
        // The dialog is hidden after the last part or a failed response; while more dates remain,
        // it stays up for the next loader.
        if ((this.dates.size() <= 7 || !MealUtils.isValidValue(response)) && this.progressDialog.isShowing() && shoppingFragment.getActivity() != null && !shoppingFragment.getActivity().isFinishing()) {
            try {
                this.progressDialog.hide();
            } catch (Exception e) {
            }
        }
    }
}
