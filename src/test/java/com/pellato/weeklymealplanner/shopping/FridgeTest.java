package com.pellato.weeklymealplanner.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.pellato.weeklymealplanner.harness.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 61 to 63: the fridge tab of ShoppingList. */
@RunWith(RobolectricTestRunner.class)
public class FridgeTest {
    private final AppDriver driver = new AppDriver().onboarded();

    @Test
    public void job61_fridgeItemsAreAddedMovedBackToTheListAndShared() {
        driver.file("fridgeItems.csv", "Butter;250 g;\n").start().click("Shopping list").click("Fridge");
        driver.click("fridge_add").type("edit_name", "Cheese").type("edit_amount", "200").type("quantity_edit", "g").click("Save");
        assertEquals("Butter;250 g;\nCheese;200 g;", driver.read("fridgeItems.csv").trim());
        driver.click("fridge_share");
        Intent shared = driver.started.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Butter - 250 g\nCheese - 200 g", shared.getStringExtra(Intent.EXTRA_TEXT).trim());
        driver.click("section_icon");
        assertEquals("Cheese;200 g;", driver.read("fridgeItems.csv").trim());
        driver.click("Shopping list");
        assertTrue(driver.screen(), driver.screen().contains("Butter (250 g)\nMore\n"));
        // Without a section the moved item keeps a null section field, which the readers take as none.
        assertEquals("Butter;;250 g;null", driver.read("shoppingList.csv").trim());
    }
}
