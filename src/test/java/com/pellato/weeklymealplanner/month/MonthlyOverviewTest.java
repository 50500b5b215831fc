/*
 * Drives the month overview under Robolectric through AppDriver. Each test sets preferences,
 * writes the plan's semicolon-separated files, starts the app and opens the overview from the
 * planner's menu. It then reads the calendar cells and the listed day, or reads back the files the
 * screen rewrote. open builds a fixed plan around DAYS (today plus two dates one or two weeks away
 * in the same month), so the same assertions hold on any run date. cells, marked and pick walk the
 * calendar's view tree, note drives the day-note popup, and cell and pair find rows of a file by
 * their week key.
 */
package com.pellato.weeklymealplanner.month;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.harness.AppDriver;
import com.pellato.weeklymealplanner.monthlyView.MonthlyOverview;
import java.io.File;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The month overview, opened from the planner's menu. The week starts on Monday
 * (first_day_of_week 0), so a date's week key is its Monday and its meals sit at slot
 * (day of week - 1) * 3 + 0 breakfast / 1 lunch / 2 dinner; snack keys are "day.slot.order".
 * The plan has meals today and on two other days of this month, one and two weeks away.
 */
@RunWith(RobolectricTestRunner.class)
public class MonthlyOverviewTest {
    /**
     * Read once when the class loads, so every test and DAYS compute from the same date.
     */
    static final LocalDate TODAY = LocalDate.now();
    static final List<LocalDate> DAYS = new ArrayList<>();
    static {
        // Today is tried first, so DAYS.get(0) is always TODAY; then come a week back, a week
        // ahead, two back and two ahead, keeping the first two that stay in today's month. Two
        // always qualify, since a month has at least 28 days: a date up to the 14th keeps both
        // later ones and a later date both earlier ones. Example: today the 30th takes the 23rd,
        // skips next month's 6th, then takes the 16th.
        for (int weeks : new int[]{0, -1, 1, -2, 2}) {
            LocalDate d = TODAY.plusWeeks(weeks);
            if (d.getMonth() == TODAY.getMonth() && DAYS.size() < 3) DAYS.add(d);
        }
    }
    /**
     * Monday is 0 and Sunday 6, matching first_day_of_week 0, so today's breakfast, lunch and
     * dinner sit at slots TODAY_INDEX * 3, +1 and +2 of its week row.
     */
    static final int TODAY_INDEX = TODAY.getDayOfWeek().getValue() - 1;
    /**
     * JUnit builds a new instance for each test method, so each test gets its own driver.
     */
    private final AppDriver driver = new AppDriver().onboarded();

    /** Today: Oatmeal, dinner Curry (with a photo), snacks Apple, Pear (Ripe), Plum (Sweet) after breakfast and Tea after lunch. */
    private void open(boolean reviewGiven) {
        // commit writes synchronously, so the values are in place before start; reviewGiven false
        // lets asksForAReviewUntilItIsGiven see the review dialog.
        driver.prefs().edit().putInt("first_day_of_week", 0).putBoolean("reviewGiven", reviewGiven).commit();
        // Snack keys count the day of week from 1, e.g. "3." on a Wednesday, while meal slots
        // count days from 0.
        String day = (TODAY_INDEX + 1) + ".";
        // On a Wednesday (TODAY_INDEX 2) Oatmeal goes in slot 6, Curry in slot 8 and the photo
        // entry 21 slots after Curry, in slot 29. Soup goes in the lunch slot of DAYS.get(1)'s own
        // row, a different week. Nuts is keyed dinner 2, order 1, on DAYS.get(2), and only Pear
        // and Plum get details.
        driver.file("weekplanner.csv", row(week(TODAY), TODAY_INDEX * 3, "Oatmeal", TODAY_INDEX * 3 + 2, "Curry",
                        21 + TODAY_INDEX * 3 + 2, "#PHOTO{" + photo().getPath() + "}{Spicy}")
                        + row(week(DAYS.get(1)), (DAYS.get(1).getDayOfWeek().getValue() - 1) * 3 + 1, "Soup"))
                .file("snacks.csv", week(TODAY) + ";" + day + "0.1;Apple;" + day + "0.2;Pear;" + day + "0.3;Plum;" + day + "1.1;Tea\n"
                        + week(DAYS.get(2)) + ";" + DAYS.get(2).getDayOfWeek().getValue() + ".2.1;Nuts\n")
                .file("snackdetails.csv", week(TODAY) + ";" + day + "0.2;Ripe;" + day + "0.3;Sweet\n").start();
        driver.menu("menu_monthly_overview");
    }

    /**
     * Every date from a Monday to the following Sunday gives the same key, the epoch day of that
     * Monday.
     */
    static long week(LocalDate date) {
        return date.with(DayOfWeek.MONDAY).toEpochDay();
    }

    /**
     * Builds one row as the key plus 42 cells, filled from alternating slot and meal arguments;
     * row(k, 6, "Oatmeal") gives k, six empty fields, Oatmeal, then 35 more empty fields. The key
     * is field 0, so slot s becomes field s + 1, which is how cell reads it.
     */
    static String row(long week, Object... slotsAndMeals) {
        String[] cells = new String[42];
        Arrays.fill(cells, "");
        for (int i = 0; i < slotsAndMeals.length; i += 2) cells[(Integer) slotsAndMeals[i]] = (String) slotsAndMeals[i + 1];
        return week + ";" + String.join(";", cells) + "\n";
    }

    private File photo() {
        // Lies in filesDir, where driver.file writes, so driver.file("curry.jpg", ...) creates
        // this photo.
        return new File(driver.app.getFilesDir(), "curry.jpg");
    }

    /** The cells of the shown month's days (day number to cell), not those of the days around it. */
    private Map<Integer, View> cells() {
        Map<Integer, View> cells = new TreeMap<>();
        collect(driver.top(MonthlyOverview.class).calendarView, cells);
        return cells;
    }

    private static void collect(View v, Map<Integer, View> cells) {
        // Only fully opaque, non-empty day numbers are kept, which leaves out the neighbouring
        // months' days. The parent is stored because the marker and the click belong to the whole
        // cell.
        if (v.getId() == R.id.day_number) {
            if (v.getAlpha() == 1f && ((TextView) v).length() > 0) cells.put(Integer.parseInt(((TextView) v).getText().toString()), (View) v.getParent());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), cells);
        }
    }

    /** The days of the shown month whose cell carries the marker. */
    private TreeSet<Integer> marked() {
        TreeSet<Integer> days = new TreeSet<>();
        for (Map.Entry<Integer, View> e : cells().entrySet()) {
            // Only VISIBLE counts as marked; INVISIBLE and GONE both count as unmarked.
            if (e.getValue().findViewById(R.id.day_marker).getVisibility() == View.VISIBLE) days.add(e.getKey());
        }
        return days;
    }

    /** Picks a day of the shown month. */
    private void pick(LocalDate date) {
        // The cell is looked up by day of month, so date must lie in the shown month. settle lets
        // the listed meals refresh before the next screen read.
        cells().get(date.getDayOfMonth()).performClick();
        driver.settle();
    }

    /** Opens the note of the listed day, types text into its popup and closes the popup. */
    private String note(String text) {
        driver.click(driver.app.getString(R.string.daily_note));
        // The popup is its own window, so it is taken as the last window view rather than found in
        // the activity.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        View popup = windows.get(windows.size() - 1);
        TextView input = popup.findViewById(R.id.popup_edit_text);
        String shown = input.getText().toString();
        input.setText(text);
        // A touch outside the popup at (-1, -1) dismisses it, and the tests read the stored note
        // right after.
        popup.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -1, -1, 0));
        driver.settle();
        // Returns the text shown on opening, i.e. the note stored before, so one call both checks
        // the old note and sets a new one.
        return shown;
    }

    /** The cell of week's row in file (the week's first cell is 1). */
    private String cell(String file, long week, int index) {
        // Gives null when the file has no row for week, and "" when the row has fewer fields than
        // index; limit -1 keeps trailing empty fields in place.
        for (String line : driver.read(file).split("\n")) {
            if (line.startsWith(week + ";")) {
                String[] cells = line.split(";", -1);
                return index < cells.length ? cells[index] : "";
            }
        }
        return null;
    }

    /** The value of key in week's row of a snacks file, null when it has none. */
    private String pair(String file, long week, String key) {
        // A snack row holds the key and then key, value pairs, so keys sit at odd positions with
        // the value after them, and a hit at an even position gives null. E.g. in
        // "k;3.0.1;Apple;3.0.2;Plum" the key 3.0.2 is at 3 and gives Plum.
        for (String line : driver.read(file).split("\n")) {
            if (!line.startsWith(week + ";")) continue;
            List<String> cells = Arrays.asList(line.split(";", -1));
            int i = cells.indexOf(key);
            return i > 0 && i % 2 == 1 ? cells.get(i + 1) : null;
        }
        return null;
    }

    @Test
    public void marksThePlannedDaysAndListsThePickedDaysMeals() {
        open(true);
        // DAYS.get(2) holds only the snack Nuts, so its mark shows that a snack alone marks a day;
        // the listing starts on today, with each snack after the meal it follows.
        TreeSet<Integer> expected = new TreeSet<>();
        for (LocalDate d : DAYS) expected.add(d.getDayOfMonth());
        assertEquals(expected, marked());
        String listed = driver.screen();
        assertTrue(listed, listed.contains("Breakfast\nOatmeal\nSnack\nApple\nSnack\nPear\nSnack\nPlum\nLunch\n"));
        assertTrue(listed, listed.contains("Snack\nTea\nDinner\nCurry\n"));
        pick(DAYS.get(1));
        assertTrue(driver.screen().contains("Lunch\nSoup\n"));
        assertFalse(driver.screen().contains("Curry"));
        pick(DAYS.get(2));
        // An empty dinner still lists its placeholder, and Nuts (slot 2) follows it.
        assertTrue(driver.screen().contains("Dinner\nTap to add a meal\nSnack\nNuts\n"));
        driver.click(driver.app.getString(R.string.go_to_today));
        assertTrue(driver.screen().contains("Curry"));
    }

    @Test
    public void storesTheDayNoteShowsItAgainAndQueuesThePartnersBackup() {
        // uid, email and an approved connection from ann to bob make bob a partner whose
        // messages/bob receives what the note triggers.
        driver.prefs().edit().putString("uid", "ann").putString("email", "ann@example.org").commit();
        FirebaseDatabase.getInstance().getReference("connections/ann/bob").setValue(new MainActivity.Connection("approved", "bob", "bob@example.org"));
        open(true);
        pick(DAYS.get(1));
        assertEquals("", note("Market day"));
        int day = DAYS.get(1).getDayOfWeek().getValue();
        // Notes are stored in the field numbered by the day of week, Monday in field 1.
        assertEquals("Market day", cell("dailyNotes.csv", week(DAYS.get(1)), day));
        assertTrue(driver.screen().contains("Note\nMarket day\n"));
        Map<?, ?> sent = (Map<?, ?>) FirebaseDatabase.getInstance().getReference("messages/bob").get().getResult().getValue();
        List<Object> types = new ArrayList<>();
        for (Object m : sent.values()) types.add(((Map<?, ?>) m).get("type"));
        assertTrue(types.toString(), types.contains("FULL") && types.contains("NOTES"));

        // Leaving and reopening reads the note back into both the listing and the popup.
        driver.back().menu("menu_monthly_overview");
        pick(DAYS.get(1));
        assertTrue(driver.screen().contains("Note\nMarket day\n"));
        assertEquals("Market day", note("Market day"));
    }

    @Test
    public void emptyNoteClearsTheStoredNoteAndTheDaysMark() {
        open(true);
        // Steps into the month: the 9th gives the 10th, the 20th the 19th. DAYS.get(1) is always a
        // week from today, so free is 6 or 8 days away and holds no meal or snack; only the note
        // marks it.
        LocalDate free = DAYS.get(1).plusDays(DAYS.get(1).getDayOfMonth() < 15 ? 1 : -1);
        pick(free);
        note("Call grandma");
        assertTrue(marked().contains(free.getDayOfMonth()));
        note("");
        // Clearing leaves an empty field in the row rather than dropping it, and takes the mark
        // off.
        assertEquals("", cell("dailyNotes.csv", week(free), free.getDayOfWeek().getValue()));
        assertFalse(marked().contains(free.getDayOfMonth()));
        assertEquals("", note(""));
    }

    @Test
    public void removesAndAddsEntriesInTheFilesThePlannerAndTheShoppingList() {
        // The smart shopping list and a recipe for Curry let removing Curry take its ingredients
        // off the list.
        driver.prefs().edit().putInt("smart_shopping_list", 1).commit();
        driver.file("recipes.csv", "Curry;Chicken:::Rice (200 g)\n").file("shoppingList.csv", "Chicken;;1;\nRice;;500 g;\nMilk;;1 l;\n");
        // Creates the photo named in the plan so its deletion can be checked.
        driver.file("curry.jpg", "jpeg");
        open(true);
        long week = week(TODAY);
        String day = (TODAY_INDEX + 1) + ".";

        // Removing Pear (order 2) shifts Plum from 0.3 to 0.2, leaves no 0.3, keeps Tea and moves
        // Plum's detail Sweet along to 0.2.
        driver.click("Pear").click("sheet_remove");
        assertEquals("Apple", pair("snacks.csv", week, day + "0.1"));
        assertEquals("Plum", pair("snacks.csv", week, day + "0.2"));
        assertNull(pair("snacks.csv", week, day + "0.3"));
        assertEquals("Tea", pair("snacks.csv", week, day + "1.1"));
        assertEquals("Sweet", pair("snackdetails.csv", week, day + "0.2"));

        driver.click("Curry").click("sheet_remove");
        // Field TODAY_INDEX * 3 + 3 is the dinner slot plus one for the key; the breakfast field
        // at + 1 stays.
        assertEquals("", cell("weekplanner.csv", week, TODAY_INDEX * 3 + 3));
        assertEquals("Oatmeal", cell("weekplanner.csv", week, TODAY_INDEX * 3 + 1));
        assertFalse(photo().exists());
        String shopping = driver.read("shoppingList.csv");
        assertFalse(shopping, shopping.contains("Chicken"));
        // Chicken is removed entirely, Rice drops from 500 g by the recipe's 200 g to 300, and
        // Milk, not in the recipe, stays.
        assertTrue(shopping, shopping.contains("Rice;;300") && shopping.contains("Milk"));

        // Adding from Oatmeal's sheet appends a snack after breakfast as order 3, after Plum.
        driver.click("Oatmeal").click("sheet_add").click("confirm_button");
        driver.type("meal_name_input", "Yogurt").click("toolbar_save");
        assertTrue(driver.screen().contains("Snack\nPlum\nSnack\nYogurt\nLunch\n"));
        assertEquals("Yogurt", pair("snacks.csv", week, day + "0.3"));

        // Back on the planner, the same removal and addition show there too.
        driver.back();
        String planner = driver.screen();
        assertTrue(planner, planner.contains("Oatmeal") && planner.contains("Yogurt") && !planner.contains("Curry"));
    }

    @Test
    public void asksForAReviewUntilItIsGiven() {
        // The dialog appears on each opening while reviewGiven is false: No keeps it false, Yes
        // stores true and closes it, and later openings show none.
        open(false);
        driver.click("No");
        assertFalse(driver.prefs().getBoolean("reviewGiven", false));
        driver.back().menu("menu_monthly_overview");
        driver.click("Yes");
        assertTrue(driver.prefs().getBoolean("reviewGiven", false));
        assertFalse(driver.screen().contains("Yes"));
        driver.back().menu("menu_monthly_overview");
        assertFalse(driver.screen().contains("== Dialog"));
    }

    @Test
    public void weekStartingOnSundayMapsEachDateToItsWeekAndColumn() {
        // first_day_of_week 6 starts the week on Sunday, yet rows stay keyed by a Monday. A row
        // then runs from the Sunday before that Monday to the Saturday after it: slot 2 (day 0
        // dinner) is that Sunday and slot 20 (day 6 dinner) the Saturday.
        driver.prefs().edit().putInt("first_day_of_week", 6).putBoolean("reviewGiven", true).commit();
        // This Monday falls on the 2nd to 8th, so the Sunday before it (1st to 7th) and the Sunday
        // after it (8th to 14th) both lie in the shown month.
        LocalDate monday = TODAY.withDayOfMonth(2).with(java.time.temporal.TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY));
        long key = monday.toEpochDay();
        driver.file("weekplanner.csv", row(key, 2, "Roast", 20, "Pizza")).start().menu("menu_monthly_overview");
        pick(monday.minusDays(1));
        assertTrue(driver.screen().contains("Dinner\nRoast\n"));
        pick(monday.plusDays(5));
        assertTrue(driver.screen().contains("Dinner\nPizza\n"));
        // The following Sunday belongs to the next row, so Pizza is not listed there, and only the
        // two filled days are marked.
        pick(monday.plusDays(6));
        assertFalse(driver.screen().contains("Pizza"));
        assertEquals(new TreeSet<>(Arrays.asList(monday.minusDays(1).getDayOfMonth(), monday.plusDays(5).getDayOfMonth())), marked());
    }
}
