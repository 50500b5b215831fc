package com.pellato.weeklymealplanner.recipes;

import com.pellato.weeklymealplanner.harness.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecipesExploreTest {
    @Test
    public void explore() {
        AppDriver d = new AppDriver().onboarded()
                .file("recipes.csv", "\npasta carbonara;200 g spaghetti:::2 eggs\nlentil soup;1 onion")
                .file("catMapping.csv", "\npasta carbonara;Pasta\nlentil soup;Soup")
                .file("recipe_instructions.csv", "\npasta carbonara;1. Step: boil#newline#2. Step: fry#newline#3. Step: mix")
                .file("suggesties.csv", "\npasta carbonara\nlentil soup")
                .file("categories.csv", "\nPasta\nSoup")
                .start().waitFor(4);
        d.click("Recipes").waitFor(2);
        System.out.println("SCREEN1\n" + d.screen());
        d.type("editTextText7", "past").waitFor(2);
        AppDriver.idle(); AppDriver.idle();
        System.out.println("SCREEN2\n" + d.screen());
        d.type("editTextText7", "").waitFor(2);
        AppDriver.idle(); AppDriver.idle();
        d.click("Recipe ideas").waitFor(2);
        AppDriver.idle(); AppDriver.idle();
        System.out.println("SCREEN3\n" + d.screen());
        d.click("Recipes");
        d.click("Sort");
        System.out.println("SCREEN4\n" + d.screen());
    }
}
