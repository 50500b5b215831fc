/*
 * Background worker that writes the application's in-memory meal-planning data to text files in
 * the app's private files directory, and can then ask the three home screen widget providers to
 * refresh. Each incoming intent carries boolean extras that pick which collections to save.
 * onHandleIntent reads the collections from the MealPlannerApp instance, turns each selected one
 * into text with one of the static helpers below, and hands the text to writeReplacing. The extras
 * of the last handled intent are kept so onTaskRemoved can schedule a restart with the same
 * request.
 */
package com.pellato.weeklymealplanner;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.pellato.weeklymealplanner.widget.DayWidget;
import com.pellato.weeklymealplanner.widget.LargeWidget;
import com.pellato.weeklymealplanner.widget.MediumWidget;

import app.callbacks.NutritionLookup;
import app.callbacks.TransportContextLoader;
import app.listeners.CallbackDispatcher;
import app.popup.MealUtils;
import app.util.StringJoiner;
import app.util.AppUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Dataservice extends IntentService {
    /**
     * Extras of the most recently handled intent. This stays null until the first intent arrives,
     * and onTaskRemoved schedules a restart only when it is set.
     */
    public Bundle extras;

    /**
     * IntentService uses this name for its worker thread. Intents are handled one at a time on
     * that thread, never on the main thread.
     */
    public Dataservice() {
        super("Dataservice");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // Without an intent there are no flags to read, so nothing is written and no widget update
        // is sent.
        if (intent == null) {
            return;
        }
        MealPlannerApp app = (MealPlannerApp) this.getApplication();
        if (app == null) {
            return;
        }
        // Saved before any writing starts, so a restart scheduled by onTaskRemoved replays the
        // same flags.
        this.extras = intent.getExtras();
        // These are references to the application's live collections. The helpers iterate them in
        // place, and nothing is copied first.
        Map<Long, String[]> weekPlan = app.mealsById;
        Map<Long, String[]> closedDays = app.mealsByDay;
        Map<Long, String[]> dailyNotes = app.snapshotById;
        ArrayList<String> reserveIdArr = app.favoriteIds;
        ArrayList<String> reserveNameArr = app.recipeNames;
        ArrayList<String> suggestionsArr = app.ingredientNames;
        ArrayList<String> categoriesArr = app.historyKeys;
        boolean updateWidget = intent.getBooleanExtra("updateWidget",
                false);
        Map<String, List<String>> recipeMapping = app.categoryItems;
        Map<String, String> recipeInstructionsMapping = app.settings;
        Map<String, String[]> ingredientsMapping = app.rowsByKey;
        Map<String, String> catMappingArr = app.labels;
        Map<Long, Map<String, String>> snackPlan = app.recipesById;
        Map<Long, Map<String, String>> snackPlanDetail = app.recipesByDate;
        Map<String, String> shoppingImageSyncMapping = app.titles;
        ArrayList<String> importedRecipes = app.importedRecipes;
        // With deleteRecipe set, the guarded sections below write a collection even when it is
        // empty. Without it, an empty collection leaves the existing file as it is.
        boolean deleteRecipes = intent.getBooleanExtra(
                "deleteRecipe", false);
        // WEEK PLAN
        if (weekPlan != null
                && intent.getBooleanExtra("weekPlan", false)) {
            // Each section has its own try with an empty catch. A failure while building one file,
            // such as a null meal array, skips only that file, and the later sections and the
            // widget refresh still run.
            try {
                // closedDays must not be null here, because weekPlanCsv reads it for every day; a
                // null map would end this section in the catch.
                String value = weekPlanCsv(weekPlan, closedDays);
                File file = new File(this.getFilesDir().getPath()
                        + "/weekplanner.csv");

                writeReplacing(file, value);
            } catch (Exception exception) {
            }
        }
        // DAILY NOTES
        if (dailyNotes != null
                && intent.getBooleanExtra("dailyNotes", false)) {
            try {
                String value = dailyNotesCsv(dailyNotes);
                File file = new File(this.getFilesDir().getPath()
                        + "/dailyNotes.csv");

                writeReplacing(file, value);
            } catch (Exception exception) {
            }
        }
        // SNACKPLAN
        if (snackPlan != null
                && intent.getBooleanExtra("snackPlan", false)) {
            try {
                String value = snacksCsv(snackPlan);
                File file = new File(this.getFilesDir().getPath()
                        + "/snacks.csv");

                writeReplacing(file, value);
            } catch (Exception exception) {
            }
        }
        // SNACKPLAN detail
        if (snackPlanDetail != null
                && intent.getBooleanExtra("snackPlanDetail", false)) {
            try {
                String value = snackDetailsCsv(snackPlanDetail);
                File file = new File(this.getFilesDir().getPath()
                        + "/snackdetails.csv");

                writeReplacing(file, value);
            } catch (Exception exception) {
            }
        }
        // EXTRAMEALS
        if (reserveIdArr != null
                && intent.getBooleanExtra("extraMeals", false)) {
            try {
                // reserveCsv walks the two lists by index, so the name list must be at least as
                // long as the id list.
                String value = reserveCsv(reserveIdArr, reserveNameArr);
                File file = new File(this.getFilesDir().getPath()
                        + "/reserve.csv");

                writeReplacing(file, value);
            } catch (Exception exception) {
            }
        }
        // SUGGESTIONS
        if (suggestionsArr != null
                && intent.getBooleanExtra("suggestions", false)
                && (deleteRecipes || !suggestionsArr.isEmpty())) {
            // The emptiness guard means an empty list replaces the saved suggestions only when
            // deleteRecipe asks for it.
            try {
                // An empty exclusion list is passed, so every suggestion is written.
                String value = suggestionsCsv(suggestionsArr,
                        new ArrayList<String>());
                File file = new File(this.getFilesDir().getPath()
                        + "/suggesties.csv");

                writeReplacing(file, value);
            } catch (Exception exception) {
            }
        }
        // IMPORTED RECIPES
        if (importedRecipes != null
                && intent.getBooleanExtra("importedRecipes", false)) {
            try {
                // Same layout as suggestionsCsv but without the empty check, so an empty list
                // writes an empty file. Ids are trimmed and lower-cased with Locale.ROOT so the
                // result does not depend on the device language.
                String strValue = "";
                for (String id : importedRecipes) {
                    strValue = AppUtils.newBuilder(strValue)
                            .append(System.lineSeparator())
                            .append(id.trim().toLowerCase(Locale.ROOT))
                            .toString();
                }
                File file = new File(this.getFilesDir().getPath()
                        + "/importedRecipes.csv");

                writeReplacing(file, strValue);
            } catch (Exception exception) {
            }
        }
        // CATEGORIES
        if (categoriesArr != null
                && intent.getBooleanExtra("categories", false)) {
            try {
                // Categories are written as given, with no trimming or case change.
                String strValue = joinLines(categoriesArr);
                File file = new File(this.getFilesDir().getPath()
                        + "/categories.csv");

                writeReplacing(file, strValue);
            } catch (Exception exception) {
            }
        }
        // CATMAPPING
        if (catMappingArr != null
                && intent.getBooleanExtra("catMapping", false)
                && (deleteRecipes || !catMappingArr.isEmpty())) {
            try {
                // No keys are excluded. The same guard as above keeps an empty map from replacing
                // the file unless deleteRecipe is set.
                String strValue = encodeMapEntries(catMappingArr,
                        new ArrayList<String>());
                File file = new File(this.getFilesDir().getPath()
                        + "/catMapping.csv");

                writeReplacing(file, strValue);
            } catch (Exception exception) {
            }
        }
        // RECIPEMAPPING
        if (recipeMapping != null
                && intent.getBooleanExtra("recipeMapping", false)
                && (deleteRecipes || !recipeMapping.isEmpty())) {
            try {
                String strValue = recipesCsv(recipeMapping,
                        new ArrayList<String>());
                File file = new File(this.getFilesDir().getPath()
                        + "/recipes.csv");

                writeReplacing(file, strValue);
            } catch (Exception exception) {
            }
        }
        // RECIPE INSTRUCTIONS
        if (recipeInstructionsMapping != null
                && intent.getBooleanExtra("recipeInstructions", false)
                && (deleteRecipes || !recipeInstructionsMapping.isEmpty())) {
            try {
                String strValue = instructionsCsv(recipeInstructionsMapping,
                        new ArrayList<String>());
                File file = new File(this.getFilesDir().getPath()
                        + "/recipe_instructions.csv");

                writeReplacing(file, strValue);
            } catch (Exception exception) {
            }
        }
        // INGREDIENTS
        if (ingredientsMapping != null
                && intent.getBooleanExtra("ingredients", false)) {
            try {
                String strValue = ingredientsCsv(ingredientsMapping);
                File file = new File(this.getFilesDir().getPath()
                        + "/ingredients.csv");

                writeReplacing(file, strValue);
            } catch (Exception exception) {
            }
        }
        // SHOPPING IMAGE SYNC MAPPING
        if (shoppingImageSyncMapping != null
                && intent.getBooleanExtra("imageSyncMapping", false)) {
            try {
                String strValue = shoppingSyncCsv(
                        shoppingImageSyncMapping);
                File file = new File(this.getFilesDir().getPath()
                        + "/shopping_image_sync_mapping.csv");

                writeReplacing(file, strValue);
            } catch (Exception exception) {
            }
        }
        // Runs after every selected file has been written or skipped, whether or not any write
        // succeeded.
        if (updateWidget) {
            // widget updaten
            Intent updateDayWidget = new Intent(Dataservice.this,
                    DayWidget.class);
            updateDayWidget.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager widgetDayManager = AppWidgetManager
                    .getInstance(getApplication());
            ComponentName dayWidgetName = new ComponentName(getApplication(),
                    DayWidget.class);
            int[] widgetDayIds = widgetDayManager
                    .getAppWidgetIds(dayWidgetName);
            updateDayWidget.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                    widgetDayIds);
            sendBroadcast(updateDayWidget);

            // widget updaten
            Intent updateMediumWidget = new Intent(Dataservice.this,
                    MediumWidget.class);
            updateMediumWidget
                    .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager widgetMediumManager = AppWidgetManager
                    .getInstance(getApplication());
            ComponentName mediumWidgetName = new ComponentName(
                    getApplication(), MediumWidget.class);
            int[] widgetMediumIds = widgetMediumManager
                    .getAppWidgetIds(mediumWidgetName);
            updateMediumWidget.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                    widgetMediumIds);
            sendBroadcast(updateMediumWidget);

            // widget updaten
            Intent updateLargeWidget = new Intent(Dataservice.this,
                    LargeWidget.class);
            updateLargeWidget
                    .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager widgetLargeManager = AppWidgetManager
                    .getInstance(getApplication());
            ComponentName largeWidgetName = new ComponentName(getApplication(),
                    LargeWidget.class);
            int[] widgetLargeIds = widgetLargeManager
                    .getAppWidgetIds(largeWidgetName);
            updateLargeWidget.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                    widgetLargeIds);
            sendBroadcast(updateLargeWidget);
        }
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        // Re-creates an intent for this same service class so the last request can run again after
        // the app's task is swiped away.
        Intent restartService = new Intent(getApplicationContext(),
                this.getClass());
        // Without saved extras there is no request to repeat, so only the default handling runs.
        if (this.extras != null) {
            restartService.putExtras(this.extras);
            restartService.setPackage(getPackageName());

            // Request code 1 with FLAG_ONE_SHOT makes the pending intent usable once.
            // FLAG_IMMUTABLE keeps a receiver from filling in its extras.
            PendingIntent restartServicePI = PendingIntent.getService(
                    getApplicationContext(), 1, restartService,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            // Restart the service once it has been killed android
            AlarmManager alarmService = (AlarmManager) getApplicationContext()
                    .getSystemService(Context.ALARM_SERVICE);
            // ELAPSED_REALTIME counts from boot and does not wake the device. The restart
            // therefore fires about one second later, or at the next wake if the device is asleep.
            alarmService.set(AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime() + 1000, restartServicePI);

            super.onTaskRemoved(rootIntent);
        } else {
            super.onTaskRemoved(rootIntent);
        }
    }

    /**
     * Writes value to a temporary file beside file and then renames it over file, so a failed
     * write leaves the previous file in place. The error is logged and not rethrown.
     */
    private static void writeReplacing(File file, String value) {
        // The temporary file sits in the same directory as the target, so renameTo stays within
        // one file system.
        File tmpFile = new File(file.getPath() + ".tmp");
        try {
            try (BufferedWriter bw = new BufferedWriter(new FileWriter(tmpFile))) {
                bw.write(value);
            }
            // renameTo reports failure by returning false rather than throwing. Turning it into an
            // IOException sends it through the same cleanup and logging path.
            if (!tmpFile.renameTo(file)) {
                throw new IOException("Could not replace " + file.getName());
            }
        } catch (IOException e) {
            // Removes a partly written temporary file so a stale .tmp is not left beside the real
            // one.
            tmpFile.delete();
            Log.e("Dataservice", file.getName() + " not saved", e);
        }
    }

    /**
     * Puts a line separator before each string. For example, [a, b] gives separator, a, separator,
     * b, and an empty list gives an empty string.
     */
    public static String joinLines(ArrayList<String> ids) {
        String strValue = "";
        for (String id : ids) {
            strValue = AppUtils.newBuilder(strValue)
                    .append(System.lineSeparator())
                    .append(id)
                    .toString();
        }
        return strValue;
    }

    /**
     * Writes one key;value row per map entry, each preceded by a line separator, and skips keys
     * found in excludedKeys; a null exclusion list excludes nothing. Keys go through
     * escapeRecipeText and values through appendEncoded, whose return value replaces the
     * accumulated string.
     */
    public static String encodeMapEntries(
            Map<String, String> values, ArrayList<String> excludedKeys) {
        String strValue = "";
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (excludedKeys != null && excludedKeys.contains(entry.getKey())) {
                continue;
            }
            StringBuilder builder = AppUtils.newBuilder(strValue)
                    .append(System.lineSeparator())
                    .append(MealUtils.escapeRecipeText(entry.getKey()))
                    .append(";");
            strValue = TransportContextLoader.appendEncoded(entry.getValue(),
                    builder);
        }
        return strValue;
    }

    /**
     * Builds one row per day key: the day number, then one cell per meal, then one cell per
     * closed-day entry, each cell preceded by ';'. Null cells stay empty but keep their separator,
     * so column positions hold. Example: day 3 with meals [a, null] and no closed-day data gives
     * 3, then two meal cells and 21 empty cells, 23 separators in all.
     */
    public static String weekPlanCsv(Map<Long, String[]> weekPlan, Map<Long, String[]> closedDays) {
        String strValue = "";
        String rowSeparator = System.lineSeparator();
        for (Long day : weekPlan.keySet()) {
            // Collect data to write for this day
            String[] meals = weekPlan.get(day);
            String[] closedDayData = closedDays.get(day);

            // A day missing from closedDays is padded with 21 nulls, so its row still ends in 21
            // empty cells.
            if (closedDayData == null) { // Make sure data structure for all days is
                // not null
                closedDayData = new String[21];
            }

            String rowStrValues = String.valueOf(day.longValue());

            // meals must not be null for any key; otherwise the loop throws and the caller skips
            // the whole file.
            for (String meal : meals) {
                rowStrValues = CallbackDispatcher.concat(rowStrValues, ";");
                if (meal != null) {
                    rowStrValues = TransportContextLoader.appendEncoded(meal,
                            AppUtils.newBuilder(rowStrValues));
                }
            }
            for (String closed : closedDayData) {
                rowStrValues = CallbackDispatcher.concat(rowStrValues, ";");
                if (closed != null) {
                    rowStrValues = TransportContextLoader.appendEncoded(closed,
                            AppUtils.newBuilder(rowStrValues));
                }
            }
            strValue = NutritionLookup.concatAll(
                    strValue, rowSeparator, rowStrValues);
        }
        return strValue;
    }

    /**
     * Same row layout as weekPlanCsv without the closed-day columns. A day's row has as many cells
     * as its array, and a null array throws.
     */
    public static String dailyNotesCsv(Map<Long, String[]> dailyNotes) {
        String strValue = "";
        String rowSeparator = System.lineSeparator();
        for (Long day : dailyNotes.keySet()) {
            String rowStrValues = String.valueOf(day.longValue());
            for (String cell : dailyNotes.get(day)) {
                rowStrValues = CallbackDispatcher.concat(rowStrValues, ";");
                if (cell != null) {
                    rowStrValues = TransportContextLoader.appendEncoded(cell,
                            AppUtils.newBuilder(rowStrValues));
                }
            }
            strValue = NutritionLookup.concatAll(
                    strValue, rowSeparator, rowStrValues);
        }
        return strValue;
    }

    /**
     * Writes one row per day: the day number followed by key and value pairs, each with its own
     * ';'. Entries whose value is null are left out entirely, key included, so a day holding only
     * null values keeps just its number.
     */
    public static String snacksCsv(Map<Long, Map<String, String>> snackPlan) {
        String strValue = "";
        for (Long day : snackPlan.keySet()) {
            String rowStrValues = String.valueOf(day.longValue());
            Map<String, String> dayPlan = snackPlan.get(day);
            for (Map.Entry<String, String> entry : dayPlan.entrySet()) {
                if (entry.getValue() != null) {
                    StringBuilder builder = CallbackDispatcher.newBuilderOf(rowStrValues, ";")
                            .append(MealUtils.escapeRecipeText(entry.getKey()))
                            .append(";");
                    rowStrValues = TransportContextLoader.appendEncoded(entry.getValue(),
                            builder);
                }
            }
            strValue = AppUtils.newBuilder(strValue)
                    .append(System.lineSeparator())
                    .append(rowStrValues)
                    .toString();
        }
        return strValue;
    }

    /**
     * Like snacksCsv, but every entry is written, including those with a null value, which are
     * passed to appendEncoded as they are.
     */
    public static String snackDetailsCsv(Map<Long, Map<String, String>> snackPlanDetail) {
        String strValue = "";
        for (Long day : snackPlanDetail.keySet()) {
            String rowStrValues = String.valueOf(day.longValue());
            Map<String, String> dayPlanDetail = snackPlanDetail.get(day);
            for (Map.Entry<String, String> entry : dayPlanDetail.entrySet()) {
                StringBuilder builder = CallbackDispatcher.newBuilderOf(rowStrValues, ";")
                        .append(MealUtils.escapeRecipeText(entry.getKey()))
                        .append(";");
                rowStrValues = TransportContextLoader.appendEncoded(entry.getValue(),
                        builder);
            }
            strValue = AppUtils.newBuilder(strValue)
                    .append(System.lineSeparator())
                    .append(rowStrValues)
                    .toString();
        }
        return strValue;
    }

    /**
     * Pairs ids and names by index into id;name rows, each preceded by a line separator. A null
     * name is written as an empty cell. A name list shorter than the id list throws
     * IndexOutOfBoundsException.
     */
    public static String reserveCsv(List<String> reserveIdArr, List<String> reserveNameArr) {
        String strValue = "";
        String rowSeparator = System.lineSeparator();
        for (int i = 0; i < reserveIdArr.size(); i++) {
            String name = reserveNameArr.get(i) == null ? "" : reserveNameArr.get(i);
            String id = reserveIdArr.get(i) == null ? null : reserveIdArr.get(i);
            String line = AppUtils.newBuilder(rowSeparator)
                    .append(MealUtils.escapeRecipeText(id))
                    .append(";")
                    .append(MealUtils.escapeRecipeText(name))
                    .toString();
            if (!line.contains(";")) {
                line = line.concat(";");
            }
            strValue = CallbackDispatcher.concat(strValue, line);
        }
        return strValue;
    }

    /**
     * Writes each suggestion trimmed and lower-cased with Locale.ROOT, one per line. Exclusions
     * are compared against that normalised form, so excluded entries must already be trimmed and
     * lower-cased. Duplicates are kept.
     */
    public static String suggestionsCsv(ArrayList<String> suggestionsArr,
                                        ArrayList<String> excludedSuggestions) {
        String strValue = "";
        for (String suggestion : suggestionsArr) {
            if (excludedSuggestions != null
                    && excludedSuggestions.contains(suggestion.trim().toLowerCase(Locale.ROOT))) {
                continue;
            }
            strValue = AppUtils.newBuilder(strValue)
                    .append(System.lineSeparator())
                    .append(suggestion.trim().toLowerCase(Locale.ROOT))
                    .toString();
        }
        return strValue;
    }

    /**
     * Writes one row per recipe: the escaped id, ';', then its escaped cells, and skips ids listed
     * in excludedRecipes. Each cell is followed by ':::', so cells [x, y] first build x:::y:::
     * (length 8). The trimString call runs only when that text is longer than the three-character
     * marker.
     */
    public static String recipesCsv(Map<String, List<String>> recipeMapping,
                                    ArrayList<String> excludedRecipes) {
        String strValue = "";
        for (Map.Entry<String, List<String>> el : recipeMapping.entrySet()) {
            String id = el.getKey();
            String lineData = "";
            if (excludedRecipes != null && excludedRecipes.contains(id)) {
                continue;
            }
            List<String> rowData = el.getValue();

            for (String cell : rowData) {
                lineData = AppUtils.newBuilder(lineData)
                        .append(MealUtils.escapeRecipeText(cell))
                        .append(":::")
                        .toString();
            }

            // An empty cell list leaves lineData empty and skips the trim, giving a row of just
            // the id and ';'.
            if (lineData.length() > 3) {
                lineData = CallbackDispatcher.trimString(3, 0, lineData);
            }

            lineData = System.lineSeparator()
                    + MealUtils.escapeRecipeText(id) + ";" + lineData;

            if (!lineData.contains(";")) {
                lineData = lineData.concat(";");
            }

            strValue = CallbackDispatcher.concat(strValue, lineData);
        }
        return strValue;
    }

    /**
     * Same key;value layout and exclusion rule as encodeMapEntries, with exclusions matched
     * against the map keys.
     */
    public static String instructionsCsv(Map<String, String> recipeInstructionsMapping,
                                         ArrayList<String> excludedRecipeIds) {
        String strValue = "";
        for (Map.Entry<String, String> entry : recipeInstructionsMapping.entrySet()) {
            if (excludedRecipeIds != null
                    && excludedRecipeIds.contains(entry.getKey())) {
                continue;
            }
            StringBuilder builder = AppUtils.newBuilder(strValue)
                    .append(System.lineSeparator())
                    .append(MealUtils.escapeRecipeText(entry.getKey()))
                    .append(";");
            strValue = TransportContextLoader.appendEncoded(entry.getValue(),
                    builder);
        }
        return strValue;
    }

    /**
     * Writes one row per entry: the key as given, then every value through escapeRecipeText, each
     * followed by ';', so rows end with a separator. Unlike the other writers, the key is not
     * escaped, and a null value array throws.
     */
    public static String ingredientsCsv(Map<String, String[]> ingredientsMapping) {
        String strValue = "";
        for (Map.Entry<String, String[]> entry : ingredientsMapping.entrySet()) {
            String ingredientRow = StringJoiner.appendAndBuild(new StringBuilder(""), entry.getKey(), ";");
            for (String value : entry.getValue()) {
                ingredientRow = AppUtils.newBuilder(ingredientRow)
                        .append(MealUtils.escapeRecipeText(value))
                        .append(";")
                        .toString();
            }
            strValue = AppUtils.newBuilder(strValue)
                    .append(System.lineSeparator())
                    .append(ingredientRow)
                    .toString();
        }
        return strValue;
    }

    /**
     * Same key;value rows as encodeMapEntries, with no exclusion list.
     */
    public static String shoppingSyncCsv(Map<String, String> shoppingImageSyncMapping) {
        String strValue = "";
        for (Map.Entry<String, String> entry : shoppingImageSyncMapping.entrySet()) {
            StringBuilder builder = AppUtils.newBuilder(strValue)
                    .append(System.lineSeparator())
                    .append(MealUtils.escapeRecipeText(entry.getKey()))
                    .append(";");
            strValue = TransportContextLoader.appendEncoded(entry.getValue(),
                    builder);
        }
        return strValue;
    }
}
