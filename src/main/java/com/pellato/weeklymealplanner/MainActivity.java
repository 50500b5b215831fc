package com.pellato.weeklymealplanner;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.mealrules.RulesActivity;
import com.pellato.weeklymealplanner.recipes.RecipesActivity;
import com.pellato.weeklymealplanner.views.CapAutoCompleteTextView;
import com.pellato.weeklymealplanner.views.MyEditText;
import com.pellato.weeklymealplanner.views.SpecialButton;

import app.compat2.RestartingActivity;
import app.popup.MealUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;
import java.util.TreeMap;

/**
 * The weekly planner and launcher screen. A week is keyed by the epoch day of the Monday that lies
 * inside it (the readers in AlarmReceiver and MealPlanWidget compute the same key); it holds 21
 * meal slots (7 days x breakfast, lunch, dinner) and snacks keyed "day.slot.index" with a 1-based
 * day and slot -1 (before the first meal) to 2 (after the last). Columns run from the first day of
 * the week stored in the preferences. The plan is read from the CSV files Dataservice writes and
 * is handed to the other screens through MealPlannerApp.
 */
public class MainActivity extends RestartingActivity {
    public static final String sharedPrefFile = "com.pellato.weeklymealplanner.sharedprefs";
    public static final int REQUEST_DETAIL = 1;

    // Plan data, keyed by week (see the class comment).
    public Map<Long, String[]> weekPlan = new HashMap<>();
    public Map<Long, String[]> weekPlanDetail = new HashMap<>();
    public Map<Long, Map<String, String>> snackPlan = new HashMap<>();
    public Map<Long, Map<String, String>> snackPlanDetail = new HashMap<>();
    public Map<Long, String[]> dailyNotes = new HashMap<>();
    public ArrayList<String> extraMeals = new ArrayList<>();
    public ArrayList<String> extraDetails = new ArrayList<>();
    public ArrayList<String> suggestions = new ArrayList<>();
    public ArrayList<String> breakfastSuggestions = new ArrayList<>();
    public ArrayList<String> lunchDinnerSuggestions = new ArrayList<>();
    public ArrayList<String> snackSuggestions = new ArrayList<>();
    public ArrayList<String> categories = new ArrayList<>();
    public Map<String, String> categoryMapping = new HashMap<>();
    public Map<String, List<String>> recipeMapping = new HashMap<>();
    public Map<String, String> recipeInstructions = new HashMap<>();
    public Map<String, String[]> ingredients = new HashMap<>();
    public ArrayList<String> importedRecipes = new ArrayList<>();
    public Map<String, String> shoppingImageSyncMapping = new HashMap<>();
    public List<List<String>> rules = new ArrayList<>();

    // Undo and partner-sync bookkeeping.
    public Stack<Map<Long, Map<String, String>>> snackPlanStack = new Stack<>();
    public Stack<Map<Long, Map<String, String>>> snackPlanDetailStack = new Stack<>();
    public List<String> modifTypes = new ArrayList<>();
    public HashSet<Long> modifWeeks = new HashSet<>();

    // Week being shown.
    public long selectedWeek;
    public int firstDayOfWeek;
    public final HashMap<TextView, Integer> indexMapping = new HashMap<>();

    // Drag and drop state (MealExpandableListAdapter).
    public String draggingSnackId;
    public boolean regularDrop;
    public boolean reserveDrop;
    public boolean dropFinished = true;
    public long startSwapWeek;
    public ScrollView scrollView;
    public ExpandableListView expandableListView;
    public MealExpandableListAdapter reserveAdapter;

    // Slot opened in DetailActivity, stored by onActivityResult.
    public long detailWeek;
    public Integer detailSlot;
    public String detailSnackId;

    public SharedPreferences sharedPreferences;
    public Handler mainHandler;
    public Handler backgroundHandler;
    public ProgressDialog progressDialog;
    public int processCounter;
    public boolean dataLoaded;
    public boolean messageListenerAttached;
    public boolean openShopping;
    public String uid;
    public String email;
    public List<String> connectionList = new ArrayList<>();
    public LinearLayout daysContainer;
    public TextView weekLabel;
    public BottomNavigationView bottomNavigation;
    public Menu optionsMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        sharedPreferences = getSharedPreferences(sharedPrefFile, MODE_PRIVATE);
        mainHandler = new Handler(Looper.getMainLooper());
        HandlerThread thread = ((MealPlannerApp) getApplication()).backgroundThread;
        if (thread == null) {
            thread = new HandlerThread("backgroundHandler");
            thread.start();
        }
        backgroundHandler = new Handler(thread.getLooper());
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);

        uid = sharedPreferences.getString("uid", "");
        if (uid.length() == 0) uid = null;
        email = sharedPreferences.getString("email", null);
        connectionList = new ArrayList<>(Arrays.asList(sharedPreferences.getString("connectionList", "").split(";")));
        connectionList.remove("");
        openShopping = getIntent().getBooleanExtra("OPEN_SHOPPING", false);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        scrollView = findViewById(R.id.scrollview);
        daysContainer = findViewById(R.id.scroller);
        weekLabel = findViewById(R.id.month);
        weekLabel.setOnClickListener(v -> showDatePicker());
        findViewById(R.id.previous_week).setOnClickListener(v -> loadWeek(selectedWeek - 7, false, false));
        findViewById(R.id.next_week).setOnClickListener(v -> loadWeek(selectedWeek + 7, false, false));
        expandableListView = findViewById(R.id.expandableListView);
        bottomNavigation = findViewById(R.id.nav_view);
        bottomNavigation.setSelectedItemId(R.id.nav_planner);
        bottomNavigation.setOnNavigationItemSelectedListener(new NavigationListener(this, 0));

        firstDayOfWeek = readFirstDayOfWeek();
        selectedWeek = weekKeyOf(LocalDate.now());
        new LoadDataTask(this).execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first day of the week may have changed in the settings.
        int firstDay = readFirstDayOfWeek();
        if (firstDay != firstDayOfWeek) {
            firstDayOfWeek = firstDay;
            dataLoaded = false;
            new LoadDataTask(this).execute();
        } else if (dataLoaded) {
            loadWeek(selectedWeek, false, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DETAIL && resultCode == RESULT_OK && data != null) {
            String meal = data.getStringExtra(DetailActivity.EXTRA_MEAL);
            String detail = data.getStringExtra(DetailActivity.EXTRA_MEAL_DETAIL);
            storeMeal(detailWeek, detailSlot, data.getStringExtra("SNACK_ID") != null ? data.getStringExtra("SNACK_ID") : detailSnackId, meal, detail);
            mainHandler.post(new ActivityActionRunnable(this, 1));
            mainHandler.post(new ActivityStepRunnable(this, 1));
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        optionsMenu = menu;
        return super.onPrepareOptionsMenu(menu);
    }

    // ---------------------------------------------------------------- week and day arithmetic

    /** The first day of the week, 0-based from Monday, as the settings store it. */
    public final int readFirstDayOfWeek() {
        int localeFirst = WeekFields.of(getResources().getConfiguration().getLocales().get(0)).getFirstDayOfWeek().getValue();
        return sharedPreferences.getInt(getString(R.string.firstDayPref), localeFirst - 1);
    }

    /** Days from the first day of the user's week to the Monday inside it. */
    public final int startOffset() {
        return (7 - firstDayOfWeek) % 7;
    }

    /** The epoch day of the Monday inside the user's week that holds date. */
    public final long weekKeyOf(LocalDate date) {
        LocalDate monday = date.with(DayOfWeek.MONDAY);
        return monday.toEpochDay() + (date.plusDays(startOffset()).isAfter(monday.plusDays(6)) ? 7 : 0);
    }

    /** The date of column dayIndex (0 = first day of the week) in week weekKey. */
    public final LocalDate dateOf(long weekKey, int dayIndex) {
        return LocalDate.ofEpochDay(weekKey + dayIndex - startOffset());
    }

    public final boolean isDayHidden(LocalDate date) {
        String days = sharedPreferences.getString("daysToHide", "0000000");
        int index = date.getDayOfWeek().getValue() - 1;
        return days.length() > index && days.charAt(index) == '1';
    }

    // ---------------------------------------------------------------- week view

    /**
     * Shows week weekKey (-1 for the current week). keepScroll keeps the scroll position;
     * fromUndo skips pushing the snack plan onto the undo stacks.
     */
    public final void loadWeek(long weekKey, boolean keepScroll, boolean fromUndo) {
        if (weekKey == -1L) weekKey = weekKeyOf(LocalDate.now());
        selectedWeek = weekKey;
        if (!fromUndo) {
            snackPlanStack.push((Map) MealUtils.copyNestedStringMap(snackPlan));
            snackPlanDetailStack.push((Map) MealUtils.copyNestedStringMap(snackPlanDetail));
        }
        int scrollY = scrollView.getScrollY();
        indexMapping.clear();
        daysContainer.removeAllViews();
        String[] meals = weekPlan.get(weekKey);
        Map<String, String> snacks = snackPlan.get(weekKey);
        int[] dayNames = {R.string.Monday, R.string.Tuesday, R.string.Wednesday, R.string.Thursday, R.string.Friday, R.string.Saturday, R.string.Sunday};
        int[] slotNames = {2131820860, 2131822794, 2131821419};
        int dayColor = adjustAlpha(sharedPreferences.getInt(getString(R.string.color), getResources().getColor(R.color.colorSecondary)));
        LayoutInflater inflater = getLayoutInflater();
        for (int day = 0; day < 7; day++) {
            LocalDate date = dateOf(weekKey, day);
            if (isDayHidden(date)) continue;
            View dayView = inflater.inflate(R.layout.weekplan_day, daysContainer, false);
            dayView.setBackgroundColor(dayColor);
            TextView dayLabel = dayView.findViewById(R.id.day_label);
            dayLabel.setText(getString(dayNames[date.getDayOfWeek().getValue() - 1]) + " " + date.getDayOfMonth() + "/" + date.getMonthValue());
            dayLabel.setTag(day);
            dayLabel.setOnClickListener(new app.listeners.OptionClickListener(this, dayLabel, 2));
            LinearLayout slots = dayView.findViewById(R.id.day_slots);
            addSnackRows(slots, snacks, day, -1);
            for (int slot = 0; slot < 3; slot++) {
                int index = day * 3 + slot;
                View row = inflater.inflate(R.layout.weekplan_slot, slots, false);
                ((TextView) row.findViewById(R.id.slot_label)).setText(slotNames[slot]);
                TextView mealView = row.findViewById(R.id.slot_meal);
                mealView.setText(meals == null || meals[index] == null ? "" : meals[index]);
                indexMapping.put(mealView, index);
                mealView.setOnClickListener(v -> openDetail((TextView) v, indexMapping.get(v), null, null, null));
                slots.addView(row);
                addSnackRows(slots, snacks, day, slot);
            }
            dayView.findViewById(R.id.add_snack).setTag(day);
            dayView.findViewById(R.id.add_snack).setOnClickListener(v -> showAddSnackSheet((Integer) v.getTag()));
            daysContainer.addView(dayView);
        }
        weekLabel.setText(dateOf(weekKey, 0) + " - " + dateOf(weekKey, 6));
        showReserve();
        if (keepScroll) scrollView.post(() -> scrollView.scrollTo(0, scrollY));
    }

    /** Adds the snacks of day (0-based) at slot, ordered by their index. */
    public final void addSnackRows(LinearLayout slots, Map<String, String> snacks, int day, int slot) {
        if (snacks == null) return;
        TreeMap<Integer, String> ordered = new TreeMap<>();
        for (String key : snacks.keySet()) {
            String[] parts = key.split("\\.");
            try {
                if (parts.length == 3 && Integer.parseInt(parts[0]) == day + 1 && Integer.parseInt(parts[1]) == slot) {
                    ordered.put(Integer.parseInt(parts[2]), key);
                }
            } catch (NumberFormatException ignored) {
            }
        }
        for (String key : ordered.values()) {
            View row = getLayoutInflater().inflate(R.layout.weekplan_slot, slots, false);
            ((TextView) row.findViewById(R.id.slot_label)).setText(2131824399);
            TextView mealView = row.findViewById(R.id.slot_meal);
            mealView.setText(snacks.get(key));
            mealView.setOnClickListener(v -> openDetail((TextView) v, null, key, null, null));
            slots.addView(row);
        }
    }

    /** The reserve ("extra meals") list under the week. */
    public final void showReserve() {
        List<String> groups = new ArrayList<>();
        groups.add(getString(R.string.extra_meals_title));
        HashMap<String, List<String>> children = new HashMap<>();
        children.put(groups.get(0), extraMeals);
        if (reserveAdapter == null) {
            reserveAdapter = new MealExpandableListAdapter(this, groups, children);
            expandableListView.setAdapter(reserveAdapter);
        } else {
            reserveAdapter.setChildren(children);
            reserveAdapter.notifyDataSetChanged();
        }
    }

    public final void showDatePicker() {
        LocalDate start = dateOf(selectedWeek, 0);
        new DatePickerDialog(this, (picker, year, month, day) ->
                mainHandler.post(new app.gemini.MultiEventRunnable(-1, this, LocalDate.of(year, month + 1, day))),
                start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth()).show();
    }

    /**
     * Opens DetailActivity for a slot (slotIndex 0-20 of the shown week), a snack (snackId) or a
     * reserve entry (both null, the view's text is the meal). The result is stored by
     * onActivityResult.
     */
    public final void openDetail(TextView view, Integer slotIndex, String snackId, Integer dayIndex, String mealDetail) {
        Intent intent = new Intent(this, DetailActivity.class);
        String meal = view.getText().toString();
        detailWeek = selectedWeek;
        detailSlot = slotIndex;
        detailSnackId = snackId;
        String[] details = weekPlanDetail.get(selectedWeek);
        Map<String, String> snackDetails = snackPlanDetail.get(selectedWeek);
        int day = -1;
        if (slotIndex != null) {
            day = slotIndex / 3;
            if (mealDetail == null && details != null) mealDetail = details[slotIndex];
            intent.putExtra("DAYINDEX", slotIndex.intValue());
            intent.putExtra("TYPE", getString(new int[]{2131820860, 2131822794, 2131821419}[slotIndex % 3]));
        } else if (snackId != null) {
            day = Integer.parseInt(snackId.split("\\.")[0]) - 1;
            if (mealDetail == null && snackDetails != null) mealDetail = snackDetails.get(snackId);
            intent.putExtra("SNACK_ID", snackId);
            intent.putExtra("TYPE", getString(2131824399));
        } else {
            int index = extraMeals.indexOf(meal);
            if (mealDetail == null && index >= 0 && index < extraDetails.size()) mealDetail = extraDetails.get(index);
        }
        if (dayIndex != null) day = dayIndex;
        if (day >= 0) {
            intent.putExtra("DAY", dateOf(selectedWeek, day).toEpochDay());
            intent.putExtra("WEEKINDEX", selectedWeek);
        }
        String[] weekMeals = weekPlan.get(selectedWeek);
        intent.putExtra("WEEKMEALS", weekMeals == null ? new String[21] : weekMeals.clone());
        intent.putExtra("SNACKPLANWEEK", new HashMap<>(snackPlan.get(selectedWeek) == null ? new HashMap<>() : snackPlan.get(selectedWeek)));
        intent.putExtra("DAYSHIFT", startOffset());
        intent.putExtra("MEAL", meal);
        intent.putExtra("MEAL_DETAIL", mealDetail);
        intent.putExtra("UID", uid);
        intent.putExtra("CONNECTIONLIST", new ArrayList<>(connectionList));
        handOverToApp();
        startActivityForResult(intent, REQUEST_DETAIL);
    }

    /**
     * Stores a meal returned by DetailActivity into week weekKey: a snack when snackId is set,
     * the slot when slotIndex is set, else the reserve entry named meal. An empty name clears it.
     */
    public final void storeMeal(long weekKey, Integer slotIndex, String snackId, String meal, String detail) {
        if (meal == null) meal = "";
        meal = meal.trim();
        if (snackId != null) {
            Map<String, String> snacks = snackPlan.get(weekKey);
            if (snacks == null) snackPlan.put(weekKey, snacks = new HashMap<>());
            Map<String, String> snackDetails = snackPlanDetail.get(weekKey);
            if (snackDetails == null) snackPlanDetail.put(weekKey, snackDetails = new HashMap<>());
            if (meal.length() == 0) {
                snacks.remove(snackId);
                snackDetails.remove(snackId);
            } else {
                snacks.put(snackId, meal);
                snackDetails.put(snackId, detail);
            }
            modifTypes.add("SNACKPLANMODIF");
        } else if (slotIndex != null) {
            String[] meals = weekPlan.get(weekKey);
            if (meals == null) weekPlan.put(weekKey, meals = new String[21]);
            String[] details = weekPlanDetail.get(weekKey);
            if (details == null) weekPlanDetail.put(weekKey, details = new String[21]);
            meals[slotIndex] = meal;
            details[slotIndex] = meal.length() == 0 ? "" : detail;
            modifTypes.add("WEEKPLANMODIF");
        } else {
            return;
        }
        modifWeeks.add(weekKey);
        if (meal.length() > 0) {
            addSuggestion(meal, slotIndex == null ? snackSuggestions : slotIndex % 3 == 0 ? breakfastSuggestions : lunchDinnerSuggestions);
        }
    }

    public final void addSuggestion(String meal, List<String> slotList) {
        boolean known = false;
        for (String s : suggestions) known |= s.trim().equalsIgnoreCase(meal);
        if (!known) suggestions.add(meal);
        if (!slotList.contains(meal)) slotList.add(meal);
    }

    public final void removeFromReserve(String meal) {
        int index = extraMeals.indexOf(meal);
        if (index < 0) return;
        extraMeals.remove(index);
        if (index < extraDetails.size()) extraDetails.remove(index);
        modifTypes.add("EXTRASMODIF");
        saveData(selectedWeek);
        showReserve();
    }

    /** Puts the plan on MealPlannerApp under the names the other screens and Dataservice read. */
    public final void handOverToApp() {
        MealPlannerApp app = (MealPlannerApp) getApplication();
        app.mealsById = weekPlan;
        app.mealsByDay = weekPlanDetail;
        app.recipesById = snackPlan;
        app.recipesByDate = snackPlanDetail;
        app.snapshotById = dailyNotes;
        app.favoriteIds = extraMeals;
        app.recipeNames = extraDetails;
        app.ingredientNames = suggestions;
        app.mealNames = breakfastSuggestions;
        app.shoppingItems = lunchDinnerSuggestions;
        app.tagNames = snackSuggestions;
        app.historyKeys = categories;
        app.labels = categoryMapping;
        app.categoryItems = recipeMapping;
        loadedRecipeMapping = recipeMapping;
        app.settings = recipeInstructions;
        app.rowsByKey = ingredients;
        app.importedRecipes = importedRecipes;
        app.titles = shoppingImageSyncMapping;
        app.weekPlan = rules;
    }

    /** Writes the plan files through Dataservice and refreshes the widgets. */
    public final boolean saveData(Long weekKey) {
        handOverToApp();
        Intent intent = new Intent(this, Dataservice.class);
        intent.putExtra("weekPlan", true);
        intent.putExtra("snackPlan", true);
        intent.putExtra("snackPlanDetail", true);
        intent.putExtra("dailyNotes", true);
        intent.putExtra("extraMeals", true);
        intent.putExtra("suggestions", true);
        intent.putExtra("updateWidget", true);
        startService(intent);
        if (weekKey != null) modifWeeks.add(weekKey);
        return true;
    }

    public final void handleDateSelectionInternal(LocalDate date) {
        loadWeek(weekKeyOf(date), false, false);
    }

    // ---------------------------------------------------------------- plan files

    /** Reads one CSV file of the files directory; a missing file reads as empty. */
    public static List<String[]> readCsv(Context context, String name) {
        List<String[]> rows = new ArrayList<>();
        File file = new File(context.getFilesDir().getPath() + "/" + name);
        if (!file.exists()) return rows;
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().length() == 0) continue;
                String[] parts = line.split(";", -1);
                for (int i = 0; i < parts.length; i++) parts[i] = MealUtils.unescapeRecipeText(parts[i]);
                rows.add(parts);
            }
        } catch (IOException ignored) {
        }
        return rows;
    }

    public static void writeFile(Context context, String name, String content) {
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(new File(context.getFilesDir().getPath() + "/" + name)))) {
            writer.write(content);
        } catch (IOException ignored) {
        }
    }

    /**
     * Reads the stored plan (weekplanner, dailyNotes, snacks, snackdetails, reserve, suggesties,
     * categories, catMapping, recipes, recipe_instructions, ingredients, importedRecipes,
     * shopping_image_sync_mapping, mealRules) into the activity and MealPlannerApp, then shows the
     * selected week. The long constructor restores a full data set fetched from the cloud: each
     * non-null text replaces its file before the files are read.
     */
    public static final class LoadDataTask extends AsyncTask<Void, Void, String> {
        public final WeakReference<MainActivity> activityRef;
        public final String[] restored;
        public final Long restoredFirstDay;
        public final HashMap<Long, String[]> weekPlan = new HashMap<>();
        public final HashMap<Long, String[]> weekPlanDetail = new HashMap<>();
        public final HashMap<Long, Map<String, String>> snackPlan = new HashMap<>();
        public final HashMap<Long, Map<String, String>> snackPlanDetail = new HashMap<>();
        public final HashMap<Long, String[]> dailyNotes = new HashMap<>();
        public final ArrayList<String> extraMeals = new ArrayList<>();
        public final ArrayList<String> extraDetails = new ArrayList<>();
        public final ArrayList<String> suggestions = new ArrayList<>();
        public final ArrayList<String> categories = new ArrayList<>();
        public final HashMap<String, String> categoryMapping = new HashMap<>();
        public final HashMap<String, List<String>> recipeMapping = new HashMap<>();
        public final HashMap<String, String> recipeInstructions = new HashMap<>();
        public final HashMap<String, String[]> ingredients = new HashMap<>();
        public final ArrayList<String> importedRecipes = new ArrayList<>();
        public final HashMap<String, String> imageSyncMapping = new HashMap<>();
        public final List<List<String>> rules = new ArrayList<>();

        public LoadDataTask(MainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
            this.restored = null;
            this.restoredFirstDay = null;
        }

        public LoadDataTask(MainActivity activity, String categories, String categoryMapping, String extraMeals,
                            String ingredientList, String recipeMapping, String recipeInstructions, String rules,
                            String snackPlan, String snackPlanDetail, String suggestions, String weekPlan,
                            String dailyNotes, Long firstDayOfWeek) {
            this.activityRef = new WeakReference<>(activity);
            this.restored = new String[]{categories, categoryMapping, extraMeals, ingredientList, recipeMapping,
                    recipeInstructions, rules, snackPlan, snackPlanDetail, suggestions, weekPlan, dailyNotes};
            this.restoredFirstDay = firstDayOfWeek;
        }

        @Override
        public final String doInBackground(Void... voids) {
            MainActivity activity = activityRef.get();
            if (activity == null) return null;
            if (restored != null) {
                String[] files = {"categories.csv", "catMapping.csv", "reserve.csv", "ingredients.csv", "recipes.csv",
                        "recipe_instructions.csv", "mealRules.csv", "snacks.csv", "snackdetails.csv", "suggesties.csv",
                        "weekplanner.csv", "dailyNotes.csv"};
                for (int i = 0; i < files.length; i++) {
                    if (restored[i] != null) writeFile(activity, files[i], restored[i]);
                }
                if (restoredFirstDay != null) {
                    activity.sharedPreferences.edit().putInt(activity.getString(R.string.firstDayPref), restoredFirstDay.intValue()).apply();
                }
            }
            for (String[] row : readCsv(activity, "weekplanner.csv")) {
                try {
                    long week = Long.parseLong(row[0]);
                    String[] meals = new String[21];
                    String[] details = new String[21];
                    for (int i = 0; i < 21; i++) {
                        if (i + 1 < row.length) meals[i] = row[i + 1];
                        if (i + 22 < row.length) details[i] = row[i + 22];
                    }
                    weekPlan.put(week, meals);
                    weekPlanDetail.put(week, details);
                } catch (NumberFormatException ignored) {
                }
            }
            for (String[] row : readCsv(activity, "dailyNotes.csv")) {
                try {
                    dailyNotes.put(Long.parseLong(row[0]), Arrays.copyOfRange(row, 1, 8));
                } catch (NumberFormatException ignored) {
                }
            }
            readPairs(activity, "snacks.csv", snackPlan);
            readPairs(activity, "snackdetails.csv", snackPlanDetail);
            for (String[] row : readCsv(activity, "reserve.csv")) {
                extraMeals.add(row[0]);
                extraDetails.add(row.length > 1 ? row[1] : "");
            }
            for (String[] row : readCsv(activity, "suggesties.csv")) suggestions.add(row[0]);
            for (String[] row : readCsv(activity, "categories.csv")) categories.add(row[0]);
            for (String[] row : readCsv(activity, "catMapping.csv")) {
                if (row.length > 1) categoryMapping.put(row[0], row[1]);
            }
            for (String[] row : readCsv(activity, "recipes.csv")) {
                List<String> cells = new ArrayList<>();
                if (row.length > 1 && row[1].length() > 0) cells.addAll(Arrays.asList(row[1].split(":::", -1)));
                recipeMapping.put(row[0], cells);
            }
            for (String[] row : readCsv(activity, "recipe_instructions.csv")) {
                if (row.length > 1) recipeInstructions.put(row[0], row[1]);
            }
            for (String[] row : readCsv(activity, "ingredients.csv")) {
                // Rows end with ';', so the last split cell is empty.
                ingredients.put(row[0], Arrays.copyOfRange(row, 1, Math.max(1, row.length - 1)));
            }
            for (String[] row : readCsv(activity, "importedRecipes.csv")) importedRecipes.add(row[0]);
            for (String[] row : readCsv(activity, "shopping_image_sync_mapping.csv")) {
                if (row.length > 1) imageSyncMapping.put(row[0], row[1]);
            }
            for (String[] row : readCsv(activity, "mealRules.csv")) {
                rules.add(new ArrayList<>(Arrays.asList(row).subList(0, Math.max(0, row.length - 1))));
            }
            return null;
        }

        /** Lines of "week;key;value;key;value…"; a key without a value gets "". */
        public static void readPairs(Context context, String name, Map<Long, Map<String, String>> target) {
            for (String[] row : readCsv(context, name)) {
                try {
                    Map<String, String> pairs = new HashMap<>();
                    for (int i = 1; i < row.length; i += 2) {
                        if (row[i].length() == 0) continue;
                        pairs.put(row[i], i + 1 < row.length ? row[i + 1] : "");
                    }
                    target.put(Long.parseLong(row[0]), pairs);
                } catch (NumberFormatException ignored) {
                }
            }
        }

        @Override
        public final void onPostExecute(String result) {
            MainActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) return;
            activity.weekPlan = weekPlan;
            activity.weekPlanDetail = weekPlanDetail;
            activity.snackPlan = snackPlan;
            activity.snackPlanDetail = snackPlanDetail;
            activity.dailyNotes = dailyNotes;
            activity.extraMeals = extraMeals;
            activity.extraDetails = extraDetails;
            String blacklist = "#" + activity.sharedPreferences.getString("blackListedPrefs", "") + "#";
            activity.suggestions = new ArrayList<>();
            for (String s : suggestions) {
                if (!blacklist.contains("#" + s + "#")) activity.suggestions.add(s);
            }
            activity.breakfastSuggestions = new ArrayList<>();
            activity.lunchDinnerSuggestions = new ArrayList<>();
            activity.snackSuggestions = new ArrayList<>();
            for (String[] meals : weekPlan.values()) {
                for (int i = 0; i < 21; i++) {
                    if (MealUtils.isValidValue(meals[i]) && !blacklist.contains("#" + meals[i].trim().toLowerCase(Locale.ROOT) + "#")) {
                        List<String> list = i % 3 == 0 ? activity.breakfastSuggestions : activity.lunchDinnerSuggestions;
                        if (!list.contains(meals[i].trim())) list.add(meals[i].trim());
                    }
                }
            }
            for (Map<String, String> snacks : snackPlan.values()) {
                for (String name : snacks.values()) {
                    if (MealUtils.isValidValue(name) && !activity.snackSuggestions.contains(name.trim())) activity.snackSuggestions.add(name.trim());
                }
            }
            activity.categories = categories;
            activity.categoryMapping = categoryMapping;
            activity.recipeMapping = recipeMapping;
            activity.recipeInstructions = recipeInstructions;
            activity.ingredients = ingredients;
            activity.importedRecipes = importedRecipes;
            activity.shoppingImageSyncMapping = imageSyncMapping;
            activity.rules = rules;
            activity.snackPlanStack.clear();
            activity.snackPlanDetailStack.clear();
            activity.handOverToApp();
            activity.dataLoaded = true;
            activity.loadWeek(activity.selectedWeek, false, false);
            if (restored != null) {
                activity.processCounter = Math.max(0, activity.processCounter - 1);
                if (activity.processCounter == 0 && activity.progressDialog.isShowing()) activity.progressDialog.dismiss();
            }
            activity.mainHandler.post(new ActivityTaskRunnable(activity, 3));
        }
    }

    // ---------------------------------------------------------------- nested types used by the handlers

    /** Callback handed to RecipeDataCallback: whether the recipe's ingredients go to the shopping list. */
    public interface MainActivityListener {
        void onResult(boolean shopShoppingList);
    }

    /** Answer of the rules evaluation sheet (ItemClickListener3, app.listeners.MultiActionClickListener). */
    public interface BooleanCallback {
        void onResult(boolean value);
    }

    /** A partner-sync message as stored under messages/&lt;uid&gt; in the database. */
    public static final class Message {
        public String message;
        public String type;
        public String user_from;
        public String senderName;
        public int firstDayOfWeek;
        public long timestamp;

        public Message() {
        }

        public Message(String message, String type, String sender, long timestamp) {
            this.message = message;
            this.type = type;
            this.user_from = sender;
            this.timestamp = timestamp;
        }

        public Message(String message, String type, int firstDayOfWeek, String senderName, long timestamp) {
            this.message = message;
            this.type = type;
            this.firstDayOfWeek = firstDayOfWeek;
            this.senderName = senderName;
            this.timestamp = timestamp;
        }
    }

    /** A partner link as stored under connections/&lt;a&gt;/&lt;b&gt;. */
    public static final class Connection {
        public String status;
        public String uid;
        public String user_to_mail;

        public Connection() {
        }

        public Connection(String status, String uid, String email) {
            this.status = status;
            this.uid = uid;
            this.user_to_mail = email;
        }
    }

    /** Listens on connections/&lt;uid&gt;; the four fields name the same activity for its callers. */
    public static final class ConnectionsListener implements ValueEventListener {
        public final MainActivity activity;
        public final MainActivity mainActivity;
        public final MainActivity outer;
        public final MainActivity this$0;

        public ConnectionsListener(MainActivity activity) {
            this.activity = activity;
            this.mainActivity = activity;
            this.outer = activity;
            this.this$0 = activity;
        }

        @Override
        public void onDataChange(DataSnapshot snapshot) {
            // TODO(job 18/19): read the approved partners from snapshot, store them in
            // activity.connectionList and pref "connectionList" (";"-joined), set pref
            // "hasConnections", then startMessageListening(activity).
        }

        @Override
        public void onCancelled(DatabaseError error) {
        }
    }

    /** Listens on the node that holds a full data set (job 20); FirebaseWeekDataCompleteListener reads it. */
    public static final class FirebaseDataListener {
        public final MainActivity activity;

        public FirebaseDataListener(MainActivity activity) {
            this.activity = activity;
        }
    }

    /** Applies received partner messages (job 19) and reloads the week (MainActivityRunnable mode 1). */
    public static final class MessageProcessingTask extends AsyncTask<Void, Void, String> {
        public final WeakReference<MainActivity> activityRef;

        public MessageProcessingTask(MainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final String doInBackground(Void... voids) {
            // TODO(job 19): apply FULL/INITIAL/WEEKPLANMODIF/SNACKPLANMODIF/RECIPEMODIF/RULESMODIF/
            // SHOPPINGLISTMODIF messages to the plan, as AlarmReceiver/MealPlanWidget do.
            return null;
        }

        @Override
        public final void onPostExecute(String result) {
            if (activityRef.get() != null) new MainActivityRunnable(this, 1).run();
        }
    }

    /** Holds the activity for app.ui.handlers.DispatchRunnable case 11 (open shopping list or motivation). */
    public static final class ActivityRefTask {
        public final WeakReference<MainActivity> activityRef;

        public ActivityRefTask(MainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }
    }

    /** Suggestion dropdown adapters; their remove buttons are the *SuggestionRemoveClickListener classes. */
    public static class SuggestionAdapter extends ArrayAdapter<String> {
        public final MainActivity activity;

        public SuggestionAdapter(MainActivity activity, List<String> items) {
            super(activity, android.R.layout.simple_dropdown_item_1line, items);
            this.activity = activity;
        }
    }

    public static final class SnackSuggestionAdapter extends SuggestionAdapter {
        public SnackSuggestionAdapter(MainActivity activity, List<String> items) {
            super(activity, items);
        }
    }

    public static final class MealSuggestionAdapter extends SuggestionAdapter {
        public MealSuggestionAdapter(MainActivity activity, List<String> items) {
            super(activity, items);
        }
    }

    public static final class SuggestionArrayAdapter extends ArrayAdapter<String> {
        public final MainActivity mainActivity;

        public SuggestionArrayAdapter(MainActivity activity, List<String> items) {
            super(activity, android.R.layout.simple_dropdown_item_1line, items);
            this.mainActivity = activity;
        }
    }

    // ---------------------------------------------------------------- accessors and small helpers

    public static SharedPreferences getSharedPrefs(MainActivity activity) {
        return activity.sharedPreferences;
    }

    public static String getUid(MainActivity activity) {
        return activity.uid;
    }

    public static String getEmail(MainActivity activity) {
        return activity.email;
    }

    public static Handler getMainHandler(MainActivity activity) {
        return activity.mainHandler;
    }

    public static Handler getBackgroundHandler(MainActivity activity) {
        return activity.backgroundHandler;
    }

    public static ProgressDialog getProgressDialog(MainActivity activity) {
        return activity.progressDialog;
    }

    public static int getProcessCounter(MainActivity activity) {
        return activity.processCounter;
    }

    public static void setProcessCounter(MainActivity activity, int counter) {
        activity.processCounter = counter;
    }

    public static boolean isDataLoaded(MainActivity activity) {
        return activity.dataLoaded;
    }

    public static boolean isMessageListenerAttached(MainActivity activity) {
        return activity.messageListenerAttached;
    }

    public static boolean isOpenShopping(MainActivity activity) {
        return activity.openShopping;
    }

    public static void closeShopping(MainActivity activity) {
        activity.openShopping = false;
    }

    /** Accessors PlanSaveClickListener uses under their short names. */
    public static Handler E4(MainActivity activity) {
        return activity.mainHandler;
    }

    public static String G4(MainActivity activity) {
        return activity.email;
    }

    public static String H4(MainActivity activity) {
        return activity.uid;
    }

    public static List<String> K4(MainActivity activity) {
        return activity.connectionList;
    }

    public static DayOfWeek U4(MainActivity activity) {
        return DayOfWeek.of(activity.firstDayOfWeek + 1);
    }

    public static void v5(MainActivity activity, String memberName) {
        activity.sharedPreferences.edit().putString("memberName", memberName).apply();
    }

    public static void w5(MainActivity activity, String ownerName) {
        activity.sharedPreferences.edit().putString("ownerName", ownerName).apply();
    }

    public static void H6(MainActivity activity, String ownerId, String ownerName, List<List<String>> rules, Map weekPlan,
                          Map weekPlanDetail, Map<Long, Map<String, String>> snackPlanDetail, Map<Long, Map<String, String>> snackPlan,
                          ArrayList<String> extraMeals, ArrayList<String> extraDetails, int firstDay, Map<String, List<String>> recipeMapping,
                          Map<String, String> recipeInstructions, Map<String, String> categoryMapping, Map dailyNotes) {
        // TODO(job 18): save the whole data set under the owner id (messages FULL to ownerId) so
        // the partner's plan becomes the shared one, in the node FirebaseWeekDataCompleteListener reads.
    }

    /** Lowers the alpha of a stored colour so day and reserve rows stay readable. */
    public static int adjustAlpha(int color) {
        return Color.argb(Math.round(Color.alpha(color) * 0.3f), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static boolean matchesText(String text, String candidate) {
        return candidate != null && text != null && candidate.trim().toLowerCase(Locale.ROOT).contains(text.trim().toLowerCase(Locale.ROOT));
    }

    /** A suggestion is shown unless it is blacklisted (first set) or already listed (second/third). */
    public static boolean isSuggestionAllowed(HashSet blacklist, HashSet shown, HashSet planned, String suggestion) {
        String key = suggestion.trim().toLowerCase(Locale.ROOT);
        return !blacklist.contains(key) && !shown.contains(key) && !planned.contains(key);
    }

    public static boolean matchesSuggestion(HashSet blacklist, HashSet shown, HashSet planned, String suggestion) {
        String key = suggestion.trim().toLowerCase(Locale.ROOT);
        return blacklist.contains(key) || shown.contains(key) || planned.contains(key);
    }

    public static String joinMealNames(List names) {
        StringBuilder sb = new StringBuilder();
        for (Object name : names) {
            if (name == null || name.toString().trim().length() == 0) continue;
            if (sb.length() > 0) sb.append(", ");
            sb.append(name.toString().trim());
        }
        return sb.toString();
    }

    /** Recipe mapping of the loaded plan (name -> ingredient lines), for the static lookup below. */
    public static Map<String, List<String>> loadedRecipeMapping = new HashMap<>();

    /** The ingredient lines stored for a meal (recipes.csv), or an empty array. */
    public static String[] getIngredientListBasedOnMeal(String mealName) {
        if (mealName == null) return new String[0];
        List<String> lines = loadedRecipeMapping.get(mealName.trim().toLowerCase(Locale.ROOT));
        if (lines == null) lines = loadedRecipeMapping.get(mealName.trim());
        return lines == null ? new String[0] : lines.toArray(new String[0]);
    }

    public static Boolean handleBooleanResult(Boolean value) {
        return value != null && value;
    }

    // ---------------------------------------------------------------- job 4: week switching

    public static void handleDateSelection(MainActivity activity, LocalDate date) {
        activity.handleDateSelectionInternal(date);
    }

    /** Tapping a day label shows that day's date and lets the user jump to it with the date picker. */
    public static void onDayViewClick(MainActivity activity, TextView dayView, View view) {
        int day = dayView.getTag() instanceof Integer ? (Integer) dayView.getTag() : 0;
        LocalDate date = activity.dateOf(activity.selectedWeek, day);
        new DatePickerDialog(activity, (picker, year, month, dayOfMonth) ->
                activity.mainHandler.post(new app.gemini.MultiEventRunnable(-1, activity, LocalDate.of(year, month + 1, dayOfMonth))),
                date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth()).show();
    }

    /** Weeks that hold a plan other than the shown one (filter for the copy and load lists). */
    public static boolean onWeekFilter(MainActivity activity, Long weekKey) {
        return weekKey != null && weekKey != activity.selectedWeek;
    }

    public static void callLoadWeek(MainActivity activity, long weekKey) {
        activity.loadWeek(weekKey, true, false);
    }

    public static void invokeLoadWeek98(MainActivity activity, String weekKey) {
        try {
            activity.loadWeek(Long.parseLong(weekKey), false, false);
        } catch (NumberFormatException e) {
            activity.loadWeek(-1L, false, false);
        }
    }

    public static void onWeekLoadedCallback(MainActivity activity, String weekKey) {
        invokeLoadWeek98(activity, weekKey);
    }

    public static boolean callSaveData(MainActivity activity, Long weekKey) {
        return activity.saveData(weekKey);
    }

    /** Whether the snack plan changed since the last push (undo needs the previous snapshot). */
    public static boolean shouldUndo(MainActivity activity, Long weekKey) {
        if (activity.snackPlanStack.size() < 2) return false;
        Map<String, String> now = activity.snackPlan.get(weekKey);
        Map<String, String> before = activity.snackPlanStack.get(activity.snackPlanStack.size() - 2).get(weekKey);
        return now == null ? before != null : !now.equals(before);
    }

    /** After a DetailActivity result: show the stored meal. */
    public static void invokeOnActivityResult142(MainActivity activity) {
        activity.loadWeek(activity.selectedWeek, true, false);
    }

    /** After a DetailActivity result: write the changed week. */
    public static void invokeOnActivityResult145(MainActivity activity) {
        activity.saveData(activity.detailWeek);
    }

    /** Runs after the data is loaded (posted by LoadDataTask). */
    public static void invokeOnResume(MainActivity activity) {
        if (activity.openShopping) {
            triggerOpenShoppingList(activity);
            closeShopping(activity);
        }
    }

    public static void runDeferredSave(MainActivity activity) {
        activity.saveData(activity.selectedWeek);
    }

    public static void runDeferredReload(MainActivity activity) {
        new LoadDataTask(activity).execute();
    }

    public static void runDeferredRefresh(MainActivity activity) {
        activity.loadWeek(activity.selectedWeek, true, false);
    }

    public static void runDeferredUpdate(MainActivity activity) {
        activity.handOverToApp();
        activity.loadWeek(activity.selectedWeek, true, true);
    }

    public static void runDeferredSetup(MainActivity activity) {
        // TODO(job 13): one-time setup after the first load (tooltips, notification channel).
    }

    public static void runDeferredSync(MainActivity activity) {
        // TODO(job 19): push modifTypes/modifWeeks to the partners (generateMessagesAsync), then clear them.
    }

    public static void runDeferredCleanup(MainActivity activity) {
        activity.modifTypes.clear();
        activity.modifWeeks.clear();
    }

    public static void showSnackSheetFor(MainActivity activity, int day) {
        activity.showAddSnackSheet(day);
    }

    // ---------------------------------------------------------------- job 8: add a snack

    public final void showAddSnackSheet(int day) {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.add_snack_sheet);
        Spinner spinner = sheet.findViewById(R.id.snack_slot_spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                new String[]{getString(R.string.snack_before_first_meal), getString(2131820860), getString(2131822794), getString(2131821419)});
        spinner.setAdapter(adapter);
        sheet.findViewById(R.id.snack_add_button).setOnClickListener(new MultiActionClickListener(this, day, spinner, sheet, 1));
        sheet.show();
    }

    /** Adds an empty snack after the chosen meal of day and opens it in DetailActivity. */
    public static void onAddSnackClick(MainActivity activity, int day, Spinner spinner, BottomSheetDialog sheet, View view) {
        sheet.dismiss();
        int slot = spinner.getSelectedItemPosition() - 1;
        Map<String, String> snacks = activity.snackPlan.get(activity.selectedWeek);
        int index = 0;
        while (snacks != null && snacks.containsKey((day + 1) + "." + slot + "." + index)) index++;
        TextView label = new TextView(activity);
        activity.openDetail(label, null, (day + 1) + "." + slot + "." + index, day, null);
    }

    public static void onAddSnackClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    // ---------------------------------------------------------------- job 16 and 30: navigation

    public static boolean onMenuItemSelected(MainActivity activity, MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_recipes) {
            activity.handOverToApp();
            activity.startActivity(new Intent(activity, RecipesActivity.class));
            return false;
        } else if (id == R.id.nav_shopping) {
            triggerOpenShoppingList(activity);
            return false;
        }
        return true;
    }

    public static void triggerOpenShoppingList(MainActivity activity) {
        // TODO(job 16): start the ShoppingList activity (class missing from the tree) with the
        // plan handed over (activity.handOverToApp()).
    }

    public static void callOpenMealRules(MainActivity activity, AlertDialog dialog, View view) {
        dialog.dismiss();
        activity.handOverToApp();
        activity.startActivity(new Intent(activity, RulesActivity.class));
    }

    // ---------------------------------------------------------------- check-state lambdas

    public static void callCopyPopupToggle(Map map, String key, CompoundButton button, boolean checked) {
        map.put(key, checked);
    }

    public static void callOpenWeekShoppingPopup(Map map, String key, CompoundButton button, boolean checked) {
        map.put(key, checked);
    }

    public static void forwardOpenCopyPopup(Map map, String key, CompoundButton button, boolean checked) {
        map.put(key, checked);
    }

    public static void invokeOnShoppingDetailCheck(Map map, String key, CompoundButton button, boolean checked) {
        map.put(key, checked);
    }

    public static void invokeOnShoppingDetailCheckAll(Map map, String key, CompoundButton button, boolean checked) {
        map.put(key, checked);
    }

    public static void invokeOnShoppingItemToggled(Map map, String key, CompoundButton button, boolean checked) {
        map.put(key, checked);
    }

    public static void invokeOnShoppingItemToggled2(Map map, String key, CompoundButton button, boolean checked) {
        map.put(key, checked);
    }

    public static void onCopyToggled(HashMap map, String key, CompoundButton button, boolean checked) {
        map.put(key, checked);
    }

    public static void onMealCopyCheckChanged(Map map, String key, CompoundButton button, boolean checked) {
        map.put(key, checked);
    }

    public static void onMealCopyItemToggle(Map map, String key, CompoundButton button, boolean checked) {
        map.put(key, checked);
    }

    public static void onMealCopyToggle(HashMap map, String key, CompoundButton button, boolean checked) {
        map.put(key, checked);
    }

    public static void onShoppingDetailToggle(Map map, String key, CompoundButton button, boolean checked) {
        map.put(key, checked);
    }

    public static void onShoppingItemChecked(HashMap map, String key, CompoundButton button, boolean checked) {
        map.put(key, checked);
    }

    public static void onShoppingItemChecked2(HashMap map, String key, CompoundButton button, boolean checked) {
        map.put(key, checked);
    }

    public static void onWeekShoppingItemChecked(Map map, String key, CompoundButton button, boolean checked) {
        map.put(key, checked);
    }

    public static void onWeekShoppingToggle(HashMap map, String key, CompoundButton button, boolean checked) {
        map.put(key, checked);
    }

    public static void setShoppingItemChecked(Map map, String key, CompoundButton button, boolean checked) {
        map.put(key, checked);
    }

    /** Row taps of the check lists toggle the row's box (the box's listener stores the state). */
    public static void onCopyPopupCheck(MainActivity activity, TextView label, HashMap map, CheckBox box, View view) {
        box.setChecked(!box.isChecked());
    }

    public static void onCopyRowClicked(MainActivity activity, TextView label, Map map, CheckBox box, View view) {
        box.setChecked(!box.isChecked());
    }

    public static void onItemCheckClick(MainActivity activity, TextView label, HashMap map, CheckBox box, View view) {
        box.setChecked(!box.isChecked());
    }

    public static void onItemRowClick(MainActivity activity, TextView label, HashMap map, CheckBox box, View view) {
        box.setChecked(!box.isChecked());
    }

    public static void onMealCopyBoxClick(MainActivity activity, TextView label, Map map, CheckBox box, View view) {
        box.setChecked(!box.isChecked());
    }

    public static void onShoppingPopupAction(MainActivity activity, TextView label, Map map, CheckBox box, View view) {
        box.setChecked(!box.isChecked());
    }

    public static void onShoppingPopupCheck(MainActivity activity, TextView label, HashMap<String, String> map, CheckBox box, View view) {
        box.setChecked(!box.isChecked());
    }

    public static void onShoppingRowClicked(MainActivity activity, TextView label, Map map, CheckBox box, View view) {
        box.setChecked(!box.isChecked());
    }

    public static void onWeekShoppingCheck(MainActivity activity, TextView label, HashMap map, CheckBox box, View view) {
        box.setChecked(!box.isChecked());
    }

    public static void onWeekShoppingPopupCheck(MainActivity activity, TextView label, Map map, CheckBox box, View view) {
        box.setChecked(!box.isChecked());
    }

    // ---------------------------------------------------------------- dialog-only lambdas: close the dialog

    public static void callGetPartnerMailClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void callNotifyEmailClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void callShowShoppingListPopupBasedOnDetail(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        // TODO(job 14): then open the week shopping list popup based on the meal details.
    }

    public static void checkAutomaticShoppingListRelevant(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void handleConnectionPopupClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void handleOpenMealRulesClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void invokeOpenCopyDismissAction(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onCopyPopupClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onFeaturesPromptClicked(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onInternalShoppingListClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onLoadPricingPopupClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onMealCopyCloseClicked(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onMealCopyDismiss(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onMealCopyPopupClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onSaveDataClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onSignInSheetClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onWeekShoppingSheetClicked(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void openCopyPopup2(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void runActivityResultAction(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void runMotivation(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void runWeekShoppingPopup(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onAccountDeleteClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onRequestReviewClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onConnectionPopupClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onUpgradePremiumClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onShoppingSheetClicked(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onShoppingListPopupClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onCopyCancelClicked(MainActivity activity, AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDialogCloseClick(View view, AlertDialog dialog, MainActivity activity, HashMap map) {
        dialog.dismiss();
    }

    public static void onDialogDismissed(MainActivity activity, DialogInterface dialog) {
        // TODO(job 10): forget the copy popup state when its dialog closes.
    }

    // ---------------------------------------------------------------- later jobs (TODO bodies)

    public static void applyTextToField(Activity activity, String text, EditText field, String extra) {
        field.setText(text);
    }

    public static void callLoadWeekFromButton(View view, MainActivity activity, SpecialButton button, String weekKey) {
        // TODO(job 11): load the saved planning weekKey (timestamp of a saved week) into the shown week.
    }

    public static void callNotifyEmail(MainActivity activity, String questionId, String suggestionId) {
        // TODO(job 28): a community thread grew; offer the reply-alert sheet (onNotifyEmailClick).
    }

    public static void forwardCheckDiscountAvailable(MainActivity activity) {
        // TODO(job 22): show a discount offer when remote config "discount_day" matches.
    }

    public static void forwardLoadWeek(MainActivity activity, String label, String detail, ImageView image, boolean shopShoppingList) {
        // TODO(job 14): after a recipe lookup, add label/detail to the week and, when
        // shopShoppingList, its ingredients to the shopping list.
    }

    public static void forwardLogout(MainActivity activity, Task task) {
        // TODO(job 21): finish the logout (clear uid/email prefs, reload).
    }

    public static Object forwardOnCreate(boolean flag, double weight, String value) {
        // TODO(job 9): StringMapper's mapping of a suggestion (capitalisation per flag/weight).
        return value;
    }

    public static void generateMessagesAsync(MainActivity activity, long timestamp, Map previousSnackPlan, Map previousSnackPlanDetail) {
        // TODO(job 19): build WEEKPLANMODIF/SNACKPLANMODIF/FULL messages for modifWeeks against the
        // previous snack plan and push them to messages/<partner> for every connection.
    }

    public static MenuItem getLinkPartnerItem(MainActivity activity) {
        // TODO(job 18): the menu item that opens the link-partner popup (DispatchRunnable case 10 retitles it).
        return null;
    }

    public static String getLoadPlanningEntryLabel(Map.Entry entry) {
        return String.valueOf(entry.getKey());
    }

    public static String getShoppingPopupDetailText(String text) {
        return text == null ? "" : text.replace("###", " ");
    }

    public static void handleClick(MainActivity activity, View view) {
        // TODO(job 27): tooltip/feature prompt click.
    }

    public static void handleDialogItemClick(MainActivity activity, AlertDialog dialog, String[] items, View view) {
        if (dialog != null) dialog.dismiss();
        // TODO(job 23): share via the chosen item.
    }

    public static void handleLabelClick(MainActivity activity, TextView label, View anchor, View view) {
        // TODO(job 27): label tooltip.
    }

    public static void handleLoadWeekClick(MainActivity activity, String name, long timestamp, View anchor, View view) {
        // TODO(job 11): load the saved planning (name, timestamp) into the shown week.
    }

    public static void handleResume(MainActivity activity) {
        // TODO(job 25): check for an in-app update.
    }

    public static void handleShoppingListWeekClick(BottomSheetDialog dialog, MyEditText name, MyEditText detail, Map map, String key, CheckBox box, TextView label, View view) {
        dialog.dismiss();
        // TODO(job 14): store the edited name/detail under key in map and relabel.
    }

    public static void handleViewClick(MainActivity activity, View view) {
        // TODO(job 27).
    }

    public static void invokeAfterInflate51(MainActivity activity) {
        // TODO(job 27): view-stub panel follow-up.
    }

    public static void invokeAfterInflateAction(MainActivity activity, View view) {
        // TODO(job 27).
    }

    public static void invokeAutoScroll(MainActivity activity) {
        // TODO(job 6): edge auto-scroll step while dragging.
    }

    public static void invokeAutoScrollSecond(MainActivity activity) {
        // TODO(job 6).
    }

    public static void invokeCheckMotivation(MainActivity activity) {
        // TODO(job 27): remote flag "show_motivation".
    }

    public static void invokeCheckRemoval110(MainActivity activity) {
        // TODO(job 22): subscription expiry/removal check.
    }

    public static void invokeCheckRemoval115(MainActivity activity) {
        // TODO(job 22).
    }

    public static void invokeCheckRemoval125(MainActivity activity) {
        // TODO(job 22).
    }

    public static void invokeCreateNotificationChannel(MainActivity activity) {
        // TODO(job 26): create the reminder notification channel.
    }

    public static void invokeGrantFreeAccess(MainActivity activity) {
        // TODO(job 23): referral reward for non-premium users.
    }

    public static void invokeLogout(MainActivity activity) {
        // TODO(job 21).
    }

    public static void invokeMealCopyAction(BottomSheetDialog dialog, MyEditText name, MyEditText detail, Map map, String key, CheckBox box, TextView label, View view) {
        dialog.dismiss();
        // TODO(job 10).
    }

    public static void invokeOnCreate20(MainActivity activity) {
        // TODO(job 27).
    }

    public static void invokeOnCreateAction(MainActivity activity, MyEditText name, ArrayList items, Spinner spinner, BottomSheetDialog dialog, SwitchMaterial toggle, List list, View view) {
        dialog.dismiss();
        // TODO(job 10/14).
    }

    public static void invokeOnPrepareOptionsMenu(MainActivity activity) {
        activity.invalidateOptionsMenu();
    }

    public static void invokeOnWeekShoppingPopupSave(BottomSheetDialog dialog, MyEditText name, MyEditText detail, Map map, String key, CheckBox box, TextView label, View view) {
        dialog.dismiss();
        // TODO(job 14).
    }

    public static void invokeOpenInAppReviewResult(Task task) {
        // TODO(job 24).
    }

    public static void invokeShowTooltip3(MainActivity activity, Object event) {
        // TODO(job 27).
    }

    public static void invokeShowTooltip5(MainActivity activity, Object callback) {
        // TODO(job 27).
    }

    public static void invokeShowTooltip7(MainActivity activity, Object event) {
        // TODO(job 27).
    }

    public static void invokeWeekShoppingAction(View view, AlertDialog dialog, MainActivity activity, HashMap meals) {
        // TODO(job 14).
    }

    public static boolean isDetailShoppingEligible(String detail) {
        return detail != null && detail.trim().length() > 0;
    }

    public static String loadPlanningForCopy(String weekKey) {
        // TODO(job 10): label of a week in the copy popup.
        return weekKey;
    }

    public static void onAccountDeleteClick(MainActivity activity, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        // TODO(job 21): confirm, then runAccountDeletion.
    }

    public static void onActivityResult143Click(MainActivity activity, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onActivityResult144Click(MainActivity activity, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onAfterInflate31Click(MainActivity activity, View view) {
        // TODO(job 27).
    }

    public static void onAfterInflate33Click(MainActivity activity, View view) {
        // TODO(job 27).
    }

    public static void onAfterInflate34Click(MainActivity activity, View view) {
        // TODO(job 27).
    }

    public static void onAfterInflate35Click(MainActivity activity, View view) {
        // TODO(job 27).
    }

    public static void onAfterInflate36Click(MainActivity activity, View view) {
        // TODO(job 27).
    }

    public static void onAfterInflate37Click(MainActivity activity, View view) {
        // TODO(job 27).
    }

    public static void onAfterInflate38Click(MainActivity activity, View view) {
        // TODO(job 27).
    }

    public static void onAfterInflate41Click(MainActivity activity, TextView view1, View view) {
        // TODO(job 27).
    }

    public static void onAfterInflate45Click(MainActivity activity, String text) {
        // TODO(job 27).
    }

    public static void onAfterInflate50Click(MainActivity activity, TextView label, ImageView icon, View view) {
        // TODO(job 10).
    }

    public static void onAutoScrollTick(MainActivity activity) {
        // TODO(job 6).
    }

    public static void onAutoShoppingConfirmClick(MainActivity activity, AlertDialog dialog, View view) {
        dialog.dismiss();
        // TODO(job 15).
    }

    public static void onAutoShoppingListClick(MainActivity activity, View view) {
        // TODO(job 15).
    }

    public static void onConnectionsChanged(MainActivity activity, Object unused) {
        // TODO(job 18/19).
    }

    public static void onCopyPopupAction(MainActivity activity, TextView label, View popup, View view) {
        // TODO(job 10).
    }

    public static void onCreate6Click(View holder, ArrayList items, View anchor, View view) {
        // TODO(job 14).
    }

    public static void onCreate8Click(MainActivity activity, ArrayList items, View anchor, LinearLayoutCompat layout, View view) {
        // TODO(job 14).
    }

    public static void onCreateClicked(MainActivity activity, View view) {
        // TODO(job 27).
    }

    public static void onCreateDialogClick(MainActivity activity, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onCreateListClick(View holder, List items, View anchor, View view) {
        // TODO(job 10).
    }

    public static void onDeleteAccountComplete(MainActivity activity, Task task) {
        // TODO(job 21).
    }

    public static void onDialogConfirmClick(View view, AlertDialog dialog, MainActivity activity, HashMap map) {
        dialog.dismiss();
        // TODO(job 14).
    }

    public static void onDialogDeleteClick(View view, AlertDialog dialog, MainActivity activity, HashMap map) {
        dialog.dismiss();
        // TODO(job 14).
    }

    public static void onEvaluateRulesClick(BottomSheetDialog dialog, BooleanCallback callback, View view) {
        dialog.dismiss();
        callback.onResult(true);
    }

    public static void onEvaluateRulesSheetClick(BottomSheetDialog dialog, BooleanCallback callback, View view) {
        dialog.dismiss();
        callback.onResult(false);
    }

    public static void onFeaturesPromptClick(MainActivity activity, AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onInflatedLayoutReady(MainActivity activity, LinearLayout layout) {
        // TODO(job 22/27).
    }

    public static void onInflateViewClick(MainActivity activity, View view) {
        // TODO(job 27).
    }

    public static void onInstallStateUpdate(MainActivity activity, Object state) {
        // TODO(job 25).
    }

    public static void onInternalShoppingListLoaded(MainActivity activity, ProgressDialog progress, HashMap map, View view, AlertDialog dialog, List list) {
        // TODO(job 14/15).
    }

    public static void onInternalShoppingPopupClick(View view, AlertDialog dialog, MainActivity activity, HashMap map) {
        // TODO(job 15).
    }

    public static void onItemChosen(int index, MainActivity activity, String reply) {
        // TODO(job 29): apply the AI meal plan reply.
    }

    public static void onLoadWeekButtonClick(MainActivity activity, SpecialButton button, CapAutoCompleteTextView input, String text, ImageView icon, View view) {
        // TODO(job 11).
    }

    public static boolean onLoadWeekItemLongClick(View view, MainActivity activity, SpecialButton button, String key) {
        // TODO(job 11).
        return true;
    }

    public static void onLoadWeekTimestampClick(long timestamp, View view, MainActivity activity, String name) {
        // TODO(job 11).
    }

    public static void onLoginSheetClick(MainActivity activity, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        // TODO(job 21).
    }

    public static void onLoginSheetClicked(MainActivity activity, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        // TODO(job 21).
    }

    public static void onMealCopyButton(MainActivity activity, AlertDialog dialog, View view) {
        dialog.dismiss();
        // TODO(job 10).
    }

    public static void onMealCopyClicked(MainActivity activity, TextView label, View view) {
        // TODO(job 10).
    }

    public static void onMealCopyListLoaded(MainActivity activity, ProgressDialog progress, HashMap map, View view, AlertDialog dialog, List list) {
        // TODO(job 10).
    }

    public static void onMealCopyPopupAction(MainActivity activity, TextView label, View popup, boolean flag, String first, String second, View view) {
        // TODO(job 10).
    }

    public static void onMealCopyPopupClick(MainActivity activity, TextView label, View popup, boolean flag, String first, String second, View view) {
        // TODO(job 10).
    }

    public static void onNoSubscription(MainActivity activity) {
        // TODO(job 22).
    }

    public static void onNotifyEmailClick(MainActivity activity, BottomSheetDialog dialog, String questionId, String suggestionId, View view) {
        dialog.dismiss();
        // TODO(job 28).
    }

    public static void onPartnerMailClick(MainActivity activity, EditText mail, BottomSheetDialog dialog, View view) {
        // TODO(job 18): request a link with the partner mail.
    }

    public static void onPurchaseAlternativeClick(MainActivity activity, boolean yearly, Object skuDetails, AlertDialog dialog, View v1, boolean alternative, View v2, View view) {
        // TODO(job 22).
    }

    public static void onPurchaseOptionClick(MainActivity activity, boolean yearly, Object skuDetails, AlertDialog dialog, View v1, boolean alternative, View v2, View view) {
        // TODO(job 22).
    }

    public static Object onRecipeImageUploaded(MainActivity activity, String url, Boolean ok) {
        // TODO(job 19).
        return kotlin.Unit.INSTANCE;
    }

    public static void onReviewTaskComplete(MainActivity activity, Object manager, Task task) {
        // TODO(job 24).
    }

    public static void onSharePartnerClick(MainActivity activity, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        // TODO(job 18/23).
    }

    public static void onSharePartnerClicked(MainActivity activity, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        // TODO(job 18/23).
    }

    public static void onShoppingDetailOpen(View view, AlertDialog dialog, MainActivity activity, HashMap map) {
        // TODO(job 14).
    }

    public static void onShoppingDetailPopupShow(BottomSheetDialog dialog, MyEditText name, MyEditText detail, Map map, String key, CheckBox box, TextView label, View view) {
        // TODO(job 14).
    }

    public static void onShoppingDetailSave(BottomSheetDialog dialog, MyEditText name, MyEditText detail, Map map, String key, CheckBox box, TextView label, View view) {
        dialog.dismiss();
        // TODO(job 14).
    }

    public static void onShoppingListDetailLoaded(MainActivity activity, ProgressDialog progress, HashMap map, View view, AlertDialog dialog, List list) {
        // TODO(job 14).
    }

    public static void onSkuConfirmClick(MainActivity activity, boolean yearly, Object skuDetails, AlertDialog dialog, View v1, View v2, View view) {
        // TODO(job 22).
    }

    public static void onSkuSelectClick(MainActivity activity, boolean yearly, Object skuDetails, AlertDialog dialog, View v1, View v2, View view) {
        // TODO(job 22).
    }

    public static void onTooltipShown(MainActivity activity, Object event) {
        // TODO(job 27).
    }

    public static void onUpdateSnackbarClick(MainActivity activity, View view) {
        // TODO(job 25).
    }

    public static void onViewStubClick(MainActivity activity, View view) {
        // TODO(job 27).
    }

    public static void onViewStubInflated(MainActivity activity, View view) {
        // TODO(job 27).
    }

    public static void onViewStubTapped(MainActivity activity, View view) {
        // TODO(job 27).
    }

    public static void onViewStubTappedAlt(MainActivity activity, View view) {
        // TODO(job 27).
    }

    public static void onViewStubTappedSecond(MainActivity activity, View view) {
        // TODO(job 27).
    }

    public static void onWeekShoppingButton(BottomSheetDialog dialog, MyEditText name, MyEditText detail, Map map, String key, CheckBox box, TextView label, View view) {
        // TODO(job 14).
    }

    public static void onWeekShoppingPopupClick(View view, AlertDialog dialog, MainActivity activity, HashMap map) {
        // TODO(job 14).
    }

    public static void onWeekShoppingPopupSave(BottomSheetDialog dialog, MyEditText name, MyEditText detail, Map map, String key, CheckBox box, TextView label, View view) {
        dialog.dismiss();
        // TODO(job 14).
    }

    public static List readShoppingItems(Context context, String text) {
        // TODO(job 19): parse a SHOPPINGLISTMODIF payload into shopping rows.
        return new ArrayList();
    }

    public static void runAccountDeletion(MainActivity activity) {
        // TODO(job 21).
    }

    public static void runAdsRemoval(MainActivity activity) {
        // TODO(job 22).
    }

    public static void runAdsRemovalStepTwo(MainActivity activity) {
        // TODO(job 22).
    }

    public static void runAfterInflate(MainActivity activity, String text) {
        // TODO(job 27).
    }

    public static void runAfterInflateTask(MainActivity activity) {
        // TODO(job 27).
    }

    public static void runCopyPopupConfirm(BottomSheetDialog dialog, MyEditText name, MyEditText detail, Map map, String key, CheckBox box, TextView label, View view) {
        dialog.dismiss();
        // TODO(job 10).
    }

    public static void runEditPopupConfirm(BottomSheetDialog dialog, MyEditText name, MyEditText detail, Map map, String key, CheckBox box, TextView label, View view) {
        dialog.dismiss();
        // TODO(job 14).
    }

    public static void runLogout(MainActivity activity) {
        // TODO(job 21).
    }

    public static void runMealCopyPopup(MainActivity activity, AlertDialog dialog, HashMap map, int dayIndex, View view) {
        // TODO(job 10).
    }

    public static void runSubscriptionSuggestion(MainActivity activity) {
        // TODO(job 22).
    }

    public static void runTooltipAction(MainActivity activity, Object event) {
        // TODO(job 27).
    }

    public static void scheduleAppSync(Context context, List<String> connections, String uid) {
        // TODO(job 19): schedule the partner sync.
    }

    public static void showConnectionPopup(ConnectionsActivity activity, String mail, String name, List<List<String>> rules,
                                           Map<Long, String[]> weekPlan, Map<Long, String[]> weekPlanDetail,
                                           Map<Long, Map<String, String>> snackPlanDetail, Map<Long, Map<String, String>> snackPlan,
                                           ArrayList<String> extraMeals, ArrayList<String> extraDetails, int firstDay,
                                           Map<String, List<String>> recipeMapping, Map<String, String> recipeInstructions,
                                           Map<String, String> categoryMapping, Map<Long, String[]> dailyNotes) {
        // TODO(job 18/74): the link-partner popup shown from ConnectionsActivity.
    }

    public static void showTooltipStep(MainActivity activity, Object event) {
        // TODO(job 27).
    }

    public static void startMessageListening(MainActivity activity) {
        // TODO(job 19): listen on messages/<uid> and run MessageProcessingTask.
    }

    public static boolean testPlanningInCopyMealLayout(Map.Entry entry) {
        return entry.getValue() != null;
    }

    public static void updateLinearLayout(LinearLayout layout) {
        // TODO(job 22).
    }

    public static void updatePromoAndPremiumLayout(MainActivity activity, LinearLayout layout) {
        // TODO(job 22).
    }

    // ---------------------------------------------------------------- instance members other classes call

    public final void autoScroll(View view, DragEvent event) {
        // TODO(job 6): scroll the planner when a drag nears its top or bottom edge.
    }

    public final void handleMenuLoadFailure() {
        // TODO(job 27).
    }

    public final void handleProductLoadFailure() {
        // TODO(job 22).
    }

    public final void handleProducts(LinkedHashMap products) {
        // TODO(job 22).
    }

    public final void handleNoSub() {
        // TODO(job 22).
    }

    public final void handleAdsRemoval(Object skuDetails, boolean granted) {
        // TODO(job 22): set pref "hideAds".
    }

    /** Creates the reminder alarm for notification type code (job 26). */
    public static void deliverNotification(Context context, int code) {
        // TODO(job 26): (re)arm the AlarmReceiver alarm for code.
    }
}
