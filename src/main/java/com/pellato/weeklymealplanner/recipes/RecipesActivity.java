/*
 * Runs the recipe list screen. The user's recipes live in name-keyed maps that are shared by
 * reference with MealPlannerApp. refreshList filters them by the two text fields into display rows
 * and detail bundles, and posts them to the main looper in a runnable only while updating is true.
 * Edits come back through onActivityResult, are merged into the maps, published to MealPlannerApp,
 * passed to Dataservice and sent as Firebase messages to connected users. The nested
 * RecipeLoadTask fills a second set of maps in the background, adds calorie fields and then
 * redraws. Every refreshList call in this class is wrapped in updating = true and false.
 */
package com.pellato.weeklymealplanner.recipes;

import app.callbacks.CallbackAdapter;
import app.callbacks.ErrorCodeMapper;
import app.callbacks.StateCallbacks;
import app.callbacks.TextFormatter;
import app.callbacks.TransportContextLoader;
import app.compat2.ThemedActivity;
import app.gemini.MultiTaskRunnable2;
import app.listeners.CallbackDispatcher;
import app.listeners.ClickDispatcher;
import app.listeners.DialogActionListener;
import app.listeners.ListUpdateRunnable;
import app.listeners.MeasureTable;
import app.listeners.TextMatchPredicate;
import compat.LocaleCompat;

import app.recipes.detail.ActivityCallbacks;
import app.recipes.detail.FilterPredicate;
import app.recipes.detail.ItemClickListener;
import app.recipes.detail.NameMatchPredicate2;
import app.recipes.detail.RecipeListAdapter;
import app.recipes.detail.RecipeRefreshTask;
import app.recipes.detail.SearchFocusListener;
import app.recipes.detail.SortComparator;
import app.recipes.detail.StringArrayComparator;

import app.popup.MealUtils;
import app.ui.handlers.BackgroundTask;
import app.ui.handlers.ClickHandler;
import app.ui.handlers.DispatchRunnable;
import app.util.MathUtils;
import app.util.Memorizer;
import app.util.StringJoiner;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.Dataservice;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.views.CustomLinearLayoutManager;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * Most state is kept in public fields. The same objects are handed to MealPlannerApp and to helper
 * classes constructed with this activity, so those fields hold shared objects rather than private
 * copies.
 */
public class RecipesActivity extends ThemedActivity {

    public static final int DEFAULT_STATE = 0;
    /**
     * recipeNames collects the titles of built-in recipes through getSelectedTags while
     * loadRecipes2 runs, and adds each title only when it is absent. recipeTitles is exposed only
     * through getRecipeTitles in this class.
     */
    public final ArrayList<String> recipeNames = new ArrayList<>(), recipeTitles = new ArrayList<>();
    /**
     * RecipeLoadTask reaches this activity only through a weak reference, so holding the task here
     * does not keep the activity alive.
     */
    public RecipeLoadTask loadTask;
    /**
     * updating controls whether refreshList posts its rows, and it makes filterRecipes defer.
     * loaded2 picks the map set refreshList reads. False means the user maps, filtered against
     * mealNames. True means the built-in maps imageUrlMap, prepTimes and cookTimes, with no
     * meal-name filter.
     */
    public boolean updating = false, loaded2 = false;
    /**
     * This is the private preferences file named by MainActivity.sharedPrefFile. onCreate reads
     * the stored uid from it, and the semicolon-joined connection list when the intent has none.
     */
    public SharedPreferences prefs;
    /**
     * onPostExecute reads the text of searchField without a null check, so it must be set before
     * the load task can finish. filterField is read without a null check in onPostExecute, like
     * searchField, so it must be set before the load task finishes.
     */
    public AutoCompleteTextView searchField, filterField;
    public AutoCompleteTextView categoryFilterField;
    /**
     * Maps a meal name to a list. The first entry may be a header of '#'-tagged values such as
     * PREPTIME or PHOTO, and the rest are ingredient lines. onCreate takes this object from
     * MealPlannerApp.categoryItems, and startDataService stores it back there.
     */
    public Map<String, List<String>> ingredientsByRecipe;
    /**
     * Taken from MealPlannerApp.rowsByKey in onCreate and onActivityResult, and written back by
     * the back handler. refreshList does not read it.
     */
    public Map<String, String[]> ingredientsByMeal;
    /**
     * categoryByMeal maps a meal name to category text that may join several categories with '#'
     * and carry an extra part after '###'. recipeNames2 maps a meal name to instruction text and
     * is refreshList's recipeSteps while loaded2 is false. categories2 maps a photo value to a
     * replacement used when no file exists at that path.
     */
    public Map<String, String> categoryByMeal, recipeNames2, categories2;
    public Map<String, String> recipeName;
    /**
     * Assigned only in the branch of onCreate that builds the views, so it can be null when
     * onResume runs.
     */
    public BottomNavigationView bottomNav;
    /**
     * Adapter of the RecyclerView. It is built with empty lists, both handlers, uid and
     * connectionList, and its rows come from the runnables refreshList posts.
     */
    public RecipeListAdapter database;
    /**
     * The most recent search task. Each text change cancels it before starting a new one, and
     * onPause cancels it as well.
     */
    public RecipeRefreshTask mealAdapter;
    /**
     * Meal names in display order. onCreate replaces this initial list with
     * MealPlannerApp.ingredientNames, and refreshList's first pass walks it in order, so that
     * order is the unsorted row order.
     */
    public ArrayList<String> mealNames = new ArrayList<>();
    /**
     * Category suggestions for searchField's dropdown. onActivityResult may swap in
     * MealPlannerApp.historyKeys, but the adapter created in onCreate keeps the list object it was
     * given.
     */
    public ArrayList<String> categories;
    /**
     * User ids of connected users, and each one receives every message. The initial empty list
     * makes both send methods exit early until onCreate loads a real list. It can also become null
     * when the intent lacks it and no uid is known.
     */
    public List<String> connectionList = new ArrayList<>();
    /**
     * This user's id, passed as this.uid in every message. When it is null, both send methods do
     * nothing.
     */
    public String uid = null;
    public boolean firstLoad = true;
    // imageUrlMap: recipe name -> list of a "#..." header entry followed by the ingredient lines.
    // cookTimes maps recipe name to the cook time value given to saveRecipe.
    public HashMap imageUrlMap = new HashMap<>(), prepTimes = new HashMap<>(), cookTimes = new HashMap<>();
    /**
     * Set from the isComingFromMealPlan extra. When true, back writes every collection back to
     * MealPlannerApp and finishes with RESULT_OK instead of restarting MainActivity.
     */
    public boolean changed = false;
    /**
     * Set false in onCreate and true in onResume, and nothing else in this class changes it. The
     * text watchers start a search only while it is true, so edits made before the first onResume
     * start none.
     */
    public boolean resumed = false;
    /**
     * Text colors of textViewTotals4, captured in onCreate. It stays null when the header views
     * are missing and the try block swallows the failure.
     */
    public ColorStateList colorStateList;
    /**
     * With loaded2 false, value 0 keeps pass order and posts through BackgroundTask, and value 2
     * sorts with StringArrayComparator. Any other value, or loaded2 true, sorts with
     * SortComparator and posts through ListUpdateRunnable.
     */
    public int sortMode = 0;
    /**
     * When true, RecipeLoadTask skips all of its work. RecipeLoadTask sets this to true in
     * onPostExecute, just before the first refreshList call that runs after loading.
     */
    public boolean loaded = false;
    /**
     * Recipe name mapped to a field map with keys such as ingredients, instructions, prepTime and
     * cookTime. Its size picks the layout in onCreate, and RecipeLoadTask converts every entry
     * through saveRecipe.
     */
    public HashMap extras;

    /**
     * These static accessors give RecipeLoadTask the built-in maps, and the getter names differ
     * from the fields they return. Suggested recipes are imageUrlMap, selected tags are
     * recipeNames, suggested categories are prepTimes and suggested instructions are cookTimes.
     */
    public static Map getSuggestedRecipes(RecipesActivity activity) {
        return activity.imageUrlMap;
    }

    /**
     * Returns the live list and not a copy, so loadRecipes2 adds titles to recipeNames through it.
     */
    public static ArrayList getSelectedTags(RecipesActivity activity) {
        return activity.recipeNames;
    }

    public static ArrayList getRecipeTitles(RecipesActivity activity) {
        return activity.recipeTitles;
    }

    /**
     * loadRecipes2 stores category text here, keyed by the normalized recipe title. refreshList
     * reads it as recipeCategories while loaded2 is true.
     */
    public static Map getSuggestedCategories(RecipesActivity activity) {
        return activity.prepTimes;
    }

    /**
     * Holds instruction text keyed by recipe name. saveRecipe writes the extras instructions field
     * here, and loadRecipes2 hands this map to MathUtils.collectIngredients for every built-in
     * recipe.
     */
    public static Map getSuggestedInstructions(RecipesActivity activity) {
        return activity.cookTimes;
    }

    /**
     * Deletes one meal locally, broadcasts the deletion, passes the reduced maps to Dataservice
     * with the delete flag and redraws. Everything runs while holding this activity's monitor,
     * which refreshList also synchronizes on. Java monitors are reentrant, so the nested
     * refreshList call does not block on the lock already held.
     */
    public final void filterRecipes(String mealName) {
        synchronized (this) {
            if (updating) {
                // a refresh is running, try again shortly
                new Handler(Looper.getMainLooper()).postDelayed(new MultiTaskRunnable2(4, this, mealName), 200);
                return;
            }

            // The name is removed exactly as given. Keys stored in another case or with extra
            // spaces stay in the maps and in mealNames.
            recipeNames2.remove(mealName);
            ingredientsByRecipe.remove(mealName);
            categoryByMeal.remove(mealName);
            mealNames.remove(mealName);
            // The deletion message goes out first. startDataService(true) then skips the full
            // update and sets firstLoad, so the next onPause sends the reduced state.
            sendRecipeDeletion(mealName);
            startDataService(true);
            // updating is set only for the duration of the call so that refreshList posts its
            // rows. The posted runnable runs later on the main looper, after updating is false
            // again.
            updating = true;
            refreshList(searchField.getText().toString(), filterField.getText().toString());
            updating = false;
        }
    }

    /**
     * Builds rows and matching bundles in up to four passes: meal names, ingredient entries,
     * instruction-only entries and category-only entries. It keeps entries whose name contains
     * queryInput and whose category matches category, both ignoring case. Callers pass
     * searchField's text as category and filterField's text as queryInput. Each row is {name,
     * categories shown with ', ', text after '###', time, photo}.
     */
    public final synchronized void refreshList(String category, String queryInput) {
        if (this.isFinishing()) {
            return; // Stop if the activity is finishing
        }

        // Initialize result lists for meals and corresponding bundles
        ArrayList<String[]> formattedResults = new ArrayList<>();
        ArrayList<Bundle> mealBundles = new ArrayList<>();

        // Maps for direct access to meal properties
        Map<String, List<String>> recipeIngredients = !loaded2 ? ingredientsByRecipe : imageUrlMap;
        Map<String, String> recipeCategories = !loaded2 ? categoryByMeal : prepTimes;
        Map<String, String> recipeSteps = !loaded2 ? recipeNames2 : cookTimes;

        if (!loaded2) {
            // Filter and format meals based on search criteria
            for (String eatName : mealNames) {
                // Names are trimmed and lowercased before every lookup, so a meal appears in this
                // pass only if a map holds that exact form. For example, 'Pasta ' looks up
                // 'pasta'.
                eatName = eatName.trim();
                String eatNameLower = eatName.toLowerCase(Locale.ROOT);
                // An empty or null query keeps every meal. Otherwise the test is a substring
                // match, so query 'sou' keeps 'tomato soup' and drops 'stew'.
                if (queryInput != null && queryInput.length() > 0 && !eatNameLower.toLowerCase(Locale.ROOT).contains(queryInput.toLowerCase(Locale.ROOT))) {
                    continue;
                }
                // A name with no entry in any of the three maps produces no row, so a bare name in
                // mealNames is not shown by this pass.
                if (!recipeIngredients.containsKey(eatNameLower) && !recipeCategories.containsKey(eatNameLower) && !recipeSteps.containsKey(eatNameLower)) {
                    continue;
                }

                String categories = recipeCategories.get(eatNameLower);
                String photos = null;
                // Category text may carry a second part after '###', which becomes the third row
                // field. 'dinner#quick###extra' gives 'dinner#quick' and 'extra'. split drops
                // trailing empty strings, so 'dinner###' leaves photos null.
                if (categories != null && categories.contains("###")) {
                    String[] split = categories.split("###");
                    categories = split[0];
                    if (categories == null) categories = "";
                    if (split.length > 1) {
                        photos = split[1];
                    }
                }

                boolean matchesCategoryOrSearch = false;
                // Several categories are joined by '#'. The row matches when the filter is empty
                // or equals any token ignoring case. 'dinner#quick' with filter 'Quick' matches
                // and is shown as 'dinner, quick'.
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
                    // The header is read only when the first entry starts with one of six tags.
                    // The tags are stripped in the fixed order PREPTIME, COOKTIME, CALORIES,
                    // PORTIONS, LINK, PHOTO, and each test looks at what the previous step left. A
                    // header written in another order stops being read at the first tag that is
                    // out of place.
                    if (MealUtils.isNotEmptyList(recipe) && (recipe.get(0).startsWith("#PREPTIME{") || recipe.get(0).startsWith("#COOKTIME{") || recipe.get(0).startsWith("#CALORIES{") || recipe.get(0).startsWith("#PORTIONS{") || recipe.get(0).startsWith("#LINK{") || recipe.get(0).startsWith("#PHOTO{"))) {
                        String rec = recipe.get(0);
                        if (rec.startsWith("#PREPTIME{")) {
                            // 10 is the length of '#PREPTIME{', and the value ends at the first
                            // '}'. Without a '}', indexOf returns -1 and substring throws, so rec
                            // becomes empty and no later tag is read.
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
                                // Without a prep time, the cook time is used as it is. Otherwise
                                // both are read as '<number> <unit>' and added when the units
                                // match ignoring case: '20 min' plus '15 min' gives '35 min'. '1
                                // hour' with '30 min' keeps '30 min'. A value that fails to parse
                                // keeps the prep time and empties rec.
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
                        // Calories, portions and link values are only cut off, not kept, so that
                        // the PHOTO check sees the text that follows them.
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
                                // 7 is the length of "#PHOTO{". The markers are turned back
                                // into braces before the value is used.
                                recipeTitle = rec.substring(7, endInd).replace("[[[tada", "{").replace("]]]tada", "}");
                                // Only the part before the first '#' is kept, so 'a.jpg#b.jpg'
                                // gives 'a.jpg'.
                                if (recipeTitle.contains("#")) {
                                    ArrayList<String> ppp = new ArrayList<String>(Arrays.asList(recipeTitle.split("#")));
                                    recipeTitle = ppp.get(0);
                                }
                                // A photo value that starts with 'YOUTUBE' or contains 'pdf'
                                // leaves the row without a photo.
                                if (recipeTitle.startsWith("YOUTUBE") || recipeTitle.contains("pdf")) {
                                    recipeTitle = null;
                                }
                                // A value that is not an existing file path is replaced by its
                                // categories2 mapping when one exists. Otherwise the value is kept
                                // as read.
                                if (recipeTitle != null && !new File(recipeTitle).exists() && categories2.containsKey(recipeTitle)) {
                                    recipeTitle = categories2.get(recipeTitle);
                                }
                            } catch (Exception ignored) {
                                // keep the photo found so far
                            }
                        }
                    }
                    // The bundle built next for the same entry is added at the same index. The
                    // sort below uses one index to fetch both the row and the bundle, so the two
                    // lists must grow together.
                    formattedResults.add(new String[]{eatNameLower, categories, photos, recipeTime, recipeTitle});

                    Bundle bundle = new Bundle();
                    bundle.putString("MEAL", eatNameLower);
                    // The ingredient list is stored as a Serializable extra, and a missing list
                    // puts a null value.
                    bundle.putSerializable("RECIPES", (Serializable) recipeIngredients.get(eatNameLower));
                    // The bundle keeps the raw category text, with '#' and '###' still in it,
                    // unlike the display form in the row.
                    bundle.putString("CATEGORY", recipeCategories.get(eatNameLower));
                    bundle.putBoolean("isSuggestedRecipes", loaded2);
                    // This pass only runs when loaded2 is false, so no instructions are
                    // ever added here.
                    if (loaded2) {
                        bundle.putString("instructions", recipeSteps.get(eatNameLower));
                    }
                    mealBundles.add(bundle);
                }
            }
        }

        // Add recipes that are not in the meal list
        for (var eats : recipeIngredients.entrySet()) {
            // While loaded2 is false, entries for which NameMatchPredicate2 matches some name in
            // mealNames are skipped. With loaded2 true, every ingredient entry is considered.
            if (!loaded2 && mealNames.stream().anyMatch(new NameMatchPredicate2(eats, 1))) {
                continue;
            }

            // Keys are used as stored. The query test lowercases a copy, but lookups, the row and
            // the bundle all use the key unchanged.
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
                // The header parse below is a second copy of the first pass. A change to the tag
                // format has to be made in both copies.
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
                            recipeTitle = rec.substring(7, endInd).replace("[[[tada", "{").replace("]]]tada", "}");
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
                bundle.putBoolean("isSuggestedRecipes", loaded2);
                // In this pass the instructions extra can appear: with loaded2 true it carries
                // cookTimes text for a built-in recipe.
                if (loaded2) {
                    bundle.putString("instructions", recipeSteps.get(eats.getKey()));
                }
                mealBundles.add(bundle);
            }
        }

        // Add meals that only have instructions
        for (var eats : recipeSteps.entrySet()) {
            // An instruction entry is listed only when it has no ingredient entry and, while
            // loaded2 is false, FilterPredicate matches no name in mealNames.
            if (!loaded2 && mealNames.stream().anyMatch(new FilterPredicate(eats, 1))) {
                continue;
            }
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
                // Instruction-only rows have no header to parse, so time and photo are null and
                // the bundle has no RECIPES extra.
                formattedResults.add(new String[]{eats.getKey(), categories, photos, null, null});

                Bundle bundle = new Bundle();
                bundle.putString("MEAL", eats.getKey());
                bundle.putString("CATEGORY", recipeCategories.get(eats.getKey()));
                bundle.putBoolean("isSuggestedRecipes", loaded2);
                if (loaded2) {
                    bundle.putString("instructions", recipeSteps.get(eats.getKey()));
                }
                mealBundles.add(bundle);
            }
        }

        // Add meals that only have a category
        for (var eats : recipeCategories.entrySet()) {
            // This last pass takes keys that appear only in the category map, because keys with
            // ingredient or instruction entries were considered in the earlier passes.
            if (!loaded2 && mealNames.stream().anyMatch(new TextMatchPredicate(eats, 1))) {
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
                // An empty first part becomes '' here. '###x' gives categories '' and photos 'x',
                // and '' matches only an empty filter.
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
                // CATEGORY carries the raw map value, including any '###' part, as in the other
                // passes.
                bundle.putString("CATEGORY", eats.getValue());
                bundle.putBoolean("isSuggestedRecipes", loaded2);
                mealBundles.add(bundle);
            }
        }

        // On the unsorted path, user rows keep pass order and go to the main looper through
        // BackgroundTask with index 1. When updating is false they are built and then discarded.
        if (!loaded2 && sortMode == 0) {
            if (updating) {
                new Handler(Looper.getMainLooper()).post(new BackgroundTask(this, formattedResults, mealBundles, 1));
            }
            return;
        }

        Map<String[], Integer> categoriesMap2;
        // Rows are sorted by inserting them as TreeMap keys with their index as value and reading
        // the values back in key order. Two rows the comparator rates equal share one key, the
        // later index overwrites the earlier one, and only the later row and bundle remain.
        if (sortMode == 2 && !loaded2) {
            categoriesMap2 = new TreeMap<>(new StringArrayComparator(0));
        } else {
            categoriesMap2 = new TreeMap<>(new SortComparator(0));
        }
        for (int a = 0; a < formattedResults.size(); a++) {
            categoriesMap2.put(formattedResults.get(a), a);
        }
        ArrayList<String[]> formattedResults2 = new ArrayList<>();
        ArrayList<Bundle> mealBundles2 = new ArrayList<>();
        // Each value is an index that fetches a row and its bundle together, so the pairs stay
        // aligned. Rows [b, a] under a comparator that puts a first give values [1, 0] and output
        // [a, b].
        for (int a : categoriesMap2.values()) {
            formattedResults2.add(formattedResults.get(a));
            mealBundles2.add(mealBundles.get(a));
        }
        if (updating) {
            // Sorted rows go out through ListUpdateRunnable with index 4. As on the unsorted path,
            // nothing is posted unless updating is true.
            new Handler(Looper.getMainLooper()).post(new ListUpdateRunnable(this, formattedResults2, mealBundles2, 4));
        }
    }

    /**
     * Copies local state into MealPlannerApp before Dataservice starts, because the intent carries
     * only boolean flags naming what to read. Note the crossed names: recipeNames2 goes to
     * app.settings and categoryByMeal goes to app.categories2. onCreate and the back handler read and
     * write them the same way.
     */
    public final void startDataService( boolean delete) {
        // MealPlannerApp receives references to these collections rather than copies, so later
        // edits made here show through its fields as well.
        Intent intent = new Intent(this, Dataservice.class);
        ((MealPlannerApp)getApplication()).ingredientNames = mealNames;
        intent.putExtra("suggestions", true);
        ((MealPlannerApp)getApplication()).categoryItems = ingredientsByRecipe;
        intent.putExtra("recipeMapping", true);
        ((MealPlannerApp)getApplication()).settings = recipeNames2;
        intent.putExtra("recipeInstructions", true);
        ((MealPlannerApp)getApplication()).historyKeys = categories;
        intent.putExtra("categories", true);
        ((MealPlannerApp)getApplication()).labels = categoryByMeal;
        intent.putExtra("catMapping", true);
        // true from filterRecipes and false from onActivityResult.
        intent.putExtra("deleteRecipe", delete);
        startService(intent);
        // After a delete, the full update waits for the next onPause through firstLoad. Otherwise
        // the current maps are broadcast at once.
        if (delete) firstLoad = true;
        else {
            sendUpdateRecipe();
        }




    }
    /**
     * Sends one message per connection under messages/<connection id>. Its text is 'RecipeDelete+'
     * followed by the name, with RECIPEMODIF, this.uid and the current time as the other
     * arguments. The loop variable uid shadows the field, which is why the sender is written
     * this.uid. Any exception is swallowed.
     */
    public final void sendRecipeDeletion(String recipe) {
        try {
            if ( connectionList != null  && connectionList.size() > 0 && uid != null ) {
                DatabaseReference dbRef = FirebaseDatabase.getInstance().getReference().child("messages");
                ((MealPlannerApp)getApplication()).pendingMessageCount = 0;
                for (String uid : connectionList) {
                    MainActivity.Message message = new MainActivity.Message("RecipeDelete+"+recipe, "RECIPEMODIF", this.uid, System.currentTimeMillis() );
                    // push() stores each message under a newly generated child key, so messages to
                    // the same user do not overwrite each other. setValue completes asynchronously
                    // and its result is not checked here.
                    dbRef.child(uid).push().setValue(message);
                }

            }
        } catch (Exception e) {
        }
    }
    /**
     * Sends the whole recipe state to every connection as up to three messages. 'Recipe+' carries
     * ingredient lists, 'InstructRecipe+' instructions and 'CatMap+' categories, each encoded by
     * Dataservice together with MealPlannerApp.importedRecipes. It sends nothing without
     * connections, without a uid, or when all three maps are empty. Exceptions are swallowed.
     */
    public final void sendUpdateRecipe() {
        try {
            if ( connectionList != null  && connectionList.size() > 0 && uid != null ) {
                // With 3 connections and only categoryByMeal non-empty, 3 messages go out, one
                // CatMap per connection.
                if (! ((ingredientsByRecipe.isEmpty() && recipeNames2.isEmpty() && categoryByMeal.isEmpty() )) ) {

                    DatabaseReference dbRef = FirebaseDatabase.getInstance().getReference().child("messages");
                    // maxQueries grows by one per non-empty map, not per connection. With ingredientsByRecipe
                    // and categoryByMeal non-empty and 3 connections, it rises by 2 while 6 messages
                    // are pushed.
                    if (!ingredientsByRecipe.isEmpty())  ((MealPlannerApp)getApplication()).pendingMessageCount++;
                    if (!recipeNames2.isEmpty())  ((MealPlannerApp)getApplication()).pendingMessageCount++;
                    if (!categoryByMeal.isEmpty())  ((MealPlannerApp)getApplication()).pendingMessageCount++;
                    for (String uid : connectionList) {

                        if (!ingredientsByRecipe.isEmpty()) {

                            // The encoding is rebuilt for every connection, so each message
                            // reflects the maps at the moment it is built.
                            MainActivity.Message message = new MainActivity.Message("Recipe+" + Dataservice.recipesCsv(ingredientsByRecipe, ((MealPlannerApp) getApplication()).importedRecipes), "RECIPEMODIF", this.uid, System.currentTimeMillis());
                            dbRef.child(uid).push().setValue(message);
                        }
                        if (!recipeNames2.isEmpty()) {

                            MainActivity.Message message = new MainActivity.Message("InstructRecipe+" + Dataservice.instructionsCsv(recipeNames2, ((MealPlannerApp) getApplication()).importedRecipes), "RECIPEMODIF", this.uid, System.currentTimeMillis());
                            dbRef.child(uid).push().setValue(message);
                        }
                        if (!categoryByMeal.isEmpty()) {

                            MainActivity.Message message = new MainActivity.Message("CatMap+" + Dataservice.encodeMapEntries(categoryByMeal, ((MealPlannerApp) getApplication()).importedRecipes), "RECIPEMODIF", this.uid, System.currentTimeMillis());

                            dbRef.child(uid).push().setValue(message);

                        }
                    }


                }

            }
        } catch (Exception e) {
        }
    }


    /**
     * Receives an edited recipe. MEAL is its name, ORIGINAL the old name after a rename, and
     * RECIPES the ingredient list. Results other than RESULT_OK are ignored. The extras are
     * merged, collections replaced in MealPlannerApp are taken back, the state goes to Dataservice
     * and the connections, and the list is redrawn.
     */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String meal = data.getStringExtra("MEAL");
            String orig = data.getStringExtra("ORIGINAL");
            // A blank or missing MEAL ends handling before anything changes.
            if (meal == null || meal.trim().length() == 0) return;
            // A rename removes the old key in its given and lowercased forms, so 'Soup' renamed to
            // 'Tomato Soup' removes 'Soup' and 'soup'. Only the ingredient map is cleaned this
            // way.
            if (orig != null && !meal.equals(orig)) {
                ingredientsByRecipe.remove(orig);
                ingredientsByRecipe.remove(orig.toLowerCase());
            }
            // The name is added only when mealNames holds none of its given, trimmed or
            // trimmed-lowercase forms, so ' Stew' is skipped when 'stew' exists. It is also
            // appended to three MealPlannerApp lists. A failure there, such as a null list, is
            // swallowed after the local add has happened.
            if (meal.trim().length() > 0  && !mealNames.contains(meal) && !mealNames.contains(meal.trim()) && !mealNames.contains(meal.trim().toLowerCase(Locale.ROOT)))  {

                mealNames.add(meal.trim());
                try {
                    ((MealPlannerApp) getApplication()).mealNames.add(meal.trim());
                    ((MealPlannerApp) getApplication()).shoppingItems.add(meal.trim());
                    ((MealPlannerApp) getApplication()).tagNames.add(meal.trim());
                } catch (Exception e) {
                }
            }
            // Collections that MealPlannerApp may have replaced while the editor was open are
            // taken back here. A null app field keeps the local object.
            if (((MealPlannerApp) getApplication()).historyKeys != null) {
                categories = ((MealPlannerApp) getApplication()).historyKeys;
            }
            if (((MealPlannerApp) getApplication()).labels != null) {
                categoryByMeal = ((MealPlannerApp) getApplication()).labels;
            }
            // The list is read under the same RECIPES key that refreshList puts into its bundles.
            ArrayList<String> ingredients = data.getStringArrayListExtra("RECIPES");

            // A non-empty list replaces the entry. An empty list deletes the recipe. An absent
            // extra leaves the recipe unchanged. The key is meal as received, untrimmed, while
            // mealNames stores the trimmed form.
            if (ingredients != null && ingredients.size() > 0) {
                ingredientsByRecipe.put(meal, ingredients);
            }
            else if (ingredients != null){
                ingredientsByRecipe.remove(meal);
            }
            if (((MealPlannerApp) getApplication()).settings != null) {
                recipeNames2 = ((MealPlannerApp) getApplication()).settings;
            }
            if (((MealPlannerApp) getApplication()).rowsByKey != null) {
                ingredientsByMeal = ((MealPlannerApp) getApplication()).rowsByKey;
            }
            // startDataService(false) publishes the maps and broadcasts them before the redraw
            // starts.
            startDataService(false);
            updating = true;
            refreshList(searchField.getText().toString(), filterField.getText().toString());
            updating = false;
            // categories2 is updated only after the redraw, so photo lookups in that redraw still
            // use the previous mapping.
            Map<String,String> map = ((MealPlannerApp) getApplication()).titles;
            if (map != null) categories2 = map;

        }

    }


    /**
     * Loads the shared collections from MealPlannerApp and restarts MainActivity without binding
     * views if any is missing. Otherwise it reads the user id and connections, wires both text
     * fields, the list with its adapter and touch helper, the header views, the bottom navigation
     * and the back handler, and draws the list once.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // resumed is cleared so that text changes made during setup start no search.
        resumed = false;
        try {
            // A failure reading fallbackMap is swallowed and extras stays null.
            extras = ((MealPlannerApp) getApplication()).fallbackMap;
        }
        catch (Exception e) {

        }
        if (extras == null) {
            // Post a delayed task using the main thread's handler
            new android.os.Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 2), 3500);
        }
        // With at least 100 entries in extras, the alternate layout is used. A null extras falls to the
        // plain layout.
        if (extras != null && extras.size() >= 100) setContentView(R.layout.activity_recipesfancy);
        else setContentView(R.layout.activity_recipes);
        prefs = getSharedPreferences(MainActivity.sharedPrefFile, Context.MODE_PRIVATE);
        setSupportActionBar(findViewById(R.id.toolbar1));
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.background));


        Intent intent = getIntent();

        // These are MealPlannerApp's own objects, not copies, so edits through these fields show
        // in the app's fields too.
        mealNames = ((MealPlannerApp) getApplication()).ingredientNames;
        ingredientsByRecipe = ((MealPlannerApp) getApplication()).categoryItems;
        recipeNames2 = ((MealPlannerApp) getApplication()).settings;
        categories = ((MealPlannerApp) getApplication()).historyKeys;
        categoryByMeal = ((MealPlannerApp) getApplication()).labels;
        categories2 = ((MealPlannerApp) getApplication()).titles;
        // If any shared collection is missing, the app restarts at MainActivity with a cleared
        // task and no views are bound. In that case onResume's null check covers bottomNav,
        // and onPause's sendUpdateRecipe exits early because connectionList is still the empty
        // initial list.
        if (categories2 == null || categoryByMeal == null || categories == null || recipeNames2 == null || ingredientsByRecipe == null || mealNames == null) {
            Intent newIntent = new Intent(this, MainActivity.class);
            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(newIntent);
        } else {

            // Remembered for the back handler, which chooses between finishing with a result and
            // restarting MainActivity.
            changed = intent.getBooleanExtra("isComingFromMealPlan", false);
            ingredientsByMeal = ((MealPlannerApp) getApplication()).rowsByKey;

            // The intent's UID comes first and the stored uid second. An empty stored value means
            // no user, so uid becomes null and sending is disabled.
            uid = intent.getStringExtra("UID");
            if (uid == null) {
                uid = prefs.getString("uid", "");
                if (uid.length() == 0) uid = null;
            }
            connectionList = (List<String>) intent.getSerializableExtra("CONNECTIONLIST");
            // Preferences are read only when the intent gave no connections and a uid exists. The
            // stored text is split on ';'.
            if (connectionList == null || connectionList.size() == 0) {
                if (uid != null && uid.length() > 0)
                    connectionList = StringJoiner.split(prefs, "connectionList", "", ";");

            }
            // A list holding only '' becomes empty, and one trailing '' is removed, so ['a', 'b',
            // ''] becomes ['a', 'b']. A null list passes through unchanged.
            if (connectionList != null) {
                if (connectionList.size() == 1 && "".equals(connectionList.get(0))) {
                    connectionList = new ArrayList<>();
                } else if (connectionList.size() > 1 && connectionList.get(connectionList.size() -1).equals("")) {
                    connectionList.remove(connectionList.size() -1);
                }
            }
            // filterField (editTextText7) supplies refreshList's queryInput, and searchField
            // (editTextText8) supplies its category argument.
            filterField = findViewById(R.id.editTextText7);
            searchField = findViewById(R.id.editTextText8);

            // A change in either field reads both and restarts RecipeRefreshTask, with
            // searchField's text first and filterField's second, the same order refreshList takes.
            filterField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // s holds filterField's new text. searchField is read again so the task gets
                    // both current values.
                    String name = searchField.getText().toString();
                    String letters = s.toString();

                    boolean resumed2 = resumed;
                    if (resumed2) {
                        // cancel(true) may interrupt the running task, and a cancelled AsyncTask
                        // does not reach onPostExecute.
                        if (mealAdapter != null) mealAdapter.cancel(true);
                        mealAdapter = new RecipeRefreshTask(RecipesActivity.this, name, letters);
                        mealAdapter.execute();
                    }
                }
            });


            // Set up ArrayAdapter
            ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>(this, R.layout.dropdown_item_selectable, R.id.textViewDropdownItem, categories);

            // Attach adapter to searchField
            searchField.setAdapter(categoryAdapter);


            // Set up focus change listener
            searchField.setOnFocusChangeListener(new SearchFocusListener(this));
            // Same rule as filterField: searches start only after the first onResume, and each new
            // one cancels the previous task.
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    String name = s.toString();

                    String letters = filterField.getText().toString();

                    boolean resumed2 = resumed;
                    if (resumed2) {
                        if (mealAdapter != null) mealAdapter.cancel(true);
                        mealAdapter = new RecipeRefreshTask(RecipesActivity.this, name, letters);
                        mealAdapter.execute();
                    }
                }
            });

            RecyclerView recyclerView = findViewById(R.id.reycleView2);
            // use a linear layout manager
            LinearLayoutManager layoutManager = new CustomLinearLayoutManager(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);


            Handler mainHandler = new Handler(Looper.getMainLooper());
            HandlerThread thread = null;

            try {
                // The app's shared background thread is reused when present. Otherwise a new
                // HandlerThread is started here and not stored back, so each such onCreate starts
                // its own.
                thread = ((MealPlannerApp) getApplication()).backgroundThread;
            } catch (Exception e) {
            }
            if (thread == null) {
                thread = new HandlerThread("backgroundHandler");
                thread.start();
            }
            // Work posted to backgroundHandler runs on that thread's looper, and work posted to
            // mainHandler runs on the UI thread. The adapter receives both.
            Handler backgroundHandler = new Handler(thread.getLooper());


            // Specify the adapter
            database = new RecipeListAdapter(this, new ArrayList<>(), new ArrayList<>(), backgroundHandler, mainHandler, uid, connectionList);
            recyclerView.setAdapter(database);
            updating = true;
            // The first draw reads the user maps because loaded2 starts false. With sortMode 0 the
            // rows go out through BackgroundTask.
            refreshList(searchField.getText().toString(), filterField.getText().toString());
            updating = false;


            // The callback decides which swipe and drag gestures the list accepts, and
            // ItemTouchHelper applies them once it is attached.
            ItemTouchHelper.Callback callback = new RecipesActivityCallback(this);
            ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
            touchHelper.attachToRecyclerView(recyclerView);
            View container = findViewById(R.id.container4);
            View containerPlus = findViewById(R.id.containerPlus4);
            View imageView2 = findViewById(R.id.floatingActionButton12);
            // The floating button is handled by a ClickDispatcher built with index 1.
            imageView2.setOnClickListener(new ClickDispatcher(this, 1));

            // If any of these views is missing, the exception is swallowed and colorStateList
            // may stay null.
            try {
                // Both header listeners below receive the two containers, the floating button and
                // the three header views.
                TextView groupTitle = findViewById(R.id.groupTitle4);
                TextView text = findViewById(R.id.textViewTotals4);
                colorStateList = text.getTextColors();
                TextView edit = findViewById(R.id.editIcon4);

                groupTitle.setOnClickListener(new ItemClickListener( this, container, containerPlus, imageView2, edit, groupTitle, text));
                text.setOnClickListener(new DialogActionListener(this, container, containerPlus, imageView2, groupTitle, text, edit));
            }
            catch (Exception ex) {}
            // containerPlus is used outside the try block, so onCreate completes only when this
            // view exists.
            containerPlus.setOnClickListener(new ClickHandler(this, 5));

            bottomNav = findViewById(R.id.bottom_navigation14);

            // Selects page_41. onResume selects it again each time the screen returns.
            bottomNav.setSelectedItemId(R.id.page_41);
            // Handling navigation view item event
            bottomNav.setOnNavigationItemSelectedListener(new ActivityCallbacks(this));
            OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
            // With changed set, back writes every shared collection to MealPlannerApp and finishes
            // with an empty RESULT_OK intent, so the data travels through the app fields and not
            // the intent. Otherwise MainActivity starts in a cleared task.
            OnBackPressedCallback callback2 = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (changed) {
                        Intent isit = new Intent();
                        ((MealPlannerApp) getApplication()).ingredientNames = mealNames;
                        ((MealPlannerApp) getApplication()).rowsByKey = ingredientsByMeal;
                        ((MealPlannerApp) getApplication()).labels = categoryByMeal;
                        ((MealPlannerApp) getApplication()).settings = recipeNames2;
                        ((MealPlannerApp) getApplication()).historyKeys = categories;
                        ((MealPlannerApp) getApplication()).categoryItems = ingredientsByRecipe;
                        ((MealPlannerApp) getApplication()).titles = categories2;
                        setResult(RESULT_OK, isit);
                        finish();
                    }
                    else {
                        Intent newIntent = new Intent(RecipesActivity.this, MainActivity.class);
                        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(newIntent);
                    }

                }
            };

            // Added without a lifecycle owner and created enabled, so this callback handles back
            // presses from now on.
            dispatcher.addCallback(callback2);


        }
    }

    /**
     * Cancels any running search, sends the pending full update once, then lets the framework
     * pause.
     */
    @Override
    public final void onPause() {
        try {
            // The field is copied once so that the null check and cancel act on the same task.
            AsyncTask mealAdapter = this.mealAdapter;
            if (mealAdapter != null) mealAdapter.cancel(true);
        }
        catch (Exception e) {}
        // firstLoad starts true and is set again by startDataService(true), so one update is broadcast
        // on the first pause after creation or after a delete.
        if (firstLoad) {
            // This is where the update deferred by startDataService(true) is finally sent.
            sendUpdateRecipe();
            firstLoad = false;
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Set before super.onResume and never cleared by onPause.
        resumed = true;
            super.onResume();
            // Keeps the navigation bar on page_41 when another screen changed it.
            if (bottomNav != null) bottomNav.setSelectedItemId(R.id.page_41);

    }

    // The further built-in English recipe sets that RecipeLoadTask loads before loadRecipes2 (whose
    // titles only cover the end of the alphabet). None of the pieces holds them and their data
    // exists nowhere in this project, so they are empty and add no recipes.
    public final void populateRecipes() {
    }

    public final void populateRecipes2() {
    }

    public final void loadRecipes() {
    }

    /**
     * Loads the built-in recipe set off the main thread, then refreshes the owning activity. The
     * class is static, so it holds no hidden reference to an outer instance. The weak reference is
     * the only link to the activity outside doInBackground, which holds it strongly while it runs.
     * doInBackground reads each recipe's fields in the background and turns ISO-8601 prep and cook
     * durations (e.g. "PT1H30M") into readable text before handing them to saveRecipe, then runs
     * addCalories off the main thread.
     */
    public static final class RecipeLoadTask extends AsyncTask {
        public final WeakReference<RecipesActivity> activityRef;

        /** Holds the activity strongly only while doInBackground runs. */
        private RecipesActivity loadingActivity;

        /**
         * Stores the activity only as a weak reference. Nothing else about the activity is
         * captured. Only doInBackground holds the activity strongly, and only while it runs.
         */
        public RecipeLoadTask(RecipesActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Builds the built-in maps on a background thread. Fresh maps are created, every extras
         * entry is stored through saveRecipe, loadRecipes2 adds the built-in set for English, and
         * addCalories annotates all lists. It skips everything when the activity is gone,
         * finishing or already loaded, and returns null on both paths.
         */
        @Override
        public final Object doInBackground(Object[] voidArr) {
            Void[] voidArr2 = (Void[]) voidArr;
            Reference reference = activityRef;
            // The field makes the activity strongly reachable, so the weak reference cannot be
            // cleared during the work. Each reference.get() below, and the ones in saveRecipe,
            // loadRecipes2 and addCalories, returns this same object.
            loadingActivity = (RecipesActivity) reference.get();
            if (reference.get() != null && !((RecipesActivity) reference.get()).isFinishing() && !((RecipesActivity) reference.get()).loaded) {
                String language = "en";
                try {
                    // API 24 and later take the first locale of the configuration's list, and
                    // older versions use the single locale field. Any failure keeps 'en', which
                    // still loads the built-in set.
                    language = (Build.VERSION.SDK_INT >= 24 ? LocaleCompat.getPrimaryLocale(((RecipesActivity) reference.get()).getResources().getConfiguration().getLocales()) : ((RecipesActivity) reference.get()).getResources().getConfiguration().locale).getLanguage();
                } catch (Exception ignored) {
                }
                ((RecipesActivity) reference.get()).prepTimes = new HashMap();
                ((RecipesActivity) reference.get()).cookTimes = new HashMap();
                ((RecipesActivity) reference.get()).imageUrlMap = new HashMap();
                // The three result maps were replaced just above, so this load starts from empty
                // maps. Entries are added only as each recipe is stored.
                HashMap hashMap = ((RecipesActivity) reference.get()).extras;
                if (hashMap != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                        String str = (String) entry.getKey();
                        Map map = (Map) entry.getValue();
                        // Fields are read through toString, so non-string values become text. An
                        // absent key gives null, which later MealUtils.isValidValue checks handle.
                        String obj = map.containsKey("imageUrls") ? map.get("imageUrls").toString() : null;
                        String obj2 = map.containsKey("ingredients") ? map.get("ingredients").toString() : null;
                        String obj3 = map.containsKey("instructions") ? map.get("instructions").toString() : null;
                        String obj4 = map.containsKey("servings") ? map.get("servings").toString() : null;
                        String obj5 = map.containsKey("url") ? map.get("url").toString() : null;
                        String cookTime = "";
                        String prepTime;
                        if (map.containsKey("prepTime")) {
                            String obj6 = map.get("prepTime").toString();
                            // Only durations starting with 'PT' or 'P0DT' are converted. 'P1DT2H'
                            // or '20 minutes' leaves prepTime null.
                            if (MealUtils.isValidValue(obj6) && (obj6.startsWith("PT") || obj6.startsWith("P0DT"))) {
                                String replace = obj6.replace("P0DT", "").replace("PT", "");
                                String hours;
                                // Hours are the text before 'H'. Parsing it with zeros removed
                                // both checks that it is numeric and catches all-zero counts. '02'
                                // is kept as '02', '00' becomes blank, and '1.5' fails to parse
                                // and becomes blank.
                                if (replace.contains("H")) {
                                    hours = replace.substring(0, replace.indexOf("H"));
                                    try {
                                        Integer.parseInt(hours.replace("0", ""));
                                    } catch (Exception ignored) {
                                        hours = "";
                                    }
                                    if (hours.replace("0", "").isEmpty()) {
                                        hours = "";
                                    }
                                    replace = TransportContextLoader.substringAfter(1, replace, "H");
                                } else {
                                    hours = "";
                                }
                                String minutes;
                                // Minutes follow the same rules. For 'PT45M' there is no 'H', so
                                // hours stay blank and minutes become '45'.
                                if (replace.contains("M")) {
                                    minutes = replace.substring(0, replace.indexOf("M"));
                                    try {
                                        Integer.parseInt(minutes.replace("0", ""));
                                    } catch (Exception ignored) {
                                        minutes = "";
                                    }
                                    if (minutes.replace("0", "").isEmpty()) {
                                        minutes = "";
                                    }
                                    TextFormatter.substringAfter(1, replace, "H");
                                } else {
                                    minutes = "";
                                }
                                // The result is hours plus a unit, a space, then minutes plus a
                                // unit. Each unit is a string resource chosen by whether the count
                                // reads '1' or '01'. 'PT45M' gives '45 ' plus the minutes
                                // resource. With both parts blank, prepTime is null.
                                if (MealUtils.isValidValue(hours.concat(minutes))) {
                                    if (MealUtils.isValidValue(hours)) {
                                        if (!"1".equals(hours) && !"01".equals(hours)) {
                                            prepTime = CallbackDispatcher.newBuilderOf(hours, " ").append(((RecipesActivity) reference.get()).getString(2131821901)).toString();
                                        } else {
                                            prepTime = CallbackDispatcher.newBuilderOf(hours, " ").append(((RecipesActivity) reference.get()).getString(2131821900)).toString();
                                        }
                                        if (MealUtils.isValidValue(minutes)) {
                                            prepTime = CallbackDispatcher.concat(prepTime, " ");
                                        }
                                    } else {
                                        prepTime = "";
                                    }
                                    if (MealUtils.isValidValue(minutes)) {
                                        if (!"1".equals(minutes) && !"01".equals(minutes)) {
                                            prepTime = prepTime + CallbackDispatcher.newBuilderOf(minutes, " ").append(((RecipesActivity) reference.get()).getString(2131822987)).toString();
                                        } else {
                                            prepTime = prepTime + CallbackDispatcher.newBuilderOf(minutes, " ").append(((RecipesActivity) reference.get()).getString(2131822986)).toString();
                                        }
                                    }
                                } else {
                                    prepTime = null;
                                }
                            } else {
                                prepTime = null;
                            }
                        } else {
                            prepTime = null;
                        }
                        // Cook time repeats the prep rules in its own variables. Its result starts
                        // as '' rather than null, so a minutes-only value still appends cleanly.
                        if (map.containsKey("cookTime")) {
                            String obj7 = map.get("cookTime").toString();
                            if (MealUtils.isValidValue(obj7) && (obj7.startsWith("PT") || obj7.startsWith("P0DT"))) {
                                String replace2 = obj7.replace("P0DT", "").replace("PT", "");
                                String hours2;
                                if (replace2.contains("H")) {
                                    hours2 = replace2.substring(0, replace2.indexOf("H"));
                                    try {
                                        Integer.parseInt(hours2.replace("0", ""));
                                    } catch (Exception ignored) {
                                        hours2 = "";
                                    }
                                    if (hours2.replace("0", "").isEmpty()) {
                                        hours2 = "";
                                    }
                                    replace2 = TransportContextLoader.substringAfter(1, replace2, "H");
                                } else {
                                    hours2 = "";
                                }
                                String minutes2;
                                if (replace2.contains("M")) {
                                    minutes2 = replace2.substring(0, replace2.indexOf("M"));
                                    try {
                                        Integer.parseInt(minutes2.replace("0", ""));
                                    } catch (Exception ignored) {
                                        minutes2 = "";
                                    }
                                    if (minutes2.replace("0", "").isEmpty()) {
                                        minutes2 = "";
                                    }
                                    TextFormatter.substringAfter(1, replace2, "H");
                                } else {
                                    minutes2 = "";
                                }
                                // If hours are blank but minutes are valid, cookTime is just the
                                // minutes text, because the hours branch is skipped and '' stays
                                // in front.
                                if (MealUtils.isValidValue(hours2.concat(minutes2))) {
                                    if (MealUtils.isValidValue(hours2)) {
                                        cookTime = !"1".equals(hours2) && !"01".equals(hours2)
                                                ? CallbackDispatcher.newBuilderOf(hours2, " ").append(((RecipesActivity) reference.get()).getString(2131821901)).toString()
                                                : CallbackDispatcher.newBuilderOf(hours2, " ").append(((RecipesActivity) reference.get()).getString(2131821900)).toString();
                                        if (MealUtils.isValidValue(minutes2)) {
                                            cookTime = CallbackDispatcher.concat(cookTime, " ");
                                        }
                                    }
                                    if (MealUtils.isValidValue(minutes2)) {
                                        if (!"1".equals(minutes2) && !"01".equals(minutes2)) {
                                            cookTime = cookTime + CallbackDispatcher.newBuilderOf(minutes2, " ").append(((RecipesActivity) reference.get()).getString(2131822987)).toString();
                                        } else {
                                            cookTime = cookTime + CallbackDispatcher.newBuilderOf(minutes2, " ").append(((RecipesActivity) reference.get()).getString(2131822986)).toString();
                                        }
                                    }
                                } else {
                                    // cookTime ends up null when the field is missing, is not a
                                    // supported duration, or is all zeros.
                                    cookTime = null;
                                }
                            } else {
                                cookTime = null;
                            }
                        } else {
                            cookTime = null;
                        }
                        String obj8 = map.containsKey("calories") ? map.get("calories").toString() : null;
                        try {
                            // Arguments go by position: imageUrls as the photo, ingredients,
                            // instructions as the value saveRecipe stores in cookTimes, servings
                            // as portions and url as link, then both durations and calories. An
                            // exception for one recipe is swallowed and the loop continues.
                            saveRecipe(str, obj, obj2, obj3, obj4, obj5, prepTime, cookTime, obj8);
                        } catch (Exception ignored) {
                        }
                    }
                }
                // The built-in set runs after the extras, so a built-in recipe whose normalized
                // key equals an extras key overwrites that entry in imageUrlMap and prepTimes.
                if ("en".equalsIgnoreCase(language)) {
                    ((RecipesActivity) reference.get()).populateRecipes();
                    ((RecipesActivity) reference.get()).populateRecipes2();
                    ((RecipesActivity) reference.get()).loadRecipes();
                    loadRecipes2();
                }
                // Runs for every language, after all lists exist, so extras and built-in lists
                // alike get calorie fields.
                addCalories();
            }
            // Clearing the field drops the strong link, so the activity can be collected after the
            // task.
            loadingActivity = null;
            return null;
        }

        /**
         * Runs on the main thread once doInBackground has returned.
         */
        @Override
        public final void onPostExecute(final Object s) {
            // The weak reference may be cleared by now. A missing or finishing activity is not
            // marked loaded and is not redrawn.
            final RecipesActivity activity = activityRef.get();

            if (activity == null || activity.isFinishing()) {
                return;
            }

            activity.loaded = true;
            // updating is set around the redraw so that refreshList posts its rows.
            activity.updating = true;

            activity.refreshList(activity.searchField.getText().toString(), activity.filterField.getText().toString());

            activity.updating = false;
        }

        /**
         * Rewrites each ingredient line of every imageUrlMap list whose first entry starts with
         * '#' into 'line#per-unit calories#calories for the amount#measure text', using
         * MeasureTable data. Lines that already have a non-empty field after a '#' are left alone.
         * Every lookup goes through activityRef.get(), so this runs only while doInBackground
         * holds the activity.
         */
        public final void addCalories() {

            // The table is initialized on first use, and the check is repeated before each of the
            // four maps is read.
            if (!MeasureTable.initialized) {
                MeasureTable.initialize(activityRef.get());
            }
            final TreeMap<String, Integer> secondMap = MeasureTable.getInstance().secondMap;

            if (!MeasureTable.initialized) {
                MeasureTable.initialize(activityRef.get());
            }
            final TreeMap<String, String> valueMap = MeasureTable.getInstance().valueMap;

            if (!MeasureTable.initialized) {
                MeasureTable.initialize(activityRef.get());
            }
            final TreeMap<String, Integer> convertedSizes = MeasureTable.getInstance().convertedSizes;

            if (!MeasureTable.initialized) {
                MeasureTable.initialize(activityRef.get());
            }
            final TreeMap<String, String> fourthMap = MeasureTable.getInstance().fourthMap;

            // When this is true, densities are taken as calories per ounce and labelled 'ounce'.
            // Otherwise they are per 100 of the fourthMap unit, or per 100 g when fourthMap has no
            // entry.
            final boolean excludedLocale = MeasureTable.isExcludedLocale(activityRef.get());

            for (final String mKey : (Set<String>) activityRef.get().imageUrlMap.keySet()) {

                List calorieList = (List) activityRef.get().imageUrlMap.get(mKey);

                // A list needs a '#' header and at least one more entry. Index 0 is the header and
                // the loop below never changes it.
                if (calorieList != null && calorieList.size() > 1
                        && ((String) calorieList.get(0)).startsWith("#")) {

                    for (int i = 1; i < calorieList.size(); i++) {
                        try {
                            // split drops trailing empty strings, so 'flour (200g)###' gives the
                            // single field 'flour (200g)' and is processed, while 'a#b' has a
                            // non-empty second field and is skipped.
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
                                // The last '(' starts the amount and the final ')' ends it. 'flour
                                // (200g)' gives amount '200g' and name 'flour', dropping the space
                                // before the bracket. 'X (1 (12 oz.))' gives amount '12 oz.)' and
                                // name 'X (1'. A text starting with '(' keeps its whole text as
                                // the name.
                                int openIndex = type.lastIndexOf("(");
                                amount = type.substring(openIndex + 1, type.length() - 1);
                                if (openIndex > 0) {
                                    type = type.substring(0, openIndex - 1);
                                }
                            }

                            // A name missing from the density table loses one trailing 's' before
                            // the lookup, so 'eggs' is looked up as 'egg'.
                            if (!secondMap.containsKey(type.trim())) {
                                if (type.endsWith("s")) {
                                    type = type.substring(0, type.length() - 1);
                                }
                            }

                            // String.valueOf turns a missing entry into 'null'. Both 'null' and -1
                            // mean no density, which leaves the per-unit text and the measure
                            // empty.
                            String density = String.valueOf(secondMap.get(type.trim()));
                            String cals;
                            String measure;

                            if (density.equals("null") || density.equals("-1")) {
                                cals = "";
                                measure = "";
                            } else if (!excludedLocale) {
                                if (fourthMap.containsKey(type.trim())) {
                                    measure = fourthMap.get(type.trim());
                                    // A density of 364 with no fourthMap entry gives '364 cals/100
                                    // g' and measure 'g'.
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

                            // The portion figure from convertedSizes is the default for the amount
                            // column. It stays whenever no amount, no density or no matching unit
                            // branch applies.
                            String portionCals = String.valueOf(convertedSizes.get(type.trim()));
                            if (!portionCals.equals("null")) {
                                cals3 = portionCals + " cals";
                            }

                            // Units are tested in the order mg, kg, g, ml, cl, l, because 'mg' and
                            // 'kg' contain 'g', and 'ml' and 'cl' contain 'l'. Any parse failure
                            // keeps the default: '1 large' contains 'g', becomes '1lare' and fails
                            // to parse.
                            if (cals.length() > 0 && amount != null && amount.length() > 0) {
                                try {
                                    // With per-ounce densities an ounce amount multiplies
                                    // directly, so '4 ounce' at 100 cals/ounce gives '400 cals'.
                                    // '12 ounces' leaves '12s', which does not parse.
                                    if (excludedLocale && amount.contains("ounce")) {

                                        double ounce = Double.parseDouble(
                                                amount.replace("ounce", "").replace(" ", "").replace(",", ""));

                                        cals3 = String.valueOf(Math.round(ounce * secondMap.get(type.trim()))) + " cals";

                                    } else {

                                        double calories2 = secondMap.get(type.trim());

                                        if (excludedLocale) {
                                            // calories per ounce to calories per 100 g
                                            calories2 *= 3.5273961980686726;
                                            // 100 cals/ounce becomes about 352.7 per 100 g. With
                                            // measure now 'g', the gram branches apply, and volume
                                            // amounts match no branch.
                                            measure = "g";
                                        }

                                        // Each unit branch strips its unit and all spaces before
                                        // parsing, so '100g ' and '75 ml ' both parse.
                                        if (amount.contains("mg")) {

                                            double amountMg = Double.parseDouble(amount.replace("mg", "").replace(" ", ""));

                                            if (measure.equals("mg")) { // mg
                                                cals3 = String.valueOf(Math.round(calories2 * amountMg / 100.0)) + " cals";
                                            } else if (measure.equals("g")) { // g
                                                // Mixed units go through ErrorCodeMapper.ratio or
                                                // StateCallbacks.proportion with the two scale
                                                // factors given as arguments. The formula is defined
                                                // in those classes.
                                                cals3 = String.valueOf(Math.round(ErrorCodeMapper.ratio(calories2, amountMg,
                                                        100.0, 1000.0))) + " cals";
                                            } else if (measure.equals("kg")) { // kg
                                                // Milligrams against a per-100 kg density are
                                                // divided by 100 and then twice by 1000.
                                                cals3 = String.valueOf(Math.round(calories2 * amountMg / 100.0
                                                        / 1000.0 / 1000.0)) + " cals";
                                            }

                                        } else if (amount.contains("kg")) {

                                            double amountKg = Double.parseDouble(amount.replace("kg", "").replace(" ", ""));

                                            if (measure.equals("mg")) { // mg
                                                // Kilograms against a per-100 mg density are
                                                // multiplied twice by 1000 before dividing by 100.
                                                cals3 = String.valueOf(Math.round(calories2 * amountKg * 1000.0
                                                        * 1000.0 / 100.0)) + " cals";
                                            } else if (measure.equals("g")) { // g
                                                cals3 = String.valueOf(Math.round(StateCallbacks.proportion(calories2,
                                                        amountKg, 1000.0, 100.0))) + " cals";
                                            } else if (measure.equals("kg")) { // kg
                                                // 1.5kg against a per-100 kg density of 200 gives
                                                // round(200 × 1.5 / 100) = 3 cals.
                                                cals3 = String.valueOf(Math.round(calories2 * amountKg / 100.0)) + " cals";
                                            }

                                        } else if (amount.contains("g")) {

                                            double amountGr = Double.parseDouble(amount.replace("g", "").replace(" ", ""));

                                            if (measure.equals("mg")) { // mg
                                                cals3 = String.valueOf(Math.round(StateCallbacks.proportion(calories2,
                                                        amountGr, 1000.0, 100.0))) + " cals";
                                            } else if (measure.equals("g")) { // g
                                                // 200g against 364 per 100 g gives round(364 × 200 /
                                                // 100) = 728 cals.
                                                cals3 = String.valueOf(Math.round(calories2 * amountGr / 100.0)) + " cals";
                                            } else if (measure.equals("kg")) { // kg
                                                cals3 = String.valueOf(Math.round(ErrorCodeMapper.ratio(calories2, amountGr,
                                                        100.0, 1000.0))) + " cals";
                                            }

                                        } else if (amount.contains("ml")) {

                                            // A millilitre amount with a gram measure matches none
                                            // of these branches, so '500ml' of an ingredient
                                            // measured in grams keeps the portion default.
                                            double amountMl = Double.parseDouble(amount.replace("ml", "").replace(" ", ""));

                                            if (measure.equals("ml")) { // ml
                                                // 250 ml at 40 per 100 ml gives round(40 × 250 /
                                                // 100) = 100 cals.
                                                cals3 = String.valueOf(Math.round(calories2 * amountMl / 100.0)) + " cals";
                                            } else if (measure.equals("cl")) { // centiliter
                                                cals3 = String.valueOf(Math.round(ErrorCodeMapper.ratio(calories2, amountMl,
                                                        100.0, 10.0))) + " cals";
                                            } else if (measure.equals("l")) { // liter
                                                cals3 = String.valueOf(Math.round(ErrorCodeMapper.ratio(calories2, amountMl,
                                                        100.0, 1000.0))) + " cals";
                                            }

                                        } else if (amount.contains("cl")) {

                                            // Text with 'cl' also reaches this branch: '1 clove'
                                            // becomes '1ove' and fails to parse, which keeps the
                                            // default.
                                            double amountCl = Double.parseDouble(amount.replace("cl", "").replace(" ", ""));

                                            if (measure.equals("ml")) { // ml
                                                cals3 = String.valueOf(Math.round(StateCallbacks.proportion(calories2,
                                                        amountCl, 10.0, 100.0))) + " cals";
                                            } else if (measure.equals("cl")) { // centiliter
                                                cals3 = String.valueOf(Math.round(calories2 * amountCl / 100.0)) + " cals";
                                            } else if (measure.equals("l")) { // liter
                                                // 1 cl is 0.01 l, hence the two divisions by 100. 50
                                                // cl at 400 per 100 l gives round(400 × 50 / 10000)
                                                // = 2 cals.
                                                cals3 = String.valueOf(Math.round(calories2 * amountCl / 100.0 / 100.0)) + " cals";
                                            }

                                        } else if (amount.contains("l")) {

                                            // Only a lowercase 'l' reaches here. '1 Litre' falls
                                            // to the default branch, and '16 skinnless' becomes
                                            // '16skinness' and fails to parse.
                                            double amountL = Double.parseDouble(amount.replace("l", "").replace(" ", ""));

                                            if (measure.equals("ml")) { // ml
                                                cals3 = String.valueOf(Math.round(StateCallbacks.proportion(calories2,
                                                        amountL, 1000.0, 100.0))) + " cals";
                                            } else if (measure.equals("cl")) { // centiliter
                                                // 1 l is 100 cl, so the factors cancel to density ×
                                                // amount. 2 l at 30 per 100 cl gives 60 cals.
                                                cals3 = String.valueOf(Math.round(calories2 * amountL)) + " cals";
                                            } else if (measure.equals("l")) { // liter
                                                cals3 = String.valueOf(Math.round(calories2 * amountL / 100.0)) + " cals";
                                            }

                                        } else {
                                            // Amounts without a recognized unit, such as '2 tbs',
                                            // '0.25' or '¾ tsp', keep the portion figure or become
                                            // empty.
                                            cals3 = portionCals.equals("null") ? "" : portionCals + " cals";
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }

                            // The fourth field is valueMap's text for the name, or empty when
                            // there is none.
                            String ingredientMeasure = valueMap.get(type.trim());

                            if (ingredientMeasure == null) {
                                ingredientMeasure = "";
                            }

                            // With density 364, no portion figure and measure text M, 'flour
                            // (200g)' becomes 'flour (200g)#364 cals/100 g#728 cals#M'. An
                            // ingredient without a density gets empty second and third fields,
                            // unless a portion figure fills the third.
                            calorieList.set(i, splitArray[0] + "#" + cals + "#" + cals3 + "#" + ingredientMeasure);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }

        /**
         * Stores one extras recipe in the built-in maps. The fourth argument goes to cookTimes,
         * the ingredient text split on '#' becomes the list, and a header built from the other
         * values is put at index 0. Tags are added in the order refreshList strips them. Nothing
         * reaches imageUrlMap when both the list and the header are absent.
         */
        public final void saveRecipe(String mKey, String photoUrl, String ingredients, String cookTimeValue,
                String portions, String link, String prepTime, String cookTime, String calories) {

            if (MealUtils.isValidValue(cookTimeValue)) {
                activityRef.get().cookTimes.put(mKey, cookTimeValue);
            }

            List tempList = new ArrayList<>();

            if (MealUtils.isValidValue(ingredients)) {
                // 'a#b#c' gives three entries. Repeated '#' gives empty entries in between, and
                // trailing ones are dropped by split.
                tempList = Arrays.stream(ingredients.split("#"))
                        .collect(Collectors.toList());
            }

            // A header is added when any one of the six values is present, so a recipe with only a
            // photo still gets a first entry.
            if (MealUtils.isValidValue(prepTime) || MealUtils.isValidValue(cookTime) || MealUtils.isValidValue(calories) || MealUtils.isValidValue(photoUrl) || MealUtils.isValidValue(portions) || MealUtils.isValidValue(link)) {
                String valueToAdd;

                if (MealUtils.isValidValue(prepTime)) {
                    // Prep time comes first because refreshList tests for PREPTIME before any
                    // other tag.
                    valueToAdd = ErrorCodeMapper.concatThree("#PREPTIME{", prepTime, "}");
                } else {
                    valueToAdd = "";
                }

                if (MealUtils.isValidValue(cookTime)) {
                    valueToAdd = TextFormatter.concat(valueToAdd, "#COOKTIME{", cookTime, "}");
                }

                if (MealUtils.isValidValue(calories)) {
                    valueToAdd = TextFormatter.concat(valueToAdd, "#CALORIES{", calories, "}");
                }

                if (MealUtils.isValidValue(portions)) {
                    valueToAdd = TextFormatter.concat(valueToAdd, "#PORTIONS{", portions, "}");
                }

                if (MealUtils.isValidValue(link)) {
                    valueToAdd = TextFormatter.concat(valueToAdd, "#LINK{", link, "}");
                }

                // PHOTO is added last, matching the last tag refreshList checks. Without a photo,
                // the header ends after LINK or an earlier tag.
                tempList.add(0, MealUtils.isValidValue(photoUrl)
                        ? TextFormatter.concat(valueToAdd, "#PHOTO{", photoUrl, "}") : valueToAdd);
            }

            // An empty list stores nothing and leaves any earlier entry for the key as it was.
            if (MealUtils.isNotEmptyList(tempList)) {
                activityRef.get().imageUrlMap.put(mKey, tempList);
            }

        }

        // Each recipe: category, name, instructions, ingredient lines and photo entry.
        public final void loadRecipes2() {
            // Adds a fixed set of built-in recipes, each in the same steps. The category goes into
            // prepTimes, the title into recipeNames if absent, a list comes from
            // MathUtils.collectIngredients with cookTimes and an instruction resource, then
            // ingredient lines, a PHOTO entry and the imageUrlMap put. Keys come from
            // CallbackAdapter.normalizeText with ' ' and Locale.ROOT.
            ArrayList<String> ingredients;
            StringBuilder builder;

            //Shakshuka
            getSuggestedCategories(activityRef.get()).put(activityRef.get().getString(2131823715).replace(System.lineSeparator(), " ").trim().toLowerCase(Locale.ROOT), activityRef.get().getString(2131821044));

            // The category key for this first recipe is built inline by replacing line separators,
            // trimming and lowercasing. The other keys use normalizeText. refreshList pairs
            // entries by exact key, so both forms must give the same text.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823715))) {
                // The raw resource title goes into recipeNames while the maps use the normalized
                // key. The contains check stops a second load from adding duplicates.
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823715));
            }

            // The returned list is the one every line below is added to, and the next
            // collectIngredients call replaces it with a new one.
            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823715), " ", Locale.ROOT), activityRef.get().getString(2131824002));
            builder = new StringBuilder();
            // Each call gets the same builder and list with a name resource and an amount ending
            // in '###'. The returned builder replaces the local one.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822395, builder, " (1 tbs)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821990, builder, " (2 chopped)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822113, builder, " (1 finely chopped )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822484, builder, " (1 clove)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822173, builder, " (Chopped)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821980, builder, " (800g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821918, builder, " (1 tbs)###", ingredients);
            // The last line is the final call's builder extended with one more name resource and
            // amount, added to the list as a single string.
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131822017, builder, " (4)###", ingredients).append(activityRef.get().getString(2131822200)).append(" (Spinkling)###").toString());
            // withPhoto receives index 0 and the PHOTO text, and its result replaces the list.
            // refreshList keeps the value between '#PHOTO{' and '}' and maps it through
            // categories2 when no such file exists.
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Shakshuka.jpg}", ingredients);
            // The list is stored only after it is complete.
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823715), " ", Locale.ROOT), ingredients);

            //Smoked Haddock Kedgeree
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823716), " ", Locale.ROOT), activityRef.get().getString(2131821039));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823716))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823716));
            }

            // This and every later recipe repeat the steps above and differ only in resources,
            // amounts and photo name.
            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823716), " ", Locale.ROOT), activityRef.get().getString(2131824003));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821929, builder, " (50g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822461, builder, " (1 chopped)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821959, builder, " (3 Pods)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822151, builder, " (1/4 tsp)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822022, builder, " (1 small)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821928, builder, " (Sprigs of fresh)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822166, builder, " (450g)###", ingredients);
            // addCalories reads '1 Litre' as having no unit, because only an uppercase L appears,
            // so the portion default applies.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822105, builder, " (1 Litre)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822340, builder, " (750g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822017, builder, " (3)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131822636, builder, " (3 tblsp chopped)###", ingredients).append(activityRef.get().getString(2131821939)).append(" (1 chopped)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*SmokedHaddockKedgeree.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823716), " ", Locale.ROOT), ingredients);

            //Stamppot
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823717), " ", Locale.ROOT), activityRef.get().getString(2131821041));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823717))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823717));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823717), " ", Locale.ROOT), activityRef.get().getString(2131824004));
            builder = new StringBuilder();
            // addCalories reads '1.5kg' in the kilogram branch and parses 1.5.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822614, builder, " (1.5kg)###", ingredients);
            // '2 leaves' contains 'l', becomes '2eaves' in the litre branch and fails to parse.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821928, builder, " (2 leaves)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821933, builder, " (2)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821929, builder, " (3 tbs)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822168, builder, " (750g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822642, builder, " (2)###", ingredients);
            // '500ml' parses as 500 ml and yields a figure only when the ingredient's measure is
            // ml, cl or l.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821995, builder, " (500ml)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821988, builder, " (Grated)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131822051, builder, " (Pinch)###", ingredients).append(activityRef.get().getString(2131821932)).append(" (Pinch)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Stamppot.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823717), " ", Locale.ROOT), ingredients);

            //Snert (Dutch Split Pea Soup)
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823718), " ", Locale.ROOT), activityRef.get().getString(2131821036));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823718))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823718));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823718), " ", Locale.ROOT), activityRef.get().getString(2131824005));
            builder = new StringBuilder();
            // '2L' has an uppercase L, so addCalories finds no unit here.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822217, builder, " (2L)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822231, builder, " (300g)###", ingredients);
            // The space before ')' is stripped with the unit, so '100g ' parses as 100.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821992, builder, " (100g )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822122, builder, " (1)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822638, builder, " (2)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822595, builder, " (2)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822614, builder, " (1 large)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822461, builder, " (1 small)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822639, builder, " (1 small)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131821958, builder, " (1 cup )###", ingredients).append(activityRef.get().getString(2131822642)).append(" (1 pound)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Snert(DutchSplitPeaSoup).jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823718), " ", Locale.ROOT), ingredients);

            //Spaghetti alla Carbonara
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823719), " ", Locale.ROOT), activityRef.get().getString(2131821042));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823719))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823719));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823719), " ", Locale.ROOT), activityRef.get().getString(2131824006));
            builder = new StringBuilder();
            // '320g' with a per-100 g density d gives round(d × 3.2) cals.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822456, builder, " (320g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822439, builder, " (6)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822051, builder, " (As required)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821934, builder, " (150g)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131822553, builder, " (50g)###", ingredients).append(activityRef.get().getString(2131822178)).append(" (As required)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*SpaghettiallaCarbonara.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823719), " ", Locale.ROOT), ingredients);

            //Soy-Glazed Meatloaves with Wasabi Mashed Potatoes & Roasted Carrots
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823720), " ", Locale.ROOT), activityRef.get().getString(2131821043));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823720))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823720));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823720), " ", Locale.ROOT), activityRef.get().getString(2131824007));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822614, builder, " (5)###", ingredients);
            // '12 ounces' has no metric unit, and with per-ounce densities it leaves '12s', which
            // fails to parse.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822595, builder, " (12 ounces)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822429, builder, " (1)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822484, builder, " (2 cloves)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821991, builder, " (1 Slice)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822008, builder, " (1)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821969, builder, " (2)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821998, builder, " (1)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821971, builder, " (1 tsp )###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131822073, builder, " (2 tsp)###", ingredients).append(activityRef.get().getString(2131821929)).append(" (2 tbsp)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Soy-GlazedMeatloaveswithWasabiMashedPotatoes&RoastedCarrots.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823720), " ", Locale.ROOT), ingredients);

            //Skillet Apple Pork Chops with Roasted Sweet Potatoes & Zucchini
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823721), " ", Locale.ROOT), activityRef.get().getString(2131821041));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823721))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823721));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823721), " ", Locale.ROOT), activityRef.get().getString(2131824008));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822614, builder, " (2)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822554, builder, " (1)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822484, builder, " (2 cloves)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821939, builder, " (1)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821992, builder, " (2)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822555, builder, " (1)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822105, builder, " (1)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821971, builder, " (1 tbsp)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131822073, builder, " (1 1/2 tsp )###", ingredients).append(activityRef.get().getString(2131821929)).append(" (2 tbsp)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*SkilletApplePorkChopswithRoastedSweetPotatoes&Zucchini.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823721), " ", Locale.ROOT), ingredients);

            //Strawberry Rhubarb Pie
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823722), " ", Locale.ROOT), activityRef.get().getString(2131821031));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823722))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823722));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823722), " ", Locale.ROOT), activityRef.get().getString(2131824009));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822029, builder, " (350g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822051, builder, " (1 tsp )###", ingredients);
            // This name resource appears again below with '(150g)', and nothing here merges
            // repeated names.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822073, builder, " (2 tbs)###", ingredients);
            // Amounts in cups contain no unit letter that addCalories tests, so they take the
            // portion default.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821929, builder, " (1 cup )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822217, builder, " (1/2 cup )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822556, builder, " (450g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822257, builder, " (450g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821970, builder, " (3 tbs)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822073, builder, " (150g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821973, builder, " (1/4 tsp)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821941, builder, " (1 tsp )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822062, builder, " (2 tbs)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131821995, builder, " (2 tbs)###", ingredients).append(activityRef.get().getString(2131822073)).append(" (Spinkling)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*StrawberryRhubarbPie.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823722), " ", Locale.ROOT), ingredients);

            //Stuffed Lamb Tomatoes
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823723), " ", Locale.ROOT), activityRef.get().getString(2131821033));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823723))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823723));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823723), " ", Locale.ROOT), activityRef.get().getString(2131824010));
            builder = new StringBuilder();
            // '4 large' contains 'g' and fails to parse as grams.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822473, builder, " (4 large)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822073, builder, " (Pinch)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822395, builder, " (4 tbs)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822461, builder, " (1 chopped)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822128, builder, " (2 finely chopped)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822348, builder, " (200g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821973, builder, " (1 tbs)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821957, builder, " (2 tbs chopped)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821996, builder, " (50g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822105, builder, " (100ml)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822240, builder, " (4 tbs)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131822286, builder, " (2 tbs)###", ingredients).append(activityRef.get().getString(2131821944)).append(" (1 tbs)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*StuffedLambTomatoes.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823723), " ", Locale.ROOT), ingredients);

            //Sledz w Oleju (Polish Herrings)
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823724), " ", Locale.ROOT), activityRef.get().getString(2131821038));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823724))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823724));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823724), " ", Locale.ROOT), activityRef.get().getString(2131824011));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822557, builder, " (8)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822461, builder, " (1 sliced)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822395, builder, " (1/2 cup )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821968, builder, " (1 tsp )###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131821932, builder, " (1 tsp )###", ingredients).append(activityRef.get().getString(2131821928)).append(" (1)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*SledzwOleju(PolishHerrings).jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823724), " ", Locale.ROOT), ingredients);

            //Shawarma
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823726), " ", Locale.ROOT), activityRef.get().getString(2131821040));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823726))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823726));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823726), " ", Locale.ROOT), activityRef.get().getString(2131824013));
            builder = new StringBuilder();
            // '1 kg' loses its unit and space, leaving 1.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822095, builder, " (1 kg)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822173, builder, " (1 tbs)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822162, builder, " (1 tbs)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821959, builder, " (1 tbs)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822140, builder, " (1 tsp )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822009, builder, " (2 tsp)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821941, builder, " (2 tbs)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822395, builder, " (3 tbs)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822298, builder, " (1 cup )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822128, builder, " (1)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822162, builder, " (1 tsp )###", ingredients);
            // 'Splash' contains 'l' and fails in the litre branch.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821941, builder, " (Splash)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822116, builder, " (Sliced)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131821965, builder, " (Sliced)###", ingredients).append(activityRef.get().getString(2131822232)).append(" (6)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Shawarma.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823726), " ", Locale.ROOT), ingredients);

            //Spring onion and prawn empanadas
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823727), " ", Locale.ROOT), activityRef.get().getString(2131821038));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823727))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823727));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823727), " ", Locale.ROOT), activityRef.get().getString(2131824014));
            builder = new StringBuilder();
            // '1  bunch' contains no tested unit, so the double space changes nothing.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822019, builder, " (1  bunch)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822395, builder, " (Dash)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822113, builder, " (1 finely sliced)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822484, builder, " (1 clove)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822238, builder, " (350g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822200, builder, " (75g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821929, builder, " (15g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822632, builder, " (250g)###", ingredients);
            // '1 Seperated' has no tested unit and takes the portion default.
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131821974, builder, " (1 Seperated)###", ingredients).append(activityRef.get().getString(2131822005)).append(" (1/2 tsp)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Springonionandprawnempanadas.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823727), " ", Locale.ROOT), ingredients);

            //Serimuka kuih
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823728), " ", Locale.ROOT), activityRef.get().getString(2131821031));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823728))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823728));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823728), " ", Locale.ROOT), activityRef.get().getString(2131824015));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821996, builder, " (400g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822206, builder, " (150ml)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822217, builder, " (100ml)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822051, builder, " (1 tsp )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821936, builder, " (5 tbs)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822029, builder, " (3 tbs)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822017, builder, " (3)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131822024, builder, " (200ml)###", ingredients).append(activityRef.get().getString(2131822073)).append(" (140g)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Serimukakuih.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823728), " ", Locale.ROOT), ingredients);

            //Sushi
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823729), " ", Locale.ROOT), activityRef.get().getString(2131821038));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823729))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823729));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823729), " ", Locale.ROOT), activityRef.get().getString(2131824016));
            builder = new StringBuilder();
            // '300ml ' parses as 300 after the unit and trailing space are stripped.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822313, builder, " (300ml )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822558, builder, " (100ml)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821918, builder, " (2 tbs)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822004, builder, " (3 tbs)###", ingredients);
            // The same name resource was used two lines above with '(100ml)'. Both amounts are
            // passed separately.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822558, builder, " (1 tbs)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131821969, builder, " (1 tbs)###", ingredients).append(activityRef.get().getString(2131821997)).append(" (1)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Sushi.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823729), " ", Locale.ROOT), ingredients);

            //Teriyaki Chicken Casserole
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823730), " ", Locale.ROOT), activityRef.get().getString(2131821040));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823730))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823730));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823730), " ", Locale.ROOT), activityRef.get().getString(2131824017));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822336, builder, " (3/4 cup)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822449, builder, " (1/2 cup)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822559, builder, " (1/4 cup)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822560, builder, " (1/2 teaspoon)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822562, builder, " (1/2 teaspoon)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822563, builder, " (4 Tablespoons)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822033, builder, " (2)###", ingredients);
            // addCalories splits at the last '(', so this amount reads as '12 oz.)' and the name
            // keeps '(1'.
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131822564, builder, " (1 (12 oz.))###", ingredients).append(activityRef.get().getString(2131822565)).append(" (3 cups)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*TeriyakiChickenCasserole.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823730), " ", Locale.ROOT), ingredients);

            //Tandoori chicken
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823731), " ", Locale.ROOT), activityRef.get().getString(2131821040));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823731))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823731));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823731), " ", Locale.ROOT), activityRef.get().getString(2131824018));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822566, builder, " (2 Juice)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822320, builder, " (4 tsp)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822567, builder, " (2 finely chopped)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822568, builder, " (16 skinnless)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822077, builder, " (For brushing)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822382, builder, " (300ml )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822356, builder, " (large piece)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822569, builder, " (4)###", ingredients);
            // The escape is a single fraction character. '¾ tsp' has no tested unit and takes the
            // portion default.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822338, builder, " (\u00be tsp)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822570, builder, " (\u00be tsp)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131822571, builder, " (\u00bd tsp)###", ingredients).append(activityRef.get().getString(2131822573)).append(" (\u00bc tsp)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Tandoorichicken.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823731), " ", Locale.ROOT), ingredients);

            //Thai Green Curry
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823732), " ", Locale.ROOT), activityRef.get().getString(2131821040));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823732))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823732));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823732), " ", Locale.ROOT), activityRef.get().getString(2131824019));
            builder = new StringBuilder();
            // '225g new' becomes '225new' in the gram branch and fails to parse.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822574, builder, " (225g new)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822575, builder, " (100g )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822617, builder, " (1 tbsp)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822058, builder, " (1 clove)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822576, builder, " (4 tsp )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822387, builder, " (400ml)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822577, builder, " (2 tsp)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822073, builder, " (1 tsp)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821964, builder, " (450g boneless)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822390, builder, " (2 fresh kaffir leaves)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131822327, builder, " (handfull)###", ingredients).append(activityRef.get().getString(2131821996)).append(" (Boiled)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*ThaiGreenCurry.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823732), " ", Locale.ROOT), ingredients);

            //Toad in the Hole
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823733), " ", Locale.ROOT), activityRef.get().getString(2131821041));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823733))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823733));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823733), " ", Locale.ROOT), activityRef.get().getString(2131824020));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822578, builder, " (8)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822077, builder, " (3 tbsp)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822228, builder, " (100g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822339, builder, " (2 medium)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822579, builder, " (1 tbsp grated)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131822317, builder, " (225ml)###", ingredients).append(activityRef.get().getString(2131822580)).append(" (200g)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*ToadInTheHole.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823733), " ", Locale.ROOT), ingredients);

            //Turkey Meatloaf
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823734), " ", Locale.ROOT), activityRef.get().getString(2131821034));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823734))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823734));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823734), " ", Locale.ROOT), activityRef.get().getString(2131824021));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822395, builder, " (1 tblsp )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822461, builder, " (1 large)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822484, builder, " (1 clove peeled crushed)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822018, builder, " (2 tblsp )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821957, builder, " (3 tsp)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822581, builder, " (500g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822017, builder, " (1 large)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821989, builder, " (85g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821993, builder, " (2 tblsp )###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131822210, builder, " (800g)###", ingredients).append(activityRef.get().getString(2131822636)).append(" (2 tblsp )###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*TurkeyMeatloaf.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823734), " ", Locale.ROOT), ingredients);

            //Tuna Nicoise
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823735), " ", Locale.ROOT), activityRef.get().getString(2131821038));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823735))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823735));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823735), " ", Locale.ROOT), activityRef.get().getString(2131824022));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822614, builder, " (450g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822395, builder, " (2 tblsp )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822017, builder, " (4)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822146, builder, " (1 tbls)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822582, builder, " (2 tblsp )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822344, builder, " (50g)###", ingredients);
            // The amount is only the fraction character, so no unit applies.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821990, builder, " (\u00bd)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131822453, builder, " (100g )###", ingredients).append(activityRef.get().getString(2131822585)).append(" (400g)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*TunaNicoise.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823735), " ", Locale.ROOT), ingredients);

            //Tahini Lentils
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823737), " ", Locale.ROOT), activityRef.get().getString(2131821044));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823737))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823737));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823737), " ", Locale.ROOT), activityRef.get().getString(2131824024));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822586, builder, " (50g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821939, builder, " (zest and juice of 1)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822395, builder, " (2 tblsp )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821990, builder, " (1 chopped)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822484, builder, " (1 clove peeled crushed)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822227, builder, " (1 thinly sliced)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821931, builder, " (200g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822207, builder, " (1 sliced)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131822168, builder, " (100g shredded)###", ingredients).append(activityRef.get().getString(2131822177)).append(" (250g pack)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*TahiniLentils.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823737), " ", Locale.ROOT), ingredients);

            //Three Fish Pie
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823738), " ", Locale.ROOT), activityRef.get().getString(2131821038));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823738))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823738));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823738), " ", Locale.ROOT), activityRef.get().getString(2131824025));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822614, builder, " (1kg)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821929, builder, " (Knob)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821995, builder, " (Dash)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822241, builder, " (50g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821929, builder, " (75g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822639, builder, " (2 sliced)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822632, builder, " (75g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822148, builder, " (150ml)###", ingredients);
            // '568ml' parses as 568 ml, and this resource also appears above with '(Dash)'.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821995, builder, " (568ml)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822636, builder, " (2 tbs chopped)###", ingredients);
            // '250g' parses as 250 in the gram branch.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821981, builder, " (250g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822260, builder, " (250g)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131822340, builder, " (250g)###", ingredients).append(activityRef.get().getString(2131822017)).append(" (6)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*ThreeFishPie.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823738), " ", Locale.ROOT), ingredients);

            //Treacle Tart
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823739), " ", Locale.ROOT), activityRef.get().getString(2131821031));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823739))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823739));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823739), " ", Locale.ROOT), activityRef.get().getString(2131824026));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822632, builder, " (250g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821929, builder, " (135g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822464, builder, " (400g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821989, builder, " (150g)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131821985, builder, " (Zest of 2)###", ingredients).append(activityRef.get().getString(2131822017)).append(" (1 beaten)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*TreacleTart.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823739), " ", Locale.ROOT), ingredients);

            //Tarte Tatin
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823740), " ", Locale.ROOT), activityRef.get().getString(2131821031));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823740))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823740));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823740), " ", Locale.ROOT), activityRef.get().getString(2131824027));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822428, builder, " (300g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822632, builder, " (Dusting)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821940, builder, " (6)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821918, builder, " (100g )###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131821929, builder, " (85g)###", ingredients).append(activityRef.get().getString(2131822634)).append(" (to serve)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*TarteTatin.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823740), " ", Locale.ROOT), ingredients);

            //Three-cheese souffles
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823741), " ", Locale.ROOT), activityRef.get().getString(2131821034));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823741))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823741));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823741), " ", Locale.ROOT), activityRef.get().getString(2131824028));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821929, builder, " (50g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822249, builder, " (25g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821995, builder, " (300ml )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822572, builder, " (2)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822632, builder, " (5 tbs)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822384, builder, " (\u00bd tsp)###", ingredients);
            // 'Pod of' has no tested unit.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822140, builder, " (Pod of)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822241, builder, " (140g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822017, builder, " (3)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822587, builder, " (8 slices)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131821942, builder, " (150ml)###", ingredients).append(activityRef.get().getString(2131822453)).append(" (to serve)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Three-cheesesouffles.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823741), " ", Locale.ROOT), ingredients);

            //Tourtiere
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823742), " ", Locale.ROOT), activityRef.get().getString(2131821041));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823742))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823742));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823742), " ", Locale.ROOT), activityRef.get().getString(2131824029));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822614, builder, " (1 medium)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822344, builder, " (1 tsp )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822205, builder, " (500g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822461, builder, " (1 finely chopped )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822128, builder, " (1 finely chopped )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821973, builder, " (\u00bc tsp)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821968, builder, " (\u00bc tsp)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821988, builder, " (\u00bc tsp)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822640, builder, " (100ml)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131822161, builder, " (400g)###", ingredients).append(activityRef.get().getString(2131821974)).append(" (To Glaze)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Tourtiere.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823742), " ", Locale.ROOT), ingredients);

            //Timbits
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823743), " ", Locale.ROOT), activityRef.get().getString(2131821031));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823743))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823743));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823743), " ", Locale.ROOT), activityRef.get().getString(2131824030));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822029, builder, " (2 cups )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822073, builder, " (1/3 cup)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822040, builder, " (3 tsp)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822051, builder, " (\u00bd tsp)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821974, builder, " (1 beaten)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821995, builder, " (\u00be cup)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822006, builder, " (3 tbs)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131822006, builder, " (for frying)###", ingredients).append(activityRef.get().getString(2131821952)).append(" (garnish)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Timbits.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823743), " ", Locale.ROOT), ingredients);

            //Tunisian Orange Cake
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823744), " ", Locale.ROOT), activityRef.get().getString(2131821031));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823744))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823744));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823744), " ", Locale.ROOT), activityRef.get().getString(2131824031));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822180, builder, " (1 large)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821918, builder, " (300g)###", ingredients);
            // '75 ml ' loses its spaces and parses as 75.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822395, builder, " (75 ml )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822029, builder, " (280g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822040, builder, " (1 tbs)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131822017, builder, " (4 large)###", ingredients).append(activityRef.get().getString(2131821923)).append(" (2 tsp)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*TunisianOrangeCake.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823744), " ", Locale.ROOT), ingredients);

            //Tunisian Lamb Soup
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823745), " ", Locale.ROOT), activityRef.get().getString(2131821033));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823745))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823745));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823745), " ", Locale.ROOT), activityRef.get().getString(2131824032));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822400, builder, " (500g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822484, builder, " (2 cloves minced)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822461, builder, " (1)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822453, builder, " (300g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821957, builder, " (3 tbs)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822162, builder, " (1 tbs)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822105, builder, " (1 Litre)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822129, builder, " (3 tsp)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822131, builder, " (400g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821941, builder, " (1/2 )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822272, builder, " (150g)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131822051, builder, " (Pinch)###", ingredients).append(activityRef.get().getString(2131821932)).append(" (Pinch)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*TunisianLambSoup.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823745), " ", Locale.ROOT), ingredients);

            //Tuna and Egg Briks
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823746), " ", Locale.ROOT), activityRef.get().getString(2131821038));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823746))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823746));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823746), " ", Locale.ROOT), activityRef.get().getString(2131824033));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822395, builder, " (2 tbs)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822019, builder, " (8)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822453, builder, " (200g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822025, builder, " (4)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822585, builder, " (1 can )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822017, builder, " (2)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821994, builder, " (Dash)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822473, builder, " (4 Chopped)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821997, builder, " (1/4 )###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131821941, builder, " (1 tbs)###", ingredients).append(activityRef.get().getString(2131822219)).append(" (4 tbs)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*TunaandEggBriks.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823746), " ", Locale.ROOT), ingredients);

            //Tamiya
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823748), " ", Locale.ROOT), activityRef.get().getString(2131821044));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823748))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823748));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823748), " ", Locale.ROOT), activityRef.get().getString(2131824035));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822259, builder, " (3 cups )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822019, builder, " (6)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822128, builder, " (4)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822636, builder, " (1/4 cup)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822162, builder, " (2 tsp)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822040, builder, " (1 tsp )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822140, builder, " (1/2 tsp)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131822029, builder, " (Spinkling)###", ingredients).append(activityRef.get().getString(2131821971)).append(" (As required)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Tamiya.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823748), " ", Locale.ROOT), ingredients);

            //Tonkatsu pork
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823749), " ", Locale.ROOT), activityRef.get().getString(2131821041));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823749))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823749));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823749), " ", Locale.ROOT), activityRef.get().getString(2131824036));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822203, builder, " (4)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822029, builder, " (100g )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822017, builder, " (2 Beaten )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821989, builder, " (100g )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821971, builder, " (Fry)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822629, builder, " (2 tbs)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822018, builder, " (2 tbs)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131821979, builder, " (1 tbs)###", ingredients).append(activityRef.get().getString(2131821918)).append(" (2 tblsp )###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Tonkatsupork.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823749), " ", Locale.ROOT), ingredients);

            //Traditional Croatian Goulash
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823750), " ", Locale.ROOT), activityRef.get().getString(2131821043));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823750))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823750));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823750), " ", Locale.ROOT), activityRef.get().getString(2131824037));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822615, builder, " (500g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822618, builder, " (2 chopped)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822595, builder, " (2 chopped)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822484, builder, " (2 cloves)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821928, builder, " (2)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821927, builder, " (200ml)###", ingredients);
            // '2 Litres' has only an uppercase L, so no unit applies.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822217, builder, " (2 Litres)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822606, builder, " (3 tbs)###", ingredients);
            // '1tbsp' contains no tested unit and takes the portion default.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822051, builder, " (1tbsp)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821932, builder, " (1/2 tsp)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131822009, builder, " (1/2 tsp)###", ingredients).append(activityRef.get().getString(2131821971)).append(" (2 tbs)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*TraditionalCroatianGoulash.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823750), " ", Locale.ROOT), ingredients);

            //Vegan Lasagna
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823751), " ", Locale.ROOT), activityRef.get().getString(2131821037));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823751))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823751));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823751), " ", Locale.ROOT), activityRef.get().getString(2131824038));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822588, builder, " (1 cups)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822333, builder, " (1)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822057, builder, " (1)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822589, builder, " (1 small)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822367, builder, " (sprinking)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822590, builder, " (150g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822591, builder, " (10)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822592, builder, " (35g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822593, builder, " (4 tablespoons)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822594, builder, " (300ml)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131822596, builder, " (1.5 teaspoons)###", ingredients).append(activityRef.get().getString(2131822597)).append(" (1 teaspoon)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*VeganLasagna.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823751), " ", Locale.ROOT), ingredients);

            //Vegan Chocolate Cake
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823752), " ", Locale.ROOT), activityRef.get().getString(2131821037));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823752))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823752));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823752), " ", Locale.ROOT), activityRef.get().getString(2131824039));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822598, builder, " (1 1/4 cup)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822599, builder, " (1/2 cup)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822600, builder, " (1/3 cup raw)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822601, builder, " (1 tsp)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822602, builder, " (2)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822603, builder, " (1/2 cup)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131822604, builder, " (1 tsp)###", ingredients).append(activityRef.get().getString(2131822449)).append(" (1/2 cup boiling)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*VeganChocolateCake.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823752), " ", Locale.ROOT), ingredients);

            //Vietnamese Grilled Pork (bun-thit-nuong)
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823753), " ", Locale.ROOT), activityRef.get().getString(2131821041));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823753))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823753));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823753), " ", Locale.ROOT), activityRef.get().getString(2131824040));
            builder = new StringBuilder();
            // '1.5 pounds sliced' contains 'l' and fails to parse in the litre branch.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821992, builder, " (1.5 pounds sliced)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822605, builder, " (1 package thin)###", ingredients);
            // '4-6' has no unit and takes the portion default.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822607, builder, " (4-6)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822106, builder, " (3 tablespoons minced)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822484, builder, " (1.5 tablespoons minced garlic)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822073, builder, " (\u00bc cup)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822415, builder, " (1 tablespoon)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822099, builder, " (\u00bd tablespoon thick)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821932, builder, " (\u00bd tablespoon)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822395, builder, " (3 tablespoons)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821997, builder, " (Sliced)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131821944, builder, " (Leaves)###", ingredients).append(activityRef.get().getString(2131822343)).append(" (Crushed)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*VietnameseGrilledPork(bun-thit-nuong).jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823753), " ", Locale.ROOT), ingredients);

            //Venetian Duck Ragu
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823754), " ", Locale.ROOT), activityRef.get().getString(2131821042));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823754))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823754));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823754), " ", Locale.ROOT), activityRef.get().getString(2131824041));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822395, builder, " (1 tbls)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822220, builder, " (4)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822618, builder, " (2 finely chopped)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822484, builder, " (2 cloves minced)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821973, builder, " (2 tsp ground)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822632, builder, " (2 tsp)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821927, builder, " (250ml)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822120, builder, " (800g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822124, builder, " (1)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822561, builder, " (3 sprigs)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822572, builder, " (2)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822073, builder, " (1 tsp )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821995, builder, " (2 tbs)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131822608, builder, " (600g)###", ingredients).append(activityRef.get().getString(2131822034)).append(" (Grated)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*VenetianDuckRagu.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823754), " ", Locale.ROOT), ingredients);

            //Vegetarian Casserole
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823755), " ", Locale.ROOT), activityRef.get().getString(2131821044));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823755))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823755));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823755), " ", Locale.ROOT), activityRef.get().getString(2131824042));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822637, builder, " (1)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822461, builder, " (1)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822484, builder, " (3 cloves)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822009, builder, " (1 tsp )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822162, builder, " (\u00bd tsp)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822550, builder, " (1 tblsp )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822595, builder, " (3 Medium)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822638, builder, " (2 small stalks)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821966, builder, " (1)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822227, builder, " (1)###", ingredients);
            // '2 x 400g tins' becomes '2x400tins' in the gram branch and fails to parse.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821965, builder, " (2 x 400g tins)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822122, builder, " (250ml)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822207, builder, " (2 sliced)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131822550, builder, " (2 sprigs)###", ingredients).append(activityRef.get().getString(2131822177)).append(" (250g)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*VegetarianCasserole.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823755), " ", Locale.ROOT), ingredients);

            //Vegetarian Chilli
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823756), " ", Locale.ROOT), activityRef.get().getString(2131821044));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823756))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823756));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823756), " ", Locale.ROOT), activityRef.get().getString(2131824043));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822609, builder, " (400g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822311, builder, " (1 can )###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131822120, builder, " (1 can )###", ingredients).append(activityRef.get().getString(2131822610)).append(" (1 Packet)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*VegetarianChilli.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823756), " ", Locale.ROOT), ingredients);

            //Vegetable Shepherd's Pie
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823757), " ", Locale.ROOT), activityRef.get().getString(2131821043));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823757))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823757));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823757), " ", Locale.ROOT), activityRef.get().getString(2131824044));
            builder = new StringBuilder();
            // '3 Lbs' has only an uppercase L, so no unit applies.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822614, builder, " (3 Lbs)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822196, builder, " (3 Lbs)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822144, builder, " (1/2 cup )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822633, builder, " (1 oz )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822355, builder, " (3/4 cup )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822484, builder, " (6 cloves)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822611, builder, " (1 tsp )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822461, builder, " (3 cups )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821957, builder, " (2 tbsp)###", ingredients);
            // An amount of a single space is non-empty, so it enters the unit tests, matches none
            // and keeps the portion default.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822572, builder, " ( )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822395, builder, " ( )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822167, builder, " (2 cups )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822640, builder, " (8 cups )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821970, builder, " (2 tbsp)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821969, builder, " (2 tsp)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822561, builder, " (2 sprigs)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822636, builder, " ( )###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131822421, builder, " ( )###", ingredients).append(activityRef.get().getString(2131822253)).append(" ( )###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*VegetableShepherd'sPie.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823757), " ", Locale.ROOT), ingredients);

            //White chocolate creme brulee
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823759), " ", Locale.ROOT), activityRef.get().getString(2131821031));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823759))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823759));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823759), " ", Locale.ROOT), activityRef.get().getString(2131824046));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821942, builder, " (568ml)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822291, builder, " (100g )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822134, builder, " (Pod of)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822439, builder, " (6)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131821918, builder, " (2 tbs)###", ingredients).append(activityRef.get().getString(2131821918)).append(" (Top)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Whitechocolatecremebrulee.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823759), " ", Locale.ROOT), ingredients);

            //Wontons
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823760), " ", Locale.ROOT), activityRef.get().getString(2131821041));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823760))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823760));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823760), " ", Locale.ROOT), activityRef.get().getString(2131824047));
            builder = new StringBuilder();
            // '1lb' reaches the litre branch, leaves '1b' and fails to parse.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821992, builder, " (1lb)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822128, builder, " (3 chopped)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822117, builder, " (1 tsp )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821969, builder, " (1 tbs)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821972, builder, " (1 tsp )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822595, builder, " (3 finely chopped)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822638, builder, " (3 finely chopped)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822019, builder, " (6 chopped)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822612, builder, " (1 Packet)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131822006, builder, " (Fry)###", ingredients).append(activityRef.get().getString(2131822217)).append(" (Bottle)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Wontons.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823760), " ", Locale.ROOT), ingredients);

            //Walnut Roll Gužvara
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823761), " ", Locale.ROOT), activityRef.get().getString(2131821031));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823761))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823761));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823761), " ", Locale.ROOT), activityRef.get().getString(2131824048));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822029, builder, " (450g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821918, builder, " (55g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821960, builder, " (2 parts )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822051, builder, " (1/2 tsp)###", ingredients);
            // '6 oz ' matches no unit branch.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821995, builder, " (6 oz )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822017, builder, " (2 Beaten )###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821929, builder, " (30g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822155, builder, " (140g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821929, builder, " (85g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822157, builder, " (85g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821973, builder, " (1 tsp )###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131821995, builder, " (To Glaze)###", ingredients).append(activityRef.get().getString(2131821952)).append(" (To Glaze)###").toString());
            // The escape inserts one Unicode letter into the photo name, which refreshList handles
            // as ordinary text.
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*WalnutRollGu\u017evara.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823761), " ", Locale.ROOT), ingredients);

            //Yaki Udon
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823762), " ", Locale.ROOT), activityRef.get().getString(2131821044));

            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823762))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823762));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823762), " ", Locale.ROOT), activityRef.get().getString(2131824049));
            builder = new StringBuilder();
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822613, builder, " (250g)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821972, builder, " (2 tbs)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822461, builder, " (1 sliced)###", ingredients);
            // '0.25' has no unit and takes the portion default.
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822011, builder, " (0.25)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822198, builder, " (10)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822019, builder, " (4)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131822314, builder, " (4 tbsp)###", ingredients);
            builder = TransportContextLoader.appendStringResource(activityRef.get(), 2131821969, builder, " (2 tbs)###", ingredients);
            ingredients.add(TransportContextLoader.appendStringResource(activityRef.get(), 2131821918, builder, " (1 tblsp )###", ingredients).append(activityRef.get().getString(2131822018)).append(" (1 tblsp )###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*YakiUdon.jpg}", ingredients);
            // This is the last recipe of the built-in set. addCalories runs after this method
            // returns and annotates these lists along with the extras.
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823762), " ", Locale.ROOT), ingredients);
        }
    }
}
