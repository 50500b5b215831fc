/*
 * Handles one intent at a time on an IntentService worker thread. It gathers shopping, fridge,
 * store, suggestion, section and mapping data, turns each dataset into text with the static build
 * methods, overwrites one CSV file per dataset in the app's files directory, then broadcasts an
 * update to every ShoppingWidget. Data comes from MealPlannerApp fields, or from serializable
 * extras when a field is null or the fallback is requested. Apart from the two section lists, a
 * dataset is written only when its boolean flag extra is true. Each write has its own try block,
 * so one failure does not stop the others.
 */
package com.pellato.weeklymealplanner.shoppinglist;

import app.util.AppUtils;

import app.callbacks.TransportContextLoader;

import app.popup.MealUtils;

import android.app.IntentService;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.widget.ShoppingWidget;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShoppingService extends IntentService {

    public ShoppingService() {
        super("ShoppingService");
    }

    // one line per row, fields separated by ';'
    public static String buildOldShoppingListCsv(List<String[]> list) {
        // The text starts empty and every written row begins with System.lineSeparator(), so the
        // result starts with a separator, has none at the end, and is empty for an empty list.
        String csvBuilder = "";
        for (String[] oldShoppingListItem : list) {
            // A zero-length row gives null here and matches no branch below, so it is skipped, as
            // is any row with more than five fields.
            String item0 = oldShoppingListItem.length > 0 ? oldShoppingListItem[0] : null;
            // A one-field row {a} becomes separator + escape(a) + ";".
            if (oldShoppingListItem.length == 1) {
                csvBuilder = AppUtils.newBuilder(csvBuilder)
                        .append(System.lineSeparator())
                        .append(MealUtils.escapeRecipeText(item0)).append(";")
                        .toString();
            } else if (oldShoppingListItem.length == 2) {
                String item1 = oldShoppingListItem[1];
                // A null second field is dropped, so the row is written exactly like a one-field
                // row.
                if (item1 == null) {
                    csvBuilder = AppUtils.newBuilder(csvBuilder)
                            .append(System.lineSeparator())
                            .append(MealUtils.escapeRecipeText(item0)).append(";")
                            .toString();
                } else {
                    // appendEncoded gets the last field and the builder holding the row so far,
                    // and returns the whole text, which replaces csvBuilder.
                    csvBuilder = TransportContextLoader.appendEncoded(item1,
                            AppUtils.newBuilder(csvBuilder)
                                    .append(System.lineSeparator())
                                    .append(MealUtils.escapeRecipeText(item0)).append(";"));
                }
            } else if (oldShoppingListItem.length == 3) {
                String item1 = oldShoppingListItem[1];
                String item2 = oldShoppingListItem[2];
                // A null second field becomes an empty field, so later fields keep their column.
                // Only this field gets that substitution; nulls further along go to
                // escapeRecipeText or appendEncoded unchanged.
                if (item1 == null) item1 = "";
                csvBuilder = TransportContextLoader.appendEncoded(item2,
                        AppUtils.newBuilder(csvBuilder)
                                .append(System.lineSeparator())
                                .append(MealUtils.escapeRecipeText(item0)).append(";")
                                .append(MealUtils.escapeRecipeText(item1)).append(";"));
            } else if (oldShoppingListItem.length == 4) {
                String item1 = oldShoppingListItem[1];
                String item2 = oldShoppingListItem[2];
                String item3 = oldShoppingListItem[3];
                if (item1 == null) item1 = "";
                // For every length the last field goes through appendEncoded and all earlier
                // fields through escapeRecipeText, each followed by ';'.
                csvBuilder = TransportContextLoader.appendEncoded(item3,
                        AppUtils.newBuilder(csvBuilder)
                                .append(System.lineSeparator())
                                .append(MealUtils.escapeRecipeText(item0)).append(";")
                                .append(MealUtils.escapeRecipeText(item1)).append(";")
                                .append(MealUtils.escapeRecipeText(item2)).append(";"));
            } else if (oldShoppingListItem.length == 5) {
                String item1 = oldShoppingListItem[1];
                String item2 = oldShoppingListItem[2];
                String item3 = oldShoppingListItem[3];
                String item4 = oldShoppingListItem[4];
                if (item1 == null) item1 = "";
                csvBuilder = TransportContextLoader.appendEncoded(item4,
                        AppUtils.newBuilder(csvBuilder)
                                .append(System.lineSeparator())
                                .append(MealUtils.escapeRecipeText(item0)).append(";")
                                .append(MealUtils.escapeRecipeText(item1)).append(";")
                                .append(MealUtils.escapeRecipeText(item2)).append(";")
                                .append(MealUtils.escapeRecipeText(item3)).append(";"));
            }
        }
        return csvBuilder;
    }

    /**
     * Writes each store name on its own line, unescaped and without ';'. Null and whitespace-only
     * names are skipped, so ["A", " ", null, "B"] gives separator A separator B.
     */
    public static String buildStoresCsv(List<String> list) {
        String csvBuilder = "";
        for (String storeName : list) {
            if (storeName != null && storeName.trim().length() > 0) {
                csvBuilder = AppUtils.newBuilder(csvBuilder)
                        .append(System.lineSeparator()).append(storeName)
                        .toString();
            }
        }
        return csvBuilder;
    }

    // one line per row, fields separated by ';'
    public static String buildShoppingListCsv(List<String[]> list) {
        String csvBuilder = "";
        for (String[] shoppingListItem : list) {
            // Same row layout as buildOldShoppingListCsv: rows of length 0 or longer than five are
            // skipped, and the last field goes through appendEncoded.
            String shopping0 = shoppingListItem.length > 0 ? shoppingListItem[0] : null;
            if (shoppingListItem.length == 1) {
                csvBuilder = AppUtils.newBuilder(csvBuilder)
                        .append(System.lineSeparator())
                        .append(MealUtils.escapeRecipeText(shopping0)).append(";")
                        .toString();
            } else if (shoppingListItem.length == 2) {
                String shopping1 = shoppingListItem[1];
                // A null second field of a two-field row is dropped, leaving the line of a
                // one-field row.
                if (shopping1 == null) {
                    csvBuilder = AppUtils.newBuilder(csvBuilder)
                            .append(System.lineSeparator())
                            .append(MealUtils.escapeRecipeText(shopping0)).append(";")
                            .toString();
                } else {
                    csvBuilder = TransportContextLoader.appendEncoded(shopping1, AppUtils.newBuilder(csvBuilder)
                            .append(System.lineSeparator())
                            .append(MealUtils.escapeRecipeText(shopping0)).append(";")
                    );
                }
            } else if (shoppingListItem.length == 3) {
                String shopping1 = shoppingListItem[1];
                String shopping2 = shoppingListItem[2];
                // Turning a null second field into an empty one keeps the column count fixed for
                // the three-, four- and five-field rows.
                if (shopping1 == null) shopping1 = "";
                csvBuilder = TransportContextLoader.appendEncoded(shopping2, AppUtils.newBuilder(csvBuilder)
                        .append(System.lineSeparator())
                        .append(MealUtils.escapeRecipeText(shopping0)).append(";")
                        .append(MealUtils.escapeRecipeText(shopping1)).append(";"));
            } else if (shoppingListItem.length == 4) {
                String shopping1 = shoppingListItem[1];
                String shopping2 = shoppingListItem[2];
                String shopping3 = shoppingListItem[3];
                if (shopping1 == null) shopping1 = "";
                csvBuilder = TransportContextLoader.appendEncoded(shopping3, AppUtils.newBuilder(csvBuilder)
                        .append(System.lineSeparator())
                        .append(MealUtils.escapeRecipeText(shopping0)).append(";")
                        .append(MealUtils.escapeRecipeText(shopping1)).append(";")
                        .append(MealUtils.escapeRecipeText(shopping2)).append(";"));
            } else if (shoppingListItem.length == 5) {
                String shopping1 = shoppingListItem[1];
                String shopping2 = shoppingListItem[2];
                String shopping3 = shoppingListItem[3];
                String shopping4 = shoppingListItem[4];
                if (shopping1 == null) shopping1 = "";
                csvBuilder = TransportContextLoader.appendEncoded(shopping4, AppUtils.newBuilder(csvBuilder)
                        .append(System.lineSeparator())
                        .append(MealUtils.escapeRecipeText(shopping0)).append(";")
                        .append(MealUtils.escapeRecipeText(shopping1)).append(";")
                        .append(MealUtils.escapeRecipeText(shopping2)).append(";")
                        .append(MealUtils.escapeRecipeText(shopping3)).append(";"));
            }
        }
        return csvBuilder;
    }

    /**
     * Accepts rows of one to three fields; rows of any other length are skipped without touching
     * meal[0], so empty rows cause no exception.
     */
    public static String buildFridgeItemsCsv(List<String[]> list) {
        String csvBuilder = "";
        for (String[] meal : list) {
            // A two-field row with a null second field is written like a one-field row. In a
            // three-field row the second field goes to escapeRecipeText even when null.
            if (meal.length == 1 || (meal.length == 2 && meal[1] == null)) {
                csvBuilder = AppUtils.newBuilder(csvBuilder)
                        .append(System.lineSeparator())
                        .append(MealUtils.escapeRecipeText(meal[0])).append(";")
                        .toString();
            } else if (meal.length == 2) {
                csvBuilder = TransportContextLoader.appendEncoded(meal[1], AppUtils.newBuilder(csvBuilder)
                        .append(System.lineSeparator())
                        .append(MealUtils.escapeRecipeText(meal[0])).append(";"));
            } else if (meal.length == 3) {
                csvBuilder = TransportContextLoader.appendEncoded(meal[2], AppUtils.newBuilder(csvBuilder)
                        .append(System.lineSeparator())
                        .append(MealUtils.escapeRecipeText(meal[0])).append(";")
                        .append(MealUtils.escapeRecipeText(meal[1])).append(";"));
            }
        }
        return csvBuilder;
    }

    /**
     * Same rule as buildStoresCsv: one unescaped line per non-null, non-blank suggestion.
     */
    public static String buildSuggestionsCsv(List<String> list) {
        String csvBuilder = "";
        for (String suggestion : list) {
            if (suggestion != null && suggestion.trim().length() > 0) {
                csvBuilder = AppUtils.newBuilder(csvBuilder)
                        .append(System.lineSeparator())
                        .append(suggestion)
                        .toString();
            }
        }
        return csvBuilder;
    }

    /**
     * One line per map entry: escaped key, ';', then the value through appendEncoded. Line order
     * follows the map's entry iteration order. Both the shopping and the fridge section mappings
     * are written with this method.
     */
    public static String buildSectionMappingCsv(Map<String, String> map) {
        String csvBuilder = "";
        for (Map.Entry<String, String> entry : map.entrySet()) {
            csvBuilder = TransportContextLoader.appendEncoded(entry.getValue(), AppUtils.newBuilder(csvBuilder)
                    .append(System.lineSeparator())
                    .append(MealUtils.escapeRecipeText(entry.getKey())).append(";"));
        }
        return csvBuilder;
    }

    /**
     * Produces the same key;value line layout as buildSectionMappingCsv, for the image mapping.
     */
    public static String buildImageMappingCsv(Map<String, String> map) {
        String csvBuilder = "";
        for (Map.Entry<String, String> entry : map.entrySet()) {
            csvBuilder = TransportContextLoader.appendEncoded(entry.getValue(), AppUtils.newBuilder(csvBuilder)
                    .append(System.lineSeparator())
                    .append(MealUtils.escapeRecipeText(entry.getKey())).append(";"));
        }
        return csvBuilder;
    }

    // skips null, blank entries and the entry equal to oldName
    public static String buildSectionsCsv(String oldName, List list) {
        String csvBuilder = "";
        // The raw list is cast to List<String>, so a non-String element throws ClassCastException
        // inside the loop, which the caller's catch absorbs.
        for (String sectionName : (List<String>) list) {
            if (sectionName != null && !sectionName.equals(oldName) && sectionName.trim().length() > 0) {
                csvBuilder = AppUtils.newBuilder(csvBuilder)
                        .append(System.lineSeparator())
                        .append(sectionName)
                        .toString();
            }
        }
        return csvBuilder;
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // With no intent there are no flags, so the run ends before any file is written or any
        // widget update is sent.
        if (intent == null) return;

        boolean useFallback = intent.getBooleanExtra("useFallBack", false);
        MealPlannerApp mealPlannerApp;
        if (useFallback) {
            // The fallback run uses a fresh MealPlannerApp instead of the running application, and
            // every dataset whose flag is set is then read from the intent instead.
            mealPlannerApp = new MealPlannerApp();
        } else {
            mealPlannerApp = (MealPlannerApp) getApplication();
        }
        // Stops before any file is touched when no application object is available.
        if (mealPlannerApp == null) return;

        // App fields are read first; a null field is filled from the matching extra below.
        List<String[]> list = mealPlannerApp.snapshotRows;
        List<String[]> list2 = mealPlannerApp.dayRows;
        List<String[]> list3 = mealPlannerApp.mealRows;
        List<String> arrayList = mealPlannerApp.pendingIds;
        List<String> arrayList2 = mealPlannerApp.selectedIds;
        Map<String, String> hashMap = mealPlannerApp.draftValues;
        Map<String, String> hashMap2 = mealPlannerApp.draftLabels;
        Map<String, String> hashMap3 = mealPlannerApp.cache;
        // The section lists never come from the app object, only from these extras.
        ArrayList<String> arrayList3 = intent.getStringArrayListExtra("shoppingSections");
        ArrayList<String> arrayList4 = intent.getStringArrayListExtra("fridgeSections");

        // data missing from the app (or a fallback run) is taken from the intent
        if (list == null || useFallback) {
            // The same boolean extra allows reading the fallback here and writing the file below.
            // When the flag is set but the _fallback extra is absent, getSerializableExtra returns
            // null and that write is skipped.
            if (intent.getBooleanExtra("oldShoppingList", false)) {
                list = (List<String[]>) intent.getSerializableExtra("oldShoppingList_fallback");
            }
        }
        if (list2 == null || useFallback) {
            if (intent.getBooleanExtra("shoppingList", false)) {
                list2 = (List<String[]>) intent.getSerializableExtra("shoppingList_fallback");
            }
        }
        if (list3 == null || useFallback) {
            if (intent.getBooleanExtra("fridgeList", false)) {
                list3 = (List<String[]>) intent.getSerializableExtra("fridgeList_fallback");
            }
        }
        if (arrayList == null || useFallback) {
            if (intent.getBooleanExtra("stores", false)) {
                arrayList = (List<String>) intent.getSerializableExtra("stores_fallback");
            }
        }
        if (arrayList2 == null || useFallback) {
            if (intent.getBooleanExtra("shoppingItemSuggestion", false)) {
                arrayList2 = (List<String>) intent.getSerializableExtra("shoppingItemSuggestion_fallback");
            }
        }
        if (hashMap == null || useFallback) {
            if (intent.getBooleanExtra("sectionMapping", false)) {
                hashMap = (Map<String, String>) intent.getSerializableExtra("sectionMapping_fallback");
            }
        }
        if (hashMap2 == null || useFallback) {
            if (intent.getBooleanExtra("fridgeSectionMapping", false)) {
                hashMap2 = (Map<String, String>) intent.getSerializableExtra("fridgeSectionMapping_fallback");
            }
        }
        if (hashMap3 == null || useFallback) {
            if (intent.getBooleanExtra("imageMapping", false)) {
                hashMap3 = (Map<String, String>) intent.getSerializableExtra("imageMapping_fallback");
            }
        }

        // A dataset is written only when it is non-null and its flag extra is true, so data held
        // by the app is not written without the flag.
        if (list != null) {
            try {
                if (intent.getBooleanExtra("oldShoppingList", false)) {
                    String oldShoppingListCsv = buildOldShoppingListCsv(list);
                    File file = new File(getFilesDir().getPath() + "/oldShoppingList.csv");
                    try {
                        // The IOException is ignored; FileWriter, opened without append, then
                        // creates or truncates the file, so the CSV replaces the old content.
                        file.createNewFile();
                    } catch (IOException ignored) {}
                    // Try-with-resources flushes and closes the writer even when write throws.
                    try (BufferedWriter bw = new BufferedWriter(new FileWriter(file))) {
                        bw.write(oldShoppingListCsv);
                    } catch (IOException e) {
                    }
                }
            } catch (Exception e) {
            }
        }
        try {
            if (list2 != null) {
                if (intent.getBooleanExtra("shoppingList", false)) {
                    String shoppingListCsv = buildShoppingListCsv(list2);
                    File file = new File(getFilesDir().getPath() + "/shoppingList.csv");
                    try {
                        file.createNewFile();
                    } catch (IOException ignored) {}
                    try (BufferedWriter bw = new BufferedWriter(new FileWriter(file))) {
                        bw.write(shoppingListCsv);
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw e;
                    }
                    // The timestamp is stored only when the write above succeeded.
                    getSharedPreferences(MainActivity.sharedPrefFile, MODE_PRIVATE).edit()
                            .putLong("lastShoppingEdit", MealUtils.getCurrentTimestamp())
                            .apply();
                }
            }
        } catch (Exception e) {
        }
        try {
            if (list3 != null) {
                if (intent.getBooleanExtra("fridgeList", false)) {
                    String fridgeItemsCsv = buildFridgeItemsCsv(list3);
                    File file = new File(getFilesDir().getPath() + "/fridgeItems.csv");
                    // Same sequence as the shopping list: an IOException from write is logged and
                    // rethrown to the outer catch, which skips the lastShoppingEdit update.
                    try {
                        file.createNewFile();
                    } catch (IOException ignored) {}
                    try (BufferedWriter bw = new BufferedWriter(new FileWriter(file))) {
                        bw.write(fridgeItemsCsv);
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw e;
                    }
                    // Fridge writes update the same lastShoppingEdit key as the shopping list.
                    getSharedPreferences(MainActivity.sharedPrefFile, MODE_PRIVATE).edit()
                            .putLong("lastShoppingEdit", MealUtils.getCurrentTimestamp())
                            .apply();
                }
            }
        } catch (Exception e) {
        }
        try {
            if (arrayList != null) {
                if (intent.getBooleanExtra("stores", false)) {
                    // Store and suggestion write failures are swallowed without logging and update
                    // no timestamp.
                    String storesCsv = buildStoresCsv(arrayList);
                    File file = new File(getFilesDir().getPath() + "/stores.csv");
                    try {
                        file.createNewFile();
                    } catch (IOException ignored) {}
                    try (BufferedWriter bw = new BufferedWriter(new FileWriter(file))) {
                        bw.write(storesCsv);
                    } catch (IOException e) {
                    }
                }
            }
        } catch (Exception e) {
        }
        try {
            if (arrayList2 != null) {
                if (intent.getBooleanExtra("shoppingItemSuggestion", false)) {
                    String suggestionCsv = buildSuggestionsCsv(arrayList2);
                    File file = new File(getFilesDir().getPath() + "/shopping_suggestions.csv");
                    try {
                        file.createNewFile();
                    } catch (IOException ignored) {}
                    try (BufferedWriter bw = new BufferedWriter(new FileWriter(file))) {
                        bw.write(suggestionCsv);
                    } catch (IOException e) {
                    }
                }
            }
        } catch (Exception e) {
        }
        try {
            if (arrayList3 != null) {
                // Section files are written whenever the extra is present, with no flag check;
                // null and blank names are left out.
                String sectionsCsv = buildSectionsCsv("", arrayList3);
                File file = new File(getFilesDir().getPath() + "/shoppingSections.csv");
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try (BufferedWriter bw = new BufferedWriter(new FileWriter(file))) {
                    bw.write(sectionsCsv);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (arrayList4 != null) {
                String sectionsCsv = buildSectionsCsv("", arrayList4);
                File file = new File(getFilesDir().getPath() + "/fridgeSections.csv");
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try (BufferedWriter bw = new BufferedWriter(new FileWriter(file))) {
                    bw.write(sectionsCsv);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (hashMap != null) {
                if (intent.getBooleanExtra("sectionMapping", false)) {
                    String sectionMappingCsv = buildSectionMappingCsv(hashMap);
                    // Without createNewFile, FileWriter creates a missing file itself; a failure
                    // here is swallowed silently.
                    File file = new File(getFilesDir().getPath() + "/shopping_section_mapping.csv");
                    try (BufferedWriter bw = new BufferedWriter(new FileWriter(file))) {
                        bw.write(sectionMappingCsv);
                    } catch (IOException e) {
                    }
                }
            }
        } catch (Exception e) {
        }
        try {
            if (hashMap2 != null) {
                if (intent.getBooleanExtra("fridgeSectionMapping", false)) {
                    // Reusing buildSectionMappingCsv gives the fridge mapping file the same layout
                    // as the shopping one.
                    String fridgeSectionMappingCsv = buildSectionMappingCsv(hashMap2);
                    File file = new File(getFilesDir().getPath() + "/fridge_section_mapping.csv");
                    try (BufferedWriter bw = new BufferedWriter(new FileWriter(file))) {
                        bw.write(fridgeSectionMappingCsv);
                    } catch (IOException e) {
                    }
                }
            }
        } catch (Exception e) {
        }
        try {
            if (hashMap3 != null) {
                if (intent.getBooleanExtra("imageMapping", false)) {
                    // The image mapping goes to its own file in the same key;value layout.
                    String imageMappingCsv = buildImageMappingCsv(hashMap3);
                    File file = new File(getFilesDir().getPath() + "/shopping_image_mapping.csv");
                    try (BufferedWriter bw = new BufferedWriter(new FileWriter(file))) {
                        bw.write(imageMappingCsv);
                    } catch (IOException e) {
                    }
                }
            }
        } catch (Exception e) {
        }

        // update widget
        Intent intent1 = new Intent(this, ShoppingWidget.class);
        intent1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // IDs of all placed ShoppingWidget instances. The broadcast is sent after every run,
        // including runs where no flag was set and nothing was written.
        int[] ids = AppWidgetManager.getInstance(getApplication())
                .getAppWidgetIds(new ComponentName(getApplication(), ShoppingWidget.class));
        intent1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        sendBroadcast(intent1);
    }
}
