/*
 * Turns a text response holding up to seven breakfast, lunch and dinner recipe objects into a
 * 21-slot plan for the fragment's dayOffset. Each recipe is located by its meal key and brace
 * matching, then its ingredients, instructions, servings and link are normalised and its
 * ingredients scaled to the requested portions. Along the way it writes shared application state:
 * history keys, name-to-label mappings, instructions and catalog entries, then the meal-name and
 * cell arrays. It then starts the data service and passes the cells to the fragment. Invalid
 * responses only raise an error toast.
 */
package app.ingredients;

import app.gemini.ResponseCallback;
import app.listeners.MeasureTable;
import app.popup.MealUtils;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.pellato.weeklymealplanner.Dataservice;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.recipes.RecipeParser;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RecipeResponseHandler
        implements ResponseCallback
{
    /**
     * Target servings count: ingredients are scaled to it and it is the value written in every
     * PORTIONS tag.
     */
    public final int portions;
    public final ShoppingFragment fragment;
    public final ProgressDialog progressDialog;
    /**
     * When a skip flag is set, that meal's positions are never recorded, so its seven slots stay
     * null and get no recipe.
     */
    public final boolean skipDinner;
    public final boolean skipLunch;
    public final boolean skipBreakfast;

    public RecipeResponseHandler(ShoppingFragment fragment, boolean skipBreakfast, boolean skipLunch, boolean skipDinner, int portions, ProgressDialog progressDialog)
    {
        this.fragment = fragment;
        this.skipBreakfast = skipBreakfast;
        this.skipLunch = skipLunch;
        this.skipDinner = skipDinner;
        this.portions = portions;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String fileContent)
    {
        ShoppingFragment currentFragment = this.fragment;
        // Only a response passing the validity check is parsed; otherwise the else branch below
        // shows an error toast.
        if (MealUtils.isValidValue(fileContent)) {
            // Both arrays hold 21 slots, seven days times three meals, indexed as day * 3 + meal
            // with breakfast 0, lunch 1 and dinner 2; the third lunch found, day 2, lands in slot
            // 7.
            String[] mealsOfTheDay = new String[21];
            String[] labelsOfTheDay = new String[21];
            // Each list holds positions where a meal key occurs in the response; they serve as
            // start offsets for the substring search below.
            List listOfIndexesBreakfast = RecipeParser.indexesOf(fileContent, "\"breakfast\":");
            List listOfIndexesLunch = RecipeParser.indexesOf(fileContent, "\"lunch\":");
            List listOfIndexesDinner = RecipeParser.indexesOf(fileContent, "\"dinner\":");
            Integer[] parsableIndexes = new Integer[21];
            if (!skipBreakfast) {
                // At most seven occurrences per meal are used; extra ones are ignored and missing
                // ones leave their slots null.
                for (int currentDayOfThePast7Days = 0; currentDayOfThePast7Days < Math.min((listOfIndexesBreakfast).size(), 7); currentDayOfThePast7Days++) {
                    parsableIndexes[currentDayOfThePast7Days * 3] = (Integer)listOfIndexesBreakfast.get(currentDayOfThePast7Days);
                }
            }
            if (!skipLunch) {
                for (int currentDayOfThePast7Days = 0; currentDayOfThePast7Days < Math.min((listOfIndexesLunch).size(), 7); currentDayOfThePast7Days++) {
                    parsableIndexes[currentDayOfThePast7Days * 3 + 1] = (Integer)listOfIndexesLunch.get(currentDayOfThePast7Days);
                }
            }
            if (!skipDinner) {
                for (int currentDayOfThePast7Days = 0; currentDayOfThePast7Days < Math.min((listOfIndexesDinner).size(), 7); currentDayOfThePast7Days++) {
                    parsableIndexes[currentDayOfThePast7Days * 3 + 2] = (Integer)listOfIndexesDinner.get(currentDayOfThePast7Days);
                }
            }
            // A null slot, from a skipped meal or too few occurrences, leaves both output entries
            // null.
            for (int indexOfCurrentSlot = 0; indexOfCurrentSlot < parsableIndexes.length; indexOfCurrentSlot++) {
                Integer currentIndex = parsableIndexes[indexOfCurrentSlot];
                if (currentIndex != null) {
                    String tmp = fileContent.substring(currentIndex);
                    // The recipe is taken from the first brace after the meal key up to its
                    // matching closing brace; if no brace or match is found the slot is skipped
                    // without any message.
                    int indexOfMainOpeningCurlyBracket = tmp.indexOf("{");
                    int indexOfMainClosingCurlyBracket = RecipeParser.findClosingBrace(indexOfMainOpeningCurlyBracket, tmp);
                    if (indexOfMainOpeningCurlyBracket > 0 && indexOfMainClosingCurlyBracket > 0 && indexOfMainClosingCurlyBracket > indexOfMainOpeningCurlyBracket) {
                        String onlyJSONOfCurrentRecipe = tmp.substring(indexOfMainOpeningCurlyBracket, indexOfMainClosingCurlyBracket + 1);
                        try {
                            JSONObject recipeObject = new JSONObject(onlyJSONOfCurrentRecipe);
                            String currentRecipeName = recipeObject.optString("name");
                            String image = recipeObject.optString("image");
                            String prepTime = recipeObject.optString("prepTime");
                            String cookTime = recipeObject.optString("cookTime");
                            String currentRecipeIngredients = recipeObject.optString("ingredients");

                            //convert JSONArray to comma separated values
                            List listOfIngredients;
                            // An ingredient array has commas inside items turned into semicolons
                            // and quotes removed before joining with commas, so the later comma
                            // split keeps items whole; ["1 cup rice, cooked", "salt"] becomes 1
                            // cup rice; cooked,salt. If conversion fails the raw text stays.
                            if (currentRecipeIngredients.startsWith("[")) {
                                try {
                                    listOfIngredients = new ArrayList();
                                    JSONArray tmpJSONArray = recipeObject.getJSONArray("ingredients");
                                    for (int i = 0; i < tmpJSONArray.length(); i++) {
                                        listOfIngredients.add(tmpJSONArray.getString(i).replace(",", ";").replace("\"", ""));
                                    }
                                    currentRecipeIngredients = String.join(",", (Iterable)listOfIngredients);
                                }
                                catch (Exception ignored) { }
                            }

                            //convert JSONArray to new line separated values
                            String currentRecipeInstructions;
                            // An instructions array becomes one step per line with quotes removed,
                            // reusing the list variable as a scratch buffer.
                            if ((currentRecipeInstructions = recipeObject.optString("instructions")).startsWith("[")) {
                                try {
                                    listOfIngredients = new ArrayList();
                                    JSONArray tmpJSONArray = recipeObject.getJSONArray("instructions");
                                    for (int i = 0; i < tmpJSONArray.length(); i++) {
                                        listOfIngredients.add(tmpJSONArray.getString(i).replace("\"", ""));
                                    }
                                    currentRecipeInstructions = String.join("\n", (Iterable)listOfIngredients);
                                }
                                catch (Exception ignored) { }
                            }

                            //keep only the number of e.g. "2 servings", drop it if it is not a number
                            String currentRecipeServings = recipeObject.optString("servings");
                            // "4 servings" keeps "4", while "four" or "4-6" fails parsing and
                            // becomes empty, which disables both scaling and the PORTIONS tag.
                            if (currentRecipeServings.contains(" ")) {
                                currentRecipeServings = currentRecipeServings.split(" ")[0];
                            }
                            try{Integer.parseInt(currentRecipeServings);} catch (Exception ignored) {currentRecipeServings = "";}
                            String link = recipeObject.optString("link");
                            // A link is kept only when it contains http or www; anything else is
                            // blanked so no LINK tag is written.
                            if (!link.contains("http") && !link.contains("www")) {
                                link = "";
                            }
                            // A name failing the validity check leaves the meal-name slot null,
                            // but the cell string is still built.
                            if (MealUtils.isValidValue(currentRecipeName)) {
                                mealsOfTheDay[indexOfCurrentSlot] = currentRecipeName;
                            }

                            //scale the ingredients to the requested portions
                            List listOfIngredientsSplitByComma = RecipeParser.splitCommaList(currentRecipeIngredients);
                            int newPortions = portions;
                            // Scaling needs a parsable servings count and at least one ingredient,
                            // and is skipped when counts match; a recipe for 4 with portions 2
                            // gives ratio 0.5, applied with the locale flag to every item.
                            if ((MealUtils.isValidValue(currentRecipeServings)) && (MealUtils.isNotEmptyList(listOfIngredientsSplitByComma))) {
                                int oldPortions = Integer.parseInt(currentRecipeServings);
                                if (oldPortions != newPortions) {
                                    final boolean excludedLocale = MeasureTable.isExcludedLocale(fragment.getContext());
                                    final double ratio = (newPortions * 1.0) / ((oldPortions) * 1.0);
                                    listOfIngredientsSplitByComma = (List) listOfIngredientsSplitByComma.stream().map(new IngredientScaler(excludedLocale, ratio)).collect(Collectors.toList());
                                }
                            }

                            //breakfast, lunch or dinner part
                            String todayLocalizedString = fragment.getString(R.string.today);
                            // The slot's meal position picks the label: remainder 0 uses the today
                            // string, 1 the second category and 2 the third.
                            if (indexOfCurrentSlot % 3 == 1) {
                                todayLocalizedString = fragment.getString(R.string.secondCategory);
                            } else if (indexOfCurrentSlot % 3 == 2) {
                                todayLocalizedString = fragment.getString(R.string.thirdCategory);
                            }
                            // The contains check keeps each label from being added to the history
                            // keys more than once across slots.
                            if (!((MealPlannerApp)fragment.getActivity().getApplication()).historyKeys.contains(todayLocalizedString)) {
                                ((MealPlannerApp)fragment.getActivity().getApplication()).historyKeys.add(todayLocalizedString);
                            }
                            if (MealUtils.isValidValue(currentRecipeName)) {
                                ((MealPlannerApp)fragment.getActivity().getApplication()).labels.put(currentRecipeName.trim().toLowerCase(), todayLocalizedString);
                            }

                            //the ingredients part
                            String ingredientsWithMarkAsDone = "\"";
                            // Ingredients are joined into one quoted string with the separator
                            // "!&!" between items.
                            if (MealUtils.isNotEmptyList(listOfIngredientsSplitByComma)) {
                                for (Object s : listOfIngredientsSplitByComma) {
                                    ingredientsWithMarkAsDone += (String) s + "\"!&!\"";
                                }
                            }
                            // Starting from one quote, each item adds itself plus the five
                            // characters "!&!", then the last four are cut: items a and b give
                            // "a"!&!"b". With no items only the lone quote remains and is cleared.
                            if (ingredientsWithMarkAsDone.length() > 5) {
                                ingredientsWithMarkAsDone = ingredientsWithMarkAsDone.substring(0, ingredientsWithMarkAsDone.length() - 4);
                            } else if (ingredientsWithMarkAsDone.length() == 1) {
                                ingredientsWithMarkAsDone = "";
                            }

                            // The braced label sits between the metadata tags and the ingredients
                            // in the cell.
                            todayLocalizedString = "{" + todayLocalizedString + "}";
                            String cellData = todayLocalizedString + ingredientsWithMarkAsDone;
                            //prepend the meta data tags to the meal string
                            if (MealUtils.isValidValue(image)) {
                                cellData = "#PHOTO{" + image.replace("{", "[[[tada").replace("}", "]]]tada") + "}" + cellData;
                            }
                            if (MealUtils.isValidValue(link)) {
                                cellData = "#LINK{" + link.replace("{", "[[[tada").replace("}", "]]]tada") + "}" + cellData;
                            }
                            if (MealUtils.isValidValue(currentRecipeServings)) {
                                cellData = "#PORTIONS{" + newPortions + "}" + cellData;
                            }
                            if (MealUtils.isValidValue(cookTime)) {
                                cellData = "#COOKTIME{" + cookTime + "}" + cellData;
                            }
                            if (MealUtils.isValidValue(prepTime)) {
                                cellData = "#PREPTIME{" + prepTime + "}" + cellData;
                            }

                            labelsOfTheDay[indexOfCurrentSlot] = cellData;
                            // Instructions are stored under the lower-cased name, replacing any
                            // earlier entry for the same name.
                            if (MealUtils.isValidValue(currentRecipeInstructions)) {
                                ((MealPlannerApp)fragment.getActivity().getApplication()).settings.put(currentRecipeName.toLowerCase(Locale.ROOT), currentRecipeInstructions);
                            }

                            //store ingredients to be copied in the catalog, including the meta data such as prep time, servings, etc as first entry
                            List recipeToBeStoredInCatalog = new ArrayList(listOfIngredientsSplitByComma);
                            // The catalog copy gathers the tags present into one string as its
                            // first item, in the cell's order but with image and link braces left
                            // as they are.
                            if (MealUtils.isValidValue(prepTime) || MealUtils.isValidValue(cookTime) || MealUtils.isValidValue(currentRecipeServings) || MealUtils.isValidValue(link) || MealUtils.isValidValue(image)) {
                                String extraData = "";
                                if (MealUtils.isValidValue(prepTime)) {
                                    extraData = extraData + "#PREPTIME{" + prepTime + "}";
                                }
                                if (MealUtils.isValidValue(cookTime)) {
                                    extraData = extraData + "#COOKTIME{" + cookTime + "}";
                                }
                                if (MealUtils.isValidValue(currentRecipeServings)) {
                                    extraData = extraData + "#PORTIONS{" + newPortions + "}";
                                }
                                if (MealUtils.isValidValue(link)) {
                                    extraData = extraData + "#LINK{" + link + "}";
                                }
                                if (MealUtils.isValidValue(image)) {
                                    extraData = extraData + "#PHOTO{" + image + "}";
                                }
                                recipeToBeStoredInCatalog.add(0, extraData);
                            }

                            //copy the recipe to the catalog
                            if ((MealUtils.isValidValue(currentRecipeName)) && (MealUtils.isNotEmptyList(recipeToBeStoredInCatalog))) {
                                ((MealPlannerApp)fragment.getActivity().getApplication()).categoryItems.put(currentRecipeName.toLowerCase(Locale.ROOT), recipeToBeStoredInCatalog);
                            }
                        } catch (Exception ignored) {
                            // A failure while parsing one slot shows a toast only if the activity
                            // is alive, then the loop goes on; entries already set for that slot
                            // stay.
                            if ((fragment.getActivity() != null) && (!fragment.getActivity().isFinishing())) {
                                Toast.makeText(fragment.getContext(), fragment.getString(R.string.error_core), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            }
            // Without an activity nothing is saved, and returning here also skips the progress
            // dialog handling at the end.
            if (fragment.getActivity() == null) {
                return;
            }
            ((MealPlannerApp) fragment.getActivity().getApplication()).mealsById.put(currentFragment.dayOffset, mealsOfTheDay);
            ((MealPlannerApp) fragment.getActivity().getApplication()).mealsByDay.put(currentFragment.dayOffset, labelsOfTheDay);
            // The arrays are stored under the fragment's dayOffset first, so they are already in
            // application state when copyAppState and the service start run.
            currentFragment.copyAppState();

            //let the data service handle the updated data
            try {
                // The intent carries seven true flags naming the data sets, such as week plan,
                // categories and instructions, plus a widget update; any exception while starting
                // the service is ignored.
                Intent dbIntent = new Intent(fragment.getActivity(), Dataservice.class);
                dbIntent.putExtra("recipeMapping", true);
                dbIntent.putExtra("weekPlan", true);
                dbIntent.putExtra("weekPlanDetail", true);
                dbIntent.putExtra("categories", true);
                dbIntent.putExtra("catMapping", true);
                dbIntent.putExtra("updateWidget", true);
                dbIntent.putExtra("recipeInstructions", true);
                fragment.getActivity().startService(dbIntent);
            } catch (Exception ignored) { }
            ((ShoppingList)fragment.getActivity()).isComingFromMealPlan = false;

            // After the activity's meal-plan flag is cleared, the fragment receives the 21 cells,
            // which are null where no recipe was parsed.
            currentFragment.showIntroOrImport(labelsOfTheDay);
        }
        else if ((fragment.getActivity() != null) && (!fragment.getActivity().isFinishing())) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.error_core), Toast.LENGTH_LONG).show();
        }

        // The dialog is hidden, not dismissed, and only while the activity is alive; any error
        // from hide is ignored.
        if (progressDialog.isShowing()) {
            if ((fragment.getActivity() != null) && (!fragment.getActivity().isFinishing())) {
                try {
                    progressDialog.hide();
                } catch (Exception ignored) { }
            }
        }
    }
}
