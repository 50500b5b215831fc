/*
 * Tests the week shopping list built from planned meals, and the ways ShoppingList is reached.
 * week builds a planner line for the current week, and plan writes it together with recipes for
 * Porridge and Pasta. The first test walks the meal and ingredient dialogs and checks the merged
 * rows written to shoppingList.csv. The last test calls WeekShoppingList.merge and splitQuantity
 * directly.
 */
package com.pellato.weeklymealplanner.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.harness.AppDriver;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;
import com.pellato.weeklymealplanner.shoppinglist.WeekShoppingList;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The week shopping list built from the planner, and opening the list. */
@RunWith(RobolectricTestRunner.class)
public class WeekShoppingListTest {
    private final AppDriver driver = new AppDriver().onboarded();

    /** A weekplanner.csv line of this week (Monday key; column 0 is Sunday) with meals at the given slots. */
    static String week(Object... slotsAndMeals) {
        // Key example: on a Wednesday (value 3) this goes back 3 days to Sunday and adds 1, giving
        // Monday. On a Sunday (7 % 7 = 0) it stays put, so the key is the following Monday.
        LocalDate today = LocalDate.now();
        String[] cells = new String[42];
        Arrays.fill(cells, "");
        // Arguments come in pairs of slot index then meal name. An odd count throws
        // ArrayIndexOutOfBoundsException, and a slot that is not an Integer throws
        // ClassCastException.
        for (int i = 0; i < slotsAndMeals.length; i += 2) cells[(Integer) slotsAndMeals[i]] = (String) slotsAndMeals[i + 1];
        return today.minusDays(today.getDayOfWeek().getValue() % 7).plusDays(1).toEpochDay() + ";" + String.join(";", cells) + "\n";
    }

    static AppDriver plan(AppDriver driver) {
        // Recipe ingredients are separated by ":::" with quantities in parentheses. Both meals use
        // Milk in ml, so the week list must merge them.
        return driver.file("weekplanner.csv", week(3, "Porridge", 5, "Pasta"))
                .file("recipes.csv", "Porridge;Oats (100 g):::Milk (250 ml)\nPasta;Spaghetti (200 g):::Minced meat (250 g):::Milk (100 ml)\n");
    }

    @Test
    public void twoMealsIngredientsBuildAWeekList() {
        plan(driver).file("shoppingList.csv", "Bread;;;\n").start();
        // OK on the first dialog leads to the list of the week's meals, all ticked.
        driver.menu("menu_week_shopping").click("OK");
        assertTrue(driver.screen(), driver.screen().contains("[x] \nPorridge\n[x] \nPasta\n"));
        driver.click("Next");
        assertTrue(driver.screen(), driver.screen().contains("[x] \nOats (100 g)\n[x] \nMilk (250 ml)\n[x] \nSpaghetti (200 g)\n"));
        // This changes the amount of Oats, the first ingredient, to 150 g, as the expected rows
        // show.
        driver.click("ylDashedLine").type("edit_amount", "150 g").click("OK");
        // Clicking Minced meat unticks it, so it is left out of the saved list.
        driver.click("Minced meat (250 g)").click("Add to list");
        List<String> rows = new ArrayList<>(Arrays.asList(driver.read("shoppingList.csv").trim().split("\\R")));
        // Bread, which was already there, stays first. Milk sums 250 ml and 100 ml to 350 ml.
        assertEquals(Arrays.asList("Bread;;;", "Milk;;350 ml;", "Spaghetti;;200 g;", "Oats;;150 g;"), rows);
    }

    @Test
    public void opensTheListFromTheBottomNavigationAndFromTheWidget() {
        driver.start().click("Shopping list");
        // The flag is set when the list is opened from the bottom navigation.
        assertTrue(driver.top(ShoppingList.class).isComingFromMealPlan);
        driver.click("Planner");
        driver.top(MainActivity.class);

        // A fresh driver started with OPEN_SHOPPING, the extra the shopping widget's header sends,
        // ends on ShoppingList.
        new AppDriver().start(new Intent(driver.app, MainActivity.class).putExtra("OPEN_SHOPPING", true)).top(ShoppingList.class);
    }

    @Test
    public void mergeAddsQuantitiesOfTheSameUnitOnly() {
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"Milk", "", "1.5 l", ""});
        rows.add(new String[]{"Eggs", "", "", ""});
        // "milk" matches "Milk" without regard to case, and both are in l, so 1.5 plus 0.5 gives
        // "2 l".
        WeekShoppingList.merge(rows, "milk", "0.5 l");
        // ml differs from l, so no sum is made and a new Milk row is appended at index 2.
        WeekShoppingList.merge(rows, "Milk", "200 ml");
        // Eggs with an empty quantity merges into its existing row: the list stays at four rows
        // after Salt is appended.
        WeekShoppingList.merge(rows, "Eggs", "");
        WeekShoppingList.merge(rows, "Salt", "a pinch");
        assertEquals("2 l", rows.get(0)[2]);
        assertEquals(Arrays.asList("Milk", "Eggs", "Milk", "Salt"), Arrays.asList(rows.get(0)[0], rows.get(1)[0], rows.get(2)[0], rows.get(3)[0]));
        assertEquals("200 ml", rows.get(2)[2]);
        // The name is split from a trailing "(quantity)" and both parts are trimmed. A parenthesis
        // that does not end the text is kept in the name, with an empty quantity.
        assertEquals(Arrays.asList("Flour", "200 g"), Arrays.asList(WeekShoppingList.splitQuantity(" Flour (200 g) ")));
        assertEquals(Arrays.asList("(1) egg", ""), Arrays.asList(WeekShoppingList.splitQuantity("(1) egg")));
    }
}
