/*
 * Covers the premium AI meal plan from the planner's menu. A user without premium gets the pricing
 * popup first. A premium user who gets no model reply is shown an error and no key is stored. A
 * reply handed straight to MainActivityStringCallback fills the shown week slot by slot.
 */
package com.pellato.weeklymealplanner.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MainActivityStringCallback;
import com.pellato.weeklymealplanner.harness.AppDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AI personal meal plan from the planner's menu, a premium feature, with no model to answer. */
@RunWith(RobolectricTestRunner.class)
public class AiPlanTest {
    private final AppDriver driver = new AppDriver().onboarded();

    @After
    public void tearDown() {
        // Closes the driver after every test, so nothing started by the app carries into the next
        // test.
        driver.close();
    }

    @Test
    public void aiPlanIsPremiumAndTellsWhenNoModelAnswers() {
        driver.prefs().edit().putString("uid", "ann").commit();
        // Without premium, the menu shows the pricing popup instead of a plan.
        driver.start().menu("menu_ai_plan");
        assertTrue(driver.screen().contains("Ad free yearly - 19.99 €"));
        driver.click("Not now");

        // Gemini's stand-in fails like an unavailable model, also on the one retry.
        driver.prefs().edit().putBoolean("hideAds", true).commit();
        // The three-second wait lets the request and its retry fail before the message is checked.
        driver.menu("menu_ai_plan").waitFor(3);
        assertTrue(driver.screen(), driver.screen().contains("The AI meal plan is not available right now. Please try again later."));
        assertEquals("", driver.prefs().getString("geminiKeys", ""));
    }

    @Test
    public void aiReplyFillsTheShownWeekAndSkipsEmptyMeals() {
        MainActivity planner = driver.start().top(MainActivity.class);
        // "day1" fills the first column's slots 0 to 2.
        new MainActivityStringCallback(planner, 0).onResponse("{\"day1\": {\"breakfast\": null, \"lunch\": \"Soup\", \"dinner\": \"Curry\"}}");
        driver.settle();
        String[] week = planner.weekPlan.get(planner.selectedWeek);
        // A null meal is skipped, so the slot stays null and not the text "null".
        assertEquals(null, week[0]);
        assertEquals("Soup", week[1]);
        assertEquals("Curry", week[2]);
        assertTrue(driver.screen().contains("Curry"));
    }
}
