/*
 * Shows the meal plan as a month calendar spanning 24 months either side of the current one, lists
 * a picked day's breakfast, lunch, dinner, the snacks around them and the day's note, and edits
 * those entries. onCreate reads the preferences, derives the week layout from firstDayOfWeek, and
 * takes the plan maps from MealPlannerApp by reference, so edits here change the maps the app
 * holds. A tapped row opens a sheet; its open action starts DetailActivity through openPlanEntry,
 * and onActivityResult stores the answer with storeEntry and writes it out with savePlan. Dates
 * map to a week key (the epoch day of a Monday) and a day column through weekKeyOf, dayIndexOf and
 * dateOf.
 */
package com.pellato.weeklymealplanner.monthlyView;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kizitonwose.calendar.core.CalendarDay;
import com.kizitonwose.calendar.core.DayPosition;
import com.kizitonwose.calendar.core.ExtensionsKt;
import com.kizitonwose.calendar.view.CalendarView;
import com.kizitonwose.calendar.view.MonthDayBinder;
import com.pellato.weeklymealplanner.Dataservice;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import app.calendar.DayItem;
import app.callback.MonthChangeHandler;
import app.compat2.ThemedActivity;
import app.listeners.DialogDismissListener2;
import app.listeners.ItemRemoveOrNutritionClickListener;
import app.listeners.MultiActionClickListener5;
import app.listeners.SuggestionDeleteClickListener;
import app.messages.ClearMealClickListener;
import app.messages.DeleteEntryClickListener;
import app.messages.MessageSyncTask;
import app.messages.ShoppingListLoader;
import app.popup.MealUtils;
import app.ui.handlers.ActionClickListener;
import app.ui2.ClickListenerImpl;

import java.lang.ref.WeakReference;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.time.format.TextStyle;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import kotlin.jvm.internal.Ref;

/**
 * The plan as a month calendar. Picking a day lists its meals, snacks and note; a row opens a
 * sheet to edit the entry in DetailActivity, remove it, or add a snack. The plan maps are the
 * ones MealPlannerApp holds (MainActivity hands them over), read from the plan files when the app
 * holds none yet. Week keys, the 21 meal slots, the "day.slot.index" snack keys and the 7 daily
 * notes of a week are laid out as in MainActivity.
 */
public class MonthlyOverview extends ThemedActivity {
    // Class-init markers the handlers read.
    public static final int CLASS_INIT = 0;
    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_INT = 0;

    /**
     * Request code for DetailActivity; onActivityResult ignores any other code.
     */
    public static final int REQUEST_ENTRY = 1;

    /**
     * Week key to 21 meal names, indexed day * 3 + slot, where slot 0, 1 and 2 are breakfast,
     * lunch and dinner.
     */
    public Map<Long, String[]> weekPlan;
    /**
     * Same keys and layout as weekPlan, holding each slot's detail text.
     */
    public Map<Long, String[]> weekPlanDetail;
    /**
     * Week key to snacks keyed "day.slot.index": day is 1-based, slot -1 places the snack before
     * breakfast and 0 to 2 after that meal, and index orders snacks within that place.
     */
    public Map<Long, Map<String, String>> snackPlan;
    public Map<Long, Map<String, String>> snackPlanDetail;
    /**
     * Week key to one note per day column.
     */
    public Map<Long, String[]> dailyNotes;
    // Recipes, recipe instructions and categories, sent to partners while MealPlannerApp.syncing.
    public Map<String, List<String>> recipeModifications;
    public Map<String, String> recipeInstructions;
    public Map<String, String> categoryMap;

    public SharedPreferences mPreferences;
    public boolean reviewGiven;
    public String userId;
    public String senderName;
    /**
     * Partner ids from the ";"-separated "connectionList" preference; recipientKeys refers to this
     * same list object.
     */
    public List<String> recipients;
    public List<String> recipientKeys;

    public CalendarView calendarView;
    public LocalDate selectedDate;
    // A date to redraw once the calendar has scrolled to its month.
    public LocalDate pendingDate;
    // The month shown.
    public YearMonth monthData;
    // The first day of the week, 0-based from Monday, as the settings store it.
    public int firstDayOfWeek;
    // Week key of the current week, and of the week whose entry is being edited.
    public long firstDay;
    public long editedDay;
    /**
     * Snack key of the entry being edited, or null when a meal slot is edited.
     */
    public String editedKey;
    /**
     * Index 0 to 20 of the meal slot being edited, or null for a snack.
     */
    public Integer editedSlot;

    public TextView dateLabel;
    public LinearLayout entriesView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_overview);
        mPreferences = getSharedPreferences(MainActivity.sharedPrefFile, MODE_PRIVATE);
        reviewGiven = mPreferences.getBoolean("reviewGiven", false);
        userId = mPreferences.getString("uid", "");
        senderName = mPreferences.getString("email", "");
        // An empty preference splits into a single empty string, which the next line drops,
        // leaving an empty list.
        recipients = new ArrayList<>(Arrays.asList(mPreferences.getString("connectionList", "").split(";")));
        recipients.remove("");
        recipientKeys = recipients;
        Locale locale = getResources().getConfiguration().getLocales().get(0);
        // Without a stored choice the locale decides: WeekFields gives Monday as 1 through Sunday
        // as 7, so a locale whose week starts on Sunday yields 6.
        firstDayOfWeek = mPreferences.getInt(getString(R.string.firstDayPref),
                WeekFields.of(locale).getFirstDayOfWeek().getValue() - 1);
        firstDay = weekKeyOf(LocalDate.now());
        loadPlan();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dateLabel = findViewById(R.id.selected_date);
        entriesView = findViewById(R.id.day_entries);
        findViewById(R.id.today_button).setOnClickListener(new ClickListenerImpl(1, this, LocalDate.now()));

        LinearLayout header = findViewById(R.id.weekday_header);
        // daysOfWeek lists the seven days starting at weekStart, the same start the calendar is
        // set up with, so header labels line up with the columns; weight 1 gives each label an
        // equal width.
        for (DayOfWeek day : ExtensionsKt.daysOfWeek(weekStart())) {
            TextView label = new TextView(this);
            label.setGravity(Gravity.CENTER);
            label.setText(day.getDisplayName(TextStyle.SHORT, locale));
            header.addView(label, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }

        calendarView = findViewById(R.id.calendarView);
        // The calendar reuses cell views across dates, so create attaches the click listener once
        // per holder and bind resets holder.day each time the cell shows another date.
        calendarView.setDayBinder(new MonthDayBinder<MonthlyOverviewDayViewHolder>() {
            @Override
            public MonthlyOverviewDayViewHolder create(View view) {
                MonthlyOverviewDayViewHolder holder = new MonthlyOverviewDayViewHolder(view);
                holder.calendarView = calendarView;
                view.setOnClickListener(new ActionClickListener(2, holder, MonthlyOverview.this));
                return holder;
            }

            @Override
            public void bind(MonthlyOverviewDayViewHolder holder, CalendarDay day) {
                holder.day = day;
                bindDay(holder.getView(), day);
            }
        });
        calendarView.setMonthScrollListener(new MonthChangeHandler(this, 1));
        YearMonth month = YearMonth.now();
        // Scrolling is limited to 24 months before and after the current month.
        calendarView.setup(month.minusMonths(24), month.plusMonths(24), weekStart());
        calendarView.scrollToMonth(month);
        updateMonth(month);
        selectedDate = LocalDate.now();
        loadMealsForDate(selectedDate);

        // The prompt asks until its "yes" (MultiActionClickListener5) stores reviewGiven; "no" only closes it.
        if (!reviewGiven) {
            showReviewPrompt();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only DetailActivity answers for REQUEST_ENTRY are handled.
        if (requestCode != REQUEST_ENTRY) {
            return;
        }
        if (resultCode == RESULT_OK && data != null) {
            // A returned SNACK_ID takes precedence; otherwise editedKey is used, which is null for
            // a meal, sending storeEntry to the editedSlot branch.
            String snackId = data.getStringExtra("SNACK_ID") != null ? data.getStringExtra("SNACK_ID") : editedKey;
            storeEntry(snackId, data.getStringExtra(DetailActivity.EXTRA_MEAL), data.getStringExtra(DetailActivity.EXTRA_MEAL_DETAIL));
            // The plan is written only when DetailActivity returned a result.
            savePlan();
        } else if (editedKey != null) {
            // A snack added through the add-entry sheet waits empty for its name; drop it unsaved.
            Map<String, String> snacks = snackPlan.get(editedDay);
            // Only a snack still holding "" is dropped, so cancelling the edit of an existing
            // snack keeps it.
            if (snacks != null && "".equals(snacks.get(editedKey))) {
                snacks.remove(editedKey);
            }
        }
        // The whole calendar is redrawn because the edited week's markers may have changed on any
        // of its days.
        calendarView.notifyCalendarChanged();
        if (selectedDate != null) {
            refreshDate(selectedDate);
        }
    }

    // ---------------------------------------------------------------- dates

    /** The first day of the user's week. */
    public final DayOfWeek weekStart() {
        // Maps the stored 0-based value to DayOfWeek 1 to 7; a value outside 0 to 6 makes
        // DayOfWeek.of throw DateTimeException.
        return DayOfWeek.of(firstDayOfWeek + 1);
    }

    /** The first day of the week the plan is laid out in (sent as a message's first day). */
    public final DayOfWeek currentPeriod() {
        return weekStart();
    }

    /** Days from the first day of the user's week to the Monday inside it. */
    public final int startOffset() {
        // Examples: a Monday start (0) gives 0, a Sunday start (6) gives 1, a Wednesday start (2)
        // gives 5, the Monday being the sixth day of a Wednesday-to-Tuesday week.
        return (7 - firstDayOfWeek) % 7;
    }

    /** The epoch day of the Monday inside the user's week that holds date. */
    public final long weekKeyOf(LocalDate date) {
        // With a Sunday start, a Sunday date has its ISO Monday six days earlier, but that Sunday
        // plus 1 is after that Monday plus 6, so the key moves 7 days on to the following Monday,
        // the one in the Sunday-to-Saturday week; a Tuesday keeps its ISO Monday.
        LocalDate monday = date.with(DayOfWeek.MONDAY);
        return monday.toEpochDay() + (date.plusDays(startOffset()).isAfter(monday.plusDays(6)) ? 7 : 0);
    }

    /** The column (0 = first day of the week) of date in week weekKey. */
    public final int dayIndexOf(LocalDate date, long weekKey) {
        // Continuing the Sunday-start example: the Sunday is one day before its key, giving -1 + 1
        // = 0, and a Tuesday gives 1 + 1 = 2.
        return (int) (date.toEpochDay() - weekKey + startOffset());
    }

    public final LocalDate dateOf(long weekKey, int dayIndex) {
        // Inverse of dayIndexOf: the key plus the column, less the offset.
        return LocalDate.ofEpochDay(weekKey + dayIndex - startOffset());
    }

    // ---------------------------------------------------------------- calendar

    /** Shows month's name in the toolbar; the calendar reports each month it scrolls to. */
    public final void updateMonth(YearMonth month) {
        // monthData is what showDate compares against to decide whether to scroll.
        monthData = month;
        Locale locale = getResources().getConfiguration().getLocales().get(0);
        setTitle(month.getMonth().getDisplayName(TextStyle.FULL_STANDALONE, locale) + " " + month.getYear());
    }

    /** Scrolls straight to date's month and lists date. */
    public final void loadMonth(LocalDate date) {
        YearMonth month = YearMonth.from(date);
        calendarView.scrollToMonth(month);
        updateMonth(month);
        loadMealsForDate(date);
    }

    /** Lists date, scrolling to its month first when another month is shown. */
    public final void showDate(LocalDate date) {
        YearMonth month = YearMonth.from(date);
        // For another month the calendar scrolls smoothly and pendingDate marks the date to redraw
        // once it arrives; the list is filled at once either way.
        if (!month.equals(monthData)) {
            pendingDate = date;
            calendarView.smoothScrollToMonth(month);
        }
        loadMealsForDate(date);
    }

    /** Selects date and lists it. */
    public final void selectDate(LocalDate date) {
        selectedDate = date;
        calendarView.notifyDateChanged(date);
        loadMealsForDate(date);
    }

    /** Lists date again, and redraws its cell, after its entries or note changed. */
    public final void refreshDate(LocalDate date) {
        calendarView.notifyDateChanged(date);
        loadMealsForDate(date);
    }

    public final void bindDay(View view, CalendarDay day) {
        TextView number = view.findViewById(R.id.day_number);
        LocalDate date = day.getDate();
        number.setText(String.valueOf(date.getDayOfMonth()));
        // Days of neighbouring months are drawn faded and never get the selection colour or the
        // entry marker.
        boolean inMonth = day.getPosition() == DayPosition.MonthDate;
        number.setAlpha(inMonth ? 1f : 0.3f);
        number.setTypeface(null, date.equals(LocalDate.now()) ? Typeface.BOLD : Typeface.NORMAL);
        // A colour of 0 leaves the cell transparent.
        view.setBackgroundColor(inMonth && date.equals(selectedDate) ? getResources().getColor(R.color.colorSecondary) : 0);
        view.findViewById(R.id.day_marker).setVisibility(inMonth && hasEntries(date) ? View.VISIBLE : View.INVISIBLE);
    }

    public final boolean hasEntries(LocalDate date) {
        long weekKey = weekKeyOf(date);
        int day = dayIndexOf(date, weekKey);
        String[] meals = weekPlan.get(weekKey);
        for (int slot = 0; meals != null && slot < 3; slot++) {
            if (MealUtils.isValidValue(meals[day * 3 + slot])) return true;
        }
        Map<String, String> snacks = snackPlan.get(weekKey);
        if (snacks != null) {
            for (Map.Entry<String, String> snack : snacks.entrySet()) {
                // A snack counts when its key starts with the 1-based day, e.g. "3." for column 2,
                // and it holds a valid name.
                if (snack.getKey().startsWith((day + 1) + ".") && MealUtils.isValidValue(snack.getValue())) return true;
            }
        }
        String[] notes = dailyNotes.get(weekKey);
        // The length check covers a notes array shorter than the day column.
        return notes != null && day < notes.length && MealUtils.isValidValue(notes[day]);
    }

    // ---------------------------------------------------------------- the day's entries

    /** Lists the meals and snacks of date in the order of the day, then its note. */
    public final void loadMealsForDate(LocalDate date) {
        dateLabel.setText(date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)));
        entriesView.removeAllViews();
        long weekKey = weekKeyOf(date);
        int day = dayIndexOf(date, weekKey);
        String[] meals = weekPlan.get(weekKey);
        Map<String, String> snacks = snackPlan.get(weekKey);
        int[] slotNames = {R.string.breakfast, R.string.lunch, R.string.dinner};
        // Starting at -1 lists the snacks placed before breakfast first; each later pass adds one
        // meal and then the snacks placed after it, so day column 2 lists "3.0.1" after breakfast.
        for (int slot = -1; slot < 3; slot++) {
            if (slot >= 0) {
                int index = day * 3 + slot;
                // Empty slots are still listed so they can be filled from their sheet.
                String meal = meals == null || meals[index] == null ? "" : meals[index];
                addEntryRow(weekKey, day, index, null, getString(slotNames[slot]), meal);
            }
            if (snacks == null) continue;
            // The TreeMap sorts the matching snacks by their numeric index; keys that are not
            // three numbers are skipped.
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
                addEntryRow(weekKey, day, null, key, getString(R.string.snack), snacks.get(key));
            }
        }
        String[] notes = dailyNotes.get(weekKey);
        View noteRow = addRow(getString(R.string.daily_note), notes != null && day < notes.length && notes[day] != null ? notes[day] : "");
        noteRow.setOnClickListener(new ItemRemoveOrNutritionClickListener(this, day, new DayItem(weekKey), noteRow, 1));
    }

    public final View addRow(String label, String text) {
        // Inflating against entriesView without attaching applies its layout params; the row is
        // added on the next line.
        View row = getLayoutInflater().inflate(R.layout.weekplan_slot, entriesView, false);
        ((TextView) row.findViewById(R.id.slot_label)).setText(label);
        ((TextView) row.findViewById(R.id.slot_meal)).setText(text);
        entriesView.addView(row);
        return row;
    }

    public final void addEntryRow(long weekKey, int day, Integer slotIndex, String snackId, String label, String meal) {
        addRow(label, meal).setOnClickListener(v -> showEntrySheet(weekKey, day, slotIndex, snackId, label, meal));
    }

    /** Edit, remove (a snack always, a meal when set) or add a snack next to the entry. */
    public final void showEntrySheet(long weekKey, int day, Integer slotIndex, String snackId, String label, String meal) {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.sheet_monthly_entry);
        ((TextView) sheet.findViewById(R.id.sheet_title)).setText(MealUtils.isValidValue(meal) ? meal : label);
        sheet.findViewById(R.id.sheet_open).setOnClickListener(v -> {
            sheet.dismiss();
            // openPlanEntry reads the maps by editedDay, so the week key must be set before
            // calling it.
            editedDay = weekKey;
            // Snacks pass -1 as slot; openPlanEntry then relies on snackId instead.
            openPlanEntry(snackId, slotIndex == null ? -1 : slotIndex, dateOf(weekKey, day), getString(R.string.title_activity_plan_entry), label);
        });
        View remove = sheet.findViewById(R.id.sheet_remove);
        // An empty meal slot has nothing to remove, so the remove action is hidden; snacks always
        // keep it.
        if (snackId == null && !MealUtils.isValidValue(meal)) {
            remove.setVisibility(View.GONE);
        } else {
            remove.setOnClickListener(v -> {
                // The removed meal's ingredients leave the shopping list.
                if (MealUtils.isValidValue(meal)) {
                    new ShoppingListLoader(new WeakReference<>(this), meal).execute();
                }
                if (snackId != null) {
                    new DeleteEntryClickListener(weekKey, sheet, this, snackId).onClick(v);
                } else {
                    new ClearMealClickListener(slotIndex, weekKey, sheet, this).onClick(v);
                }
            });
        }
        Ref.LongRef week = new Ref.LongRef();
        week.element = weekKey;
        sheet.findViewById(R.id.sheet_add).setOnClickListener(new SuggestionDeleteClickListener(this, sheet, week, day));
        // The sheet is not shown once the activity is finishing.
        if (!isFinishing()) {
            sheet.show();
        }
    }

    /**
     * Opens DetailActivity on the snack snackId, or on meal slot slotIndex when snackId is null, of
     * week editedDay; onActivityResult stores what it returns. type labels the slot (DetailActivity
     * shows it); title is the screen's name, which DetailActivity takes from its own layout.
     */
    public final void openPlanEntry(String snackId, int slotIndex, LocalDate day, String title, String type) {
        editedKey = snackId;
        // editedSlot stays null for a snack or a negative slot, which makes storeEntry ignore a
        // result for a meal.
        editedSlot = snackId == null && slotIndex >= 0 ? slotIndex : null;
        Intent intent = new Intent(this, DetailActivity.class);
        String meal;
        String detail;
        if (snackId != null) {
            Map<String, String> snacks = snackPlan.get(editedDay);
            Map<String, String> details = snackPlanDetail.get(editedDay);
            meal = snacks == null ? null : snacks.get(snackId);
            detail = details == null ? null : details.get(snackId);
            intent.putExtra("SNACK_ID", snackId);
            // Without a date the day comes from the snack key: "3.0.1" is column 2 of week
            // editedDay.
            if (day == null) day = dateOf(editedDay, Integer.parseInt(snackId.split("\\.")[0]) - 1);
        } else {
            String[] meals = weekPlan.get(editedDay);
            String[] details = weekPlanDetail.get(editedDay);
            // In this branch slotIndex indexes the 21-slot arrays directly.
            meal = meals == null ? null : meals[slotIndex];
            detail = details == null ? null : details[slotIndex];
            intent.putExtra("DAYINDEX", slotIndex);
        }
        intent.putExtra("TYPE", type);
        // DAY and WEEKINDEX are sent only when a date is known.
        if (day != null) {
            intent.putExtra("DAY", day.toEpochDay());
            intent.putExtra("WEEKINDEX", editedDay);
        }
        String[] weekMeals = weekPlan.get(editedDay);
        // DetailActivity gets a clone of the week's meals and a copy of its snacks; a week without
        // data sends an empty 21-slot array and an empty map.
        intent.putExtra("WEEKMEALS", weekMeals == null ? new String[21] : weekMeals.clone());
        Map<String, String> weekSnacks = snackPlan.get(editedDay);
        intent.putExtra("SNACKPLANWEEK", weekSnacks == null ? new HashMap<String, String>() : new HashMap<>(weekSnacks));
        // DAYSHIFT passes startOffset so DetailActivity can map day columns to dates the same way.
        intent.putExtra("DAYSHIFT", startOffset());
        intent.putExtra("MEAL", meal == null ? "" : meal);
        intent.putExtra("MEAL_DETAIL", detail);
        intent.putExtra("UID", userId);
        intent.putExtra("CONNECTIONLIST", new ArrayList<>(recipients));
        startActivityForResult(intent, REQUEST_ENTRY);
    }

    /** Stores what DetailActivity returned for the edited entry; an empty name clears it. */
    public final void storeEntry(String snackId, String meal, String detail) {
        // A null name becomes ""; surrounding spaces are trimmed before the emptiness check.
        meal = meal == null ? "" : meal.trim();
        if (snackId != null) {
            Map<String, String> snacks = snackPlan.get(editedDay);
            if (snacks == null) snackPlan.put(editedDay, snacks = new HashMap<>());
            Map<String, String> details = snackPlanDetail.get(editedDay);
            if (details == null) snackPlanDetail.put(editedDay, details = new HashMap<>());
            // An empty snack name removes the snack and its detail instead of storing blanks.
            if (meal.length() == 0) {
                snacks.remove(snackId);
                details.remove(snackId);
            } else {
                snacks.put(snackId, meal);
                details.put(snackId, detail);
            }
        } else if (editedSlot != null) {
            String[] meals = weekPlan.get(editedDay);
            if (meals == null) weekPlan.put(editedDay, meals = new String[21]);
            String[] details = weekPlanDetail.get(editedDay);
            if (details == null) weekPlanDetail.put(editedDay, details = new String[21]);
            meals[editedSlot] = meal;
            // Clearing a meal also clears its detail to "", keeping the name and detail arrays in
            // step.
            details[editedSlot] = meal.length() == 0 ? "" : detail;
        }
    }

    /** Hands the plan to MealPlannerApp, writes it through Dataservice (widgets too) and tells the partners. */
    public final void savePlan() {
        MealPlannerApp app = (MealPlannerApp) getApplication();
        Intent intent = new Intent(this, Dataservice.class);
        // The edited maps go back to MealPlannerApp, and each boolean extra tells Dataservice
        // which map to write.
        app.mealsById = weekPlan;
        intent.putExtra("weekPlan", true);
        app.mealsByDay = weekPlanDetail;
        intent.putExtra("weekPlanDetail", true);
        app.recipesById = snackPlan;
        intent.putExtra("snackPlan", true);
        app.recipesByDate = snackPlanDetail;
        intent.putExtra("snackPlanDetail", true);
        intent.putExtra("updateWidget", true);
        startService(intent);
        generateSharedPrefBackup();
        // Partners are messaged only for a signed-in user with at least one recipient.
        if (userId != null && userId.length() > 0 && !recipients.isEmpty()) {
            new MessageSyncTask(this, System.currentTimeMillis()).execute();
        }
    }

    // ---------------------------------------------------------------- plan data

    /** Takes the plan MealPlannerApp holds; what it lacks is read from the plan files. */
    public final void loadPlan() {
        MealPlannerApp app = (MealPlannerApp) getApplication();
        // Each plan row holds the week key, then 21 names in columns 1 to 21 and 21 details in
        // columns 22 to 42; short rows leave nulls and rows whose first column is not a number are
        // skipped.
        if (app.mealsById == null || app.mealsByDay == null) {
            HashMap<Long, String[]> meals = new HashMap<>();
            HashMap<Long, String[]> details = new HashMap<>();
            for (String[] row : MainActivity.readCsv(this, "weekplanner.csv")) {
                try {
                    long week = Long.parseLong(row[0]);
                    String[] names = new String[21];
                    String[] texts = new String[21];
                    for (int i = 0; i < 21; i++) {
                        if (i + 1 < row.length) names[i] = row[i + 1];
                        if (i + 22 < row.length) texts[i] = row[i + 22];
                    }
                    meals.put(week, names);
                    details.put(week, texts);
                } catch (NumberFormatException ignored) {
                }
            }
            app.mealsById = meals;
            app.mealsByDay = details;
        }
        if (app.recipesById == null) {
            app.recipesById = new HashMap<>();
            MainActivity.LoadDataTask.readPairs(this, "snacks.csv", app.recipesById);
        }
        if (app.recipesByDate == null) {
            app.recipesByDate = new HashMap<>();
            MainActivity.LoadDataTask.readPairs(this, "snackdetails.csv", app.recipesByDate);
        }
        if (app.snapshotById == null) {
            HashMap<Long, String[]> notes = new HashMap<>();
            for (String[] row : MainActivity.readCsv(this, "dailyNotes.csv")) {
                try {
                    // copyOfRange always yields 7 notes, padded with null when the row is shorter.
                    notes.put(Long.parseLong(row[0]), Arrays.copyOfRange(row, 1, 8));
                } catch (NumberFormatException ignored) {
                }
            }
            app.snapshotById = notes;
        }
        weekPlan = app.mealsById;
        weekPlanDetail = app.mealsByDay;
        snackPlan = app.recipesById;
        snackPlanDetail = app.recipesByDate;
        dailyNotes = app.snapshotById;
        // These three maps fall back to fresh empty maps that are not handed to MealPlannerApp.
        recipeModifications = app.categoryItems != null ? app.categoryItems : new HashMap<>();
        recipeInstructions = app.settings != null ? app.settings : new HashMap<>();
        categoryMap = app.labels != null ? app.labels : new HashMap<>();
    }

    // ---------------------------------------------------------------- partner messages and backup

    /** The whole plan in the FULL message layout that AlarmReceiver and MealPlanWidget read. */
    public final String generateBackupMassage() {
        String separator = System.lineSeparator();
        return separator + "Snack+" + Dataservice.snacksCsv(snackPlan)
                + separator + "SnackDetail+" + Dataservice.snackDetailsCsv(snackPlanDetail)
                + separator + "WeekPlan+" + Dataservice.weekPlanCsv(weekPlan, weekPlanDetail);
    }

    public final String generateRecipesMessage() {
        return "Recipe+" + Dataservice.recipesCsv(recipeModifications, null);
    }

    public final String generateRecipesInstructionsMessage() {
        return "InstructRecipe+" + Dataservice.instructionsCsv(recipeInstructions, null);
    }

    public final String generateCatMapMessage() {
        return "CatMap+" + Dataservice.encodeMapEntries(categoryMap, null);
    }

    public final String generateMessageForDailyNotes() {
        return Dataservice.dailyNotesCsv(dailyNotes);
    }

    /** Keeps the plan as a FULL message in the preferences (MealPlanBackup). */
    public final void generateSharedPrefBackup() {
        try {
            // A failing backup is ignored and leaves the earlier stored value.
            mPreferences.edit().putString("MealPlanBackup", generateBackupMassage()).apply();
        } catch (Exception ignored) {
        }
    }

    // ---------------------------------------------------------------- review prompt

    public final void showReviewPrompt() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.rate_dialog_message)
                .setPositiveButton(R.string.yes, null)
                .setNegativeButton(R.string.no, null)
                .create();
        // The dialog is shown first because its buttons exist only afterwards; listeners set on
        // the buttons replace the default close, so each listener decides what happens.
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new MultiActionClickListener5(1, this, dialog));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new DialogDismissListener2(dialog, 2));
    }
}
