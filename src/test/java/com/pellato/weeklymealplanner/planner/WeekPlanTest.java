/*
 * Checks the weekly plan view and its rules. It seeds weekplanner.csv and snacks.csv, starts the
 * app and compares the screen text. Helpers work out the week key and the day labels the screen
 * shows. The tests cover column order under a Sunday or Monday start, switching and picking weeks,
 * hidden days, an escaped separator inside a cell and the order of snacks.
 */
package com.pellato.weeklymealplanner.planner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import com.pellato.weeklymealplanner.harness.AppDriver;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Arrays;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The weekly plan view, and the rules it rests on. Under Robolectric the locale is en-US, so
 * a week starts on Sunday unless the first day of the week is set; it is stored under the epoch day
 * of its Monday, and slot = column * 3 + 0 breakfast / 1 lunch / 2 dinner.
 */
@RunWith(RobolectricTestRunner.class)
public class WeekPlanTest {
    private final AppDriver driver = new AppDriver().onboarded();

    /** The key of the current week when it starts on Sunday. */
    static long thisWeek() {
        LocalDate today = LocalDate.now();
        // getValue() % 7 is 0 on Sunday through 6 on Saturday, so the subtraction lands on the
        // Sunday that starts the week. +1 then gives its Monday. On a Wednesday it steps back 3
        // days and forward 1, to two days ago. On a Sunday it gives tomorrow.
        return today.minusDays(today.getDayOfWeek().getValue() % 7).plusDays(1).toEpochDay();
    }

    /** A weekplanner.csv line: the week key, 21 meals and 21 details, with meals at the given slots. */
    static String week(long key, Object... slotsAndMeals) {
        // Same layout as PlannerJobsTest.row: the key, 21 meal cells, then 21 detail cells.
        String[] cells = new String[42];
        Arrays.fill(cells, "");
        for (int i = 0; i < slotsAndMeals.length; i += 2) cells[(Integer) slotsAndMeals[i]] = (String) slotsAndMeals[i + 1];
        return key + ";" + String.join(";", cells) + "\n";
    }

    /** The day label of a date ("Monday 14/12"). */
    static String day(long epochDay) {
        LocalDate d = LocalDate.ofEpochDay(epochDay);
        // The US locale matches the English day names the app shows under Robolectric.
        return d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US) + " " + d.getDayOfMonth() + "/" + d.getMonthValue();
    }

    @Test
    public void showsTheWeeksMealsUnderDayAndSlotAndSwitchesWeeks() {
        long monday = thisWeek();
        driver.file("weekplanner.csv", week(monday, 3, "Porridge", 10, "Tomato soup") + week(monday + 7, 8, "Pancakes"))
                .file("snacks.csv", monday + ";2.1.0;Apple\n").start();
        String shown = driver.screen();
        // With a Sunday start the first column is the day before the key's Monday.
        assertTrue(shown, shown.contains(day(monday - 1) + "\nAdd snack\nBreakfast\n"));
        // Slot 3 is column 1 breakfast, Monday. Monday shows the Apple snack after its lunch.
        assertTrue(shown, shown.contains(day(monday) + "\nAdd snack\nBreakfast\nPorridge\nLunch\nTap to add a meal\nSnack\nApple\nDinner"));
        // Slot 10 is column 3 lunch (3*3+1), the Wednesday two days after the key.
        assertTrue(shown, shown.contains(day(monday + 2) + "\nAdd snack\nBreakfast\nTap to add a meal\nLunch\nTomato soup\n"));
        assertFalse(shown, shown.contains("Pancakes"));

        shown = driver.click("Next week").screen();
        // Next week's slot 8 is column 2 dinner, its Tuesday: monday + 7 + 1.
        assertTrue(shown, shown.contains(day(monday + 8) + "\nAdd snack\nBreakfast\nTap to add a meal\nLunch\nTap to add a meal\nDinner\nPancakes\n"));
        assertFalse(shown, shown.contains("Porridge"));
    }

    @Test
    public void weekRules_firstDayOfWeekDecidesTheColumnsAndTheWeekOfAPickedSunday() {
        driver.prefs().edit().putInt("first_day_of_week", 0).commit();
        // On a Sunday thisWeek gives tomorrow's Monday, but with a Monday start that Sunday ends
        // the week that began six days earlier, hence -7.
        long monday = thisWeek() + (LocalDate.now().getDayOfWeek().getValue() == 7 ? -7 : 0);
        driver.file("weekplanner.csv", week(monday, 0, "Porridge")).start();
        assertTrue(driver.screen().contains(day(monday) + "\nAdd snack\nBreakfast\nPorridge\n"));

        // monday + 13 is the Sunday of next week.
        LocalDate sunday = LocalDate.ofEpochDay(monday + 13);
        driver.click("month");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, hence the -1.
        picker.updateDate(sunday.getYear(), sunday.getMonthValue() - 1, sunday.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle();
        // A picked Sunday belongs to the Monday-first week ending on it. The header shows both
        // ends as ISO dates.
        assertTrue(driver.screen().contains(LocalDate.ofEpochDay(monday + 7) + " - " + sunday));
    }

    @Test
    public void weekRules_hiddenDaysEscapedCellsAndSnackOrder() {
        long monday = thisWeek();
        // Going by the checks below, the last two flags hide Saturday and Sunday.
        driver.prefs().edit().putString("daysToHide", "0000011").commit();
        // Because ";" separates cells, a semicolon inside a meal is stored as the #SEMICOLON#
        // token.
        driver.file("weekplanner.csv", week(monday, 3, "Fish#SEMICOLON# chips"))
                .file("snacks.csv", monday + ";2.1.10;Nuts;2.1.2;Apple\n").start();
        String shown = driver.screen();
        assertTrue(shown, shown.contains("Breakfast\nFish; chips\n"));
        // Snacks sort by that last number as a number (2 before 10), not as text, where "10" would
        // come first.
        assertTrue(shown, shown.contains("Snack\nApple\nSnack\nNuts\n"));
        assertFalse(shown, shown.contains("Saturday") || shown.contains("Sunday"));
    }
}
