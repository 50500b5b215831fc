/*
 * Tests the meal slot screen reached by tapping a planner slot. It covers the opening intent,
 * showing and editing a tagged detail, ingredients, portions, moving to another date, rule
 * warnings and the discard prompt. start seeds the preferences and an optional weekplanner.csv row
 * built by row, and open taps a slot and returns the DetailActivity. After a save, saved reads the
 * week's 42 cells back so tests compare the exact stored strings. MealSlotMoreTest reuses row,
 * WEEK and LASAGNE.
 */
package com.pellato.weeklymealplanner.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TableLayout;
import android.widget.TextView;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.harness.AppDriver;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;

/**
 * The meal slot screen (DetailActivity) reached from the planner. The
 * week starts on Monday here (first_day_of_week 0), so slot = day * 3 + 0 breakfast / 1 lunch /
 * 2 dinner, Monday first.
 */
@RunWith(RobolectricTestRunner.class)
public class MealSlotTest {
    /**
     * Epoch day of the Monday of the current week; the planner's rows begin with it, and the meal
     * slot receives it as WEEKINDEX and DAY.
     */
    static final long WEEK = LocalDate.now().with(DayOfWeek.MONDAY).toEpochDay();
    /**
     * A full detail in the tagged form the screen reads and writes: #TAG{value} fields, side
     * dishes joined by ###, braces with items joined by # and a note after ###, then quoted
     * ingredients joined by !&!.
     */
    static final String LASAGNE = "#PREPTIME{20}#COOKTIME{45}#CALORIES{650}#PORTIONS{4}#MAIN{Beef lasagne}#STARTER{Soup}"
            + "#DESSERT{Tiramisu}#SIDE{Salad###Bread}{Pasta sheets#Tomato###Bake covered}\"Flour (200 g)###\"!&!\"Milk (1 l)###\"";
    private final AppDriver driver = new AppDriver().onboarded();

    /** Starts on the planner with Monday's dinner holding detail (none when null) and a Tuesday lunch "Curry". */
    private AppDriver start(String detail) {
        // showStarterAndDessert 1 skips the question the screen asks when it is unset.
        driver.prefs().edit().putInt("first_day_of_week", 0).putInt("showStarterAndDessert", 1).commit();
        // Slot 2 (Monday dinner) gets Lasagne with the detail in cell 23, and slot 4 gets Curry.
        if (detail != null) driver.file("weekplanner.csv", row(WEEK, 2, "Lasagne", 23, detail, 4, "Curry"));
        return driver.start();
    }

    static String row(long week, Object... slotsAndMeals) {
        // 42 cells: the 21 meals by slot index, then the 21 details at slot index + 21, all empty
        // unless set.
        String[] cells = new String[42];
        Arrays.fill(cells, "");
        // Arguments come in pairs of cell index and text; a later pair for the same index
        // overwrites, and an odd count or an index outside 0-41 throws.
        for (int i = 0; i < slotsAndMeals.length; i += 2) cells[(Integer) slotsAndMeals[i]] = (String) slotsAndMeals[i + 1];
        // For example row(WEEK, 2, "Lasagne", 23, d) gives the week, then Lasagne in the third
        // cell and d in the 24th, 43 fields ending in a newline.
        return week + ";" + String.join(";", cells) + "\n";
    }

    /** Taps the meal of a slot (0-20) of the shown week. */
    private DetailActivity open(int slot) {
        slot(slot).performClick();
        // settle carries out the activity start the tap asked for.
        driver.settle();
        return driver.top(DetailActivity.class);
    }

    private TextView slot(int index) {
        for (Map.Entry<TextView, Integer> e : driver.top(MainActivity.class).indexMapping.entrySet()) {
            // Only views attached to the window count.
            if (e.getValue() == index && e.getKey().isAttachedToWindow()) return e.getKey();
        }
        throw new AssertionError("no slot " + index);
    }

    /** The cells of week's row in weekplanner.csv: the 21 meals, then their 21 details. */
    private String[] saved(long week) {
        for (String line : driver.read("weekplanner.csv").split("\n")) {
            // Drops the week column and keeps cells 1-42; -1 keeps trailing empty cells so every
            // index exists.
            if (line.startsWith(week + ";")) return Arrays.copyOfRange(line.split(";", -1), 1, 43);
        }
        // With no row for the week, all 42 cells are null.
        return new String[42];
    }

    private int id(String name) {
        // Returns 0 when no id of that name exists.
        return driver.app.getResources().getIdentifier(name, "id", driver.app.getPackageName());
    }

    /** The ingredient table row showing text. */
    private View row(String text) {
        // Climbs from the text's view to the direct child of the TableLayout, the whole ingredient
        // row; throws when the text is not inside a table.
        View v = driver.find(text);
        while (!(v.getParent() instanceof TableLayout)) v = (View) v.getParent();
        return v;
    }

    private void touch(String idName) {
        long t = SystemClock.uptimeMillis();
        // A raw touch-down at (1, 1), the same gesture MealSlotMoreTest uses on the add field.
        driver.find(idName).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        driver.settle();
    }

    @Test
    public void aStoredRecipesLinkWithBracesIsWrittenBackUnchanged() {
        String link = "#LINK{https://example.com/r?id=[[[tada7]]]tada}";
        // The file begins with a newline; the line maps pancakes to a link whose URL holds
        // brackets, then ::: and the ingredients.
        driver.file("recipes.csv", "\npancakes;" + link + ":::flour (200 g)");
        start(null);
        open(0);
        // Typing the stored recipe name into slot 0 (Monday breakfast) fills its detail from
        // recipes.csv.
        driver.type("meal_name_input", "pancakes").click("toolbar_save").click("This meal only");
        assertEquals("pancakes", saved(WEEK)[0]);
        // Cell 21 is the detail of slot 0; the link must come back with its brackets untouched.
        assertTrue(saved(WEEK)[21], saved(WEEK)[21].startsWith(link));
    }

    @Test
    public void slotOpensTheMealAndTheSavedMealShowsInTheSlotAndFile() {
        start(null);
        DetailActivity detail = open(2);
        Intent in = detail.getIntent();
        // DAYINDEX is the slot; WEEKINDEX and DAY both carry the Monday's epoch day.
        assertEquals(2, in.getIntExtra("DAYINDEX", -1));
        assertEquals(WEEK, in.getLongExtra("WEEKINDEX", -1));
        assertEquals(WEEK, in.getLongExtra("DAY", -1));
        assertTrue(driver.screen(), driver.screen().contains("Dinner\n"));

        // search_button adds Tomatoes as an item; Basil is only left typed in the field, yet it is
        // saved as the second item.
        driver.type("meal_name_input", "Pasta").type("subtitle", "Tomatoes").click("search_button").type("subtitle", "Basil").click("toolbar_save");
        assertEquals("Pasta", slot(2).getText().toString());
        assertEquals("Pasta", saved(WEEK)[2]);
        // Cell 23 holds the items in braces, joined by #.
        assertEquals("{Tomatoes#Basil}", saved(WEEK)[23]);
        // A second start builds a new planner from the file, showing the meal was stored, not only
        // drawn.
        driver.start();
        assertEquals("Pasta", slot(2).getText().toString());
    }

    @Test
    public void showsThePlannedMealFromItsTaggedDetail() {
        start(LASAGNE);
        open(2);
        String shown = driver.screen();
        for (String s : new String[]{"Lasagne", "20", "45", "650", "4", "Soup", "Tiramisu", "Salad", "Bread", "Pasta sheets", "Tomato",
                "Bake covered", "Flour (200 g)", "Milk (1 l)", "Beef lasagne"}) {
            // Each value must be a whole line of the screen text, so a match inside longer text
            // does not count.
            assertTrue(s + " in\n" + shown, shown.contains("\n" + s + "\n"));
        }
    }

    @Test
    public void editsCoursesNotesTimesAndCalories() {
        start(null);
        // With the preference removed, the screen asks about starter and dessert; Yes stores 1.
        driver.prefs().edit().remove("showStarterAndDessert").commit();
        open(2);
        driver.click("Yes");
        assertEquals(1, driver.prefs().getInt("showStarterAndDessert", 0));
        driver.type("meal_name_input", "Steak").type("starter_input", "Soup").type("dessert_input", "Cake")
                .click("add_side_dish_button").type("detail_item_input", "Fries").click("add_second_course").type("ingredient_input", "Fish")
                .type("note_input", "Well done").type("prep_time", "10").type("cook_time", "15").type("calories_input", "700")
                .click("toolbar_save").click("This meal only");
        assertEquals("Steak", saved(WEEK)[2]);
        // With no portions entered, no #PORTIONS tag is written; the text typed after
        // add_second_course becomes #MAIN, and the note follows ### in braces with no items.
        assertEquals("#PREPTIME{10}#COOKTIME{15}#CALORIES{700}#MAIN{Fish}#STARTER{Soup}#DESSERT{Cake}#SIDE{Fries}{###Well done}", saved(WEEK)[23]);
    }

    @Test
    public void addsReordersAndRemovesIngredientsAndDeletesASuggestion() {
        // categories.csv feeds the ingredient suggestions; Sugar is the second.
        driver.file("categories.csv", "Salt\nSugar\n");
        start(LASAGNE);
        DetailActivity detail = open(2);
        ArrayAdapter<?> offered = (ArrayAdapter<?>) detail.ingredientInput.getAdapter();
        assertEquals("Sugar", offered.getItem(1));
        // The view of suggestion 1 is built directly and its delete button tapped; the file keeps
        // Salt after a leading newline.
        offered.getView(1, null, null).findViewById(id("dropItemActionImgBtn")).performClick();
        driver.settle();
        assertEquals("\nSalt", driver.read("categories.csv"));

        touch("add_ingredient_field");
        driver.type("ingredient_autocomplete", "Eggs").type("measure_input", "2").type("quantity_edit", "pcs").click("confirm_button");
        // A long click on the Eggs text starts dragging its row; entering Flour's handle moves
        // Eggs to Flour's place.
        row("Eggs (2 pcs)").findViewById(id("link_text_view")).performLongClick();
        row("Flour (200 g)").findViewById(id("handle_button")).dispatchDragEvent(
                DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENTERED).build());
        TableLayout table = (TableLayout) row("Eggs (2 pcs)").getParent();
        assertEquals(1, table.indexOfChild(row("Eggs (2 pcs)")));
        // Milk's trash button removes it, so only Eggs then Flour remain.
        row("Milk (1 l)").findViewById(id("trashcanImageView")).performClick();
        driver.click("toolbar_save").click("This meal only");
        String saved = saved(WEEK)[23];
        // The saved ingredients follow the table order.
        assertTrue(saved, saved.endsWith("}\"Eggs (2 pcs)###\"!&!\"Flour (200 g)###\""));
    }

    @Test
    public void portionStepperScalesTheAmounts() {
        start(LASAGNE);
        open(2);
        // Two taps raise the portions from 4 to 6, and amounts scale by 6/4: 200 g × 6 / 4 = 300
        // g.
        driver.click("portions_button").click("portions_button");
        String shown = driver.screen();
        assertTrue(shown, shown.contains("\n6\n") && shown.contains("Flour (300 g)\n") && !shown.contains("Flour (200 g)"));
        driver.click("toolbar_save").click("This meal only");
        // Both the new portion count and the scaled amount are saved.
        assertTrue(saved(WEEK)[23], saved(WEEK)[23].contains("#PORTIONS{6}") && saved(WEEK)[23].contains("\"Flour (300 g)#"));
    }

    @Test
    public void pickingAnotherDateSavesHereThenEditsThatDay() {
        start(LASAGNE);
        // Slot 4 is Tuesday lunch, holding Curry.
        open(4);
        driver.click("date_text");
        // months is 0 unless today and that Friday fall in different months, then 1 or -1.
        LocalDate friday = LocalDate.ofEpochDay(WEEK + 4);
        int months = (int) YearMonth.now().until(YearMonth.from(friday), java.time.temporal.ChronoUnit.MONTHS);
        // Steps the picker to Friday's month before tapping its day number.
        for (int i = 0; i < Math.abs(months); i++) driver.click(months > 0 ? "Next month" : "Previous month");
        driver.click(String.valueOf(friday.getDayOfMonth())).click("confirm_button");
        // Friday's lunch is empty, so the name field is cleared after the move.
        assertEquals("", ((TextView) driver.find("meal_name_input")).getText().toString());
        driver.type("meal_name_input", "Curry").click("toolbar_save");
        // Slot 13 is Friday lunch: 4 * 3 + 1.
        assertEquals("Curry", slot(13).getText().toString());
        assertEquals("Curry", saved(WEEK)[13]);

        open(4);
        // Clearing the name and saving empties slot 4.
        driver.type("meal_name_input", "").click("toolbar_save");
        assertEquals("", slot(4).getText().toString());
        assertEquals("", saved(WEEK)[4]);
    }

    @Test
    public void savesPastARuleWarningAndAsksBeforeDiscarding() {
        // One rule row naming Pasta, which the app reports as a warning for Monday dinner.
        driver.file("mealRules.csv", "1;0;0;0;2;1;Pasta;\n");
        start(LASAGNE);
        open(2);
        // Leaving without changes asks nothing.
        assertFalse(driver.back().screen().contains("Save changes?"));
        // Asserts the back returned to the planner.
        driver.top(MainActivity.class);
        open(2);
        driver.type("meal_name_input", "Pasta").click("toolbar_save");
        assertTrue(driver.screen(), driver.screen().contains("- Pasta should not be planned for dinner on Monday"));
        // Save anyway passes the warning; This meal only then saves.
        driver.click("Save anyway").click("This meal only");
        assertEquals("Pasta", slot(2).getText().toString());
        assertEquals("Pasta", saved(WEEK)[2]);

        open(2);
        // An unsaved change followed by back raises the prompt.
        driver.type("meal_name_input", "Pizza").back();
        assertTrue(driver.screen(), driver.screen().contains("Save changes?"));
        // Cancel leaves the meal slot without saving: slot() needs the planner on top, and both
        // slot 2 and the file still hold Pasta.
        driver.click("Cancel");
        assertEquals("Pasta", slot(2).getText().toString());
        assertEquals("Pasta", saved(WEEK)[2]);
    }
}
