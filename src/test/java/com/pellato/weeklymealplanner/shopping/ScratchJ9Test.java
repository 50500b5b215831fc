package com.pellato.weeklymealplanner.shopping;

import app.ingredients.ShoppingFragment;
import com.pellato.weeklymealplanner.harness.AppDriver;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchJ9Test {
    private final AppDriver driver = new AppDriver().onboarded();

    @Test
    public void reconcile() {
        driver.file("fridgeItems.csv", "Butter;250 g;\nSpaghetti;500 g;\n").file("shoppingList.csv", "Salt;;;\n");
        driver.start().click("Shopping list").click("Fridge");
        ShoppingFragment fridge = (ShoppingFragment) driver.top(ShoppingList.class).currentFragment();
        fridge.showIntroOrImport(new String[]{"{Pasta}\"Spaghetti (200 g)\"!&!\"Butter (20 g)\"!&!\"Salt\"!&!\"Tomatoes (3)\"", null});
        driver.settle();
        System.out.println("S1 " + driver.screen());
        driver.click("confirm_button").waitFor(1);
        System.out.println("S2 " + driver.screen());
        driver.click("confirm_button").waitFor(1);
        System.out.println("S3 " + driver.screen() + "\nFRIDGE " + driver.read("fridgeItems.csv") + "\nLIST " + driver.read("shoppingList.csv"));
    }
}
