/*
 * Opens the meal slot screen on a planner seeded with one week line and checks what is saved back
 * to weekplanner.csv. start sets the week start and the starter-dessert setting, then launches.
 * open clicks the planner cell mapped to a slot. pick walks the calendar one month at a time from
 * the current month, and saved returns a week's stored line split into its fields.
 */
package com.pellato.weeklymealplanner.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.TextView;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.harness.AppDriver;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the meal slot screen rests on: its tagged detail string read back and written out
 * unchanged, portion scaling, and the week and slot that a picked date and meal time lead to.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailRulesTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own driver and app.
     */
    private final AppDriver driver = new AppDriver().onboarded();

    private void start(int firstDay) {
        driver.prefs().edit().putInt("first_day_of_week", firstDay).putInt("showStarterAndDessert", 1).commit();
        // Seeds slot 2 with Lasagne, cell 23 (field 24 after the week number) with its detail
        // string, and slot 4 with Curry.
        driver.file("weekplanner.csv", MealSlotTest.row(MealSlotTest.WEEK, 2, "Lasagne", 23, MealSlotTest.LASAGNE, 4, "Curry")).start();
    }

    private void open(int slot) {
        for (Map.Entry<TextView, Integer> e : driver.top(MainActivity.class).indexMapping.entrySet()) {
            // More than one view may map to a slot; only ones attached to the window are clicked.
            if (e.getValue() == slot && e.getKey().isAttachedToWindow()) e.getKey().performClick();
        }
        driver.settle();
    }

    /** Picks date in the screen's calendar. */
    private void pick(LocalDate date) {
        driver.click("date_text");
        // Number of months from the current month to the target; a negative count means clicking
        // back.
        long months = YearMonth.now().until(YearMonth.from(date), ChronoUnit.MONTHS);
        for (int i = 0; i < Math.abs(months); i++) driver.click(months > 0 ? "Next month" : "Previous month");
        driver.click(String.valueOf(date.getDayOfMonth())).click("confirm_button");
    }

    private String[] saved(long week) {
        for (String line : driver.read("weekplanner.csv").split("\n")) {
            if (line.startsWith(week + ";")) return line.split(";", -1);
        }
        // A week with no line gives 43 nulls: the week number plus 42 cells.
        return new String[43];
    }

    @Test
    public void detailStringReadOnOpeningAndOnSwitchingSlotIsWrittenBackUnchanged() {
        start(0);
        open(2);
        // Saving without changes must write the detail string back exactly.
        driver.click("toolbar_save").click("This meal only");
        assertEquals(MealSlotTest.LASAGNE, saved(MealSlotTest.WEEK)[24]);

        open(4);
        // Picking a day of the same week, then the weekday and spinner item 2, switches the screen
        // to the Lasagne slot.
        pick(LocalDate.ofEpochDay(MealSlotTest.WEEK));
        driver.click("weekday_text");
        ((Spinner) driver.find("planToSelect")).setSelection(2);
        driver.click("subConfirm");
        assertEquals("Lasagne", ((TextView) driver.find("meal_name_input")).getText().toString());
        driver.type("meal_name_input", "Lasagna").click("toolbar_save").click("This meal only");
        // The rename changes field 3 only; the details in field 24 and Curry in field 5 stay.
        assertEquals("Lasagna", saved(MealSlotTest.WEEK)[3]);
        assertEquals(MealSlotTest.LASAGNE, saved(MealSlotTest.WEEK)[24]);
        assertEquals("Curry", saved(MealSlotTest.WEEK)[5]);
    }

    @Test
    public void switchingFromAFullMealToAnEmptySlotLeavesNothingBehind() {
        start(0);
        open(2);
        // With the week starting on day 0, day 4 at the meal time of slot 2 is slot 4*3+2 = 14,
        // which is empty, so every text of the Lasagne meal must be gone.
        pick(LocalDate.ofEpochDay(MealSlotTest.WEEK + 4));
        driver.click("This meal only");
        String shown = driver.screen();
        for (String left : new String[]{"Lasagne", "Tiramisu", "Salad", "Tomato", "Beef lasagne", "Flour (200 g)", "Bake covered", "650"}) {
            assertFalse(left + " in\n" + shown, shown.contains("\n" + left + "\n"));
        }
        driver.type("meal_name_input", "Soup").click("toolbar_save");
        assertEquals("Soup", saved(MealSlotTest.WEEK)[15]);
        // The detail of slot 14 is cell 21+14 = 35, field 36, and stays empty.
        assertEquals("", saved(MealSlotTest.WEEK)[36]);
        assertEquals(MealSlotTest.LASAGNE, saved(MealSlotTest.WEEK)[24]);
    }

    @Test
    public void portionsScaleFromTheOpenedAmountsWithoutDrift() {
        start(0);
        open(2);
        driver.click("cooking_mode_button").click("cooking_mode_button");
        String shown = driver.screen();
        assertTrue(shown, shown.contains("\n2\n") && shown.contains("Flour (100 g)\n") && shown.contains("Milk (1 l)\n"));
        driver.click("portions_button").click("portions_button").click("portions_button");
        shown = driver.screen();
        // Scaled from the opened amounts, not step by step: 100 g for 2 portions gives 100 / 2 * 5
        // = 250 g at 5 portions.
        assertTrue(shown, shown.contains("\n5\n") && shown.contains("Flour (250 g)\n"));
        driver.click("cooking_mode_button");
        shown = driver.screen();
        assertTrue(shown, shown.contains("Flour (200 g)\n") && shown.contains("Milk (1 l)\n"));
    }

    @Test
    public void pickedDateLeadsToItsWeekAndDayWhenTheWeekStartsOnSunday() {
        // With the week starting on day 6, WEEK+6 opens the next week, saved as WEEK+7; the meal
        // time of slot 5 (5 % 3 = 2) on its first day is slot 2, field 3.
        start(6);
        open(5);
        pick(LocalDate.ofEpochDay(MealSlotTest.WEEK + 6));
        driver.type("meal_name_input", "Roast").click("toolbar_save");
        assertEquals("Roast", saved(MealSlotTest.WEEK + 7)[3]);
        assertEquals("Lasagne", saved(MealSlotTest.WEEK)[3]);
    }
}
