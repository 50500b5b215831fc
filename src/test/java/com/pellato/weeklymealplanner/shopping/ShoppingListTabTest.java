/*
 * Tests the shopping list tab through its dialogs. The add helper fills the add dialog's name,
 * quantity and unit and saves it. The tests then check what is written to shoppingList.csv and
 * oldShoppingList.csv: after an edit and a tick, after an item is added again in a unit of
 * different case, and after a blank name.
 */
package com.pellato.weeklymealplanner.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pellato.weeklymealplanner.harness.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shopping list tab of ShoppingList. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListTabTest {
    private final AppDriver driver = new AppDriver().onboarded();

    /**
     * Returns the driver, so a test can chain a click on the new item or on a follow-up dialog.
     */
    private AppDriver add(String name, String quantity, String unit) {
        return driver.click("shopping_list_add").type("ingredient_name", name).type("ingredient_quantity", quantity)
                .type("save_unit", unit).click("button_save_time");
    }

    @Test
    public void addedTickedAndEditedItemsStaySoAfterReopening() {
        driver.start().click("Shopping list");
        add("Milk", "2", "l");
        // The amount is edited as one text, so the saved row's third field becomes "3 l" exactly
        // as typed.
        driver.click("item_amount").type("edit_amount", "3 l").click("Save");
        // With an empty unit the item shows as "Eggs (6)". Clicking it ticks it, which moves its
        // row to oldShoppingList.csv.
        add("Eggs", "6", "").click("Eggs (6)");
        driver.click("Planner").click("Shopping list");
        String shown = driver.screen();
        assertTrue(shown, shown.contains("Milk (3 l)\nMore\nPrevious items\n"));
        assertEquals("Milk;;3 l;", driver.read("shoppingList.csv").trim());
        assertEquals("Eggs;;6;", driver.read("oldShoppingList.csv").trim());
    }

    @Test
    public void anItemAddedAgainInAnotherCaseOfItsUnitIsSummed() {
        driver.start().click("Shopping list");
        add("Flour", "1", "KG");
        // Adding the same name again brings up a dialog, and OK sums the quantities: 1 KG plus 2
        // kg is saved as "3kg", with no space and in the second entry's case.
        add("Flour", "2", "kg").click("OK");
        assertEquals("Flour;;3kg;", driver.read("shoppingList.csv").trim());
    }

    @Test
    public void anEmptyNameAddsNothing() {
        driver.start().click("Shopping list");
        // A name of only spaces is rejected, so neither the screen nor the file gets a row.
        add("  ", "1", "kg");
        assertFalse(driver.screen().contains("(1 kg)"));
        assertEquals("", driver.read("shoppingList.csv").trim());
    }
}
