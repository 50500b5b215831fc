package com.pellato.weeklymealplanner.recipes;

import app.compat2.ThemedActivity;
import app.gemini.MultiTaskRunnable2;
import app.listeners.ListUpdateRunnable;
import app.listeners.TextMatchPredicate;

import app.recipes.detail.FilterPredicate;
import app.recipes.detail.NameMatchPredicate2;
import app.recipes.detail.RecipeListAdapter;
import app.recipes.detail.RecipeRefreshTask;
import app.recipes.detail.SortComparator;
import app.recipes.detail.StringArrayComparator;

import app.popup.MealUtils;
import app.ui.handlers.BackgroundTask;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.AutoCompleteTextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class RecipesActivity extends ThemedActivity {

    public static final int DEFAULT_MODE = 0;
    public final ArrayList<String> recipeNames = new ArrayList<>(), recipeTitles = new ArrayList<>();
    public RecipeLoadTask loadTask;
    public boolean updating = false, isSuggestedRecipes = false;
    public SharedPreferences prefs;
    public AutoCompleteTextView searchField, filterField;
    public Map<String, List<String>> ingredientsByRecipe;
    public Map<String, String[]> ingredientsByMeal;
    public Map<String, String> categoryByMeal, recipeNames2, categories2;
    public BottomNavigationView bottomNav;
    public RecipeListAdapter database;
    public RecipeRefreshTask mealAdapter;
    public ArrayList<String> mealNames = new ArrayList<>();
    public ArrayList<String> categories;
    public List<String> recipeList = new ArrayList<>();
    public String selectedRecipe = null;
    public boolean firstLoad = true;
    public HashMap imageUrlMap = new HashMap<>(), prepTimes = new HashMap<>(), cookTimes = new HashMap<>();
    public boolean changed = false;
    public boolean resumed = false;
    public ColorStateList colorStateList;
    public int sortMode = 0;
    public boolean dataLoaded = false;
    public HashMap extras;

    /**
     * These accessors return the live fields, so callers see and change the activity's own
     * collections.
     */
    public static Map getImageUrlMap(RecipesActivity activity) {
        return activity.imageUrlMap;
    }

    public static ArrayList getRecipeNames(RecipesActivity activity) {
        return activity.recipeNames;
    }

    public static ArrayList getRecipeTitles(RecipesActivity activity) {
        return activity.recipeTitles;
    }

    public static Map getPrepTimes(RecipesActivity activity) {
        return activity.prepTimes;
    }

    public static Map getCookTimes(RecipesActivity activity) {
        return activity.cookTimes;
    }

    public final void removeMeal(String mealName) {
        // This uses the same monitor as the synchronized refreshList, so a removal and a refresh
        // never interleave. The nested call works because Java monitors are reentrant.
        synchronized (this) {
            if (updating) {
                // a refresh is running, try again shortly
                new Handler(Looper.getMainLooper()).postDelayed(new MultiTaskRunnable2(4, this, mealName), 200);
                return;
            }

            recipeNames2.remove(mealName);
            ingredientsByRecipe.remove(mealName);
            categoryByMeal.remove(mealName);
            mealNames.remove(mealName);
            sendRecipeDeletion(mealName);
            startDataService(true);
            // refreshList hands its result to the main looper only while updating is true. The
            // flag must therefore be set before the call and cleared after it, or the removal
            // never reaches the list.
            updating = true;
            refreshList(searchField.getText().toString(), filterField.getText().toString());
            updating = false;
        }
    }

    public final synchronized void refreshList(String category, String queryInput) {
        // Nothing is posted once the activity is finishing.
        if (this.isFinishing()) {
            return; // Stop if the activity is finishing
        }

        // Initialize result lists for meals and corresponding bundles
        ArrayList<String[]> formattedResults = new ArrayList<>();
        ArrayList<Bundle> mealBundles = new ArrayList<>();

        // Maps for direct access to meal properties
        Map<String, List<String>> recipeIngredients = !isSuggestedRecipes ? ingredientsByRecipe : imageUrlMap;
        Map<String, String> recipeCategories = !isSuggestedRecipes ? categoryByMeal : prepTimes;
        Map<String, String> recipeSteps = !isSuggestedRecipes ? recipeNames2 : cookTimes;

        if (!isSuggestedRecipes) {
            // Filter and format meals based on search criteria
            for (String eatName : mealNames) {
                // Names from mealNames are trimmed and lowercased before lookup, so the maps must
                // use lowercase keys for them. The later passes use map keys exactly as stored.
                eatName = eatName.trim();
                String eatNameLower = eatName.toLowerCase(Locale.ROOT);
                // A null or empty query matches every name. Otherwise the query must appear
                // somewhere in the name, ignoring case.
                if (queryInput != null && queryInput.length() > 0 && !eatNameLower.toLowerCase(Locale.ROOT).contains(queryInput.toLowerCase(Locale.ROOT))) {
                    continue;
                }
                // A meal name with no entry in any of the three maps is not shown.
                if (!recipeIngredients.containsKey(eatNameLower) && !recipeCategories.containsKey(eatNameLower) && !recipeSteps.containsKey(eatNameLower)) {
                    continue;
                }

                String categories = recipeCategories.get(eatNameLower);
                String photos = null;
                // A category value may carry photos after "###". For example,
                // "Dinner#Quick###a.jpg" gives categories "Dinner#Quick" and photos "a.jpg". Text
                // after a second "###" is ignored.
                if (categories != null && categories.contains("###")) {
                    String[] split = categories.split("###");
                    categories = split[0];
                    if (categories == null) categories = "";
                    if (split.length > 1) {
                        photos = split[1];
                    }
                }

                boolean matchesCategoryOrSearch = false;
                // Several categories are joined by "#". A match on any one of them, ignoring case,
                // selects the row, and the row then shows them as "Dinner, Quick".
                if (categories != null && categories.contains("#")) {
                    String[] split = categories.split("#");
                    for (String categoryToken : split) {
                        if (category == null || category.length() == 0 || category.toLowerCase(Locale.ROOT).equals(categoryToken.toLowerCase(Locale.ROOT))) {
                            matchesCategoryOrSearch = true;
                        }
                    }
                    categories = categories.replaceAll("#", ", ");
                } else if (category == null || category.length() <= 0 || (categories != null && category.toLowerCase(Locale.ROOT).equals(categories.toLowerCase(Locale.ROOT)))) {
                    matchesCategoryOrSearch = true;
                }

                if (matchesCategoryOrSearch) {
                    List<String> recipe = recipeIngredients.get(eatNameLower);
                    String recipeTime = null;
                    String recipeTitle = null;
                    // Only the first ingredient entry is read as a header. Its fields are joined
                    // with no separator and must come in this order: PREPTIME, COOKTIME, CALORIES,
                    // PORTIONS, LINK, PHOTO. A field out of order is not read, and neither is
                    // anything after it.
                    if (MealUtils.isNotEmptyList(recipe) && (recipe.get(0).startsWith("#PREPTIME{") || recipe.get(0).startsWith("#COOKTIME{") || recipe.get(0).startsWith("#CALORIES{") || recipe.get(0).startsWith("#PORTIONS{") || recipe.get(0).startsWith("#LINK{") || recipe.get(0).startsWith("#PHOTO{"))) {
                        String rec = recipe.get(0);
                        if (rec.startsWith("#PREPTIME{")) {
                            try {
                                int endInd = rec.indexOf("}");
                                // 10 is the length of "#PREPTIME{". If there is no "}", substring
                                // throws, and rec becomes "" so no later field is read. A value
                                // that contains "}" is cut at the first one.
                                recipeTime = rec.substring(10, endInd);
                                rec = rec.substring(endInd + 1);
                            } catch (Exception ignored) {
                                rec = "";
                            }
                        }
                        if (rec.startsWith("#COOKTIME{")) {
                            try {
                                int endInd = rec.indexOf("}");
                                // Prep and cook times are added when both are "<number> <unit>"
                                // with the same unit, ignoring case: "10 min" and "20 min" give
                                // "30 min". If the units differ, the cook time alone is used. If
                                // either value fails to parse, the prep time is kept and the rest
                                // of the header is dropped.
                                if (recipeTime == null) {
                                    recipeTime = rec.substring(10, endInd);
                                } else {
                                    String[] split = recipeTime.split(" ");
                                    int num1 = Integer.parseInt(split[0]);
                                    String hourMin = split[1].toLowerCase();
                                    split = rec.substring(10, endInd).split(" ");
                                    int num2 = Integer.parseInt(split[0]);
                                    if (hourMin.equals(split[1].toLowerCase())) {
                                        recipeTime = (num1 + num2) + " " + hourMin;
                                    } else {
                                        recipeTime = rec.substring(10, endInd);
                                    }
                                }
                                rec = rec.substring(endInd + 1);
                            } catch (Exception ignored) {
                                rec = "";
                            }
                        }
                        if (rec.startsWith("#CALORIES{")) {
                            try {
                                int endInd = rec.indexOf("}");
                                rec = rec.substring(endInd + 1);
                            } catch (Exception ignored) {
                                rec = "";
                            }
                        }
                        if (rec.startsWith("#PORTIONS{")) {
                            try {
                                int endInd = rec.indexOf("}");
                                rec = rec.substring(endInd + 1);
                            } catch (Exception ignored) {
                                rec = "";
                            }
                        }
                        if (rec.startsWith("#LINK{")) {
                            try {
                                int endInd = rec.indexOf("}");
                                rec = rec.substring(endInd + 1);
                            } catch (Exception ignored) {
                                rec = "";
                            }
                        }
                        if (rec.startsWith("#PHOTO{")) {
                            try {
                                int endInd = rec.indexOf("}");
                                // 7 is the length of "#PHOTO{". Both marker strings are turned
                                // into "{{{" before the value is used.
                                recipeTitle = rec.substring(7, endInd).replace("[[[tada", "{{{").replace("]]]tada", "{{{");
                                // With several photos joined by "#", only the first is kept.
                                if (recipeTitle.contains("#")) {
                                    ArrayList<String> ppp = new ArrayList<String>(Arrays.asList(recipeTitle.split("#")));
                                    recipeTitle = ppp.get(0);
                                }
                                // A value starting with "YOUTUBE" or containing "pdf" gives the
                                // row no picture.
                                if (recipeTitle.startsWith("YOUTUBE") || recipeTitle.contains("pdf")) {
                                    recipeTitle = null;
                                }
                                // A value that is not an existing file is replaced by its entry in
                                // categories2, if it has one.
                                if (recipeTitle != null && !new File(recipeTitle).exists() && categories2.containsKey(recipeTitle)) {
                                    recipeTitle = categories2.get(recipeTitle);
                                }
                            } catch (Exception ignored) {
                                // keep the photo found so far
                            }
                        }
                    }
                    // Row layout is name, categories for display, photos, time, picture. Each
                    // row's bundle is added at the same index in mealBundles, and later steps rely
                    // on that alignment.
                    formattedResults.add(new String[]{eatNameLower, categories, photos, recipeTime, recipeTitle});

                    Bundle bundle = new Bundle();
                    bundle.putString("MEAL", eatNameLower);
                    // The cast throws if the stored list type is not Serializable.
                    bundle.putSerializable("RECIPES", (Serializable) recipeIngredients.get(eatNameLower));
                    // The bundle gets the raw category string, still holding the "#" separators
                    // and any "###" photo part, unlike the displayed row.
                    bundle.putString("CATEGORY", recipeCategories.get(eatNameLower));
                    bundle.putBoolean("isSuggestedRecipes", isSuggestedRecipes);
                    // This pass only runs when isSuggestedRecipes is false, so no instructions are
                    // ever added here.
                    if (isSuggestedRecipes) {
                        bundle.putString("instructions", recipeSteps.get(eatNameLower));
                    }
                    mealBundles.add(bundle);
                }
            }
        }

        // Add recipes that are not in the meal list
        for (var eats : recipeIngredients.entrySet()) {
            // In suggested mode the mealNames check is skipped, so every entry of these maps is
            // considered.
            if (!isSuggestedRecipes && mealNames.stream().anyMatch(new NameMatchPredicate2(eats, 1))) {
                continue;
            }

            if (queryInput != null && queryInput.length() > 0 && !eats.getKey().toLowerCase(Locale.ROOT).contains(queryInput.toLowerCase(Locale.ROOT))) {
                continue;
            }

            String categories = recipeCategories.get(eats.getKey());
            String photos = null;
            if (categories != null && categories.contains("###")) {
                String[] split = categories.split("###");
                categories = split[0];
                if (categories == null) categories = "";
                if (split.length > 1) {
                    photos = split[1];
                }
            }
            boolean matchesCategoryOrSearch = false;
            if (categories != null && categories.contains("#")) {
                String[] split = categories.split("#");
                for (String categoryToken : split) {
                    if (category == null || category.length() == 0 || category.toLowerCase(Locale.ROOT).equals(categoryToken.toLowerCase(Locale.ROOT))) {
                        matchesCategoryOrSearch = true;
                    }
                }
                categories = categories.replaceAll("#", ", ");
            } else if (category == null || category.length() <= 0 || (categories != null && category.toLowerCase(Locale.ROOT).equals(categories.toLowerCase(Locale.ROOT)))) {
                matchesCategoryOrSearch = true;
            }

            if (matchesCategoryOrSearch) {
                List<String> recipe = eats.getValue();
                String recipeTime = null;
                String recipeTitle = null;
                if (MealUtils.isNotEmptyList(recipe) && (recipe.get(0).startsWith("#PREPTIME{") || recipe.get(0).startsWith("#COOKTIME{") || recipe.get(0).startsWith("#CALORIES{") || recipe.get(0).startsWith("#PORTIONS{") || recipe.get(0).startsWith("#LINK{") || recipe.get(0).startsWith("#PHOTO{"))) {
                    String rec = recipe.get(0);
                    if (rec.startsWith("#PREPTIME{")) {
                        try {
                            int endInd = rec.indexOf("}");
                            recipeTime = rec.substring(10, endInd);
                            rec = rec.substring(endInd + 1);
                        } catch (Exception ignored) {
                            rec = "";
                        }
                    }
                    if (rec.startsWith("#COOKTIME{")) {
                        try {
                            int endInd = rec.indexOf("}");
                            if (recipeTime == null) {
                                recipeTime = rec.substring(10, endInd);
                            } else {
                                String[] s = recipeTime.split(" ");
                                int num1 = Integer.parseInt(s[0]);
                                String hourMin = s[1].toLowerCase();
                                s = rec.substring(10, endInd).split(" ");
                                int num2 = Integer.parseInt(s[0]);
                                if (hourMin.equals(s[1].toLowerCase())) {
                                    recipeTime = (num1 + num2) + " " + hourMin;
                                } else {
                                    recipeTime = rec.substring(10, endInd);
                                }
                            }
                            rec = rec.substring(endInd + 1);
                        } catch (Exception ignored) {
                            rec = "";
                        }
                    }
                    if (rec.startsWith("#CALORIES{")) {
                        try {
                            int endInd = rec.indexOf("}");
                            rec = rec.substring(endInd + 1);
                        } catch (Exception ignored) {
                            rec = "";
                        }
                    }
                    if (rec.startsWith("#PORTIONS{")) {
                        try {
                            int endInd = rec.indexOf("}");
                            rec = rec.substring(endInd + 1);
                        } catch (Exception ignored) {
                            rec = "";
                        }
                    }
                    if (rec.startsWith("#LINK{")) {
                        try {
                            int endInd = rec.indexOf("}");
                            rec = rec.substring(endInd + 1);
                        } catch (Exception ignored) {
                            rec = "";
                        }
                    }
                    if (rec.startsWith("#PHOTO{")) {
                        try {
                            int endInd = rec.indexOf("}");
                            recipeTitle = rec.substring(7, endInd).replace("[[[tada", "{{{").replace("]]]tada", "{{{");
                            if (recipeTitle.contains("#")) {
                                ArrayList<String> ppp = new ArrayList<String>(Arrays.asList(recipeTitle.split("#")));
                                recipeTitle = ppp.get(0);
                            }
                            if (recipeTitle.startsWith("YOUTUBE") || recipeTitle.contains("pdf")) {
                                recipeTitle = null;
                            }
                            if (recipeTitle != null && !new File(recipeTitle).exists() && categories2.containsKey(recipeTitle)) {
                                recipeTitle = categories2.get(recipeTitle);
                            }
                        } catch (Exception ignored) {
                            // keep the photo found so far
                        }
                    }
                }

                formattedResults.add(new String[]{eats.getKey(), categories, photos, recipeTime, recipeTitle});

                Bundle bundle = new Bundle();
                bundle.putString("MEAL", eats.getKey());
                bundle.putSerializable("RECIPES", (Serializable) eats.getValue());
                bundle.putString("CATEGORY", recipeCategories.get(eats.getKey()));
                bundle.putBoolean("isSuggestedRecipes", isSuggestedRecipes);
                if (isSuggestedRecipes) {
                    bundle.putString("instructions", recipeSteps.get(eats.getKey()));
                }
                mealBundles.add(bundle);
            }
        }

        // Add meals that only have instructions
        for (var eats : recipeSteps.entrySet()) {
            if (!isSuggestedRecipes && mealNames.stream().anyMatch(new FilterPredicate(eats, 1))) {
                continue;
            }
            // Keys that already have ingredients were listed in the pass above. Together with the
            // checks in the category pass, this lists each map key at most once across the three
            // map passes.
            if (recipeIngredients.containsKey(eats.getKey()))
                continue;
            if (queryInput != null && queryInput.length() > 0 && !eats.getKey().toLowerCase(Locale.ROOT).contains(queryInput.toLowerCase(Locale.ROOT))) {
                continue;
            }
            String categories = recipeCategories.get(eats.getKey());
            String photos = null;
            if (categories != null && categories.contains("###")) {
                String[] split = categories.split("###");
                categories = split[0];
                if (categories == null) categories = "";
                if (split.length > 1) {
                    photos = split[1];
                }
            }
            boolean matchesCategoryOrSearch = false;
            if (categories != null && categories.contains("#")) {
                String[] split = categories.split("#");
                for (String categoryToken : split) {
                    if (category == null || category.length() == 0 || category.toLowerCase(Locale.ROOT).equals(categoryToken.toLowerCase(Locale.ROOT))) {
                        matchesCategoryOrSearch = true;
                    }
                }
                categories = categories.replaceAll("#", ", ");
            } else if (category == null || category.length() <= 0 || (categories != null && category.toLowerCase(Locale.ROOT).equals(categories.toLowerCase(Locale.ROOT)))) {
                matchesCategoryOrSearch = true;
            }

            if (matchesCategoryOrSearch) {
                // Steps-only and category-only rows have no ingredient header, so time and picture
                // stay null.
                formattedResults.add(new String[]{eats.getKey(), categories, photos, null, null});

                Bundle bundle = new Bundle();
                bundle.putString("MEAL", eats.getKey());
                bundle.putString("CATEGORY", recipeCategories.get(eats.getKey()));
                bundle.putBoolean("isSuggestedRecipes", isSuggestedRecipes);
                if (isSuggestedRecipes) {
                    bundle.putString("instructions", recipeSteps.get(eats.getKey()));
                }
                mealBundles.add(bundle);
            }
        }

        // Add meals that only have a category
        for (var eats : recipeCategories.entrySet()) {
            if (!isSuggestedRecipes && mealNames.stream().anyMatch(new TextMatchPredicate(eats, 1))) {
                continue;
            }
            if (recipeIngredients.containsKey(eats.getKey())) {
                continue;
            }
            if (recipeSteps.containsKey(eats.getKey()))
                continue;
            if (queryInput != null && queryInput.length() > 0 && !eats.getKey().toLowerCase(Locale.ROOT).contains(queryInput.toLowerCase(Locale.ROOT))) {
                continue;
            }
            String categories = eats.getValue();
            String photos = null;
            if (categories != null && categories.contains("###")) {
                String[] split = categories.split("###");
                categories = split[0] != null && split[0].length() > 0 ? split[0] : "";
                if (split.length > 1) {
                    photos = split[1];
                }
            }
            boolean matchesCategoryOrSearch = false;
            if (categories != null && categories.contains("#")) {
                String[] split = categories.split("#");
                for (String categoryToken : split) {
                    if (category == null || category.length() == 0 || category.toLowerCase(Locale.ROOT).equals(categoryToken.toLowerCase(Locale.ROOT))) {
                        matchesCategoryOrSearch = true;
                    }
                }
                categories = categories.replaceAll("#", ", ");
            } else if (category == null || category.length() <= 0 || (categories != null && category.toLowerCase(Locale.ROOT).equals(categories.toLowerCase(Locale.ROOT)))) {
                matchesCategoryOrSearch = true;
            }

            if (matchesCategoryOrSearch) {
                formattedResults.add(new String[]{eats.getKey(), categories, photos, null, null});

                Bundle bundle = new Bundle();
                bundle.putString("MEAL", eats.getKey());
                // No instructions key is added in this pass, because keys that have steps are
                // skipped above.
                bundle.putString("CATEGORY", eats.getValue());
                bundle.putBoolean("isSuggestedRecipes", isSuggestedRecipes);
                mealBundles.add(bundle);
            }
        }

        // In the default mode for own recipes, rows are posted in the order they were built, with
        // no sorting. If updating is false, the rows built here are thrown away.
        if (!isSuggestedRecipes && sortMode == 0) {
            if (updating) {
                new Handler(Looper.getMainLooper()).post(new BackgroundTask(this, formattedResults, mealBundles, 1));
            }
            return;
        }

        // A TreeMap keeps one entry per key that its comparator calls equal, and a repeat put
        // keeps the first key but takes the later index. So if rows 2 and 5 compare equal, only
        // row 5 ends up in the sorted list, and the sorted list can be shorter than
        // formattedResults.
        Map<String[], Integer> categoriesMap2;
        if (sortMode == 2 && !isSuggestedRecipes) {
            categoriesMap2 = new TreeMap<>(new StringArrayComparator(0));
        } else {
            categoriesMap2 = new TreeMap<>(new SortComparator(0));
        }
        for (int a = 0; a < formattedResults.size(); a++) {
            categoriesMap2.put(formattedResults.get(a), a);
        }
        ArrayList<String[]> formattedResults2 = new ArrayList<>();
        ArrayList<Bundle> mealBundles2 = new ArrayList<>();
        // values() comes back in comparator order. Each index picks both the row and its bundle,
        // so the two lists stay in step.
        for (int a : categoriesMap2.values()) {
            formattedResults2.add(formattedResults.get(a));
            mealBundles2.add(mealBundles.get(a));
        }
        if (updating) {
            new Handler(Looper.getMainLooper()).post(new ListUpdateRunnable(this, formattedResults2, mealBundles2, 4));
        }
    }
}
