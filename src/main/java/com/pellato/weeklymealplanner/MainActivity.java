package com.pellato.weeklymealplanner;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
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
    public static final int REQUEST_RECIPES = 2;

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
    public TextView dragView;
    public volatile int autoScrollStep;
    public Thread autoScrollThread;

    // The reserve entry opened in DetailActivity, the copy and load popups,
    // the state that undo dropped, and a save waiting to run.
    public String detailReserveName;
    public AlertDialog copyDialog;
    public LinkedHashMap<String, Boolean> copyChoices;
    public int copyDay;
    public AlertDialog loadDialog;
    public AlertDialog manageDialog;
    public Map[] undoneFrame;
    public boolean savePending;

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
    /** Keys of the partner messages already applied; their removal fires the listener again with them still in it. */
    public final HashSet<String> appliedMessageKeys = new HashSet<>();
    public boolean openShopping;
    public String uid;
    public String email;
    public List<String> connectionList = new ArrayList<>();
    public LinearLayout daysContainer;
    public TextView weekLabel;
    public BottomNavigationView bottomNavigation;
    public Menu optionsMenu;

    // Account, partner links and community alerts: see Account, PartnerLinks,
    // PartnerSync and CommunityReplies.
    public static final int REQUEST_SIGN_IN = 21;
    public ConnectionsListener connectionsListener;
    public FirebaseDataListener dataSetListener;
    public ValueEventListener messageListener;
    public HashMap<String, HashMap<String, String>> connections = new HashMap<>();
    public BottomSheetDialog requestSheet;
    public BottomSheetDialog replySheet;
    public List<Object[]> communityWatchers;

    // Premium, share, rate and in-app update: see Premium and Referral.
    public BillingManager billingManager;
    public AlertDialog pricingDialog;
    public boolean pricingWanted;
    public com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager;
    public MainActivityForwarder installListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A fresh planner (also the one a restart opens) has no sub-screen open yet.
        ((MealPlannerApp) getApplication()).hasPendingSave = false;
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
        expandableListView.setOnDragListener(this::onReserveListDrag);
        findViewById(R.id.previous_week).setOnDragListener((v, e) -> onWeekArrowDrag(-7, e));
        findViewById(R.id.next_week).setOnDragListener((v, e) -> onWeekArrowDrag(7, e));
        bottomNavigation = findViewById(R.id.nav_view);
        bottomNavigation.setSelectedItemId(R.id.nav_planner);
        bottomNavigation.setOnNavigationItemSelectedListener(new NavigationListener(this, 0));

        firstDayOfWeek = readFirstDayOfWeek();
        selectedWeek = weekKeyOf(LocalDate.now());
        new LoadDataTask(this).execute();
        // The store's answer confirms premium or clears one that ended.
        Premium.connect(this);
        // A first start shows the intro: NewOnboardingActivity, its skip and "customize now" store
        // onboarding_version 3. After the questionnaire (ExtraOnboardingActivity sets layoutAsked and
        // restarts here) the quick settings follow until a first day of the week is stored.
        if (sharedPreferences.getInt(getString(R.string.onboarding_version), -1) == -1) {
            startActivity(new Intent(this, NewOnboardingActivity.class));
        } else if (sharedPreferences.getBoolean("layoutAsked", false) && !sharedPreferences.contains(getString(R.string.firstDayPref))) {
            startActivity(new Intent(this, OnboardingSettingsActivity.class));
        }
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
        mainHandler.post(new MainActivityLaunchRunnable(this, 1));
        applyLookAndFeel();
    }

    /**
     * Look and feel of SettingsFragment: layout 0 colours the bar with the accent colour,
     * layout 1 shows the background image (the bundled one until another is picked).
     */
    public final void applyLookAndFeel() {
        int layout = sharedPreferences.getInt(getString(R.string.settings_layout), 0);
        if (layout == 0) {
            findViewById(R.id.toolbar).setBackgroundColor(sharedPreferences.getInt(getString(R.string.accent_color), getResources().getColor(R.color.colorPrimary)));
        } else if (layout == 1) {
            String image = sharedPreferences.getString(getString(R.string.background_image), null);
            View root = findViewById(R.id.fullscreen_content);
            if (image == null) {
                root.setBackgroundResource(R.drawable.main_background);
                return;
            }
            try (java.io.InputStream in = getContentResolver().openInputStream(android.net.Uri.parse(image))) {
                root.setBackground(android.graphics.drawable.Drawable.createFromStream(in, image));
            } catch (IOException e) {
                root.setBackgroundResource(R.drawable.main_background);
            }
        }
    }

    /**
     * A screen of the app opened from the planner keeps a pending save (what it returns is stored
     * when the planner comes back), so RestartingActivity does not restart the app on that return;
     * coming back from the background still does.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (intent.getComponent() != null && getPackageName().equals(intent.getComponent().getPackageName())) {
            ((MealPlannerApp) getApplication()).hasPendingSave = true;
        }
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        ((MealPlannerApp) getApplication()).hasPendingSave = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SIGN_IN && resultCode == RESULT_OK) Account.onSignedIn(this);
        if (requestCode == REQUEST_DETAIL && resultCode == RESULT_OK && data != null) {
            String meal = data.getStringExtra(DetailActivity.EXTRA_MEAL);
            String detail = data.getStringExtra(DetailActivity.EXTRA_MEAL_DETAIL);
            storeMeal(detailWeek, detailSlot, data.getStringExtra("SNACK_ID") != null ? data.getStringExtra("SNACK_ID") : detailSnackId, meal, detail);
            mainHandler.post(new ActivityActionRunnable(this, 1));
            mainHandler.post(new ActivityStepRunnable(this, 1));
        } else if (requestCode == REQUEST_DETAIL) {
            // Picking another day or slot there saves the meal straight into the shared plan
            // (persistOnly), so the result carries no data: show and write that plan.
            mainHandler.post(new ActivityActionRunnable(this, 1));
            mainHandler.post(new ActivityStepRunnable(this, 1));
        } else if (requestCode == REQUEST_RECIPES && resultCode == RESULT_OK) {
            takeBackRecipes();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        optionsMenu = menu;
        Account.prepareMenu(this, menu);
        MenuItem undo = menu.findItem(R.id.menu_undo);
        if (undo != null) undo.setEnabled(((MealPlannerApp) getApplication()).redoStackMeals.size() > 1);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        optionsMenu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_meal_rules) {
            evaluateRules();
            return true;
        }
        return Account.onMenuItem(this, item) || onPlannerMenuItem(item.getItemId()) || Referral.onMenuItem(this, item.getItemId())
                || com.pellato.weeklymealplanner.shoppinglist.WeekShoppingList.onMenuItem(this, item.getItemId()) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        PartnerLinks.detach(this);
        CommunityReplies.stop(this);
        if (appUpdateManager != null && installListener != null) appUpdateManager.unregisterListener(installListener);
        if (billingManager != null) billingManager.billingClient.endConnection();
        super.onDestroy();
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
        // A slot dragged into another week keeps its index for the drop.
        Integer draggedSlot = dropFinished || dragView == null ? null : indexMapping.get(dragView);
        indexMapping.clear();
        if (draggedSlot != null) indexMapping.put(dragView, draggedSlot);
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
                mealView.setOnLongClickListener(v -> startMealDrag((TextView) v, null));
                mealView.setOnDragListener((v, e) -> onSlotDrag(v, e, index, null));
                row.findViewById(R.id.slot_label).setOnClickListener(v -> showMealEntry(mealView, index));
                slots.addView(row);
                addSnackRows(slots, snacks, day, slot);
            }
            dayView.findViewById(R.id.add_snack).setTag(day);
            dayView.findViewById(R.id.add_snack).setOnClickListener(v -> showAddSnackSheet((Integer) v.getTag()));
            daysContainer.addView(dayView);
        }
        weekLabel.setText(dateOf(weekKey, 0) + " - " + dateOf(weekKey, 6));
        showReserve();
        if (!fromUndo && !modifTypes.isEmpty() && !savePending) {
            // A change is shown: save it, hand it to the partners, then forget it.
            savePending = true;
            mainHandler.post(new MainActivityRunner(this, 2));
            mainHandler.post(new MainActivityRunner(this, 4));
            mainHandler.post(new MainActivityRunner(this, 6));
        }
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
            mealView.setOnLongClickListener(v -> startMealDrag((TextView) v, key));
            mealView.setOnDragListener((v, e) -> onSlotDrag(v, e, null, key));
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
            // Where the snack stands (slot -1 to 2 of its key), as the screen's subtype spinner names it.
            intent.putExtra("SUBTYPE", getString(new int[]{2131820787, 2131820864, 2131822798, 2131820595}[Integer.parseInt(snackId.split("\\.")[1]) + 1]));
        } else {
            detailReserveName = meal;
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
            // A reserve entry, found under the name it had when DetailActivity opened it.
            int index = extraMeals.indexOf(detailReserveName);
            if (index < 0) return;
            while (extraDetails.size() <= index) extraDetails.add("");
            if (meal.length() == 0) {
                extraMeals.remove(index);
                extraDetails.remove(index);
            } else {
                extraMeals.set(index, meal);
                extraDetails.set(index, detail);
            }
            modifTypes.add("EXTRASMODIF");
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
        // Shows the reserve again and saves the change as a step undo can take back.
        loadWeek(selectedWeek, true, false);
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

    /** Takes back the recipe maps RecipesActivity left on MealPlannerApp (the reverse of handOverToApp). */
    public final void takeBackRecipes() {
        MealPlannerApp app = (MealPlannerApp) getApplication();
        if (app.ingredientNames != null) suggestions = app.ingredientNames;
        if (app.historyKeys != null) categories = app.historyKeys;
        if (app.labels != null) categoryMapping = app.labels;
        if (app.categoryItems != null) loadedRecipeMapping = recipeMapping = app.categoryItems;
        if (app.settings != null) recipeInstructions = app.settings;
        if (app.rowsByKey != null) ingredients = app.rowsByKey;
        if (app.titles != null) shoppingImageSyncMapping = app.titles;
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
        mainHandler.post(new MainActivityRunner(this, 4));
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
            activity.mainHandler.post(new MainActivityRunner(activity, 0));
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
            PartnerLinks.onConnections(this, snapshot);
        }

        @Override
        public void onCancelled(DatabaseError error) {
        }
    }

    /** Listens on the node that holds a full data set; FirebaseWeekDataCompleteListener reads it. */
    public static final class FirebaseDataListener implements ValueEventListener {
        public final MainActivity activity;

        public FirebaseDataListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDataChange(DataSnapshot snapshot) {
            PartnerLinks.onDataSet(this, snapshot);
        }

        @Override
        public void onCancelled(DatabaseError error) {
        }
    }

    /** Applies received partner messages and reloads the week (MainActivityRunnable mode 1). */
    public static final class MessageProcessingTask extends AsyncTask<Void, Void, String> {
        public final WeakReference<MainActivity> activityRef;
        public Map<String, Object> messages;

        public MessageProcessingTask(MainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /** The messages of messages/&lt;uid&gt; as the message listener read them. */
        public MessageProcessingTask(MainActivity activity, Map<String, Object> messages) {
            this(activity);
            this.messages = messages;
        }

        /** Applies the partners' messages to the plan and its files, then removes them from the database. */
        @Override
        public final String doInBackground(Void... voids) {
            MainActivity activity = activityRef.get();
            if (activity == null || messages == null || activity.uid == null) return null;
            synchronized (activity) {
                for (String key : PartnerSync.apply(activity, messages)) {
                    com.google.firebase.database.FirebaseDatabase.getInstance().getReference().child("messages").child(activity.uid).child(key).removeValue();
                }
            }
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
        public final List<String> items;
        // The field the dropdown belongs to, and the week slot it fills.
        public CapAutoCompleteTextView dropdown;
        public TextView slotView;

        public SuggestionAdapter(MainActivity activity, List<String> items) {
            super(activity, android.R.layout.simple_dropdown_item_1line, items);
            this.activity = activity;
            this.items = items;
        }

        /** A suggestion row with a button that removes the suggestion and blacklists it. */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.suggestion_item, parent, false);
            ((TextView) row.findViewById(R.id.suggestion_text)).setText(getItem(position));
            row.findViewById(R.id.suggestion_remove).setOnClickListener(removeListener(position));
            return row;
        }

        public View.OnClickListener removeListener(int position) {
            return new BlacklistSuggestionClickListener(this, position, items, dropdown, slotView);
        }
    }

    public static final class SnackSuggestionAdapter extends SuggestionAdapter {
        public SnackSuggestionAdapter(MainActivity activity, List<String> items) {
            super(activity, items);
        }

        @Override
        public View.OnClickListener removeListener(int position) {
            return new SnackSuggestionRemoveClickListener(this, position, items, dropdown);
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
        PartnerLinks.saveDataSet(ownerId, rules, weekPlan, weekPlanDetail, snackPlanDetail, snackPlan, extraMeals, extraDetails, firstDay,
                recipeMapping, recipeInstructions, categoryMapping, dailyNotes);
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

    // ---------------------------------------------------------------- week switching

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
        // Whether undo changed weekKey: the restored plan against the state it dropped.
        Map[] undone = activity.undoneFrame;
        return undone != null && (!Arrays.equals(activity.weekPlan.get(weekKey), (String[]) undone[0].get(weekKey))
                || !Arrays.equals(activity.weekPlanDetail.get(weekKey), (String[]) undone[1].get(weekKey))
                || !java.util.Objects.equals(activity.snackPlan.get(weekKey), undone[2].get(weekKey))
                || !java.util.Objects.equals(activity.snackPlanDetail.get(weekKey), undone[3].get(weekKey)));
    }

    /** After a DetailActivity result: show the stored meal. */
    public static void invokeOnActivityResult142(MainActivity activity) {
        activity.loadWeek(activity.selectedWeek, true, false);
    }

    /** After a DetailActivity result: write the changed week. */
    public static void invokeOnActivityResult145(MainActivity activity) {
        activity.saveData(activity.detailWeek);
        // The meal screen also keeps the meal's ingredient list under its name (catMapping), new
        // ingredient names (categories), recipes saved from it and their ingredient rows.
        activity.startService(new Intent(activity, Dataservice.class).putExtra("categories", true).putExtra("catMapping", true)
                .putExtra("recipeMapping", true).putExtra("ingredients", true));
    }

    /** Runs after the data is loaded (posted by LoadDataTask). */
    public static void invokeOnResume(MainActivity activity) {
        PartnerLinks.attach(activity);
        CommunityReplies.watch(activity);
        // The shopping list asked for at start (widget), else the motivation check: DispatchRunnable case 11.
        activity.mainHandler.post(new app.ui.handlers.DispatchRunnable(new ActivityRefTask(activity), 11));
    }

    /** Writes the plan (per-week save); a change saved becomes the newest state undo goes back from. */
    public static void runDeferredSave(MainActivity activity) {
        activity.savePending = false;
        callSaveData(activity, activity.selectedWeek);
        if (!activity.modifTypes.isEmpty()) activity.pushUndoFrame();
        activity.mainHandler.post(new ActivityTaskRunnable(activity, 0));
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

    /** After a load: the loaded plan is the first state of the undo stacks. */
    public static void runDeferredSetup(MainActivity activity) {
        MealPlannerApp app = (MealPlannerApp) activity.getApplication();
        for (Stack stack : Arrays.asList(app.redoStackMeals, app.tempStackMeals, app.undoStackMeals, app.undoStackIds,
                app.undoStackRecipes, app.redoStackRecipes, app.tempStackRecipes)) {
            stack.clear();
        }
        activity.pushUndoFrame();
        activity.mainHandler.post(new ActivityTaskRunnable(activity, 0));
    }

    /** Pushes modifTypes/modifWeeks to the partners against the snack plan before the last change. */
    public static void runDeferredSync(MainActivity activity) {
        int n = activity.snackPlanStack.size();
        generateMessagesAsync(activity, System.currentTimeMillis(), n > 1 ? activity.snackPlanStack.get(n - 2) : null,
                n > 1 ? activity.snackPlanDetailStack.get(n - 2) : null);
    }

    public static void runDeferredCleanup(MainActivity activity) {
        activity.modifTypes.clear();
        activity.modifWeeks.clear();
    }

    // ---------------------------------------------------------------- add a snack

    public final void showAddSnackSheet(int day) {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.add_snack_sheet);
        Spinner spinner = sheet.findViewById(R.id.snack_slot_spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                new String[]{getString(R.string.snack_before_first_meal), getString(2131820860), getString(2131822794), getString(2131821419)});
        spinner.setAdapter(adapter);
        CapAutoCompleteTextView name = sheet.findViewById(R.id.snack_name);
        SnackSuggestionAdapter suggestionAdapter = new SnackSuggestionAdapter(this, suggestionItems(snackSuggestions));
        suggestionAdapter.dropdown = name;
        name.setAdapter(suggestionAdapter);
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
        String key = (day + 1) + "." + slot + "." + index;
        TextView name = sheet.findViewById(R.id.snack_name);
        if (name != null && MealUtils.isValidValue(name.getText().toString())) {
            // A typed snack (with suggestions) is planned at once; else DetailActivity opens for it.
            activity.storeMeal(activity.selectedWeek, null, key, name.getText().toString(), "");
            activity.loadWeek(activity.selectedWeek, true, false);
            return;
        }
        TextView label = new TextView(activity);
        activity.openDetail(label, null, key, day, null);
    }

    public static void onAddSnackClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    // ---------------------------------------------------------------- navigation

    public static boolean onMenuItemSelected(MainActivity activity, MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_recipes) {
            activity.handOverToApp();
            // Opened from the planner, the recipes screen hands its maps back as a result.
            Intent intent = new Intent(activity, RecipesActivity.class);
            intent.putExtra("UID", activity.uid);
            intent.putExtra("CONNECTIONLIST", new ArrayList<>(activity.connectionList));
            intent.putExtra("isComingFromMealPlan", true);
            activity.startActivityForResult(intent, REQUEST_RECIPES);
            return false;
        } else if (id == R.id.nav_shopping) {
            triggerOpenShoppingList(activity);
            return false;
        }
        return true;
    }

    public static void triggerOpenShoppingList(MainActivity activity) {
        com.pellato.weeklymealplanner.shoppinglist.WeekShoppingList.openShoppingList(activity);
    }

    public static void callOpenMealRules(MainActivity activity, AlertDialog dialog, View view) {
        dialog.dismiss();
        activity.openMealRules();
    }

    // ---------------------------------------------------------------- meal rules


    /** Opens RulesActivity with the partners that its changes are sent to (RULESMODIF). */
    public final void openMealRules() {
        handOverToApp();
        Intent intent = new Intent(this, RulesActivity.class);
        intent.putExtra("UID", uid);
        intent.putExtra("CONNECTIONLIST", new ArrayList<>(connectionList));
        startActivity(intent);
    }

    /**
     * Checks the shown week against the meal rules, slot by slot (snacks count too), as
     * DetailActivity checks a saved meal. Without rules a dialog offers to create one; else a sheet
     * lists the broken rules and offers to edit them.
     */
    public final void evaluateRules() {
        if (rules.isEmpty()) {
            View view = getLayoutInflater().inflate(R.layout.dialog_sheet, null);
            AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
            ((TextView) view.findViewById(R.id.sheet_title)).setText(R.string.createRuleTitle);
            ((TextView) view.findViewById(R.id.sheet_message)).setText(R.string.createRuleMessage);
            ((TextView) view.findViewById(R.id.confirm_button)).setText(R.string.rules_create);
            view.findViewById(R.id.confirm_button).setOnClickListener(new app.listeners.MultiActionClickListener2(5, this, dialog));
            view.findViewById(R.id.cancel_button).setOnClickListener(new DualActionClickListener(dialog, 0));
            dialog.show();
            return;
        }
        String[] meals = new String[21];
        String[] planned = weekPlan.get(selectedWeek);
        for (int i = 0; i < 21; i++) meals[i] = planned == null || planned[i] == null ? "" : planned[i];
        List<String> snacks = new ArrayList<>(snackPlan.containsKey(selectedWeek) ? snackPlan.get(selectedWeek).values() : new ArrayList<>());
        java.util.LinkedHashSet<String> warnings = new java.util.LinkedHashSet<>();
        for (int i = 0; i < 21; i++) {
            try {
                warnings.addAll(json.internal.JsonUtils.buildMealWarnings(this, rules, i, meals, categoryMapping, startOffset(), snacks, meals[i]));
            } catch (Exception badRule) {
                // As in DetailActivity, a rule that can't be read gives no warnings.
            }
        }
        String message = getString(warnings.isEmpty() ? R.string.rules_all_kept : R.string.sync_confimation);
        for (String warning : warnings) message += System.lineSeparator() + "- " + warning;
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.dialog_sheet);
        ((TextView) sheet.findViewById(R.id.sheet_title)).setText(R.string.lay_meal_rules);
        ((TextView) sheet.findViewById(R.id.sheet_message)).setText(message);
        ((TextView) sheet.findViewById(R.id.confirm_button)).setText(R.string.rules_edit);
        ((TextView) sheet.findViewById(R.id.cancel_button)).setText(R.string.ok);
        BooleanCallback callback = edit -> {
            if (edit) openMealRules();
        };
        sheet.findViewById(R.id.confirm_button).setOnClickListener(new app.listeners.MultiActionClickListener(2, sheet, callback));
        sheet.findViewById(R.id.cancel_button).setOnClickListener(new app.listeners.ItemClickListener3(sheet, callback));
        sheet.show();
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
        com.pellato.weeklymealplanner.shoppinglist.WeekShoppingList.showEditSheet(activity, label, map, box);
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
        // The save sheet's button: the planner under the sheet writes its plan files now.
        Context context = view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof MainActivity)) context = ((ContextWrapper) context).getBaseContext();
        if (context instanceof MainActivity) runDeferredSave((MainActivity) context);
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
        // The copy popup closed: its choices are forgotten.
        if (activity.copyDialog == dialog) {
            activity.copyDialog = null;
            activity.copyChoices = null;
        }
    }

    // ---------------------------------------------------------------- members that the handlers call

    public static void applyTextToField(Activity activity, String text, EditText field, String extra) {
        field.setText(text);
    }

    /** The meals and snacks of week weekKey replace those of the shown week. */
    public static void callLoadWeekFromButton(View view, MainActivity activity, SpecialButton button, String weekKey) {
        if (activity.loadDialog != null) activity.loadDialog.dismiss();
        long from = Long.parseLong(weekKey), to = activity.selectedWeek;
        String[] meals = activity.weekPlan.get(from), details = activity.weekPlanDetail.get(from);
        activity.weekPlan.put(to, meals == null ? new String[21] : meals.clone());
        activity.weekPlanDetail.put(to, details == null ? new String[21] : details.clone());
        activity.snackPlan.put(to, new HashMap<>(activity.snackPlan.containsKey(from) ? activity.snackPlan.get(from) : new HashMap<>()));
        activity.snackPlanDetail.put(to, new HashMap<>(activity.snackPlanDetail.containsKey(from) ? activity.snackPlanDetail.get(from) : new HashMap<>()));
        activity.modifTypes.add("WEEKPLANMODIF");
        activity.modifTypes.add("SNACKPLANMODIF");
        activity.modifWeeks.add(to);
        activity.loadWeek(to, true, false);
    }

    /** A watched community thread grew (QuestionTrimListener, SuggestionTrimListener): the reply-alert sheet. */
    public static void callNotifyEmail(MainActivity activity, String questionId, String suggestionId) {
        CommunityReplies.showAlert(activity, questionId, suggestionId);
    }

    public static void forwardCheckDiscountAvailable(MainActivity activity) {
        // Remote config discount_day is 0 at its code default (no discount day); what it is matched against is not in the code.
    }

    public static void forwardLoadWeek(MainActivity activity, String label, String detail, ImageView image, boolean shopShoppingList) {
        // Not reached: RecipeDataCallback, its only caller, is created only as a Gemini response
        // callback (onResponse) by RecipeDetailActivity.
    }

    public static void forwardLogout(MainActivity activity, Task task) {
        Account.forget(activity, task, R.string.logged_out);
    }

    /** StringMapper: a suggestion as its dropdown shows it, capitalised when flag (cap_text) is on; weight is not used. */
    public static Object forwardOnCreate(boolean flag, double weight, String value) {
        return flag && value.length() > 0 ? value.substring(0, 1).toUpperCase(Locale.getDefault()) + value.substring(1) : value;
    }

    /**
     * Sends the changes noted in modifTypes/modifWeeks to every partner (PartnerSync) and clears
     * them: the whole plan for FULL, else the changed weeks and the snacks changed against
     * previousSnackPlan (all snacks of the weeks when there is none).
     */
    public static void generateMessagesAsync(MainActivity activity, long timestamp, Map previousSnackPlan, Map previousSnackPlanDetail) {
        List<String> types = new ArrayList<>(activity.modifTypes);
        List<Long> weeks = new ArrayList<>(activity.modifWeeks);
        activity.modifTypes.clear();
        activity.modifWeeks.clear();
        if (activity.uid == null || activity.connectionList.isEmpty()) return;
        List<String[]> messages = new ArrayList<>();
        if (types.contains("FULL")) {
            messages.add(new String[]{"FULL", PartnerSync.fullMessage(activity.weekPlan, activity.weekPlanDetail, activity.snackPlan, activity.snackPlanDetail)});
        } else {
            if (types.contains("WEEKPLANMODIF")) messages.add(new String[]{"WEEKPLANMODIF", PartnerSync.weekPlanChanges(activity.weekPlan, activity.weekPlanDetail, weeks)});
            if (types.contains("SNACKPLANMODIF")) messages.add(new String[]{"SNACKPLANMODIF", PartnerSync.snackChanges(previousSnackPlan, activity.snackPlan, activity.snackPlanDetail, weeks)});
        }
        List<String> partners = new ArrayList<>(activity.connectionList);
        String uid = activity.uid, email = activity.email;
        int firstDay = activity.firstDayOfWeek;
        activity.backgroundHandler.post(() -> {
            for (String[] message : messages) PartnerSync.send(uid, email, firstDay, partners, message[0], message[1], timestamp);
        });
    }

    /** The options menu item that opens the link-partner popup (DispatchRunnable case 10 retitles it); null before the menu exists. */
    public static MenuItem getLinkPartnerItem(MainActivity activity) {
        return activity.optionsMenu == null ? null : activity.optionsMenu.findItem(R.id.menu_link_partner);
    }

    /** A week of the load list: its Monday's date and its meals. */
    public static String getLoadPlanningEntryLabel(Map.Entry entry) {
        return loadPlanningForCopy(String.valueOf(entry.getKey())) + ": " + joinMealNames(Arrays.asList((String[]) entry.getValue()));
    }

    public static String getShoppingPopupDetailText(String text) {
        return text == null ? "" : text.replace("###", " ");
    }

    public static void handleClick(MainActivity activity, View view) {
        // A tour step (remote flag show_tooltips, false at its code default): the tour's anchors and texts are not in the code.
    }

    public static void handleDialogItemClick(MainActivity activity, AlertDialog dialog, String[] items, View view) {
        if (dialog != null) dialog.dismiss();
        // Not reached: nothing creates ActionClickListener in mode 4, which calls this.
    }

    public static void handleLabelClick(MainActivity activity, TextView label, View anchor, View view) {
        // A tour step (remote flag show_tooltips, false at its code default): the tour's anchors and texts are not in the code.
    }

    /** Managing the saved weeks: deletes the meals and snacks of week timestamp from the plan. */
    public static void handleLoadWeekClick(MainActivity activity, String name, long timestamp, View anchor, View view) {
        if (activity.manageDialog != null) activity.manageDialog.dismiss();
        anchor.setVisibility(View.GONE);
        activity.weekPlan.put(timestamp, new String[21]);
        activity.weekPlanDetail.put(timestamp, new String[21]);
        activity.snackPlan.put(timestamp, new HashMap<>());
        activity.snackPlanDetail.put(timestamp, new HashMap<>());
        activity.modifTypes.add("WEEKPLANMODIF");
        activity.modifTypes.add("SNACKPLANMODIF");
        activity.modifWeeks.add(timestamp);
        activity.loadWeek(activity.selectedWeek, true, false);
    }

    /** Asks the store for an app update each time the planner shows. */
    public static void handleResume(MainActivity activity) {
        Referral.checkForUpdate(activity);
    }

    public static void handleShoppingListWeekClick(BottomSheetDialog dialog, MyEditText name, MyEditText detail, Map map, String key, CheckBox box, TextView label, View view) {
        dialog.dismiss();
        com.pellato.weeklymealplanner.shoppinglist.WeekShoppingList.rename(dialog, name, detail, map, key, box, label);
    }

    public static void handleViewClick(MainActivity activity, View view) {
        // A view-stub panel's control: the panel's layout and action are not in the code, and nothing creates its listener.
    }

    public static void invokeAfterInflate51(MainActivity activity) {
        // A view-stub panel's follow-up: what it does is not in the code, and nothing posts it.
    }

    public static void invokeAfterInflateAction(MainActivity activity, View view) {
        // A view-stub panel's control: the panel's layout and action are not in the code, and nothing creates its listener.
    }

    /** The auto-scroll thread: a step every 30 ms while a drag stays near an edge, 1.5 s at most. */
    public static void invokeAutoScroll(MainActivity activity) {
        for (int i = 0; i < 50 && activity.autoScrollStep != 0 && !activity.isFinishing(); i++) {
            activity.mainHandler.post(new MainActivityTaskRunnable(activity, activity.autoScrollStep < 0 ? 3 : 4));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public static void invokeAutoScrollSecond(MainActivity activity) {
        activity.scrollView.scrollBy(0, 30);
    }

    public static void invokeCheckMotivation(MainActivity activity) {
        // Remote flag show_motivation is false at its code default; the motivation prompt's view and text are not in the code.
    }

    public static void invokeCheckRemoval110(MainActivity activity) {
        // An ended subscription is removed when the store's purchase query finds none (handleNoSub); this step's own check is not in the code.
    }

    public static void invokeCheckRemoval115(MainActivity activity) {
        // An ended subscription is removed when the store's purchase query finds none (handleNoSub); this step's own check is not in the code.
    }

    public static void invokeCheckRemoval125(MainActivity activity) {
        // An ended subscription is removed when the store's purchase query finds none (handleNoSub); this step's own check is not in the code.
    }

    public static void invokeCreateNotificationChannel(MainActivity activity) {
        createNotificationChannel(activity);
    }

    /** The referral reward for a user who has not paid: the share is counted and thanked for. */
    public static void invokeGrantFreeAccess(MainActivity activity) {
        Referral.rewardShare(activity);
    }

    public static void invokeLogout(MainActivity activity) {
        runLogout(activity);
    }

    public static void invokeMealCopyAction(BottomSheetDialog dialog, MyEditText name, MyEditText detail, Map map, String key, CheckBox box, TextView label, View view) {
        dialog.dismiss();
        // Not reached: the listener (or its mode) that calls this is created nowhere in the app.
    }

    public static void invokeOnCreate20(MainActivity activity) {
        // A view-stub panel's follow-up: what it does is not in the code, and nothing posts it.
    }

    public static void invokeOnCreateAction(MainActivity activity, MyEditText name, ArrayList items, Spinner spinner, BottomSheetDialog dialog, SwitchMaterial toggle, List list, View view) {
        dialog.dismiss();
        // Not reached: the listener (or its mode) that calls this is created nowhere in the app.
    }

    public static void invokeOnPrepareOptionsMenu(MainActivity activity) {
        activity.invalidateOptionsMenu();
    }

    public static void invokeOnWeekShoppingPopupSave(BottomSheetDialog dialog, MyEditText name, MyEditText detail, Map map, String key, CheckBox box, TextView label, View view) {
        dialog.dismiss();
        com.pellato.weeklymealplanner.shoppinglist.WeekShoppingList.rename(dialog, name, detail, map, key, box, label);
    }

    /** The review sheet of the store closed; the store tells nothing of what the user did. */
    public static void invokeOpenInAppReviewResult(Task task) {
    }

    public static void invokeShowTooltip3(MainActivity activity, Object event) {
        // A tour step (remote flag show_tooltips, false at its code default): the tour's anchors and texts are not in the code.
    }

    public static void invokeShowTooltip5(MainActivity activity, Object callback) {
        // A tour step (remote flag show_tooltips, false at its code default): the tour's anchors and texts are not in the code.
    }

    public static void invokeShowTooltip7(MainActivity activity, Object event) {
        // A tour step (remote flag show_tooltips, false at its code default): the tour's anchors and texts are not in the code.
    }

    public static void invokeWeekShoppingAction(View view, AlertDialog dialog, MainActivity activity, HashMap meals) {
        com.pellato.weeklymealplanner.shoppinglist.WeekShoppingList.listIngredients(activity, dialog, meals);
    }

    public static boolean isDetailShoppingEligible(String detail) {
        return detail != null && detail.trim().length() > 0;
    }

    /** A week (the epoch day of its Monday) as the copy and load popups name it: that Monday's date. */
    public static String loadPlanningForCopy(String weekKey) {
        LocalDate monday = LocalDate.ofEpochDay(Long.parseLong(weekKey));
        return monday.getDayOfMonth() + "/" + monday.getMonthValue() + "/" + monday.getYear();
    }

    /** The confirmed "Delete account" of its sheet (the sheet's cancel is onAccountDeleteClick(dialog, view)). */
    public static void onAccountDeleteClick(MainActivity activity, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        activity.mainHandler.post(new ActivityTaskRunnable(activity, 1));
    }

    public static void onActivityResult143Click(MainActivity activity, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onActivityResult144Click(MainActivity activity, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onAfterInflate31Click(MainActivity activity, View view) {
        // A view-stub panel's control: the panel's layout and action are not in the code, and nothing creates its listener.
    }

    public static void onAfterInflate33Click(MainActivity activity, View view) {
        // A view-stub panel's control: the panel's layout and action are not in the code, and nothing creates its listener.
    }

    public static void onAfterInflate34Click(MainActivity activity, View view) {
        // A view-stub panel's control: the panel's layout and action are not in the code, and nothing creates its listener.
    }

    public static void onAfterInflate35Click(MainActivity activity, View view) {
        // A view-stub panel's control: the panel's layout and action are not in the code, and nothing creates its listener.
    }

    public static void onAfterInflate36Click(MainActivity activity, View view) {
        // A view-stub panel's control: the panel's layout and action are not in the code, and nothing creates its listener.
    }

    public static void onAfterInflate37Click(MainActivity activity, View view) {
        // A view-stub panel's control: the panel's layout and action are not in the code, and nothing creates its listener.
    }

    public static void onAfterInflate38Click(MainActivity activity, View view) {
        // A view-stub panel's control: the panel's layout and action are not in the code, and nothing creates its listener.
    }

    public static void onAfterInflate41Click(MainActivity activity, TextView view1, View view) {
        // A view-stub panel's control: the panel's layout and action are not in the code, and nothing creates its listener.
    }

    public static void onAfterInflate45Click(MainActivity activity, String text) {
        // A view-stub panel's follow-up: what it does is not in the code, and nothing posts it.
    }

    public static void onAfterInflate50Click(MainActivity activity, TextView label, ImageView icon, View view) {
        // Not reached: the listener (or its mode) that calls this is created nowhere in the app.
    }

    public static void onAutoScrollTick(MainActivity activity) {
        activity.scrollView.scrollBy(0, -30);
    }

    public static void onAutoShoppingConfirmClick(MainActivity activity, AlertDialog dialog, View view) {
        dialog.dismiss();
        com.pellato.weeklymealplanner.shoppinglist.WeekShoppingList.showWeekPopup(activity);
    }

    public static void onAutoShoppingListClick(MainActivity activity, View view) {
        com.pellato.weeklymealplanner.shoppinglist.WeekShoppingList.offerWeekList(activity);
    }

    /** After a link was approved or declined: refresh the menu and make sure the partners' messages are read. */
    public static void onConnectionsChanged(MainActivity activity, Object unused) {
        activity.mainHandler.post(() -> {
            activity.invalidateOptionsMenu();
            if (activity.dataLoaded && activity.connectionsListener != null) startMessageListening(activity);
        });
    }

    public static void onCopyPopupAction(MainActivity activity, TextView label, View popup, View view) {
        // Not reached: the listener (or its mode) that calls this is created nowhere in the app.
    }

    public static void onCreate6Click(View holder, ArrayList items, View anchor, View view) {
        // Not reached: the listener (or its mode) that calls this is created nowhere in the app.
    }

    public static void onCreate8Click(MainActivity activity, ArrayList items, View anchor, LinearLayoutCompat layout, View view) {
        // Not reached: the listener (or its mode) that calls this is created nowhere in the app.
    }

    public static void onCreateClicked(MainActivity activity, View view) {
        // A view-stub panel's control: the panel's layout and action are not in the code, and nothing creates its listener.
    }

    public static void onCreateDialogClick(MainActivity activity, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onCreateListClick(View holder, List items, View anchor, View view) {
        // Not reached: the listener (or its mode) that calls this is created nowhere in the app.
    }

    public static void onDeleteAccountComplete(MainActivity activity, Task task) {
        Account.forget(activity, task, R.string.account_deleted);
    }

    public static void onDialogConfirmClick(View view, AlertDialog dialog, MainActivity activity, HashMap map) {
        com.pellato.weeklymealplanner.shoppinglist.WeekShoppingList.saveTicked(activity, dialog, map);
    }

    public static void onDialogDeleteClick(View view, AlertDialog dialog, MainActivity activity, HashMap map) {
        dialog.dismiss();
        // Not reached: the listener (or its mode) that calls this is created nowhere in the app.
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
        // A layout inflated for the planner (TaskDispatcher, posted by nothing): which one and what follows are not in the code.
    }

    public static void onInflateViewClick(MainActivity activity, View view) {
        // A view-stub panel's control: the panel's layout and action are not in the code, and nothing creates its listener.
    }

    public static void onInstallStateUpdate(MainActivity activity, Object state) {
        Referral.onInstallState(activity, (com.google.android.play.core.install.InstallState) state);
    }

    public static void onInternalShoppingListLoaded(MainActivity activity, ProgressDialog progress, HashMap map, View view, AlertDialog dialog, List list) {
        com.pellato.weeklymealplanner.shoppinglist.WeekShoppingList.showIngredients(activity, progress, map, view, dialog, list);
    }

    public static void onInternalShoppingPopupClick(View view, AlertDialog dialog, MainActivity activity, HashMap map) {
        com.pellato.weeklymealplanner.shoppinglist.WeekShoppingList.saveTicked(activity, dialog, map);
    }

    /** The AI meal plan's reply, "" when none came. */
    public static void onItemChosen(int index, MainActivity activity, String reply) {
        AiPlan.apply(activity, reply);
    }

    public static void onLoadWeekButtonClick(MainActivity activity, SpecialButton button, CapAutoCompleteTextView input, String text, ImageView icon, View view) {
        callLoadWeekFromButton(view, activity, button, text);
    }

    /** A long press on a week of the load list: delete its meals, or show that week. */
    public static boolean onLoadWeekItemLongClick(View view, MainActivity activity, SpecialButton button, String key) {
        View sheet = activity.getLayoutInflater().inflate(R.layout.dialog_sheet, null);
        activity.manageDialog = new AlertDialog.Builder(activity).setView(sheet).create();
        String label = button.getText().toString();
        ((TextView) sheet.findViewById(R.id.sheet_title)).setText(label);
        ((TextView) sheet.findViewById(R.id.sheet_message)).setText(R.string.load_week_manage);
        ((TextView) sheet.findViewById(R.id.confirm_button)).setText(R.string.load_week_delete);
        ((TextView) sheet.findViewById(R.id.cancel_button)).setText(R.string.load_week_show);
        sheet.findViewById(R.id.confirm_button).setOnClickListener(new PlanItemClickListener(Long.parseLong(key), button, activity, label));
        sheet.findViewById(R.id.cancel_button).setOnClickListener(new MealClickListener(activity, Long.parseLong(key), label));
        activity.manageDialog.show();
        return true;
    }

    public static void onLoadWeekTimestampClick(long timestamp, View view, MainActivity activity, String name) {
        if (activity.manageDialog != null) activity.manageDialog.dismiss();
        if (activity.loadDialog != null) activity.loadDialog.dismiss();
        activity.loadWeek(timestamp, false, false);
    }

    public static void onLoginSheetClick(MainActivity activity, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        Account.startSignIn(activity);
    }

    public static void onLoginSheetClicked(MainActivity activity, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        Account.startSignIn(activity);
    }

    public static void onMealCopyButton(MainActivity activity, AlertDialog dialog, View view) {
        LinkedHashMap<String, Boolean> choices = activity.copyChoices;
        dialog.dismiss();
        if (choices != null) activity.copyMeals(activity.copyDay, choices);
    }

    public static void onMealCopyClicked(MainActivity activity, TextView label, View view) {
        // Not reached: the listener (or its mode) that calls this is created nowhere in the app.
    }

    public static void onMealCopyListLoaded(MainActivity activity, ProgressDialog progress, HashMap map, View view, AlertDialog dialog, List list) {
        // Not reached: the listener (or its mode) that calls this is created nowhere in the app.
    }

    public static void onMealCopyPopupAction(MainActivity activity, TextView label, View popup, boolean flag, String first, String second, View view) {
        // Not reached: the listener (or its mode) that calls this is created nowhere in the app.
    }

    public static void onMealCopyPopupClick(MainActivity activity, TextView label, View popup, boolean flag, String first, String second, View view) {
        // Not reached: the listener (or its mode) that calls this is created nowhere in the app.
    }

    public static void onNoSubscription(MainActivity activity) {
        Premium.noPurchase(activity);
    }

    public static void onNotifyEmailClick(MainActivity activity, BottomSheetDialog dialog, String questionId, String suggestionId, View view) {
        dialog.dismiss();
        CommunityReplies.open(activity);
    }

    /** Sends the link request of the planner's link-partner sheet, with the own plan as INITIAL message. */
    public static void onPartnerMailClick(MainActivity activity, EditText mail, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        PartnerLinks.requestLink(activity, activity.uid, activity.email, mail.getText().toString(),
                PartnerSync.initialMessage(activity.weekPlan, activity.weekPlanDetail, activity.snackPlan, activity.snackPlanDetail, activity.rules),
                activity.firstDayOfWeek);
    }

    public static void onPurchaseAlternativeClick(MainActivity activity, boolean yearly, Object skuDetails, AlertDialog dialog, View v1, boolean alternative, View v2, View view) {
        onSkuSelectClick(activity, yearly, skuDetails, dialog, v1, v2, view);
    }

    public static void onPurchaseOptionClick(MainActivity activity, boolean yearly, Object skuDetails, AlertDialog dialog, View v1, boolean alternative, View v2, View view) {
        onSkuSelectClick(activity, yearly, skuDetails, dialog, v1, v2, view);
    }

    public static Object onRecipeImageUploaded(MainActivity activity, String url, Boolean ok) {
        // No job reaches this: its only caller, ActivityCallbackFunction mode 0, is created nowhere.
        return kotlin.Unit.INSTANCE;
    }

    public static void onReviewTaskComplete(MainActivity activity, Object manager, Task task) {
        Referral.onReviewInfo(activity, (com.google.android.play.core.review.ReviewManager) manager, task);
    }

    /** The share sheet's e-mail invite. */
    public static void onSharePartnerClick(MainActivity activity, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        Referral.inviteByMail(activity);
    }

    public static void onSharePartnerClicked(MainActivity activity, BottomSheetDialog dialog, View view) {
        onSharePartnerClick(activity, dialog, view);
    }

    public static void onShoppingDetailOpen(View view, AlertDialog dialog, MainActivity activity, HashMap map) {
        com.pellato.weeklymealplanner.shoppinglist.WeekShoppingList.listIngredients(activity, dialog, map);
    }

    public static void onShoppingDetailPopupShow(BottomSheetDialog dialog, MyEditText name, MyEditText detail, Map map, String key, CheckBox box, TextView label, View view) {
        // Not reached: the listener (or its mode) that calls this is created nowhere in the app.
    }

    public static void onShoppingDetailSave(BottomSheetDialog dialog, MyEditText name, MyEditText detail, Map map, String key, CheckBox box, TextView label, View view) {
        dialog.dismiss();
        com.pellato.weeklymealplanner.shoppinglist.WeekShoppingList.rename(dialog, name, detail, map, key, box, label);
    }

    public static void onShoppingListDetailLoaded(MainActivity activity, ProgressDialog progress, HashMap map, View view, AlertDialog dialog, List list) {
        com.pellato.weeklymealplanner.shoppinglist.WeekShoppingList.showIngredients(activity, progress, map, view, dialog, list);
    }

    public static void onSkuConfirmClick(MainActivity activity, boolean yearly, Object skuDetails, AlertDialog dialog, View v1, View v2, View view) {
        onSkuSelectClick(activity, yearly, skuDetails, dialog, v1, v2, view);
    }

    /** A product of the pricing popup: the store's purchase flow for it. */
    public static void onSkuSelectClick(MainActivity activity, boolean yearly, Object skuDetails, AlertDialog dialog, View v1, View v2, View view) {
        activity.billingManager.launchPurchaseFlow(((com.android.billingclient.api.SkuDetails[]) skuDetails)[0], 0);
    }

    public static void onTooltipShown(MainActivity activity, Object event) {
        // A tour step (remote flag show_tooltips, false at its code default): the tour's anchors and texts are not in the code.
    }

    /** The downloaded update's "restart": the store installs it and restarts the app. */
    public static void onUpdateSnackbarClick(MainActivity activity, View view) {
        if (activity.appUpdateManager != null) activity.appUpdateManager.completeUpdate();
    }

    public static void onViewStubClick(MainActivity activity, View view) {
        // A view-stub panel's control: the panel's layout and action are not in the code, and nothing creates its listener.
    }

    public static void onViewStubInflated(MainActivity activity, View view) {
        // A view-stub panel's control: the panel's layout and action are not in the code, and nothing creates its listener.
    }

    public static void onViewStubTapped(MainActivity activity, View view) {
        // A view-stub panel's control: the panel's layout and action are not in the code, and nothing creates its listener.
    }

    public static void onViewStubTappedAlt(MainActivity activity, View view) {
        // A view-stub panel's control: the panel's layout and action are not in the code, and nothing creates its listener.
    }

    public static void onViewStubTappedSecond(MainActivity activity, View view) {
        // A view-stub panel's control: the panel's layout and action are not in the code, and nothing creates its listener.
    }

    public static void onWeekShoppingButton(BottomSheetDialog dialog, MyEditText name, MyEditText detail, Map map, String key, CheckBox box, TextView label, View view) {
        // Not reached: the listener (or its mode) that calls this is created nowhere in the app.
    }

    public static void onWeekShoppingPopupClick(View view, AlertDialog dialog, MainActivity activity, HashMap map) {
        // Not reached: the listener (or its mode) that calls this is created nowhere in the app.
    }

    public static void onWeekShoppingPopupSave(BottomSheetDialog dialog, MyEditText name, MyEditText detail, Map map, String key, CheckBox box, TextView label, View view) {
        dialog.dismiss();
        com.pellato.weeklymealplanner.shoppinglist.WeekShoppingList.rename(dialog, name, detail, map, key, box, label);
    }

    public static List readShoppingItems(Context context, String text) {
        return PartnerSync.readShoppingItems(context, text);
    }

    public static void runAccountDeletion(MainActivity activity) {
        Account.deleteAccount(activity);
    }

    public static void runAdsRemoval(MainActivity activity) {
        // Premium.grant sets hideAds and refreshes the menu; the planner has no ad view to remove.
    }

    public static void runAdsRemovalStepTwo(MainActivity activity) {
        // Premium.grant sets hideAds and refreshes the menu; the planner has no ad view to remove.
    }

    public static void runAfterInflate(MainActivity activity, String text) {
        // A view-stub panel's follow-up: what it does is not in the code, and nothing posts it.
    }

    public static void runAfterInflateTask(MainActivity activity) {
        // A view-stub panel's follow-up: what it does is not in the code, and nothing posts it.
    }

    public static void runCopyPopupConfirm(BottomSheetDialog dialog, MyEditText name, MyEditText detail, Map map, String key, CheckBox box, TextView label, View view) {
        dialog.dismiss();
        // Not reached: the listener (or its mode) that calls this is created nowhere in the app.
    }

    public static void runEditPopupConfirm(BottomSheetDialog dialog, MyEditText name, MyEditText detail, Map map, String key, CheckBox box, TextView label, View view) {
        dialog.dismiss();
        com.pellato.weeklymealplanner.shoppinglist.WeekShoppingList.rename(dialog, name, detail, map, key, box, label);
    }

    public static void runLogout(MainActivity activity) {
        Account.logOut(activity);
    }

    /**
     * The copy popup's second step: tick meals of the chosen day (dayIndex -1: of the whole week)
     * and where they go: the other days of the week and that day of the next three weeks, or the
     * next four weeks for the whole week.
     */
    public static void runMealCopyPopup(MainActivity activity, AlertDialog dialog, HashMap map, int dayIndex, View view) {
        activity.copyDay = dayIndex;
        map.clear();
        LinearLayout list = dialog.findViewById(R.id.copy_list);
        list.removeAllViews();
        long week = activity.selectedWeek;
        activity.addCopyHeader(list, activity.getString(R.string.copy_pick_meals));
        for (int slot = 0; slot < 21; slot++) {
            String meal = activity.mealAt(week, slot, null)[0];
            if ((dayIndex < 0 || slot / 3 == dayIndex) && MealUtils.isValidValue(meal)) {
                String where = activity.getString(new int[]{2131820860, 2131822794, 2131821419}[slot % 3]);
                activity.addCopyRow(list, map, "m" + slot, (dayIndex < 0 ? activity.copyDayLabel(week, slot / 3) + " " : "") + where + ": " + meal);
            }
        }
        if (activity.snackPlan.get(week) != null) {
            for (String key : new TreeMap<>(activity.snackPlan.get(week)).keySet()) {
                String snack = activity.snackPlan.get(week).get(key);
                if ((dayIndex < 0 || key.startsWith((dayIndex + 1) + ".")) && MealUtils.isValidValue(snack)) {
                    String day = dayIndex < 0 ? activity.copyDayLabel(week, Integer.parseInt(key.split("\\.")[0]) - 1) + " " : "";
                    activity.addCopyRow(list, map, "s" + key, day + activity.getString(2131824399) + ": " + snack);
                }
            }
        }
        activity.addCopyHeader(list, activity.getString(R.string.copy_to));
        for (int day = 0; dayIndex >= 0 && day < 7; day++) {
            if (day != dayIndex) activity.addCopyRow(list, map, "t" + week + ":" + day, activity.copyDayLabel(week, day));
        }
        for (int next = 1; next <= (dayIndex < 0 ? 4 : 3); next++) {
            long target = week + 7L * next;
            activity.addCopyRow(list, map, "t" + target + ":" + dayIndex, dayIndex < 0
                    ? activity.getString(R.string.week_of, loadPlanningForCopy(String.valueOf(target))) : activity.copyDayLabel(target, dayIndex));
        }
        dialog.findViewById(R.id.copy_confirm).setVisibility(View.VISIBLE);
    }

    public static void runSubscriptionSuggestion(MainActivity activity) {
        if (!activity.sharedPreferences.getBoolean("hideAds", false)) Premium.showPricing(activity);
    }

    public static void runTooltipAction(MainActivity activity, Object event) {
        // A tour step (remote flag show_tooltips, false at its code default): the tour's anchors and texts are not in the code.
    }

    /** Has ShoppingSync run again in 15 minutes while the user has partners. */
    public static void scheduleAppSync(Context context, List<String> connections, String uid) {
        if (uid == null || uid.isEmpty() || connections == null || connections.isEmpty()) return;
        android.app.PendingIntent sync = android.app.PendingIntent.getBroadcast(context, 0,
                new Intent(context, com.pellato.weeklymealplanner.shoppinglist.ShoppingSync.class), android.app.PendingIntent.FLAG_IMMUTABLE);
        ((android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .set(android.app.AlarmManager.RTC, System.currentTimeMillis() + android.app.AlarmManager.INTERVAL_FIFTEEN_MINUTES, sync);
    }

    public static void showConnectionPopup(ConnectionsActivity activity, String mail, String name, List<List<String>> rules,
                                           Map<Long, String[]> weekPlan, Map<Long, String[]> weekPlanDetail,
                                           Map<Long, Map<String, String>> snackPlanDetail, Map<Long, Map<String, String>> snackPlan,
                                           ArrayList<String> extraMeals, ArrayList<String> extraDetails, int firstDay,
                                           Map<String, List<String>> recipeMapping, Map<String, String> recipeInstructions,
                                           Map<String, String> categoryMapping, Map<Long, String[]> dailyNotes) {
        // mail is the user's uid and name its e-mail (ActionClickListener kind 3).
        String initial = weekPlan == null || weekPlanDetail == null || snackPlan == null || snackPlanDetail == null || rules == null ? null
                : PartnerSync.initialMessage(weekPlan, weekPlanDetail, snackPlan, snackPlanDetail, rules);
        PartnerLinks.showLinkPartner(activity, mail, name, initial, firstDay);
    }

    public static void showTooltipStep(MainActivity activity, Object event) {
        // A tour step (remote flag show_tooltips, false at its code default): the tour's anchors and texts are not in the code.
    }

    public static void startMessageListening(MainActivity activity) {
        PartnerLinks.listenForMessages(activity);
    }

    /** Whether a week (entry of the week plan) holds a meal, so the load list offers it. */
    public static boolean testPlanningInCopyMealLayout(Map.Entry entry) {
        for (String meal : entry.getValue() == null ? new String[0] : (String[]) entry.getValue()) {
            if (MealUtils.isValidValue(meal)) return true;
        }
        return false;
    }

    public static void updateLinearLayout(LinearLayout layout) {
        // The promo/premium panel's views are not in the code (the pricing popup is Premium.showProducts).
    }

    public static void updatePromoAndPremiumLayout(MainActivity activity, LinearLayout layout) {
        // The promo/premium panel's views are not in the code (the pricing popup is Premium.showProducts).
    }

    // ---------------------------------------------------------------- drag and drop, reserve, suggestions, copy, load, undo, save

    /** The options menu items for copy, load, undo and save. */
    public final boolean onPlannerMenuItem(int id) {
        if (id == R.id.menu_undo) undo();
        else if (id == R.id.menu_copy_meals) showCopyPopup();
        else if (id == R.id.menu_load_week) showLoadPlanning();
        else if (id == R.id.menu_save_plan) showSaveSheet();
        else if (id == R.id.menu_monthly_overview) openMonthlyOverview();
        else return false;
        return true;
    }

    /** Opens the month calendar over the plan that MealPlannerApp now holds. */
    public final void openMonthlyOverview() {
        handOverToApp();
        startActivity(new Intent(this, com.pellato.weeklymealplanner.monthlyView.MonthlyOverview.class));
    }

    /** A long press drags a planned meal (snackId null) or a snack; the drop handlers read the fields set here. */
    public final boolean startMealDrag(TextView view, String snackId) {
        if (view.getText().length() == 0) return false;
        draggingSnackId = snackId;
        regularDrop = snackId == null;
        startSwapWeek = selectedWeek;
        dragView = view;
        dropFinished = false;
        try {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), view, 0);
        } catch (Exception ignored) {
        }
        return true;
    }

    /** Drag events on a slot (0-20) or a snack row of the shown week. */
    public final boolean onSlotDrag(View target, DragEvent event, Integer slot, String snackId) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                dropFinished = false;
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                target.setForeground(getResources().getDrawable(R.drawable.square_selected));
                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                autoScroll(target, event);
                break;
            case DragEvent.ACTION_DROP:
                target.setForeground(null);
                dropMeal(slot, snackId, event.getLocalState());
                break;
            default:
                target.setForeground(null);
                if (event.getAction() == DragEvent.ACTION_DRAG_ENDED) {
                    dropFinished = true;
                    autoScroll(target, event);
                }
        }
        return true;
    }

    /** Name and detail ("" when empty) of slot, or else of snack snackId, of week. */
    public final String[] mealAt(long week, Integer slot, String snackId) {
        String name = null, detail = null;
        if (slot != null) {
            if (weekPlan.get(week) != null) name = weekPlan.get(week)[slot];
            if (weekPlanDetail.get(week) != null) detail = weekPlanDetail.get(week)[slot];
        } else {
            if (snackPlan.get(week) != null) name = snackPlan.get(week).get(snackId);
            if (snackPlanDetail.get(week) != null) detail = snackPlanDetail.get(week).get(snackId);
        }
        return new String[]{name == null ? "" : name, detail == null ? "" : detail};
    }

    /**
     * A drop on a slot or snack of the shown week. A slot or snack dragged from the week the drag
     * began in trades places with the target. A reserve entry takes the target's place and the
     * target goes to the reserve in its stead (an empty target takes the entry out of the
     * reserve), as MealExpandableListAdapter.DragListener does the other way round.
     */
    public final void dropMeal(Integer slot, String snackId, Object localState) {
        String[] target = mealAt(selectedWeek, slot, snackId);
        if (draggingSnackId != null || regularDrop) {
            Integer fromSlot = draggingSnackId == null ? indexMapping.get(localState != null ? localState : dragView) : null;
            if (fromSlot == null && draggingSnackId == null) return;
            if (startSwapWeek == selectedWeek && java.util.Objects.equals(fromSlot, slot) && java.util.Objects.equals(draggingSnackId, snackId)) return;
            String[] source = mealAt(startSwapWeek, fromSlot, draggingSnackId);
            storeMeal(selectedWeek, slot, snackId, source[0], source[1]);
            storeMeal(startSwapWeek, fromSlot, draggingSnackId, target[0], target[1]);
        } else if (localState instanceof ViewGroup) {
            int index = extraMeals.indexOf(((TextView) ((ViewGroup) localState).getChildAt(0)).getText().toString());
            if (index < 0) return;
            while (extraDetails.size() <= index) extraDetails.add("");
            storeMeal(selectedWeek, slot, snackId, extraMeals.get(index), extraDetails.get(index));
            if (target[0].length() == 0) {
                extraMeals.remove(index);
                extraDetails.remove(index);
            } else {
                extraMeals.set(index, target[0]);
                extraDetails.set(index, target[1]);
            }
            modifTypes.add("EXTRASMODIF");
        }
        draggingSnackId = null;
        regularDrop = false;
        dropFinished = true;
        loadWeek(selectedWeek, true, false);
    }

    /**
     * Drag events on the reserve list itself. A meal or snack dropped there, and not on one of its
     * rows (those swap, see MealExpandableListAdapter.DragListener), leaves the week for the
     * reserve.
     */
    public final boolean onReserveListDrag(View list, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_ENTERED:
                if (draggingSnackId != null || regularDrop) list.setForeground(getResources().getDrawable(R.drawable.square_selected));
                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                autoScroll(list, event);
                break;
            case DragEvent.ACTION_DROP:
                list.setForeground(null);
                Integer fromSlot = regularDrop ? indexMapping.get(event.getLocalState() != null ? event.getLocalState() : dragView) : null;
                if (reserveDrop || (fromSlot == null && draggingSnackId == null)) break;
                String[] source = mealAt(startSwapWeek, fromSlot, draggingSnackId);
                extraMeals.add(source[0]);
                extraDetails.add(source[1]);
                storeMeal(startSwapWeek, fromSlot, draggingSnackId, "", "");
                modifTypes.add("EXTRASMODIF");
                draggingSnackId = null;
                regularDrop = false;
                dropFinished = true;
                loadWeek(selectedWeek, true, false);
                break;
            default:
                list.setForeground(null);
        }
        return true;
    }

    /** A drag held over the previous or next week arrow shows that week, so the meal can be dropped there. */
    public final boolean onWeekArrowDrag(int days, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DRAG_ENTERED) loadWeek(selectedWeek + days, false, false);
        return true;
    }

    /**
     * What a suggestion dropdown offers: the slot's own list, then the other stored
     * suggestions, leaving out the blacklist (pref "blackListedPrefs", '#'-joined) and repeats.
     */
    public final ArrayList<String> suggestionItems(List<String> own) {
        HashSet<String> blacklist = new HashSet<>();
        for (String name : sharedPreferences.getString("blackListedPrefs", "").split("#")) blacklist.add(name.trim().toLowerCase(Locale.ROOT));
        HashSet<String> listed = new HashSet<>();
        MainActivityFilterPredicate allowed = new MainActivityFilterPredicate(blacklist, listed, new HashSet());
        StringMapper shown = new StringMapper(sharedPreferences.getBoolean("cap_text", true), 0d);
        ArrayList<String> items = new ArrayList<>();
        for (List<String> source : Arrays.asList(own, suggestions)) {
            for (String name : source) {
                if (!MealUtils.isValidValue(name) || !allowed.test(name)) continue;
                listed.add(name.trim().toLowerCase(Locale.ROOT));
                items.add((String) shown.apply(name.trim()));
            }
        }
        return items;
    }

    /** Tapping a slot's label: a sheet to type its meal, with suggestions. */
    public final void showMealEntry(TextView slotView, int slot) {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.meal_entry_sheet);
        ((TextView) sheet.findViewById(R.id.meal_entry_title)).setText(getString(new int[]{2131820860, 2131822794, 2131821419}[slot % 3]) + ", " + copyDayLabel(selectedWeek, slot / 3));
        CapAutoCompleteTextView input = sheet.findViewById(R.id.meal_entry_name);
        input.setText(slotView.getText());
        SuggestionAdapter adapter = new SuggestionAdapter(this, suggestionItems(slot % 3 == 0 ? breakfastSuggestions : lunchDinnerSuggestions));
        adapter.dropdown = input;
        adapter.slotView = slotView;
        input.setAdapter(adapter);
        sheet.findViewById(R.id.meal_entry_save).setOnClickListener(v -> {
            sheet.dismiss();
            String[] before = mealAt(selectedWeek, slot, null);
            String name = input.getText().toString();
            // The detail stays only with the meal it belongs to.
            storeMeal(selectedWeek, slot, null, name, name.trim().equalsIgnoreCase(before[0].trim()) ? before[1] : "");
            loadWeek(selectedWeek, true, false);
        });
        sheet.show();
    }

    public final String copyDayLabel(long week, int day) {
        LocalDate date = dateOf(week, day);
        int[] dayNames = {R.string.Monday, R.string.Tuesday, R.string.Wednesday, R.string.Thursday, R.string.Friday, R.string.Saturday, R.string.Sunday};
        return getString(dayNames[date.getDayOfWeek().getValue() - 1]) + " " + date.getDayOfMonth() + "/" + date.getMonthValue();
    }

    /** The copy-meals popup: first the day of the shown week to copy from, or the whole week. */
    public final void showCopyPopup() {
        View view = getLayoutInflater().inflate(R.layout.copy_meals_popup, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.menu_copy_meals).setView(view).create();
        copyDialog = dialog;
        copyChoices = new LinkedHashMap<>();
        LinearLayout list = view.findViewById(R.id.copy_list);
        for (int day = -1; day < 7; day++) {
            if (day >= 0 && isDayHidden(dateOf(selectedWeek, day))) continue;
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.copy_day_row, list, false);
            row.setText(day < 0 ? getString(R.string.copy_whole_week) : copyDayLabel(selectedWeek, day));
            row.setOnClickListener(new ClickActionListener(day, dialog, this, copyChoices));
            list.addView(row);
        }
        view.findViewById(R.id.copy_confirm).setVisibility(View.GONE);
        view.findViewById(R.id.copy_confirm).setOnClickListener(new ActivityClickListener(this, dialog, 1));
        view.findViewById(R.id.copy_cancel).setOnClickListener(new app.ui.handlers.ActionClickListener(4, this, dialog));
        dialog.setOnDismissListener(new app.recipes.detail.DismissListener(this, 1));
        dialog.show();
    }

    public final void addCopyHeader(LinearLayout list, String text) {
        TextView header = (TextView) getLayoutInflater().inflate(R.layout.copy_day_row, list, false);
        header.setText(text);
        header.setTypeface(null, android.graphics.Typeface.BOLD);
        list.addView(header);
    }

    /** A row of the copy popup: ticking it stores key -> checked in map. */
    public final void addCopyRow(LinearLayout list, HashMap map, String key, String text) {
        View row = getLayoutInflater().inflate(R.layout.copy_meal_row, list, false);
        CheckBox box = row.findViewById(R.id.copy_check);
        TextView label = row.findViewById(R.id.copy_label);
        label.setText(text);
        map.put(key, false);
        box.setOnCheckedChangeListener(new app.listeners.CheckedStateSaver(map, key, 4));
        label.setOnClickListener(new app.listeners.MultiClickListener2(this, label, map, box, 4));
        list.addView(row);
    }

    /**
     * Copies the ticked meals ("m"+slot, "s"+snack key) of the shown week to the ticked targets
     * ("t"+week+":"+day, day -1 for the whole week): a meal to the same slot of the target day, a
     * snack after the snacks at the same place. With no meal or no target ticked nothing changes.
     */
    public final void copyMeals(int dayIndex, Map<String, Boolean> choices) {
        for (Map.Entry<String, Boolean> target : choices.entrySet()) {
            if (!target.getKey().startsWith("t") || !target.getValue()) continue;
            long week = Long.parseLong(target.getKey().substring(1).split(":")[0]);
            int day = Integer.parseInt(target.getKey().split(":")[1]);
            for (Map.Entry<String, Boolean> meal : choices.entrySet()) {
                String key = meal.getKey().substring(1);
                if (!meal.getValue() || meal.getKey().startsWith("t")) continue;
                if (meal.getKey().startsWith("m")) {
                    int slot = Integer.parseInt(key);
                    String[] copied = mealAt(selectedWeek, slot, null);
                    storeMeal(week, day < 0 ? slot : day * 3 + slot % 3, null, copied[0], copied[1]);
                } else {
                    String[] copied = mealAt(selectedWeek, null, key);
                    String prefix = (day < 0 ? key.split("\\.")[0] : String.valueOf(day + 1)) + "." + key.split("\\.")[1] + ".";
                    int index = 0;
                    while (snackPlan.get(week) != null && snackPlan.get(week).containsKey(prefix + index)) index++;
                    storeMeal(week, null, prefix + index, copied[0], copied[1]);
                }
            }
        }
        loadWeek(selectedWeek, true, false);
    }

    /** The load-a-week popup: the other weeks that hold meals, newest first. */
    public final void showLoadPlanning() {
        View view = getLayoutInflater().inflate(R.layout.load_week_popup, null);
        LinearLayout list = view.findViewById(R.id.load_week_list);
        loadDialog = new AlertDialog.Builder(this).setTitle(R.string.menu_load_week).setView(view).create();
        List<Map.Entry<Long, String[]>> weeks = new ArrayList<>(weekPlan.entrySet());
        weeks.sort((a, b) -> Long.compare(b.getKey(), a.getKey()));
        for (Map.Entry<Long, String[]> entry : weeks) {
            if (!onWeekFilter(this, entry.getKey()) || !new app.listeners.PredicateFilter(4).test(entry)) continue;
            SpecialButton button = (SpecialButton) getLayoutInflater().inflate(R.layout.load_week_item, list, false);
            button.setText((String) new app.recipes.detail.IngredientTextCleaner(16).apply(entry));
            String key = String.valueOf(entry.getKey());
            button.setOnClickListener(new app.listeners.MultiClickListener((Object) this, key, (android.view.KeyEvent.Callback) button, 4));
            button.setOnLongClickListener(new SpecialButtonLongClickListener(this, button, key));
            list.addView(button);
        }
        view.findViewById(R.id.load_week_empty).setVisibility(list.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        loadDialog.show();
    }

    /** Pushes the plan as it is now onto MealPlannerApp's undo stacks, in ShoppingFragment.copyAppState's order. */
    public final void pushUndoFrame() {
        MealPlannerApp app = (MealPlannerApp) getApplication();
        app.redoStackMeals.add(MealUtils.copyStringArrayMap(weekPlan));
        app.tempStackMeals.add(MealUtils.copyStringArrayMap(weekPlanDetail));
        app.undoStackMeals.add(MealUtils.copyStringArrayMap(dailyNotes));
        app.undoStackIds.add(MealUtils.copyStringList(extraMeals));
        app.undoStackRecipes.add(MealUtils.copyStringList(extraDetails));
        app.redoStackRecipes.add((Map) MealUtils.copyNestedStringMap(snackPlan));
        app.tempStackRecipes.add((Map) MealUtils.copyNestedStringMap(snackPlanDetail));
    }

    /**
     * Undo: the newest state leaves the stacks and the one before it comes back; the weeks
     * that differ (WeekIdLookupPredicate) go to the partners, and the plan is saved and shown.
     */
    public final void undo() {
        MealPlannerApp app = (MealPlannerApp) getApplication();
        if (app.redoStackMeals.size() < 2 || app.tempStackRecipes.size() < 2) return;
        undoneFrame = new Map[]{app.redoStackMeals.pop(), app.tempStackMeals.pop(), app.redoStackRecipes.pop(), app.tempStackRecipes.pop()};
        app.undoStackMeals.pop();
        app.undoStackIds.pop();
        app.undoStackRecipes.pop();
        weekPlan = MealUtils.copyStringArrayMap(app.redoStackMeals.peek());
        weekPlanDetail = MealUtils.copyStringArrayMap(app.tempStackMeals.peek());
        dailyNotes = MealUtils.copyStringArrayMap(app.undoStackMeals.peek());
        extraMeals = MealUtils.copyStringList(app.undoStackIds.peek());
        extraDetails = MealUtils.copyStringList(app.undoStackRecipes.peek());
        snackPlan = (Map) MealUtils.copyNestedStringMap(app.redoStackRecipes.peek());
        snackPlanDetail = (Map) MealUtils.copyNestedStringMap(app.tempStackRecipes.peek());
        HashSet<Long> weeks = new HashSet<>(weekPlan.keySet());
        weeks.addAll(undoneFrame[0].keySet());
        weeks.addAll(snackPlan.keySet());
        weeks.addAll(undoneFrame[2].keySet());
        weeks.stream().filter(new WeekIdLookupPredicate(this)).forEach(week -> modifWeeks.add((Long) week));
        modifTypes.addAll(Arrays.asList("WEEKPLANMODIF", "SNACKPLANMODIF", "EXTRASMODIF"));
        saveData(selectedWeek);
        loadWeek(selectedWeek, true, true);
        mainHandler.post(new MainActivityRunner(this, 4));
        mainHandler.post(new MainActivityRunner(this, 6));
        mainHandler.post(new ActivityTaskRunnable(this, 0));
    }

    /** The save sheet: its button writes the plan files now (onSaveDataClick). */
    public final void showSaveSheet() {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.dialog_sheet);
        ((TextView) sheet.findViewById(R.id.sheet_title)).setText(R.string.menu_save_plan);
        ((TextView) sheet.findViewById(R.id.sheet_message)).setText(R.string.save_plan_message);
        ((TextView) sheet.findViewById(R.id.confirm_button)).setText(R.string.menu_save_plan);
        sheet.findViewById(R.id.confirm_button).setOnClickListener(new app.listeners.DismissDialogListener(sheet, 4));
        sheet.findViewById(R.id.cancel_button).setOnClickListener(new app.listeners.DismissDialogListener(sheet, 1));
        sheet.show();
    }

    // ---------------------------------------------------------------- instance members other classes call

    /** A drag within a sixth of the planner's height from its top or bottom edge scrolls it (invokeAutoScroll). */
    public final void autoScroll(View view, DragEvent event) {
        int step = 0;
        if (event.getAction() == DragEvent.ACTION_DRAG_LOCATION) {
            int[] at = new int[2], frame = new int[2];
            view.getLocationInWindow(at);
            scrollView.getLocationInWindow(frame);
            float y = at[1] + event.getY() - frame[1];
            int edge = scrollView.getHeight() / 6;
            step = y < edge ? -1 : y > scrollView.getHeight() - edge ? 1 : 0;
        }
        autoScrollStep = step;
        if (step != 0 && (autoScrollThread == null || !autoScrollThread.isAlive())) {
            autoScrollThread = new Thread(new ActivityTaskRunnable(this, 2));
            autoScrollThread.setDaemon(true);
            autoScrollThread.start();
        }
    }

    public final void handleMenuLoadFailure() {
        // CustomNavigationView, whose failed layout calls this, is in none of the planner's layouts; what followed is not in the code.
    }

    public final void handleProductLoadFailure() {
        Premium.productsFailed(this);
    }

    public final void handleProducts(LinkedHashMap products) {
        Premium.showProducts(this, products);
    }

    public final void handleNoSub() {
        Premium.noPurchase(this);
    }

    public final void handleAdsRemoval(Object skuDetails, boolean granted) {
        Premium.grant(this, (com.android.billingclient.api.SkuDetails) skuDetails, granted);
    }

    /**
     * (Re)arms the AlarmReceiver alarm of notification type code as the notification settings
     * store it: 0 today's menu, 1 to 3 the first to third meal, 4 tomorrow's menu, each
     * daily, and 10 weekly on a day. A switched-off type is cancelled; other codes arm nothing.
     */
    public static void deliverNotification(Context context, int code) {
        createNotificationChannel(context);
        int[][] keys = {{R.string.pref_alarm_hour_enable_key, R.string.pref_alarm_hour_key},
                {R.string.pref_mealReminderEnable_key, R.string.pref_mealReminderHour_key},
                {R.string.pref_reminderEnable_key, R.string.pref_reminderMins_key},
                {R.string.pref_mealReminderTimeEnable_key, R.string.pref_mealReminderMins_key},
                {R.string.pref_actionsTimeEnable_key, R.string.pref_alarm_time}};
        int[] key = code == 10 ? new int[]{R.string.pref_alarm_enable_key, R.string.pref_alarm_weeknum_key}
                : code >= 0 && code < keys.length ? keys[code] : null;
        if (key == null) return;
        SharedPreferences prefs = context.getSharedPreferences(sharedPrefFile, Context.MODE_PRIVATE);
        Intent intent = new Intent(context, com.pellato.weeklymealplanner.notifications.AlarmReceiver.class);
        intent.putExtra("NOTIFICATION_ID", code);
        android.app.PendingIntent pending = android.app.PendingIntent.getBroadcast(context, code, intent,
                android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE);
        android.app.AlarmManager alarmManager = (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (!prefs.getBoolean(context.getString(key[0]), false)) {
            alarmManager.cancel(pending);
            return;
        }
        // Times default to now, as the settings show them; the weekly one is "<day>-<millis>".
        long now = System.currentTimeMillis();
        long time = now;
        int day = 0;
        if (code == 10) {
            String[] weekly = prefs.getString(context.getString(key[1]), "").split("-");
            if (weekly.length == 2) {
                day = Integer.parseInt(weekly[0]);
                time = Long.parseLong(weekly[1]);
            }
        } else {
            time = prefs.getLong(context.getString(key[1]), now);
        }
        long trigger = nextAlarmTime(time, code == 10 && day == 0 ? java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK) : day, now);
        try {
            alarmManager.setExactAndAllowWhileIdle(android.app.AlarmManager.RTC_WAKEUP, trigger, pending);
        } catch (SecurityException notAllowed) {
            alarmManager.setAndAllowWhileIdle(android.app.AlarmManager.RTC_WAKEUP, trigger, pending);
        }
    }

    /**
     * The first moment after now at the hour and minute of time, on day (a Calendar day of the
     * week) or, with day 0, on any day.
     */
    public static long nextAlarmTime(long time, int day, long now) {
        java.util.Calendar clock = java.util.Calendar.getInstance();
        clock.setTimeInMillis(time);
        java.util.Calendar next = java.util.Calendar.getInstance();
        next.setTimeInMillis(now);
        next.set(java.util.Calendar.HOUR_OF_DAY, clock.get(java.util.Calendar.HOUR_OF_DAY));
        next.set(java.util.Calendar.MINUTE, clock.get(java.util.Calendar.MINUTE));
        next.set(java.util.Calendar.SECOND, 0);
        next.set(java.util.Calendar.MILLISECOND, 0);
        while (next.getTimeInMillis() <= now || (day > 0 && next.get(java.util.Calendar.DAY_OF_WEEK) != day)) {
            next.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return next.getTimeInMillis();
    }

    /** The channel AlarmReceiver posts on (API 26 and later). */
    public static void createNotificationChannel(Context context) {
        if (android.os.Build.VERSION.SDK_INT < 26) return;
        android.app.NotificationChannel channel = new android.app.NotificationChannel("primary_notification_channel",
                context.getString(R.string.reminder_channel_name), android.app.NotificationManager.IMPORTANCE_HIGH);
        channel.enableLights(true);
        app.compat2.NotificationChannelHelper.setRedLightColor(channel);
        channel.enableVibration(true);
        ((android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
    }
}
