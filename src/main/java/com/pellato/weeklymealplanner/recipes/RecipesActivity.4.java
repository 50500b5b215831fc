package com.pellato.weeklymealplanner.recipes;

import app.listeners.CallbackDispatcher;

import app.compat2.ThemedActivity;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.AutoCompleteTextView;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import app.locale.LocaleCompat;
import app.callbacks.TextFormatter;
import app.callbacks.TransportContextLoader;
import app.popup.MealUtils;

public class RecipesActivity extends ThemedActivity {
    public Map<String, String[]> ingredientsByMeal;
    public Map<String, String> recipeName;
    public final ArrayList<String> recipeNames = new ArrayList<>();
    public final ArrayList<String> recipeTitles = new ArrayList<>();
    public boolean updating = false;
    public AutoCompleteTextView filterField, searchField;
    public HashMap imageUrlMap = new HashMap(), extras, prepTimes = new HashMap(), cookTimes = new HashMap();
    /**
     * When true, RecipeLoadTask skips all of its work.
     */
    public boolean loaded = false;

    // Reads each recipe's fields in the background and turns ISO-8601 prep and cook
    // durations (e.g. "PT1H30M") into readable text before handing them to saveRecipe.
    public static final class RecipeLoadTask extends AsyncTask {
        public final WeakReference<RecipesActivity> activityRef;

        /**
         * The activity is held only weakly, so this task does not keep it alive.
         */
        RecipeLoadTask(RecipesActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final Object doInBackground(Object[] voidArr) {
            Void[] voidArr2 = (Void[]) voidArr;
            Reference reference = activityRef;
            // Nothing is done once the activity is gone or finishing, or after loading has already
            // happened.
            if (reference.get() != null && !((RecipesActivity) reference.get()).isFinishing() && !((RecipesActivity) reference.get()).loaded) {
                // This stays "en" if reading the locale throws.
                String language = "en";
                try {
                    // On API 24 and above the primary locale of the locale list is used. Older
                    // versions read the single locale field.
                    language = (Build.VERSION.SDK_INT >= 24 ? LocaleCompat.getPrimaryLocale(((RecipesActivity) reference.get()).getResources().getConfiguration().getLocales()) : ((RecipesActivity) reference.get()).getResources().getConfiguration().locale).getLanguage();
                } catch (Exception ignored) {
                }
                ((RecipesActivity) reference.get()).prepTimes = new HashMap();
                ((RecipesActivity) reference.get()).cookTimes = new HashMap();
                ((RecipesActivity) reference.get()).imageUrlMap = new HashMap();
                HashMap hashMap = ((RecipesActivity) reference.get()).extras;
                // With no extras, no recipe is saved, but the lists and calories below are still
                // processed.
                if (hashMap != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                        String str = (String) entry.getKey();
                        Map map = (Map) entry.getValue();
                        // A missing key is passed to saveRecipe as null.
                        String obj = map.containsKey("imageUrls") ? map.get("imageUrls").toString() : null;
                        String obj2 = map.containsKey("ingredients") ? map.get("ingredients").toString() : null;
                        String obj3 = map.containsKey("instructions") ? map.get("instructions").toString() : null;
                        String obj4 = map.containsKey("servings") ? map.get("servings").toString() : null;
                        String obj5 = map.containsKey("url") ? map.get("url").toString() : null;
                        // This starts empty so that a minutes-only duration can be appended to it.
                        // There is no hours-empty branch below to reset it, unlike prepTime.
                        String cookTime = "";
                        String prepTime;
                        if (map.containsKey("prepTime")) {
                            String obj6 = map.get("prepTime").toString();
                            // Only durations starting with "PT" or "P0DT" are formatted. One with
                            // a day count, such as "P1DT2H", becomes null.
                            if (MealUtils.isValidValue(obj6) && (obj6.startsWith("PT") || obj6.startsWith("P0DT"))) {
                                String replace = obj6.replace("P0DT", "").replace("PT", "");
                                String hours;
                                if (replace.contains("H")) {
                                    hours = replace.substring(0, replace.indexOf("H"));
                                    try {
                                        // Zeros are stripped only for this parse check, so "10" is
                                        // tested as "1" while hours keeps "10". Non-numeric text
                                        // such as "1.5" throws here and leaves hours empty.
                                        Integer.parseInt(hours.replace("0", ""));
                                    } catch (Exception ignored) {
                                        hours = "";
                                    }
                                    // An all-zero count such as "0" or "00" also ends up empty, so
                                    // a zero part is never shown.
                                    if (hours.replace("0", "").isEmpty()) {
                                        hours = "";
                                    }
                                    // The remainder from this call is where the minutes are
                                    // searched next.
                                    replace = TransportContextLoader.substringAfter(1, replace, "H");
                                } else {
                                    hours = "";
                                }
                                String minutes;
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
                                // When both parts are empty, for example "PT0M" or "PT0H0M", the
                                // duration is null rather than an empty string.
                                if (MealUtils.isValidValue(hours.concat(minutes))) {
                                    if (MealUtils.isValidValue(hours)) {
                                        // A count of "1" or "01" takes a different string resource
                                        // from other counts, so the padded form is matched as
                                        // well.
                                        if (!"1".equals(hours) && !"01".equals(hours)) {
                                            prepTime = CallbackDispatcher.newBuilderOf(hours, " ").append(((RecipesActivity) reference.get()).getString(2131821901)).toString();
                                        } else {
                                            prepTime = CallbackDispatcher.newBuilderOf(hours, " ").append(((RecipesActivity) reference.get()).getString(2131821900)).toString();
                                        }
                                        if (MealUtils.isValidValue(minutes)) {
                                            // The joining space is added only when minutes follow.
                                            // For example "PT1H30M" gives "1 ", the resource text,
                                            // a space, then "30 " and the minute resource text.
                                            prepTime = CallbackDispatcher.concat(prepTime, " ");
                                        }
                                    } else {
                                        // With no hours this starts empty, so minute text can be
                                        // appended without a leading "null".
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
                                    cookTime = null;
                                }
                            } else {
                                cookTime = null;
                            }
                        } else {
                            cookTime = null;
                        }
                        String obj8 = map.containsKey("calories") ? map.get("calories").toString() : null;
                        // A failing saveRecipe is ignored for that entry only, so the remaining
                        // recipes still load.
                        try {
                            ((RecipesActivity) reference.get()).saveRecipe(str, obj, obj2, obj3, obj4, obj5, prepTime, cookTime, obj8);
                        } catch (Exception ignored) {
                        }
                    }
                }
                // The extra recipe lists are loaded only when the device language is English. They
                // also load when the locale lookup failed, because the default is "en".
                if ("en".equalsIgnoreCase(language)) {
                    ((RecipesActivity) reference.get()).populateRecipes();
                    ((RecipesActivity) reference.get()).populateRecipes2();
                    ((RecipesActivity) reference.get()).loadRecipes();
                    ((RecipesActivity) reference.get()).loadRecipes2();
                }
                ((RecipesActivity) reference.get()).addCalories();
            }
            // The result is unused. All output goes straight into the activity.
            return null;
        }
    }
}
