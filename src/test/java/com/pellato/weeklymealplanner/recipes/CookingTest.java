/*
 * Drives cooking mode and records the text of each page, pressing Next until the screen closes, so
 * that each test compares the whole sequence of pages at once. One test reaches cooking mode from
 * stored CSV files through the Recipes tab and the recipe's Cook button. The other starts
 * CookingActivity directly with instructions and ingredients as intent extras. The assertions show
 * that the ingredients come first and share one page, followed by the instruction steps.
 */
package com.pellato.weeklymealplanner.recipes;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;
import com.pellato.weeklymealplanner.harness.AppDriver;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cooking mode (CookingActivity) and how it splits the instructions into pages. */
@RunWith(RobolectricTestRunner.class)
public class CookingTest {
    private final AppDriver d = new AppDriver().onboarded();

    /** The texts of the pages, turned with Next until Done closes the screen. */
    private List<String> pages() {
        List<String> pages = new ArrayList<>();
        // The loop ends once Next has closed the screen, which happens when another activity is on
        // top or when the cooking one is finishing.
        while (d.top() instanceof CookingActivity && !d.top().isFinishing()) {
            pages.add(((TextView) d.find("textListDetail")).getText().toString().trim());
            d.click("buttonNext");
        }
        return pages;
    }

    private List<String> cook(String instructions, String... ingredients) {
        d.start(new Intent(d.app, CookingActivity.class).putExtra("instructions", instructions)
                .putStringArrayListExtra("ingredients", new ArrayList<>(List.of(ingredients))));
        return pages();
    }

    @Test
    public void cooksRecipeStepByStepAfterItsIngredients() {
        d.file("recipes.csv", "\npasta carbonara;200 g spaghetti:::2 eggs")
                .file("recipe_instructions.csv", "\npasta carbonara;1. Step: boil#newline#2. Step: fry#newline#3. Step: mix")
                .start().waitFor(4).click("Recipes").click("pasta carbonara").click("Cook");
        // The two ingredients, separated by ":::" in recipes.csv, share the first page with a
        // blank line between them, and each "#newline#"-separated step gets a page of its own.
        assertEquals(List.of("200 g spaghetti\n\n2 eggs", "1. Step: boil", "2. Step: fry", "3. Step: mix"), pages());
        // After the last page, control is back on the recipe editor it came from.
        d.top(RecipeDetailActivity.class);
    }

    @Test
    public void stepsSplitAtNumbersOnlyWhenTheTextSaysStep() {
        assertEquals(List.of("Steps:", "1 Boil", "2 Drain"), cook("Steps:\n1 Boil\n2 Drain"));
        // Without the word "Step", the same numbered lines stay together on a single page.
        assertEquals(List.of("1 Boil\n2 Drain"), cook("1 Boil\n2 Drain"));
        // an ingredient entry shows only its text before '#'
        assertEquals(List.of("salt", "Season."), cook("Season.", "salt#x"));
    }
}
