/*
 * Runs the planner's everyday jobs through Robolectric with AppDriver. Each test seeds preferences
 * and the CSV files, starts the app and acts on it with clicks, long clicks, built drag events and
 * timed touches. It then checks both the screen and what was written back to weekplanner.csv,
 * snacks.csv, reserve.csv and suggesties.csv. row and saved write and read weekplanner.csv lines:
 * a week key, then 42 cells. slot finds a slot's view through MainActivity.indexMapping, so it
 * needs a started activity. Every test except saveSheetWritesThePlanFiles goes through start,
 * which commits Monday as the first day before starting.
 */
package com.pellato.weeklymealplanner.planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.harness.AppDriver;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * The planner, from the start: drag and drop, the reserve, snacks, suggestions,
 * copying, loading a week, undo and saving. The week starts on Monday here (first_day_of_week 0),
 * so slot = day * 3 + 0 breakfast / 1 lunch / 2 dinner, Monday first.
 */
@RunWith(RobolectricTestRunner.class)
public class PlannerJobsTest {
    /**
     * Epoch day of this week's Monday, the key the planner files use. with(MONDAY) stays inside
     * the Monday-to-Sunday week, so on a Sunday it goes back six days, matching the week shown
     * when first_day_of_week is 0.
     */
    static final long WEEK = LocalDate.now().with(DayOfWeek.MONDAY).toEpochDay();
    /**
     * JUnit builds a new instance for each test method, so every test gets its own driver and app
     * state.
     */
    private final AppDriver driver = new AppDriver().onboarded();

    /** This week: Oatmeal, Pasta (Monday), Curry (Tuesday dinner), Soup (Wednesday lunch), an Apple after Tuesday lunch; next week Pizza and Nuts. */
    private MainActivity start() {
        // commit writes synchronously, so the planner already reads Monday as its first column
        // when start runs next.
        driver.prefs().edit().putInt("first_day_of_week", 0).commit();
        // Slots 0, 1, 5 and 7 are Monday breakfast and lunch, Tuesday dinner (1*3+2) and Wednesday
        // lunch (2*3+1); next week holds only slot 2, Monday dinner. Reserve lines are
        // meal;detail, with Tacos given an empty detail.
        driver.file("weekplanner.csv", row(WEEK, 0, "Oatmeal", 1, "Pasta", 5, "Curry", 7, "Soup") + row(WEEK + 7, 2, "Pizza"))
                .file("snacks.csv", WEEK + ";2.1.0;Apple\n" + (WEEK + 7) + ";2.1.0;Nuts\n").file("reserve.csv", "Lasagna;Bake 40 min\nTacos;\n")
                .file("suggesties.csv", "pasta\nsoup\nsalad\n").start();
        return driver.top(MainActivity.class);
    }

    /**
     * Takes (slot, meal) pairs, sets those cells and leaves the rest empty. For example, row(WEEK,
     * 0, "Oatmeal") gives the key, ";Oatmeal", 41 more ";" and a newline. Slots must be Integer
     * and meals String, or the casts throw, and an odd-length list overruns the array.
     */
    static String row(long week, Object... slotsAndMeals) {
        String[] cells = new String[42];
        Arrays.fill(cells, "");
        for (int i = 0; i < slotsAndMeals.length; i += 2) cells[(Integer) slotsAndMeals[i]] = (String) slotsAndMeals[i + 1];
        return week + ";" + String.join(";", cells) + "\n";
    }

    /** The meal of a slot in weekplanner.csv. */
    private String saved(long week, int slot) {
        for (String line : driver.read("weekplanner.csv").split("\n")) {
            // Matching the key plus ";" keeps one key from matching as the prefix of a longer one.
            // The -1 limit keeps trailing empty cells, so an empty slot reads as "" and not as an
            // index error. slot + 1 skips the key cell.
            if (line.startsWith(week + ";")) return line.split(";", -1)[slot + 1];
        }
        // Gives null when the week has no line in the file.
        return null;
    }

    /** The shown view of a slot (0-20) of the week on screen. */
    private TextView slot(int index) {
        // Several views can map to the same index. Only one attached to the window counts, so a
        // detached view with that index is passed over.
        for (Map.Entry<TextView, Integer> e : driver.top(MainActivity.class).indexMapping.entrySet()) {
            if (e.getValue() == index && e.getKey().isAttachedToWindow()) return e.getKey();
        }
        // Fails the test when no attached view holds the index.
        throw new AssertionError("no slot " + index);
    }

    private void drag(View target, int action, Object dragged) {
        // Passes the dragged view as local state, so the drop handler can tell which slot, row or
        // snack is being moved.
        target.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setLocalState(dragged).setY(280).build());
    }

    private void touch(View row, float x, long heldMillis) {
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        // Running the main looper for the hold time lets timed callbacks fire between down and up.
        // In these tests 700 ms acts as a hold that starts a drag and 50 ms as a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(heldMillis));
        // The up event is stamped heldMillis after the down event, so gesture timing sees the same
        // hold.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + heldMillis, MotionEvent.ACTION_UP, x, 5, 0));
    }

    /** The row (with the remove icon) of a reserve entry, after opening the reserve list. */
    private View reserveRow(String meal) {
        // The list is opened only when the meal isn't already shown, so calling this twice doesn't
        // close the list again.
        if (driver.findOrNull(meal) == null) driver.click("Extra meals");
        // The parent of the meal's text view is the whole row that takes touches and drops.
        return (View) driver.find(meal).getParent();
    }

    @Test
    public void dragsMealsBetweenDaysWeeksAndFromTheReserve() {
        start();
        TextView pasta = slot(1);
        pasta.performLongClick();
        // Dropping Pasta (slot 1) on Soup (slot 7, Wednesday lunch) swaps the two meals.
        drag(slot(7), DragEvent.ACTION_DROP, pasta);
        driver.settle();
        assertEquals("Soup", slot(1).getText().toString());
        assertEquals("Pasta", slot(7).getText().toString());

        TextView curry = slot(5);
        curry.performLongClick();
        // Entering next_week during the drag switches to next week, so the drop on slot 4 (Tuesday
        // lunch) lands there.
        drag(driver.find("next_week"), DragEvent.ACTION_DRAG_ENTERED, curry);
        drag(slot(4), DragEvent.ACTION_DROP, curry);
        driver.settle();
        assertEquals("Curry", slot(4).getText().toString());

        View lasagna = reserveRow("Lasagna");
        // A 700 ms hold on the reserve row starts a drag. The drop on slot 3, Tuesday breakfast,
        // falls in next week, which is still shown.
        touch(lasagna, 1, 700);
        drag(slot(3), DragEvent.ACTION_DROP, lasagna);
        driver.settle();
        assertEquals("Lasagna", slot(3).getText().toString());
        assertEquals("Soup", saved(WEEK, 1));
        assertEquals("Pasta", saved(WEEK, 7));
        // Curry went to an empty slot, so it moved: its old slot is empty, not swapped.
        assertEquals("", saved(WEEK, 5));
        assertEquals("Curry", saved(WEEK + 7, 4));
        assertEquals("Lasagna", saved(WEEK + 7, 3));
        // Lasagna leaves the reserve. The file keeps its leading newline.
        assertEquals("\nTacos;", driver.read("reserve.csv"));

        int scrolled = driver.top(MainActivity.class).scrollView.getScrollY();
        slot(0).performLongClick();
        // A drag location over the last slot, Sunday dinner, starts automatic scrolling. The
        // one-second wait lets it move before the drag ends.
        drag(slot(20), DragEvent.ACTION_DRAG_LOCATION, slot(0));
        driver.waitFor(1);
        drag(slot(20), DragEvent.ACTION_DRAG_ENDED, slot(0));
        assertTrue(driver.top(MainActivity.class).scrollView.getScrollY() > scrolled);
    }

    @Test
    public void reserveOpensKeepsAndRemovesMealIdeas() {
        MainActivity main = start();
        View lasagna = reserveRow("Lasagna");
        // A short tap opens the entry for editing and returns a result. It is not a drag.
        touch(lasagna, 1, 50);
        IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).getNextStartedActivity();
        assertEquals("Lasagna", opened.intent.getStringExtra("MEAL"));
        // An OK result with a new name and detail replaces the entry in place, as the reserve.csv
        // check below shows.
        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK, new Intent()
                .putExtra(DetailActivity.EXTRA_MEAL, "Lasagne al forno").putExtra(DetailActivity.EXTRA_MEAL_DETAIL, "Bake 45 min"));
        driver.settle();

        View tacos = reserveRow("Tacos");
        // A tap just inside the left edge of the row's month_label view removes the entry, where
        // the tap at x 1 opened it.
        touch(tacos, ((View) tacos.findViewById(main.getResources().getIdentifier("month_label", "id", main.getPackageName()))).getLeft() + 2, 50);
        driver.settle();
        assertFalse(driver.screen().contains("Tacos"));

        TextView oatmeal = slot(0);
        oatmeal.performLongClick();
        // Dropping a slot on the reserve list adds its meal as a new entry with an empty detail
        // and clears the slot.
        drag(main.expandableListView, DragEvent.ACTION_DRAG_STARTED, oatmeal);
        drag(main.expandableListView, DragEvent.ACTION_DROP, oatmeal);
        driver.settle();
        assertTrue(driver.screen(), driver.screen().contains("Lasagne al forno\nRemove from extra meals\nOatmeal\n"));
        assertEquals("\nLasagne al forno;Bake 45 min\nOatmeal;", driver.read("reserve.csv"));
        assertEquals("", saved(WEEK, 0));
    }

    @Test
    public void addsASnackToADay() {
        start();
        // The first add_snack on screen belongs to Monday. The snack is listed between the day
        // header and Breakfast.
        driver.click("add_snack").type("snack_name", "Yogurt").click("snack_add_button");
        assertTrue(driver.screen().contains("Monday " + dayMonth(WEEK) + "\nAdd snack\nSnack\nYogurt\nBreakfast\nOatmeal\n"));
        assertTrue(driver.read("snacks.csv"), driver.read("snacks.csv").contains("1.-1.0;Yogurt"));
    }

    static String dayMonth(long epochDay) {
        // Day and month are not padded: 5 January gives "5/1".
        LocalDate d = LocalDate.ofEpochDay(epochDay);
        return d.getDayOfMonth() + "/" + d.getMonthValue();
    }

    /** The suggestions of the open meal sheet for what is typed. */
    private ListAdapter suggest(String typed) {
        driver.type("meal_entry_name", typed);
        // The adapter holds the current suggestions for the typed text.
        return ((AutoCompleteTextView) driver.find("meal_entry_name")).getAdapter();
    }

    @Test
    public void suggestsWhileTypingAndBlacklistsARemovedSuggestion() {
        start();
        driver.click("Lunch");
        ListAdapter offered = suggest("s");
        // Suggestions are matched without regard to case and shown capitalised, so "s" offers Soup
        // and Salad from the lowercase file.
        assertEquals(Arrays.asList("Soup", "Salad"), Arrays.asList(offered.getItem(0), offered.getItem(1)));
        // Tapping the remove icon of the first suggestion puts it on the blacklist pref with a "#"
        // prefix and drops it from suggesties.csv.
        offered.getView(0, null, null).findViewById(driver.app.getResources().getIdentifier("suggestion_remove", "id", driver.app.getPackageName())).performClick();
        driver.settle();
        assertEquals("#soup", driver.prefs().getString("blackListedPrefs", null));
        assertEquals("\npasta\nsalad", driver.read("suggesties.csv"));

        driver.type("meal_entry_name", "Salad").click("meal_entry_save");
        assertEquals("Salad", slot(1).getText().toString());
        assertEquals("Salad", saved(WEEK, 1));
        driver.click("Lunch");
        // Soup is blacklisted, so "s" now offers one suggestion.
        assertEquals(1, suggest("s").getCount());
    }

    @Test
    public void copiesTickedMealsToOtherDaysAndWeeks() {
        start();
        String monday = "Monday " + dayMonth(WEEK);
        // Ticks Monday's lunch and copies it to Friday of this week and Monday of next week.
        driver.menu("menu_copy_meals").click(monday).click("Lunch: Pasta").click("Friday " + dayMonth(WEEK + 4))
                .click("Monday " + dayMonth(WEEK + 7)).click("Copy");
        // Friday is day 4, so its lunch is slot 4*3+1 = 13.
        assertEquals("Pasta", slot(13).getText().toString());
        assertEquals("Pasta", saved(WEEK, 13));
        assertEquals("Pasta", saved(WEEK + 7, 1));
        // Copying adds to the target week and leaves its other meals, like Pizza, in place.
        assertEquals("Pizza", saved(WEEK + 7, 2));

        String before = driver.read("weekplanner.csv");
        // With nothing ticked, Copy writes nothing and still closes the dialog.
        driver.menu("menu_copy_meals").click(monday).click("Copy");
        assertEquals(before, driver.read("weekplanner.csv"));
        assertFalse(driver.screen().contains("Meals to copy"));
    }

    @Test
    public void loadsASavedWeekAndDeletesOne() {
        start();
        // Saved weeks are listed as "d/m/yyyy: first meal". Picking one copies its plan over the
        // shown week, clearing Pasta and keeping the source week.
        driver.menu("menu_load_week").click(dayMonth(WEEK + 7) + "/" + LocalDate.ofEpochDay(WEEK + 7).getYear() + ": Pizza");
        assertEquals("Pizza", slot(2).getText().toString());
        assertEquals("", slot(1).getText().toString());
        assertEquals("Pizza", saved(WEEK, 2));
        assertEquals("Pizza", saved(WEEK + 7, 2));

        driver.menu("menu_load_week");
        // A long click on a saved week offers Delete.
        driver.find(dayMonth(WEEK + 7) + "/" + LocalDate.ofEpochDay(WEEK + 7).getYear() + ": Pizza").performLongClick();
        driver.settle();
        driver.click("Delete");
        assertEquals("", saved(WEEK + 7, 2));
        // Deleting clears only next week's line, not the copy loaded into this week.
        assertEquals("Pizza", saved(WEEK, 2));
    }

    @Test
    public void undoesPlanChanges() {
        start();
        driver.click("Lunch").type("meal_entry_name", "Salad").click("meal_entry_save");
        driver.click("Breakfast").type("meal_entry_name", "Eggs").click("meal_entry_save");
        // Undo reverts the latest edit (Eggs) and writes the file again at once.
        driver.menu("menu_undo");
        assertEquals("Oatmeal", slot(0).getText().toString());
        assertEquals("Salad", saved(WEEK, 1));
        assertEquals("Oatmeal", saved(WEEK, 0));
        // Two more undos get back to the seeded Pasta.
        driver.menu("menu_undo").menu("menu_undo");
        assertEquals("Pasta", slot(1).getText().toString());
        assertEquals("Pasta", saved(WEEK, 1));
    }

    @Test
    public void saveSheetWritesThePlanFiles() {
        driver.prefs().edit().putInt("first_day_of_week", 0).commit();
        // This line holds the key and a single cell, far short of the 42 that row writes.
        driver.file("weekplanner.csv", WEEK + ";Oatmeal\n").start();
        driver.menu("menu_save_plan").click("confirm_button");
        // Saving writes the line back padded to the full 42 cells. trim drops the trailing
        // newline.
        assertEquals(row(WEEK, 0, "Oatmeal").trim(), driver.read("weekplanner.csv").trim());
        // Saving also creates snacks.csv and reserve.csv, though neither was seeded.
        assertTrue(new java.io.File(driver.app.getFilesDir(), "snacks.csv").exists() && new java.io.File(driver.app.getFilesDir(), "reserve.csv").exists());
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    @Test
    public void dropRules_aSlotOnAReserveRowSwapsAndASnackOnAnEmptySlotMoves() {
        start();
        View lasagna = reserveRow("Lasagna");
        TextView pasta = slot(1);
        pasta.performLongClick();
        drag(lasagna, DragEvent.ACTION_DRAG_STARTED, pasta);
        // Dropping a slot on a reserve row swaps them. The slot takes the reserve meal and the
        // entry takes the slot's meal.
        drag(lasagna, DragEvent.ACTION_DROP, pasta);
        driver.settle();
        TextView apple = (TextView) driver.find("Apple");
        apple.performLongClick();
        // Slot 11 (Thursday dinner) is empty, so the snack becomes that slot's meal and leaves the
        // snack list.
        drag(slot(11), DragEvent.ACTION_DROP, apple);
        driver.settle();
        assertEquals("Lasagna", saved(WEEK, 1));
        // The reserve detail goes to the slot's detail cell, 21 + 1 = 22.
        assertEquals("Bake 40 min", saved(WEEK, 22));
        // Pasta takes Lasagna's place in the reserve, keeping the order, with an empty detail.
        assertEquals("\nPasta;\nTacos;", driver.read("reserve.csv"));
        assertEquals("Apple", saved(WEEK, 11));
        assertFalse(driver.read("snacks.csv").contains("Apple"));
    }

    @Test
    public void copyRules_aWholeWeekKeepsItsSlotsAndSnacksGoAfterThoseThere() {
        start();
        String tuesday = "Tuesday " + dayMonth(WEEK + 1);
        // In whole-week mode the ticked items keep their day and slot in the target week.
        driver.menu("menu_copy_meals").click("Whole week").click(tuesday + " Dinner: Curry").click(tuesday + " Snack: Apple")
                .click("Week of " + dayMonth(WEEK + 7) + "/" + LocalDate.ofEpochDay(WEEK + 7).getYear()).click("Copy");
        assertEquals("Curry", saved(WEEK + 7, 5));
        assertEquals("Pizza", saved(WEEK + 7, 2));
        String snacks = driver.read("snacks.csv");
        String nextWeek = snacks.substring(snacks.indexOf((WEEK + 7) + ";"));
        // The copied Apple comes after the Nuts already on that day, so its last field is 1 where
        // Nuts keeps 0.
        assertTrue(snacks, nextWeek.contains("2.1.0;Nuts") && nextWeek.contains("2.1.1;Apple"));
    }

    @Test
    public void undoRules_undoBringsBackTheReserveAndStopsAtTheLoadedPlan() {
        MainActivity main = start();
        View tacos = reserveRow("Tacos");
        // Removes Tacos with the same edge tap as in reserveOpensKeepsAndRemovesMealIdeas.
        touch(tacos, ((View) tacos.findViewById(main.getResources().getIdentifier("month_label", "id", main.getPackageName()))).getLeft() + 2, 50);
        driver.settle();
        assertEquals("\nLasagna;Bake 40 min", driver.read("reserve.csv"));
        String plan = driver.read("weekplanner.csv");
        // The second undo meets the plan as loaded at start, so it stops there and changes nothing
        // more.
        driver.menu("menu_undo").menu("menu_undo");
        assertEquals("\nLasagna;Bake 40 min\nTacos;", driver.read("reserve.csv"));
        // Lines are compared as sets because saving may write the weeks in a different order.
        assertEquals(new java.util.TreeSet<>(Arrays.asList(plan.split("\n"))), new java.util.TreeSet<>(Arrays.asList(driver.read("weekplanner.csv").split("\n"))));
        assertTrue(driver.screen().contains("Tacos"));
    }

    @Test
    public void suggestionRules_theBlacklistHoldsAfterAStartAndRepeatsShowOnce() {
        // Committed before start, so the blacklist is read while the app starts.
        driver.prefs().edit().putString("blackListedPrefs", "#curry").commit();
        start();
        driver.click("Lunch");
        ListAdapter offered = suggest("p");
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < offered.getCount(); i++) items.add(offered.getItem(i));
        // Sorted because the order of the offered items isn't part of the check.
        items.sort(null);
        // Pasta comes from both the suggestion file and the plan but is offered once. Pizza comes
        // only from the plan.
        assertEquals(Arrays.asList("Pasta", "Pizza"), items);
        // Curry is in the plan, but the blacklist still keeps it out.
        assertEquals(0, suggest("c").getCount());
    }
}
