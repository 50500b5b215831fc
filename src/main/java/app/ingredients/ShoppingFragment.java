/*
 * Shows the fridge list: fridgeItems holds String[] rows of name, quantity and optional section,
 * drawn into itemTable after its three fixed children and grouped under section headers.
 * LoadItemsTask reads the lists and section data from CSV files and then sets isReady, which
 * addItem requires; onLoadFinished may instead take newer shopping and fridge rows from a content
 * provider cursor. Each change goes through persistShoppingList, which hands the lists to
 * ShoppingService via application fields or writes the files itself. The fragment also merges
 * recipe ingredients into an import dialog, rebuilds scaled recipe strings and computes week keys
 * and ranges.
 */
package app.ingredients;

import app.listeners.ActionClickListener3;
import app.listeners.CallbackDispatcher;
import app.listeners.ClickDispatcher;
import app.listeners.DialogActionClickListener;
import app.listeners.DismissClickListener;
import app.listeners.DispatchClickListener;
import app.listeners.IngredientClickListener;
import app.listeners.MeasureTable;
import app.ui.handlers.CommunityClickListener;
import app.ui.handlers.OpenSettingsListener;
import app.recipes.detail.CheckedStateListener2;
import app.recipes.detail.DragHandler;
import app.recipes.detail.FilterPredicate;
import app.recipes.detail.IngredientListCallback;
import app.recipes.detail.LongClickDragStarter;
import app.callbacks.NutritionLookup;
import app.callbacks.TextFormatter;
import app.dispatch.DispatchRunnable;
import app.gemini.GeminiKt;
import app.popup.MealUtils;
import app.popup.QuantityParser;
import app.util.MathUtils;

import android.app.ProgressDialog;
import android.app.UiModeManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.android.gms.common.util.ArrayUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingService;
import com.pellato.weeklymealplanner.views.MyAutoCompleteTextView;
import com.pellato.weeklymealplanner.views.MyMaterialButton;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class ShoppingFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Children 0 to 2 are fixed rows; every redraw, scan and share loop in this class starts at
     * index 3 and leaves them in place.
     */
    public TableLayout itemTable;
    public MyAutoCompleteTextView searchInput;
    /**
     * Final list of known item names, shared by reference with the name adapters of the add and
     * edit sheets, so its contents are replaced in place rather than reassigned.
     */
    public final ArrayList<String> suggestions = new ArrayList<>();
    /**
     * Sort mode used by filterItems: 0 keeps list order, 1 sorts each section with
     * ItemOrderComparator and 2 with ReportOrderComparator.
     */
    public int sortOrder = 0;
    public ImageView alertIcon;
    public LayoutInflater inflater;
    /**
     * Read by showAddDialog as the section position the spinner starts on.
     */
    public int pendingRequests = 0;
    public NestedScrollView scrollView;
    public Thread syncThread;
    public View selectedView = null;
    public String[] currentItem = null;
    public String[] previousItem = null;
    public boolean hasLoadedItems = false;
    /**
     * Rows are String[] of name, quantity and section; rows parsed by onLoadFinished can have only
     * one or two fields.
     */
    public ArrayList fridgeItems = new ArrayList<>();
    public boolean dataLoaded = false;
    /**
     * Section names shown in the spinners; index 0 is the placeholder string treated as meaning no
     * section.
     */
    public ArrayList<String> sectionList = new ArrayList<>();
    /**
     * Maps item names to sections on the shopping side; removeItemAndSave reads it when moving an
     * item to the shopping list.
     */
    public HashMap<String, String> shoppingSectionMapping = new HashMap<>();
    /**
     * Maps item names to fridge sections; addItem records each valid section here and the map is
     * passed on for saving.
     */
    public HashMap<String, String> fridgeSectionMapping = new HashMap<>();
    public boolean pendingSync = false;
    /**
     * Set only by LoadItemsTask.onPostExecute; until then addItem ignores every call.
     */
    public boolean isReady = false;
    public SharedPreferences prefs;
    public long lastUpdateTime = 0L;
    /**
     * Epoch-day key of the week shown; formatWeekRange measures its offset from the current week's
     * key.
     */
    public long dayOffset = 0L;

    /**
     * Groups rows by their third field into a case-insensitive TreeMap, always holding an
     * empty-string group that sorts first. Rows shorter than three fields, or with a null or
     * "null" section, go under "". For rows sectioned "Dairy" and "dairy", the lookup finds one
     * list whose key keeps the first spelling seen.
     */
    public static TreeMap groupBySection(List list) {
        TreeMap treeMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        treeMap.put("", new ArrayList<>());
        for (String[] array : (List<String[]>) list) {
            if (array == null) {
                continue;
            }
            String section;
            if (array.length < 3 || (section = array[2]) == null) {
                section = "";
            }
            if (section.equals("null")) {
                section = "";
            }
            // The upper-cased lookup still hits the key stored in its original case because the
            // map compares keys ignoring case.
            List sectionItems = (List) treeMap.get(section.toUpperCase());
            if (sectionItems == null) {
                sectionItems = new ArrayList<>();
                treeMap.put(section, sectionItems);
            }
            sectionItems.add(array);
        }
        return treeMap;
    }

    /**
     * Gives the row's name view a long-click listener and the row a drag listener, both bound to
     * this item's array; does nothing once the activity is finishing.
     */
    public final void bindItemListeners(String[] array, View view) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            View parent = (View) view.findViewById(2131231357).getParent();
            view.findViewById(2131231357).setOnLongClickListener(new LongClickDragStarter(1, parent, array, this));
            parent.setOnDragListener(new DragHandler(1, parent, array, this));
        }
    }

    /**
     * Builds an import dialog from recipe strings: strips their header blocks, splits ingredients,
     * merges entries with the same name and unit, and shows one checkable row per entry. Items
     * already on the shopping list or in the fridge start unticked; map records the ticked state
     * by entry name. When at least one row exists, a progress dialog is shown and the names are
     * sent to GeminiKt.requestShoppingList, whose callback gets the progress dialog, map, layout
     * and dialog.
     */
    public final void showImportDialog(String[] recipes) {
        HashMap<String, Boolean> map;
        AlertDialog show;
        View inflate;
        ArrayList<String> list2;
        ArrayList<String> list3;
        Iterator<String> iterator;
        try {
            map = new HashMap<>();
            show = new AlertDialog.Builder(getContext()).create();
            inflate = LayoutInflater.from(getContext()).inflate(2131427590, null);
            // Duplicate recipe strings are dropped first, so the same recipe chosen twice does not
            // double its quantities.
            List<String> list = (List<String>) ArrayUtils.toArrayList(recipes).stream().distinct()
                    .collect(Collectors.toList());
            // merged ingredient entries of all recipes
            list3 = new ArrayList<>();
            // ingredient names handed to the shopping list request
            list2 = new ArrayList<>();
            iterator = list.iterator();
        } catch (Exception e) {
            return;
        }
        try {
            while (iterator.hasNext()) {
                String recipe = iterator.next();
                if (recipe == null) {
                    continue;
                }
                // Header tags are stripped in a fixed order and each is checked only at the
                // current start of the string, so a tag out of this order stays in the text. A
                // missing "}" gives indexOf -1, so substring(0) leaves the string unchanged.
                if (recipe.startsWith("#PREPTIME{")) {
                    try {
                        recipe = recipe.substring(recipe.indexOf("}") + 1);
                    } catch (Exception e) {
                        recipe = "";
                    }
                }
                if (recipe.startsWith("#COOKTIME{")) {
                    try {
                        recipe = recipe.substring(recipe.indexOf("}") + 1);
                    } catch (Exception e) {
                        recipe = "";
                    }
                }
                if (recipe.startsWith("#CALORIES{")) {
                    try {
                        recipe = recipe.substring(recipe.indexOf("}") + 1);
                    } catch (Exception e) {
                        recipe = "";
                    }
                }
                if (recipe.startsWith("#PORTIONS{")) {
                    try {
                        recipe = recipe.substring(recipe.indexOf("}") + 1);
                    } catch (Exception e) {
                        recipe = "";
                    }
                }
                if (recipe.startsWith("#MAIN{")) {
                    try {
                        recipe = recipe.substring(recipe.indexOf("}") + 1);
                    } catch (Exception e) {
                        recipe = "";
                    }
                }
                if (recipe.startsWith("#STARTER{")) {
                    try {
                        recipe = recipe.substring(recipe.indexOf("}") + 1);
                    } catch (Exception e) {
                        recipe = "";
                    }
                }
                if (recipe.startsWith("#DESSERT{")) {
                    try {
                        recipe = recipe.substring(recipe.indexOf("}") + 1);
                    } catch (Exception e) {
                        recipe = "";
                    }
                }
                if (recipe.startsWith("#SIDE{")) {
                    try {
                        recipe = recipe.substring(recipe.indexOf("}") + 1);
                    } catch (Exception e) {
                        recipe = "";
                    }
                }
                if (recipe.startsWith("#LINK{")) {
                    try {
                        recipe = recipe.substring(recipe.indexOf("}") + 1);
                    } catch (Exception e) {
                        recipe = "";
                    }
                }
                if (recipe.startsWith("#PHOTO{")) {
                    try {
                        recipe = recipe.substring(recipe.indexOf("}") + 1);
                    } catch (Exception e) {
                        recipe = "";
                    }
                }
                if (recipe.startsWith("#LINK{")) {
                    try {
                        recipe = recipe.substring(recipe.indexOf("}") + 1);
                    } catch (Exception e) {
                        recipe = "";
                    }
                }
                // A leading {…} block, the form buildRecipeEntry gives a recipe label, is removed
                // the same way.
                if (recipe.startsWith("{")) {
                    try {
                        recipe = recipe.substring(recipe.indexOf("}") + 1);
                    } catch (Exception e) {
                        recipe = "";
                    }
                }
                // Two characters or fewer is at most the surrounding quotes, so there are no
                // ingredients to split.
                if (recipe.length() <= 2) {
                    continue;
                }
                // The outer quotes are cut off and the rest split on the quoted separator: "\"A (1
                // l)#x\"!&!\"B\"" gives ["A (1 l)#x", "B"].
                String[] split = recipe.substring(1, recipe.length() - 1).split("\"!&!\"");
                for (String ingredient : split) {
                    try {
                        String name = ingredient.split("#")[0];
                        String quantity = null;
                        // For "Milk (2 l)#x" the name part is "Milk (2 l)", giving quantity "2 l"
                        // and, by cutting one character before the bracket, name "Milk". A bracket
                        // at index 0 makes that cut throw, and the full name is kept.
                        if (name.contains("(") && name.endsWith(")")) {
                            try {
                                int lastIndexOf = name.lastIndexOf("(");
                                quantity = name.substring(lastIndexOf + 1, name.length() - 1);
                                try {
                                    name = name.substring(0, lastIndexOf - 1);
                                } catch (Exception e) {
                                }
                            } catch (Exception e) {
                                quantity = null;
                            }
                        }
                        // An ingredient without a bracketed quantity counts as one unit.
                        if (quantity == null) {
                            quantity = "1";
                        }
                        // add the quantity to an already listed ingredient with the same name and unit
                        String toRemove = null;
                        String result = ingredient;
                        Iterator<String> mergedIterator = list3.iterator();
                        while (mergedIterator.hasNext()) {
                            String existing = mergedIterator.next();
                            String[] parts;
                            String existingName;
                            String existingQuantity = null;
                            try {
                                parts = existing.split("#");
                                existingName = parts[0];
                                if (existingName.contains("(") && existingName.endsWith(")")) {
                                    int lastIndexOf = existingName.lastIndexOf("(");
                                    try {
                                        existingQuantity = existingName.substring(lastIndexOf + 1,
                                                existingName.length() - 1);
                                        try {
                                            existingName = existingName.substring(0, lastIndexOf - 1);
                                        } catch (Exception e) {
                                        }
                                    } catch (Exception e) {
                                        existingQuantity = null;
                                    }
                                }
                            } catch (Exception e) {
                                continue;
                            }
                            if (existingQuantity == null) {
                                existingQuantity = "1";
                            }
                            QuantityParser quantityParser;
                            double sum;
                            try {
                                if (!name.equalsIgnoreCase(existingName)) {
                                    continue;
                                }
                                quantityParser = new QuantityParser();
                                sum = quantityParser.parse(existingQuantity) + quantityParser.parse(quantity);
                            } catch (Exception e) {
                                continue;
                            }
                            try {
                                // A unit is the text from the first "/" on, or the quantity with
                                // digits, commas, dots and spaces removed: "2 l" gives "l", "1/2
                                // cup" gives "/2 cup". Units must match ignoring case, so "1 L"
                                // merges with "2 l".
                                String existingUnit = existingQuantity.contains("/")
                                        ? existingQuantity.substring(existingQuantity.indexOf("/"))
                                        : existingQuantity.replaceAll("[0-9,. ]+", "");
                                String unit;
                                if (quantity.contains("/")) {
                                    unit = quantity.substring(quantity.indexOf("/"));
                                } else {
                                    unit = quantity.replaceAll("[0-9,. ]+", "");
                                }
                                if (!unit.equalsIgnoreCase(existingUnit)) {
                                    continue;
                                }
                                // The merged name uses the new ingredient's spelling and the
                                // formatted sum with the unit appended directly, while the fields
                                // after the first "#" come from the existing entry.
                                parts[0] = name + " (" + quantityParser.format(sum) + unit + ")";
                            } catch (Exception e) {
                                continue;
                            }
                            try {
                                StringBuilder sb = new StringBuilder();
                                if (parts.length > 0) {
                                    sb.append(parts[0]);
                                    for (int j = 1; j < parts.length; j++) {
                                        sb.append("#");
                                        sb.append(parts[j]);
                                    }
                                }
                                result = sb.toString();
                            } catch (Exception e) {
                                toRemove = existing;
                                continue;
                            }
                            toRemove = existing;
                            break;
                        }
                        // The merged entry replaces the old one and moves to the end of list3; an
                        // unmerged ingredient is simply appended, so same-name entries with
                        // different units stay separate.
                        if (toRemove != null) {
                            list3.remove(toRemove);
                        }
                        list3.add(result);
                    } catch (Exception e) {
                        list3.add(ingredient);
                    }
                }
            }

            // Records whether at least one row was added, which decides whether the shopping list
            // request runs.
            boolean b = false;
            for (String entry : list3) {
                String[] split4;
                try {
                    split4 = entry.split("#");
                } catch (Exception e) {
                    continue;
                }
                String name;
                View inflate2;
                try {
                    name = split4[0];
                    inflate2 = LayoutInflater.from(getContext()).inflate(2131427504, null, false);
                } catch (Exception e) {
                    continue;
                }
                TextView textView;
                try {
                    textView = (TextView) inflate2.findViewById(2131231918);
                    textView.setText(name);
                    list2.add(name);
                } catch (Exception e) {
                    continue;
                }
                // The name without its bracketed quantity is what gets compared with the shopping
                // and fridge lists below.
                String shortName;
                if (name.contains("(") && name.endsWith(")")) {
                    try {
                        int lastIndexOf = name.lastIndexOf("(");
                        name.substring(lastIndexOf + 1, name.length() - 1);
                        shortName = name.substring(0, lastIndexOf - 1);
                    } catch (Exception e) {
                        shortName = name;
                    }
                } else {
                    shortName = name;
                }
                CheckBox checkBox;
                Iterator dayIterator;
                try {
                    checkBox = (CheckBox) inflate2.findViewById(2131230981);
                    // dayRows holds the shopping list rows that persistShoppingList and
                    // SaveShoppingListTask store on the application.
                    dayIterator = ((MealPlannerApp) getActivity().getApplication()).dayRows.iterator();
                } catch (Exception e) {
                    continue;
                }
                try {
                    // untick ingredients already on the shopping list or in the fridge
                    while (dayIterator.hasNext()) {
                        String[] day = (String[]) dayIterator.next();
                        if (shortName.trim().equalsIgnoreCase(day[0].trim())) {
                            checkBox.setChecked(false);
                            break;
                        }
                    }
                    // The fridge is checked only while the box is still ticked, since one match is
                    // enough to untick it.
                    if (checkBox.isChecked()) {
                        Iterator fridgeIterator = fridgeItems.iterator();
                        while (fridgeIterator.hasNext()) {
                            String[] fridgeItem = (String[]) fridgeIterator.next();
                            if (shortName.trim().equalsIgnoreCase(fridgeItem[0].trim())) {
                                checkBox.setChecked(false);
                                break;
                            }
                        }
                    }
                    // map starts with the state after unticking, and CheckedStateListener2 keeps
                    // it current as the user changes boxes.
                    Boolean checked = checkBox.isChecked();
                    map.put(name, checked);
                    checkBox.setOnCheckedChangeListener(new CheckedStateListener2(map, name, 1));
                    ((TableLayout) inflate.findViewById(2131231870)).addView(inflate2);
                } catch (Exception e) {
                    continue;
                }
                try {
                    inflate2.findViewById(2131231201)
                            .setOnClickListener(new IngredientClickListener(this, textView, map, checkBox, 1));
                } catch (Exception e) {
                }
                b = true;
            }

            show.setView(inflate);
            inflate.findViewById(2131230937).setOnClickListener(new DispatchClickListener(this, map, show));
            inflate.findViewById(2131230945)
                    .setOnClickListener(new app.recipes.detail.ActionClickListener(this, show, map, 2));
            // The request runs only when rows were built and the activity is still alive; the
            // progress dialog cannot be cancelled by touching outside it.
            if (b && !getActivity().isFinishing()) {
                ProgressDialog show2 = new ProgressDialog(getContext());
                show2.setProgressStyle(0);
                show2.setTitle(getString(2131822781));
                show2.setMessage(getString(2131822782));
                show2.setIndeterminate(true);
                show2.setCanceledOnTouchOutside(false);
                show2.show();
                GeminiKt.requestShoppingList(getContext(), list2,
                        new IngredientListCallback(this, show2, map, inflate, show));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends the lists for syncing and saving. A null list means only fridge-side data changed: the
     * fridge list, suggestions and fridge section mapping are always passed, the shopping list
     * only when given. The service receives the data through application fields, with boolean
     * extras naming what was set.
     */
    public final void persistShoppingList(List<String[]> list) {
        ArrayList<String> suggestions = this.suggestions;
        // With exactly one fridge item the icon keeps its previous visibility; it is shown above
        // one and hidden at zero.
        if (fridgeItems.size() > 1) {
            alertIcon.setVisibility(View.VISIBLE);
        } else if (fridgeItems.size() < 1) {
            alertIcon.setVisibility(View.GONE);
        }
        ((ShoppingList) getActivity()).sendSyncMessages(list, fridgeItems, null, null, null);
        try {
            Intent intent = new Intent(getActivity(), ShoppingService.class);
            // The application field is set before the service starts, because the intent carries
            // only a flag and the service must find the list there.
            if (list != null) {
                ((MealPlannerApp) getActivity().getApplication()).dayRows = list;
                intent.putExtra("shoppingList", true);
            }
            ((MealPlannerApp) getActivity().getApplication()).mealRows = fridgeItems;
            intent.putExtra("fridgeList", true);
            ((MealPlannerApp) getActivity().getApplication()).selectedIds = suggestions;
            intent.putExtra("shoppingItemSuggestion", true);
            ((MealPlannerApp) getActivity().getApplication()).draftLabels = fridgeSectionMapping;
            intent.putExtra("fridgeSectionMapping", true);
            getActivity().startService(intent);
        } catch (Exception ex) {
            // the service could not be started, so write the files directly
            if (list != null) {
                try {
                    String shoppingListCsv = ShoppingService.buildShoppingListCsv(list);
                    File file = new File(getActivity().getFilesDir().getPath() + "/shoppingList.csv");
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                    }
                    try (BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file))) {
                        bufferedWriter.write(shoppingListCsv);
                    } catch (IOException e) {
                        throw e;
                    }
                    // lastShoppingEdit is stamped only after the shopping list or fridge file is
                    // written successfully, but not after the suggestions file.
                    getActivity().getSharedPreferences(MainActivity.sharedPrefFile, 0).edit()
                            .putLong("lastShoppingEdit", MealUtils.getCurrentTimestamp()).apply();
                } catch (Exception e) {
                }
            }
            try {
                // The fridge file is written whenever fridgeItems is not null, regardless of the
                // list argument.
                ArrayList fridgeItems = this.fridgeItems;
                if (fridgeItems != null) {
                    String fridgeItemsCsv = ShoppingService.buildFridgeItemsCsv(fridgeItems);
                    File file2 = new File(getActivity().getFilesDir().getPath() + "/fridgeItems.csv");
                    try {
                        file2.createNewFile();
                    } catch (IOException e) {
                    }
                    try (BufferedWriter bufferedWriter2 = new BufferedWriter(new FileWriter(file2))) {
                        bufferedWriter2.write(fridgeItemsCsv);
                    } catch (IOException e) {
                        throw e;
                    }
                    getActivity().getSharedPreferences(MainActivity.sharedPrefFile, 0).edit()
                            .putLong("lastShoppingEdit", MealUtils.getCurrentTimestamp()).apply();
                }
            } catch (Exception e) {
            }
            // A failure here is ignored and, unlike the two files above, does not update
            // lastShoppingEdit.
            try {
                String shoppingSuggestionsCsv = ShoppingService.buildSuggestionsCsv(suggestions);
                File file3 = new File(getActivity().getFilesDir().getPath() + "/shopping_suggestions.csv");
                try {
                    file3.createNewFile();
                } catch (IOException e) {
                }
                try (BufferedWriter bufferedWriter3 = new BufferedWriter(new FileWriter(file3))) {
                    bufferedWriter3.write(shoppingSuggestionsCsv);
                } catch (IOException e) {
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shares the visible rows as plain text, one line per item. Each line is the item name, joined
     * through join3 with " - " and the quantity when that text is not empty.
     */
    public final void shareList() {
        String text = "";
        for (int i = 3; i < itemTable.getChildCount(); i++) {
            View child = itemTable.getChildAt(i);
            // Rows with id 2131231841, which addItem treats as section headers, and rows with id
            // 2131231293 are left out of the shared text.
            if (child.getId() != 2131231293 && child.getId() != 2131231841) {
                TextView textView = (TextView) child.findViewById(2131231357);
                TextView textView2 = (TextView) child.findViewById(2131231838);
                String trim = textView.getText().toString().trim();
                String trim2 = textView2.getText().toString().trim();
                if (trim2.length() > 0) {
                    trim = NutritionLookup.join3(trim, " - ", trim2);
                }
                text = CallbackDispatcher.newBuilderOf(text, trim).append(System.lineSeparator()).toString();
            }
        }
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", getString(2131822645));
        intent.putExtra("android.intent.extra.TEXT", text);
        startActivity(Intent.createChooser(intent, null));
    }

    /**
     * The preference under key 2131823425 picks the action: 0 shows an intro dialog before
     * importing, 1 goes straight to showImportDialog, and any other value does nothing.
     */
    public final void showIntroOrImport(String[] recipes) {
        if (!getActivity().isFinishing()) {
            int mode = prefs.getInt(getString(2131823425), 0);
            if (mode == 0) {
                // The dialog is skipped when all of these hold: isRussianLocale is false, hideAds
                // is off, release is above 367 and lock_features is true, which by default it is
                // outside that locale.
                boolean locked = !MealUtils.isRussianLocale(getActivity()) && !prefs.getBoolean("hideAds", false)
                        && prefs.getInt("release", 0) > 367
                        && prefs.getBoolean("lock_features", !MealUtils.isRussianLocale(getContext()));
                if (!getActivity().isFinishing() && !locked) {
                    View inflate = getLayoutInflater().inflate(2131427637, null, false);
                    TextView textView = (TextView) inflate.findViewById(2131231766);
                    UiModeManager uiModeManager = (UiModeManager) getActivity().getApplicationContext()
                            .getSystemService("uimode");
                    boolean darkPreference = prefs.getBoolean(getString(2131821387),
                            uiModeManager.getNightMode() == 2);
                    int nightMode = getResources().getConfiguration().uiMode & 0x30;
                    boolean dark = darkPreference || nightMode == 32;
                    if (dark) {
                        // The link colour is chosen from the dark flag and set again after
                        // linkifying and setting the movement method.
                        textView.setLinkTextColor(-65281);
                    } else {
                        textView.setLinkTextColor(-16776961);
                    }
                    Linkify.addLinks(textView, 5);
                    Linkify.addLinks(textView, 15);
                    textView.setOnClickListener(new ClickDispatcher(this, 2));
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    if (dark) {
                        textView.setLinkTextColor(-65281);
                    } else {
                        textView.setLinkTextColor(-16776961);
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    String string = getString(2131820588);
                    builder.setTitle(string);
                    builder.setView(inflate);
                    AlertDialog dialog = builder.show();
                    // The two dialog buttons get their listeners only after builder.show(),
                    // because the listeners need the shown dialog; the second also receives the
                    // recipes to import.
                    inflate.findViewById(2131230937).setOnClickListener(new DialogActionClickListener(4, this, dialog));
                    inflate.findViewById(2131230945).setOnClickListener(new ActionClickListener3(this, dialog, recipes, 7));
                }
            } else if (mode == 1) {
                showImportDialog(recipes);
            }
        }
    }

    /**
     * Saves the current application state onto its stacks: each of seven collections goes through
     * its MealUtils copy helper and is pushed onto its own stack. An exception partway stops the
     * remaining pushes, so the stacks can end up with different lengths.
     */
    public final void copyAppState() {
        try {
            MealPlannerApp application = (MealPlannerApp) getActivity().getApplication();
            application.redoStackMeals.add(MealUtils.copyStringArrayMap(application.mealsById));
            application.tempStackMeals.add(MealUtils.copyStringArrayMap(application.mealsByDay));
            application.undoStackMeals.add(MealUtils.copyStringArrayMap(application.snapshotById));
            application.undoStackIds.add(MealUtils.copyStringList(application.favoriteIds));
            application.undoStackRecipes.add(MealUtils.copyStringList(application.recipeNames));
            application.redoStackRecipes.add((Map) MealUtils.copyNestedStringMap(application.recipesById));
            application.tempStackRecipes.add((Map) MealUtils.copyNestedStringMap(application.recipesByDate));
        } catch (Exception e) {
        }
    }

    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // A null cursor leaves all data untouched but still marks the data as loaded.
        if (cursor != null) {
            cursor.moveToFirst();
            ArrayList list = new ArrayList<>();
            boolean afterLast = cursor.isAfterLast();
            long lastChange = 0L;
            if (!afterLast) {
                // The first row's column 0 is the provider's change time; if lastSync is already
                // at or past it, the provider data counts as seen and the local files are
                // reloaded. That path returns before dataLoaded is set, and LoadItemsTask sets it
                // later.
                lastChange = cursor.getLong(0);
                if (prefs.getLong("lastSync", 0L) >= lastChange) {
                    new LoadItemsTask(this).execute(new Void[0]);
                    return;
                }
                cursor.moveToNext();
            }
            ArrayList list2 = null;
            boolean inFridge = false;
            while (!cursor.isAfterLast()) {
                String string = cursor.getString(0);
                // Rows before the "###FRIDGE###" marker are shopping items and rows after it are
                // fridge items; without the marker the fridge list is left as it is.
                if (string != null && string.equals("###FRIDGE###")) {
                    list2 = new ArrayList<>();
                    cursor.moveToNext();
                    inFridge = true;
                    continue;
                }
                if (string != null && string.length() > 0) {
                    String[] split = string.split(";");
                    if (inFridge) {
                        // Fridge rows with one to three fields are kept; a one-field row becomes
                        // {name, null}, a two-element array with no section slot.
                        if (split.length == 1) {
                            list2.add(new String[]{MealUtils.unescapeRecipeText(split[0]), null});
                        } else if (split.length == 2) {
                            list2.add(new String[]{MealUtils.unescapeRecipeText(split[0]),
                                    MealUtils.unescapeRecipeText(split[1])});
                        } else if (split.length == 3) {
                            list2.add(new String[]{MealUtils.unescapeRecipeText(split[0]),
                                    MealUtils.unescapeRecipeText(split[1]), MealUtils.unescapeRecipeText(split[2])});
                        }
                    } else if (split.length == 1) {
                        // Shopping rows are padded to four fields with a null quantity and empty
                        // strings; five-field rows are kept as they are and rows with more fields
                        // are dropped.
                        list.add(new String[]{MealUtils.unescapeRecipeText(split[0]), null, "", ""});
                    } else if (split.length == 2) {
                        list.add(new String[]{MealUtils.unescapeRecipeText(split[0]),
                                MealUtils.unescapeRecipeText(split[1]), "", ""});
                    } else if (split.length == 3) {
                        list.add(new String[]{MealUtils.unescapeRecipeText(split[0]),
                                MealUtils.unescapeRecipeText(split[1]), MealUtils.unescapeRecipeText(split[2]), ""});
                    } else if (split.length == 4) {
                        list.add(new String[]{MealUtils.unescapeRecipeText(split[0]),
                                MealUtils.unescapeRecipeText(split[1]), MealUtils.unescapeRecipeText(split[2]),
                                MealUtils.unescapeRecipeText(split[3])});
                    } else if (split.length == 5) {
                        list.add(new String[]{MealUtils.unescapeRecipeText(split[0]),
                                MealUtils.unescapeRecipeText(split[1]), MealUtils.unescapeRecipeText(split[2]),
                                MealUtils.unescapeRecipeText(split[3]), MealUtils.unescapeRecipeText(split[4])});
                    }
                }
                cursor.moveToNext();
            }
            if (list2 != null) {
                fridgeItems = list2;
                TableLayout itemTable = this.itemTable;
                // All rows after the fixed three are removed, and the fridge items are redrawn in
                // list order without section headers.
                itemTable.removeViews(3, itemTable.getChildCount() - 3);
                for (String[] array : (ArrayList<String[]>) fridgeItems) {
                    if (array != null && array.length != 0) {
                        View inflate = inflater.inflate(2131427472, null, false);
                        TextView textView = (TextView) inflate.findViewById(2131231357);
                        TextView textView2 = (TextView) inflate.findViewById(2131231838);
                        textView.setText(array[0].replaceAll("#newline#", "\n"));
                        if (array.length > 1) {
                            textView2.setText(array[1]);
                        }
                        this.itemTable.addView(inflate);
                        ((ImageView) inflate.findViewById(2131231117))
                                .setOnClickListener(new RowActionListener(this, array, inflate, 1));
                        ((ImageView) inflate.findViewById(2131231262))
                                .setOnClickListener(new ActionClickListener(this, array, inflate, 2));
                        textView2.setOnClickListener(new SecondaryActionListener(this, array, inflate, 2));
                        textView.setOnClickListener(new RemoveClickListener(this, array, inflate, 1));
                        bindItemListeners(array, inflate);
                    }
                }
            }
            // The parsed shopping list and the new fridge list are saved even when no fridge
            // marker was found, and the activity is flagged as having a save pending.
            persistShoppingList(list);
            ((ShoppingList) getActivity()).hasPendingSave = true;
            // An empty cursor leaves lastChange at 0, so 0 is stored as the last sync time.
            prefs.edit().putLong("lastSync", lastChange).apply();
        }
        dataLoaded = true;
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Queries the provider URI with no projection, selection or sort, so the row format is
        // whatever the provider returns.
        return new CursorLoader(getContext(), Uri.parse("content://com.pellato.sharedfamilyshoppinglist.ShoppingProvider/cte"), null, null, null, null);
    }

    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // The inflater is kept because addItem, filterItems and onLoadFinished inflate rows with
        // it later.
        this.inflater = inflater;
        super.onCreate(bundle);
        // When the application has no meal data loaded, the activity restarts MainActivity and
        // finishes; the redirectedToLogin flag keeps this from firing twice.
        if (!((ShoppingList) getActivity()).redirectedToLogin
                && ((MealPlannerApp) getActivity().getApplication()).mealsById == null) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.setFlags(268468224);
            startActivity(intent);
            ((ShoppingList) getActivity()).redirectedToLogin = true;
            getActivity().finish();
        }
        prefs = getContext().getSharedPreferences(MainActivity.sharedPrefFile, 0);
        View inflate = inflater.inflate(2131427470, viewGroup, false);
        MyMaterialButton viewById = (MyMaterialButton) inflate.findViewById(2131231267);
        viewById.setTextColor(getContext().getColor(2131034307));
        viewById.setStrokeColor(ColorStateList.valueOf(getContext().getColor(2131034307)));
        // The button is shown only if geminiMealPlan and hideAds are both on and the SDK is 24 or
        // higher; each later check can only hide it.
        if (!prefs.getBoolean("geminiMealPlan", false)) {
            viewById.setVisibility(View.GONE);
        } else {
            viewById.setVisibility(View.VISIBLE);
        }
        boolean hideAds = prefs.getBoolean("hideAds", false);
        if (!hideAds) {
            viewById.setVisibility(View.GONE);
        }
        if (Build.VERSION.SDK_INT < 24) {
            viewById.setVisibility(View.GONE);
        }
        viewById.setOnClickListener(new MealPlanSettingsListener(this, hideAds));
        scrollView = (NestedScrollView) inflate.findViewById(2131231872);
        inflate.findViewById(2131230836).setOnClickListener(new OpenSettingsListener(this, 3));
        itemTable = (TableLayout) inflate.findViewById(2131231767);
        inflate.findViewById(2131231332).setOnClickListener(new app.ui.handlers.ClickDispatcher(this, 2));
        (alertIcon = (ImageView) inflate.findViewById(2131231805)).setOnClickListener(new CommunityClickListener(this, 2));
        alertIcon.setVisibility(View.GONE);
        (searchInput = (MyAutoCompleteTextView) inflate.findViewById(2131231343)).addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                ShoppingFragment.this.filterItems(editable);
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        searchInput.setOnFocusChangeListener(new DelegatingFocusListener(this, 0));
        inflate.findViewById(com.pellato.weeklymealplanner.R.id.fridge_add).setOnClickListener(v -> showAddDialog());
        inflate.findViewById(com.pellato.weeklymealplanner.R.id.fridge_share).setOnClickListener(v -> shareList());
        // The five default sections start with the placeholder string, which addItem maps to no
        // section; LoadItemsTask replaces this list when the sections file has entries.
        sectionList = ArrayUtils.toArrayList(new String[]{getString(2131821029), getString(2131823240),
                getString(2131821624), getString(2131821614), getString(2131823225)});
        // The local files are reloaded on every view creation, and addItem stays disabled until
        // this task finishes.
        new LoadItemsTask(this).execute(new Void[0]);
        return inflate;
    }

    @Override
    public final void onPause() {
        try {
            // The fridge list, suggestions and fridge section mapping are backed up with the
            // current time in seconds; errors are ignored so that super.onPause still runs.
            long timestamp = MealUtils.currentTimeSeconds();
            ((ShoppingList) getActivity()).backupToDatabase(timestamp, null, null, fridgeItems, null, suggestions, null,
                    null, fridgeSectionMapping);
        } catch (Exception e) {
        }
        super.onPause();
    }

    /**
     * Result of the scan button (request 25, started by ClickDispatcher kind 2): as on the
     * shopping list tab, the first code is looked up and the rest wait in pendingItems. A found
     * name reaches this tab's addItem through ShoppingList.addToCurrentTab.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 25 with result code -1, data present and a live activity are handled.
        if (requestCode != 25 || resultCode != -1 || data == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        ((ShoppingList) getActivity()).onBarcodesScanned(data);
    }

    /**
     * Adds one item to the fridge list and saves it, inserting a single row at the end of its
     * section rather than redrawing everything. An empty name, a missing or finishing activity, or
     * a call before isReady does nothing. A null quantity or section throws inside the main try
     * block, and the item is silently dropped.
     */
    public final void addItem(String name, String quantity, String section) {
        try {
            if (name.equals("") || getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (!isReady) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        ArrayList<String> suggestions = this.suggestions;
        try {
            // Suggestions only grow, and a name already present after trimming is not added again.
            if (!suggestions.contains(name.trim())) {
                suggestions.add(name.trim());
            }
            try {
                ShoppingList shoppingList = (ShoppingList) getActivity();
                // When the activity has dataLoaded set, the first name added records the pending
                // barcode's guess under "barcodeguess/<pendingCode>", and clearing the flag keeps
                // later adds from overwriting it.
                if (shoppingList.dataLoaded) {
                    FirebaseDatabase.getInstance().getReference().child("barcodeguess")
                            .child(shoppingList.pendingCode).setValue(name);
                    shoppingList.dataLoaded = false;
                }
            } catch (Exception e) {
            }
            // Choosing the placeholder section means no section, so the item is stored with "".
            if (section.equals(getString(2131821029))) {
                section = "";
            }
            if (MealUtils.isValidValue(section)) {
                fridgeSectionMapping.put(name, section);
            }
            // The stored array keeps the name untrimmed while its row shows the trimmed name.
            String[] array = {name, quantity.trim(), section};
            // Finds where to insert: an empty section stops at the first header, since unsectioned
            // rows come first. Otherwise the scan passes the header whose text equals the section
            // and stops at the next header. Example: children 3 item, 4 "Dairy", 5 milk, 6 "Fruit"
            // with section "Dairy" gives index 6, just before "Fruit".
            boolean inSection = section.length() == 0;
            // find the position at the end of the item's section
            int index = 3;
            for (int i = 3; i < itemTable.getChildCount(); i++) {
                View child = itemTable.getChildAt(i);
                if (!inSection && child.getId() == 2131231841) {
                    if (((TextView) child.findViewById(2131231358)).getText().toString().equals(section)) {
                        inSection = true;
                    }
                } else if (inSection && child.getId() == 2131231841) {
                    break;
                }
                index++;
            }
            // When no header matched, no row is inserted here; the full redraw below creates the
            // header.
            if (inSection) {
                View inflate = inflater.inflate(2131427472, null, false);
                TextView textView = (TextView) inflate.findViewById(2131231357);
                TextView textView2 = (TextView) inflate.findViewById(2131231838);
                textView.setText(name.trim());
                textView2.setText(quantity.trim());
                if (index >= itemTable.getChildCount()) {
                    itemTable.addView(inflate);
                } else {
                    itemTable.addView(inflate, index);
                }
                ((ImageView) inflate.findViewById(2131231117))
                        .setOnClickListener(new RowActionListener(this, array, inflate, 0));
                ((ImageView) inflate.findViewById(2131231262))
                        .setOnClickListener(new ActionClickListener(this, array, inflate, 1));
                textView2.setOnClickListener(new SecondaryActionListener(this, array, inflate, 1));
                textView.setOnClickListener(new ItemActionListener(this, array, inflate, 1));
                bindItemListeners(array, inflate);
            }
            // The array goes into fridgeItems even without a row, so the redraw and the
            // fridge-only save both include it.
            fridgeItems.add(array);
            persistShoppingList(null);
            // A directly inserted row is not checked against the current search text, while the
            // redraw applies it.
            if (!inSection) {
                filterItems(searchInput.getText());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Moves a fridge item to the shopping list: a shopping row is built and appended to
     * shoppingList.csv in the background, while the item is removed from the fridge at once
     * without waiting for that task.
     */
    public final void removeItemAndSave(String[] array, View view) {
        // The shopping row has four fields: name, null, the fridge quantity (or "") and, when the
        // shopping mapping knows the name, MathUtils.concat of "null;" and that section.
        String[] shoppingItem = new String[4];
        shoppingItem[0] = array[0];
        if (array.length >= 2) {
            shoppingItem[2] = array[1];
        }
        if (shoppingItem[2] == null) {
            shoppingItem[2] = "";
        }
        if (shoppingSectionMapping.containsKey(array[0])) {
            shoppingItem[3] = MathUtils.concat("null;", shoppingSectionMapping.get(array[0]));
        }
        new SaveShoppingListTask((ShoppingList) getActivity(), shoppingItem).execute(new Void[0]);
        toggleItemChecked(array, view);
    }

    /**
     * Rebuilds every row after the fixed three from fridgeItems filtered by the search text,
     * grouped by section and optionally sorted within each section. It is synchronized on the
     * fragment, so redraws do not interleave.
     */
    public final void filterItems(Editable editable) {
        synchronized (this) {
            TableLayout itemTable = this.itemTable;
            itemTable.removeViews(3, itemTable.getChildCount() - 3);
            for (Map.Entry entry : (Set<Map.Entry>) groupBySection((List) ((ArrayList<String[]>) fridgeItems).stream()
                    .filter(new FilterPredicate(editable, 2)).collect(Collectors.toList())).entrySet()) {
                String key = (String) entry.getKey();
                // Unsectioned items sort first under the always-present "" key and get no header,
                // nor does a section equal to the placeholder string, compared ignoring case.
                if (key.length() > 0 && !key.equalsIgnoreCase(getString(2131821029))) {
                    View inflate = inflater.inflate(2131427635, null, false);
                    ((TextView) inflate.findViewById(2131231358)).setText(key);
                    this.itemTable.addView(inflate);
                }
                List value = (List) entry.getValue();
                // Sorting works in place on the group lists built for this redraw, so fridgeItems
                // keeps its own order.
                int n = sortOrder;
                if (n != 0) {
                    if (n == 1) {
                        Collections.sort(value, new ItemOrderComparator(0));
                    } else if (n == 2) {
                        Collections.sort(value, new ReportOrderComparator(0));
                    }
                }
                for (String[] array : (List<String[]>) value) {
                    if (array != null && array.length != 0) {
                        View inflate3 = inflater.inflate(2131427472, null, false);
                        TextView textView = (TextView) inflate3.findViewById(2131231357);
                        TextView textView2 = (TextView) inflate3.findViewById(2131231838);
                        textView.setText(array[0].replaceAll("#newline#", "\n"));
                        if (array.length > 1) {
                            String s2 = array[1];
                            // Quantities stored as the text null or "null" from the CSV files are
                            // left blank rather than shown.
                            if (s2 != null && !s2.equals("null") && !array[1].equals("\"null\"")) {
                                textView2.setText(array[1]);
                            }
                        }
                        this.itemTable.addView(inflate3);
                        ((ImageView) inflate3.findViewById(2131231117))
                                .setOnClickListener(new ActionClickListener(this, array, inflate3, 0));
                        ((ImageView) inflate3.findViewById(2131231262))
                                .setOnClickListener(new SecondaryActionListener(this, array, inflate3, 0));
                        textView2.setOnClickListener(new ItemActionListener(this, array, inflate3, 0));
                        textView.setOnClickListener(new RemoveClickListener(this, array, inflate3, 0));
                        bindItemListeners(array, inflate3);
                    }
                }
            }
        }
    }

    /**
     * On becoming visible after the first load, a pending sync reloads the local files. Otherwise,
     * when FilterDialogFragment.isSupported is true, loader 1 is started with this fragment as
     * its callbacks.
     */
    @Override
    public final void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible && dataLoaded) {
            try {
                if (((ShoppingList) getActivity()).hasPendingSync) {
                    ((ShoppingList) getActivity()).hasPendingSync = false;
                    new LoadItemsTask(this).execute(new Void[0]);
                } else if (FilterDialogFragment.isSupported(getContext().getPackageManager())) {
                    LoaderManager.getInstance(this).initLoader(1, null, this);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Lowers fridge stock by the recipe amounts of entries that map marks false. An entry "Milk (1
     * l)" against a fridge row {"Milk","3 l"} yields units "l" and "l", so the row becomes
     * {"Milk", format(2) + " l"}. A result at or below zero removes the row. Nothing is saved or
     * redrawn here.
     */
    public final void subtractCheckedIngredients(HashMap map) {
        ArrayList list = new ArrayList<>();
        ArrayList list2 = new ArrayList<>();
        for (String[] array : (ArrayList<String[]>) fridgeItems) {
            if (array.length >= 2 && array[1] != null) {
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Only unticked entries count, that is items the import dialog left off the
                    // shopping list.
                    if (!(Boolean) entry.getValue()) {
                        String key = (String) entry.getKey();
                        String amount;
                        // The amount is the text inside the last brackets and the key the name
                        // before it, less one character; an entry without brackets gets an empty
                        // amount and is skipped below.
                        if (key.contains("(") && key.endsWith(")")) {
                            try {
                                int lastIndexOf = key.lastIndexOf("(");
                                amount = key.substring(lastIndexOf + 1, key.length() - 1);
                                try {
                                    key = key.substring(0, lastIndexOf - 1);
                                } catch (Exception e) {
                                    key = (String) entry.getKey();
                                }
                            } catch (Exception e) {
                                amount = "";
                            }
                        } else {
                            amount = "";
                        }
                        if (MealUtils.isValidValue(amount) && array[0].equalsIgnoreCase(key)) {
                            try {
                                String stock = array[1];
                                // Stock without a valid quantity counts as one unit, so a "Milk
                                // (1)" amount empties it.
                                if (MealUtils.isInvalidValue(stock)) {
                                    stock = "1";
                                }
                                QuantityParser quantityParser = new QuantityParser();
                                double parse = quantityParser.parse(stock);
                                double parse2 = quantityParser.parse(amount);
                                String stockUnit = stock.contains("/") ? stock.substring(stock.indexOf("/"))
                                        : stock.replaceAll("[0-9,. ]+", "");
                                String amountUnit;
                                if (amount.contains("/")) {
                                    amountUnit = amount.substring(amount.indexOf("/"));
                                } else {
                                    amountUnit = amount.replaceAll("[0-9,. ]+", "");
                                }
                                // Units must match exactly, including case, unlike the ignore-case
                                // check when merging in the import dialog; with different units
                                // the row stays unchanged.
                                if (stockUnit.equals(amountUnit)) {
                                    double remaining = parse - parse2;
                                    if (remaining <= 0.0) {
                                        list.add(array);
                                        continue;
                                    }
                                    // The space between number and unit is kept only when the
                                    // stored stock had one.
                                    if (stock.contains(" ")) {
                                        list2.add(new String[]{array[0],
                                                quantityParser.format(remaining) + " " + amountUnit});
                                    } else {
                                        list2.add(new String[]{array[0], quantityParser.format(remaining) + amountUnit});
                                    }
                                    list.add(array);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        }
        // Changed rows are removed and their replacements appended at the end of fridgeItems,
        // without their section field.
        if (!list.isEmpty()) {
            fridgeItems.removeAll(list);
            fridgeItems.addAll(list2);
        }
    }

    /**
     * Removal takes two calls with the same array and row. The first strikes the name through
     * paint flag 0x10, drops the array from fridgeItems and saves; the second removes the row and
     * then any headers left empty.
     */
    public final void toggleItemChecked(String[] array, View view) {
        // contains and remove compare arrays by identity, so only the exact array bound to the
        // row's listeners matches.
        if (fridgeItems.contains(array)) {
            TextView textView = (TextView) view.findViewById(2131231357);
            textView.setPaintFlags(textView.getPaintFlags() | 0x10);
            fridgeItems.remove(array);
            persistShoppingList(null);
        } else {
            // Headers are gathered first and removed afterwards, so removing views does not shift
            // the indexes being scanned.
            itemTable.removeView(view);
            ArrayList<View> list = new ArrayList<>();
            // drop section headers that no longer have items below them
            for (int i = 3; i < itemTable.getChildCount(); i++) {
                View child = itemTable.getChildAt(i);
                // A header followed by another header, by a row with id 2131231293, or by nothing
                // is empty; for example, headers A, B, then an item: A is removed.
                if (child.getId() == 2131231841) {
                    int next = i + 1;
                    if (next < itemTable.getChildCount() && (itemTable.getChildAt(next).getId() == 2131231841
                            || itemTable.getChildAt(next).getId() == 2131231293)) {
                        list.add(child);
                    } else if (next == itemTable.getChildCount()) {
                        list.add(child);
                    }
                }
            }
            for (View header : list) {
                itemTable.removeView(header);
            }
            list.clear();
            // Rows with id 2131231293 are then cleaned up too, removing one followed by another
            // such row or placed last.
            for (int j = 3; j < itemTable.getChildCount(); j++) {
                View child2 = itemTable.getChildAt(j);
                if (child2.getId() == 2131231293) {
                    int next = j + 1;
                    if (next < itemTable.getChildCount() && itemTable.getChildAt(next).getId() == 2131231293) {
                        list.add(child2);
                    } else if (next == itemTable.getChildCount()) {
                        list.add(child2);
                    }
                }
            }
            for (View header : list) {
                itemTable.removeView(header);
            }
        }
    }

    /**
     * Opens a bottom sheet to edit one item, pre-filled with its name, current quantity text and
     * section; IngredientSaveListener receives the sheet, the array, the inputs and both row views
     * to apply the changes.
     */
    public final void showEditDialog(String[] array, View view) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            TextView textView = (TextView) view.findViewById(2131231357);
            BottomSheetDialog bottomSheet = new BottomSheetDialog(getActivity());
            bottomSheet.setContentView(2131427631);
            Spinner spinner = (Spinner) bottomSheet.findViewById(2131231742);
            ArrayAdapter adapter = new SectionSpinnerAdapter(getContext(), 2131427649, sectionList);
            adapter.setDropDownViewResource(2131427648);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public final void onItemSelected(AdapterView<?> adapterView, View itemView, int position, long id) {
                    try {
                        String string = adapterView.getItemAtPosition(position).toString();
                        // The placeholder section, or an empty entry shown as the placeholder
                        // text, is drawn in colour -7829368 in the closed spinner.
                        if (string.equals(ShoppingFragment.this.getString(2131821029))) {
                            ((TextView) itemView).setTextColor(-7829368);
                        }
                        if (string.length() == 0) {
                            ((TextView) itemView).setText(2131821029);
                            ((TextView) itemView).setTextColor(-7829368);
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public final void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            spinner.setAdapter(adapter);
            // Arrays of two fields or fewer have no section slot, so the spinner is reset to
            // position 0 and hidden.
            if (array.length <= 2) {
                spinner.setSelection(0);
                spinner.setVisibility(View.GONE);
            } else if (array[2] != null && array[2].length() > 0) {
                spinner.setSelection(sectionList.indexOf(array[2]));
            } else {
                spinner.setSelection(0);
            }
            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) bottomSheet.findViewById(2131231541);
            autoCompleteTextView.setAdapter(new ArrayAdapter<>(getContext(), 2131427387, 2131230899, suggestions));
            autoCompleteTextView.setText(array[0]);
            EditText editText = (EditText) bottomSheet.findViewById(2131231542);
            editText.setInputType(1);
            TextView textView2 = (TextView) view.findViewById(2131231838);
            // The quantity is taken from the row's displayed text rather than from the array.
            editText.setText(textView2.getText());
            ((EditText) bottomSheet.findViewById(2131231547)).setVisibility(View.GONE);
            bottomSheet.findViewById(2131231319).setOnClickListener(new ShowIngredientDialogListener(this, spinner, 1));
            bottomSheet.findViewById(2131231837).setVisibility(View.GONE);
            bottomSheet.findViewById(2131230937).setOnClickListener(new DismissClickListener(bottomSheet, 1));
            bottomSheet.findViewById(2131230945).setOnClickListener(new IngredientSaveListener(this, bottomSheet, array,
                    autoCompleteTextView, editText, spinner, textView2, textView));
            if (!getActivity().isFinishing()) {
                bottomSheet.show();
            }
        }
    }

    /**
     * The add sheet of the fridge: name (offering the suggestions), quantity and unit, and the
     * section, which starts on the last one chosen; UnitSelectListener adds the item.
     */
    public final void showAddDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        BottomSheetDialog bottomSheet = new BottomSheetDialog(getActivity());
        bottomSheet.setContentView(2131427631);
        Spinner spinner = (Spinner) bottomSheet.findViewById(2131231742);
        ArrayAdapter adapter = new SectionSpinnerAdapter(getContext(), 2131427649, sectionList);
        adapter.setDropDownViewResource(2131427648);
        spinner.setAdapter(adapter);
        // A remembered index at or past the end of sectionList, for example after a shorter list
        // was loaded, falls back to 0.
        spinner.setSelection(pendingRequests < sectionList.size() ? pendingRequests : 0);
        AutoCompleteTextView nameInput = (AutoCompleteTextView) bottomSheet.findViewById(2131231541);
        nameInput.setAdapter(new ArrayAdapter<>(getContext(), 2131427387, 2131230899, suggestions));
        EditText unitInput = (EditText) bottomSheet.findViewById(2131231547);
        unitInput.setHint(com.pellato.weeklymealplanner.R.string.shopping_unit);
        bottomSheet.findViewById(2131231837).setVisibility(View.GONE);
        bottomSheet.findViewById(2131231319).setOnClickListener(new ShowIngredientDialogListener(this, spinner, 1));
        bottomSheet.findViewById(2131230937).setOnClickListener(new DismissClickListener(bottomSheet, 1));
        bottomSheet.findViewById(2131230945).setOnClickListener(new UnitSelectListener(this, bottomSheet, spinner, nameInput,
                (EditText) bottomSheet.findViewById(2131231542), unitInput));
        bottomSheet.show();
    }

    /**
     * Builds a recipe string for the given name and portion count from the application's labels
     * and categoryItems. It reads the optional header fields, scales each ingredient quantity to
     * the requested portions, quotes and joins the ingredients, and prefixes the label and header
     * fields again. An invalid name returns "".
     */
    public final String buildRecipeEntry(String name, String portions) {
        if (!MealUtils.isValidValue(name)) {
            return "";
        }
        Map<String, String> labels = ((MealPlannerApp) getActivity().getApplication()).labels;
        String trimmed = name.trim();
        Locale locale = Locale.ROOT;
        // Both lookups use the trimmed name lower-cased with Locale.ROOT, so case differences do
        // not hide a recipe.
        String label = labels.get(trimmed.toLowerCase(locale));
        List list = ((MealPlannerApp) getActivity().getApplication()).categoryItems.get(name.trim().toLowerCase(locale));
        ArrayList<String> entries = new ArrayList<>();
        String prepTime = null;
        String cookTime = null;
        String calories = null;
        String link = null;
        String photo = null;
        if (list != null) {
            int i;
            String recipePortions = null;
            // The first entry is taken as a header only if it starts with one of these six tags,
            // and the ingredients then start at index 1.
            if (list.size() > 0 && (((String) list.get(0)).startsWith("#PREPTIME{")
                    || ((String) list.get(0)).startsWith("#COOKTIME{")
                    || ((String) list.get(0)).startsWith("#CALORIES{")
                    || ((String) list.get(0)).startsWith("#PORTIONS{") || ((String) list.get(0)).startsWith("#LINK{")
                    || ((String) list.get(0)).startsWith("#PHOTO{"))) {
                String header = (String) list.get(0);
                if (header.startsWith("#PREPTIME{")) {
                    try {
                        int indexOf = header.indexOf("}");
                        // 10 is the length of "#PREPTIME{", so "#PREPTIME{15}#COOKTIME{30}" gives
                        // prepTime "15" and leaves "#COOKTIME{30}" for the next check.
                        prepTime = header.substring(10, indexOf);
                        header = header.substring(indexOf + 1);
                    } catch (Exception e) {
                        header = "";
                    }
                }
                if (header.startsWith("#COOKTIME{")) {
                    try {
                        int indexOf = header.indexOf("}");
                        cookTime = header.substring(10, indexOf);
                        header = header.substring(indexOf + 1);
                    } catch (Exception e) {
                        header = "";
                    }
                }
                if (header.startsWith("#CALORIES{")) {
                    try {
                        int indexOf = header.indexOf("}");
                        calories = header.substring(10, indexOf);
                        header = header.substring(indexOf + 1);
                    } catch (Exception e) {
                        header = "";
                    }
                }
                if (header.startsWith("#PORTIONS{")) {
                    try {
                        int indexOf = header.indexOf("}");
                        recipePortions = header.substring(10, indexOf);
                        header = header.substring(indexOf + 1);
                    } catch (Exception e) {
                        header = "";
                    }
                }
                if (header.startsWith("#LINK{")) {
                    try {
                        int indexOf = header.indexOf("}");
                        // 6 and 7 are the lengths of "#LINK{" and "#PHOTO{"; the "[[[tada" and
                        // "]]]tada" markers are turned back into braces, since a literal "}" would
                        // end the field early.
                        link = header.substring(6, indexOf).replace("[[[tada", "{").replace("]]]tada", "}");
                        header = header.substring(indexOf + 1);
                    } catch (Exception e) {
                        header = "";
                    }
                }
                if (header.startsWith("#PHOTO{")) {
                    try {
                        int indexOf = header.indexOf("}");
                        photo = header.substring(7, indexOf).replace("[[[tada", "{").replace("]]]tada", "}");
                        header = header.substring(indexOf + 1);
                    } catch (Exception e) {
                        header = "";
                    }
                }
                if (header.startsWith("#LINK{")) {
                    try {
                        int indexOf = header.indexOf("}");
                        link = header.substring(6, indexOf).replace("[[[tada", "{").replace("]]]tada", "}");
                        header.substring(indexOf + 1);
                    } catch (Exception e) {
                    }
                }
                i = 1;
            } else {
                i = 0;
            }
            boolean hideUnits = MeasureTable.isExcludedLocale(getContext());
            // scale the ingredient quantities to the requested number of portions
            while (i < list.size()) {
                String ingredient = (String) list.get(i);
                // Scaling happens only when the recipe has a valid portion count different from
                // the requested one; non-numeric portions make Integer.valueOf throw and leave the
                // ingredient unchanged.
                if (MealUtils.isValidValue(recipePortions) && !recipePortions.equals(portions)) {
                    try {
                        // For a recipe of 4 portions requested for 2, the factor is 2 / 4 = 0.5; a
                        // factor of 0 leaves the ingredient as it is.
                        double factor = Integer.valueOf(portions) * 1.0 / (Integer.valueOf(recipePortions) * 1.0);
                        if (factor != 0.0) {
                            String[] split = ingredient.split("#");
                            String ingredientName = split[0];
                            String part1 = split.length > 1 ? split[1] : "";
                            String part2 = split.length > 2 ? split[2] : "";
                            String part3 = split.length > 3 ? split[3] : "";
                            String quantity = null;
                            if (ingredientName.contains("(") && ingredientName.endsWith(")")) {
                                try {
                                    int lastIndexOf = ingredientName.lastIndexOf("(");
                                    quantity = ingredientName.substring(lastIndexOf + 1, ingredientName.length() - 1);
                                    // Unlike the import dialog, this cut keeps the space before
                                    // the bracket, so "Flour (200 g)" yields "Flour " and the
                                    // rebuilt text reads "Flour (…)".
                                    ingredientName = ingredientName.substring(0, lastIndexOf);
                                } catch (Exception e) {
                                }
                            }
                            if (quantity != null) {
                                String scaled = null;
                                String unit = null;
                                try {
                                    // In excluded locales ounce amounts are rounded to whole
                                    // numbers after scaling and formatted in DOT style.
                                    if (hideUnits && quantity.contains("ounce")) {
                                        String number = quantity.replace("ounce", "").replace(" ", "").replace(",", "");
                                        QuantityParser quantityParser = new QuantityParser();
                                        quantityParser.style = QuantityParser.DecimalStyle.DOT;
                                        scaled = quantityParser.format(Math.round(Double.parseDouble(number) * factor));
                                        unit = "ounce";
                                    } else {
                                        QuantityParser quantityParser = new QuantityParser();
                                        double parsed = quantityParser.parse(quantity);
                                        if (quantity.contains("/")) {
                                            unit = quantity.substring(quantity.indexOf("/"));
                                        } else {
                                            unit = quantity.replaceAll("[0-9,. ]+", "");
                                        }
                                        if (quantityParser.style.equals(QuantityParser.DecimalStyle.INTEGER)) {
                                            quantityParser.style = QuantityParser.DecimalStyle.DOT;
                                        }
                                        scaled = quantityParser.format(factor * parsed);
                                    }
                                } catch (Exception e) {
                                    scaled = null;
                                }
                                if (scaled != null && unit != null) {
                                    // The rebuilt entry always has four "#"-separated fields:
                                    // "Flour (200 g)#a" at factor 0.5 becomes "Flour (" +
                                    // format(100.0) + " g)#a##".
                                    ingredient = ingredientName + "(" + scaled + " " + unit + ")#" + part1 + "#" + part2
                                            + "#" + part3;
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                entries.add(ingredient);
                i++;
            }
        }
        // The result starts as a single quote; if no entries were appended it is still one
        // character long and becomes "".
        String result = "\"";
        for (String entry : entries) {
            result = NutritionLookup.join3(result, entry, "\"!&!\"");
        }
        if (result.length() > 5) {
            result = CallbackDispatcher.trimString(4, 0, result);
        } else if (result.length() == 1) {
            result = "";
        }
        if (label != null && label.trim().length() > 0) {
            result = TextFormatter.wrap("{", label, "}", result);
        }
        // Photo and link are prepended with braces re-escaped, so the link comes before the photo,
        // which comes before the label block, matching the order showImportDialog strips them.
        if (photo != null) {
            result = "#PHOTO{" + photo.replace("{", "[[[tada").replace("}", "]]]tada") + "}" + result;
        }
        if (link != null) {
            result = "#LINK{" + link.replace("{", "[[[tada").replace("}", "]]]tada") + "}" + result;
        }
        // The requested portion count is written, not the recipe's own, so a later call scales
        // from the new count.
        if (portions != null) {
            result = TextFormatter.wrap("#PORTIONS{", portions, "}", result);
        }
        if (calories != null) {
            result = TextFormatter.wrap("#CALORIES{", calories, "}", result);
        }
        if (cookTime != null) {
            result = TextFormatter.wrap("#COOKTIME{", cookTime, "}", result);
        }
        return prepTime != null ? TextFormatter.wrap("#PREPTIME{", prepTime, "}", result) : result;
    }

    /**
     * Returns the epoch-day key of the week containing the date and the date's column, in steps of
     * three, counted from the user's chosen first weekday.
     */
    public final Object[] computeWeekStart(LocalDate date) {
        Locale locale = Build.VERSION.SDK_INT >= 24 ? getResources().getConfiguration().getLocales().get(0)
                : getResources().getConfiguration().locale;
        // Using France's week fields with day 1 always gives the Monday of the date's week,
        // whatever the device locale.
        LocalDate weekStart = date.with(WeekFields.of(Locale.FRANCE).dayOfWeek(), 1L);
        long epochDay = weekStart.toEpochDay();
        int firstDay = WeekFields.of(locale).getFirstDayOfWeek().getValue();
        // The preference stores the first weekday as 0 to 6, defaulting to the locale's first day;
        // adding one gives a DayOfWeek value from 1 to 7.
        int startDay = prefs.getInt(getString(2131820544), firstDay - 1) + 1;
        // Since weekStart is a Monday, with Sunday as first day shift = (1 - 7 + 7) % 7 = 1; a
        // Sunday then gets column (7 + 1 - 1) % 7 * 3 = 0 and a Monday column 3.
        int shift = (weekStart.getDayOfWeek().getValue() - startDay + 7) % 7;
        int column = (date.getDayOfWeek().getValue() + shift - 1) % 7 * 3;
        // A date that, moved forward by shift, lands past that Monday's week belongs to the next
        // week key: with weeks starting Sunday, a Sunday gets the Monday's epoch day plus 7.
        return new Object[]{epochDay + (!date.plusDays(shift).isAfter(weekStart.plusDays(6L)) ? 0 : 7), column};
    }

    /**
     * Formats the seven-day range for the week key in dayOffset, as two dates separated by " - ",
     * starting on the chosen first weekday; any failure returns "".
     */
    public final String formatWeekRange(int days) {
        try {
            Locale locale;
            if (Build.VERSION.SDK_INT >= 24) {
                locale = getResources().getConfiguration().getLocales().get(0);
            } else {
                locale = getResources().getConfiguration().locale;
            }
            DayOfWeek firstDay = WeekFields.of(locale).getFirstDayOfWeek();
            int startDay = prefs.getInt(getString(2131820544), firstDay.getValue() - 1);
            // The start day is written back, so the locale default becomes a stored preference on
            // first use.
            prefs.edit().putInt(getString(2131820544), startDay).apply();
            DayOfWeek dayOfWeek = DayOfWeek.of(startDay + 1);
            LocalDate today = MealUtils.getTodayDate();
            LocalDate target = today.plusDays(days);
            LocalDate weekStart = today.with(WeekFields.of(Locale.FRANCE).dayOfWeek(), 1L);
            // Like computeWeekStart, the key is the current Monday's epoch day, plus 7 when today
            // plus days falls after that week's Sunday.
            int extra = target.isAfter(weekStart.plusDays(6L)) ? 7 : 0;
            long offset = weekStart.toEpochDay() + extra;
            // with() moves within the Monday-to-Sunday week, so for a Wednesday and a Sunday start
            // it yields the coming Sunday, which is then moved back seven days to the last one.
            LocalDate start = MealUtils.getTodayDate().with(dayOfWeek);
            if (start.isAfter(MealUtils.getTodayDate())) {
                start = start.minusDays(7L);
            }
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern(MealUtils.getDatePattern(locale));
            // With dayOffset equal to the computed key, the range is the current week; each 7 more
            // shifts it by one week.
            return formatter.format(start.plusDays(dayOffset - offset)) + " - " + formatter.format(start.plusDays(dayOffset - offset + 6L));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Reads the fridge items, suggestions, sections and both section mappings from their CSV files
     * on a background thread, creating empty files when missing, and applies the results to the
     * fragment on the main thread. Only lists that were read replace the fragment's state, and the
     * fragment is then redrawn and marked ready.
     */
    public static final class LoadItemsTask extends AsyncTask {
        /**
         * The fragment is held weakly, so a running task does not keep a destroyed fragment alive;
         * every use checks that it and its activity still exist.
         */
        public final WeakReference<ShoppingFragment> fragmentRef;
        private ArrayList loadedItems;
        private ArrayList<String> loadedSuggestions;
        private ArrayList<String> loadedSections;
        private HashMap<String, String> loadedShoppingMapping;
        private HashMap<String, String> loadedFridgeMapping;

        public LoadItemsTask(ShoppingFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final Object doInBackground(Object[] params) {
            try {
                // An early return here leaves every loaded field null, so onPostExecute changes no
                // data but still redraws and sets the ready flags.
                if (fragmentRef.get() == null || fragmentRef.get().getActivity() == null
                        || fragmentRef.get().getActivity().isDestroyed()) {
                    return null;
                }
                // The items are read into a separate list on the background thread, and lines with
                // more than three fields are dropped.
                loadedItems = new ArrayList<>();
                File file = new File(fragmentRef.get().getActivity().getFilesDir().getPath() + "/fridgeItems.csv");
                try {
                    file.createNewFile();
                } catch (IOException e) {
                }
                try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        try {
                            if (line.trim().length() > 0) {
                                String[] split = line.trim().split(";");
                                if (split.length == 1) {
                                    loadedItems.add(
                                            new String[]{MealUtils.unescapeRecipeText(split[0]), null, ""});
                                } else if (split.length == 2) {
                                    loadedItems.add(new String[]{MealUtils.unescapeRecipeText(split[0]),
                                            MealUtils.unescapeRecipeText(split[1]), ""});
                                } else if (split.length == 3) {
                                    loadedItems.add(new String[]{MealUtils.unescapeRecipeText(split[0]),
                                            MealUtils.unescapeRecipeText(split[1]), MealUtils.unescapeRecipeText(split[2])});
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                } catch (IOException e) {
                }
            } catch (Exception e) {
                return null;
            }
            try {
                // With more than one item loaded, DispatchRunnable kind 5 is posted to the main
                // thread.
                if (loadedItems.size() > 1) {
                    new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 5));
                }
                loadedSuggestions = new ArrayList<>();
                File file2 = new File(fragmentRef.get().getActivity().getFilesDir().getPath()
                        + "/shopping_suggestions.csv");
                try {
                    file2.createNewFile();
                } catch (IOException e) {
                }
                try (BufferedReader bufferedReader2 = new BufferedReader(new FileReader(file2))) {
                    while (true) {
                        String line2 = bufferedReader2.readLine();
                        if (line2 == null) {
                            break;
                        }
                        try {
                            // Suggestions are deduplicated on their trimmed text, and the text
                            // null is skipped.
                            if (line2.trim().length() > 0 && !loadedSuggestions.contains(line2.trim())
                                    && !"null".equals(line2.trim())) {
                                loadedSuggestions.add(line2.trim());
                            }
                        } catch (Exception e) {
                        }
                    }
                } catch (IOException e) {
                }
                File file3 = new File(fragmentRef.get().getActivity().getFilesDir().getPath() + "/fridgeSections.csv");
                try {
                    file3.createNewFile();
                } catch (IOException e) {
                }
                ArrayList<String> list = new ArrayList<>();
                try (BufferedReader bufferedReader3 = new BufferedReader(new FileReader(file3))) {
                    while (true) {
                        String line3 = bufferedReader3.readLine();
                        if (line3 == null) {
                            break;
                        }
                        try {
                            // Section lines "null" and "[none]" are ignored; when any section
                            // remains, the placeholder string is added at the front if absent. An
                            // empty file leaves the fragment's section list unchanged.
                            if (line3.trim().length() > 0 && !list.contains(line3.trim()) && !"null".equals(line3.trim())
                                    && !"[none]".equals(line3.trim())) {
                                list.add(line3.trim());
                            }
                        } catch (Exception e) {
                        }
                    }
                } catch (IOException e) {
                }
                if (list.size() > 0) {
                    if (!list.contains(fragmentRef.get().getString(2131821029))) {
                        list.add(0, fragmentRef.get().getString(2131821029));
                    }
                    loadedSections = list;
                }
                File file4 = new File(fragmentRef.get().getActivity().getFilesDir().getPath()
                        + "/shopping_section_mapping.csv");
                try {
                    file4.createNewFile();
                } catch (IOException e) {
                }
                loadedShoppingMapping = new HashMap<>();
                try (BufferedReader bufferedReader4 = new BufferedReader(new FileReader(file4))) {
                    while (true) {
                        String line4 = bufferedReader4.readLine();
                        if (line4 == null) {
                            break;
                        }
                        try {
                            if (line4.trim().length() > 0) {
                                // Mapping lines are "name;section"; a line without ";" throws on
                                // split2[1] and is skipped.
                                String[] split2 = line4.split(";");
                                loadedShoppingMapping.put(MealUtils.unescapeRecipeText(split2[0].trim()),
                                        MealUtils.unescapeRecipeText(split2[1].trim()));
                            }
                        } catch (Exception e) {
                        }
                    }
                } catch (IOException e) {
                }
                File file5 = new File(fragmentRef.get().getActivity().getFilesDir().getPath()
                        + "/fridge_section_mapping.csv");
                try {
                    file5.createNewFile();
                } catch (IOException e) {
                }
                loadedFridgeMapping = new HashMap<>();
                try (BufferedReader bufferedReader5 = new BufferedReader(new FileReader(file5))) {
                    while (true) {
                        String line5 = bufferedReader5.readLine();
                        if (line5 == null) {
                            break;
                        }
                        try {
                            if (line5.trim().length() > 0) {
                                String[] split3 = line5.split(";");
                                loadedFridgeMapping.put(MealUtils.unescapeRecipeText(split3[0].trim()),
                                        MealUtils.unescapeRecipeText(split3[1].trim()));
                            }
                        } catch (Exception e) {
                        }
                    }
                } catch (IOException e) {
                }
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        public final void onPostExecute(Object o) {
            if (fragmentRef.get() != null && fragmentRef.get().getActivity() != null
                    && !fragmentRef.get().getActivity().isDestroyed()) {
                if (loadedItems != null) {
                    // The loaded rows are copied into the existing lists instead of replacing
                    // them, so other holders of fridgeItems and suggestions see the new contents.
                    fragmentRef.get().fridgeItems.clear();
                    fragmentRef.get().fridgeItems.addAll(loadedItems);
                }
                if (loadedSuggestions != null) {
                    fragmentRef.get().suggestions.clear();
                    fragmentRef.get().suggestions.addAll(loadedSuggestions);
                }
                if (loadedSections != null) {
                    fragmentRef.get().sectionList = loadedSections;
                }
                if (loadedShoppingMapping != null) {
                    fragmentRef.get().shoppingSectionMapping = loadedShoppingMapping;
                }
                if (loadedFridgeMapping != null) {
                    fragmentRef.get().fridgeSectionMapping = loadedFridgeMapping;
                }
                // The redraw uses a null search text, and the two flags are set only after the
                // data is in place, which lets addItem accept items.
                fragmentRef.get().filterItems(null);
                fragmentRef.get().dataLoaded = true;
                fragmentRef.get().isReady = true;
            }
        }
    }

    /**
     * Appends one row to the shopping list: it reads shoppingList.csv in the background, adds the
     * new row, then syncs the list and hands it to ShoppingService. The activity is held weakly
     * and checked before each step.
     */
    public static final class SaveShoppingListTask extends AsyncTask {
        public final ArrayList items = new ArrayList<>();
        public final WeakReference<ShoppingList> activityRef;
        public final String[] newItem;

        public SaveShoppingListTask(ShoppingList activity, String[] newItem) {
            activityRef = new WeakReference<>(activity);
            this.newItem = newItem;
        }

        @Override
        public final Object doInBackground(Object[] params) {
            ArrayList items = this.items;
            if (activityRef.get() != null && !activityRef.get().isFinishing()) {
                File file = new File(activityRef.get().getFilesDir().getPath() + "/shoppingList.csv");
                try {
                    file.createNewFile();
                } catch (IOException e) {
                }
                try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        try {
                            if (line.trim().length() > 0) {
                                // Shopping lines with one to five fields are kept with their
                                // fields unescaped, and other counts are dropped.
                                String[] split = line.trim().split(";");
                                if (split.length == 1) {
                                    items.add(new String[]{MealUtils.unescapeRecipeText(split[0]), null});
                                } else if (split.length == 2) {
                                    items.add(new String[]{MealUtils.unescapeRecipeText(split[0]),
                                            MealUtils.unescapeRecipeText(split[1])});
                                } else if (split.length == 3) {
                                    items.add(new String[]{MealUtils.unescapeRecipeText(split[0]),
                                            MealUtils.unescapeRecipeText(split[1]), MealUtils.unescapeRecipeText(split[2])});
                                } else if (split.length == 4) {
                                    items.add(new String[]{MealUtils.unescapeRecipeText(split[0]),
                                            MealUtils.unescapeRecipeText(split[1]), MealUtils.unescapeRecipeText(split[2]),
                                            MealUtils.unescapeRecipeText(split[3])});
                                } else if (split.length == 5) {
                                    items.add(new String[]{MealUtils.unescapeRecipeText(split[0]),
                                            MealUtils.unescapeRecipeText(split[1]), MealUtils.unescapeRecipeText(split[2]),
                                            MealUtils.unescapeRecipeText(split[3]), MealUtils.unescapeRecipeText(split[4])});
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                } catch (IOException e) {
                }
                // The new row is added only while the activity is alive; otherwise items stays
                // empty and onPostExecute does nothing.
                items.add(newItem);
            }
            return null;
        }

        @Override
        public final void onPostExecute(Object o) {
            if (activityRef.get() != null && !activityRef.get().isFinishing()) {
                ShoppingList activity = activityRef.get();
                // The activity is alive here, so the full list is sent for syncing, stored as the
                // application's dayRows before the service starts, and a save is marked pending.
                activity.sendSyncMessages(items, null, null, null, null);
                Intent intent = new Intent(activityRef.get(), ShoppingService.class);
                ((MealPlannerApp) activityRef.get().getApplication()).dayRows = items;
                intent.putExtra("shoppingList", true);
                activityRef.get().startService(intent);
                activityRef.get().hasPendingSave = true;
            }
        }
    }
}
