package com.pellato.weeklymealplanner.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.ingredients.ShoppingFragment;
import com.pellato.weeklymealplanner.harness.AppDriver;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The fridge tab of ShoppingList, the reconciliation of planned meals with it, and the AI plan. */
@RunWith(RobolectricTestRunner.class)
public class FridgeTest {
    private final AppDriver driver = new AppDriver().onboarded();

    @Test
    public void fridgeItemsAreAddedMovedBackToTheListAndShared() {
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

    /**
     * The AI plan's callbacks hand the planned recipes (label, then quoted ingredients) to the fridge
     * tab; the Gemini stand-in never answers, so the test hands them over. Ingredients in the fridge
     * or on the list start unticked: left so, they are taken from the fridge; ticked ones go to the list.
     */
    @Test
    public void plannedIngredientsAreTakenFromTheFridgeOrAddedToTheList() {
        driver.file("fridgeItems.csv", "Butter;250 g;\nSpaghetti;500 g;\n").file("shoppingList.csv", "Salt;;;\n")
                .start().click("Shopping list").click("Fridge");
        ShoppingFragment fridge = (ShoppingFragment) driver.top(ShoppingList.class).currentFragment();
        fridge.showIntroOrImport(new String[]{"{Pasta}\"Spaghetti (200 g)\"!&!\"Butter (20 g)\"!&!\"Salt\"!&!\"Tomatoes (3)\"", null});
        driver.click("confirm_button");
        assertTrue(driver.screen(), driver.screen().contains("[ ] \nSpaghetti (200 g)\n[x] \n[ ] \nButter (20 g)\n[x] \n[ ] \nSalt\n[x] \n[x] \nTomatoes (3)\n"));
        driver.click("confirm_button");
        assertEquals("Butter;230 g\nSpaghetti;300 g", driver.read("fridgeItems.csv").trim());
        assertEquals("Salt;;;\nTomatoes;;3;", driver.read("shoppingList.csv").trim());
    }

    /** Only for users who have paid (hideAds, set here by the test alone); the unavailable model leaves the plan as it was. */
    @Test
    public void theAiMealPlanIsPremiumAndAnUnavailableModelIsReported() {
        driver.prefs().edit().putBoolean("geminiMealPlan", true).commit();
        driver.start().click("Shopping list").click("Fridge");
        assertFalse(driver.screen(), driver.screen().contains("Meal plan"));
        driver.prefs().edit().putBoolean("hideAds", true).commit();
        driver.click("Planner").click("Shopping list").click("Fridge").click("shopping_header_button");
        assertTrue(driver.screen(), driver.screen().contains("Ingredients you have at home"));
        driver.click("OK").waitFor(1);
        assertEquals("Something went wrong. Please try again later.", ShadowToast.getTextOfLatestToast());
        assertFalse(driver.screen(), driver.screen().contains("Generating your meal plan"));
        assertEquals("", driver.read("weekplanner.csv").trim());
    }
}
