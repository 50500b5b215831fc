/*
 * Checks under Robolectric through AppDriver that each entry of the planner opens its screen and
 * that back returns to the planner. It covers two bottom navigation labels and four menu items,
 * with meal rules reached through a further Create a rule click, and checks the foreground
 * activity with top after each step.
 */
package com.pellato.weeklymealplanner.navigation;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.community.CommunityActivity;
import com.pellato.weeklymealplanner.harness.AppDriver;
import com.pellato.weeklymealplanner.mealrules.RulesActivity;
import com.pellato.weeklymealplanner.monthlyView.MonthlyOverview;
import com.pellato.weeklymealplanner.recipes.RecipesActivity;
import com.pellato.weeklymealplanner.settings.SettingsActivity;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The planner's bottom navigation and menu open the other screens, and back returns to
 * the planner. (Connections and the quick settings are reached as
 * PartnerLinkTest.connectionsListStatesDisconnectAndLinkPopup and
 * OnboardingTest.quickSettingsStoredAndTakeEffectInPlanner show.)
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    private final AppDriver driver = new AppDriver().onboarded();

    @After
    public void tearDown() {
        // JUnit runs this after every test, failing ones included.
        driver.close();
    }

    @Test
    public void everyEntryOfThePlannerOpensItsScreen() {
        // Every open is paired with back, so each entry starts from the planner and each back is
        // checked to land on it again.
        driver.start();
        driver.click("Shopping list").top(ShoppingList.class);
        driver.back().top(MainActivity.class);
        driver.menu("action_meal_rules").click("Create a rule").top(RulesActivity.class);
        driver.back().top(MainActivity.class);
        driver.menu("menu_settings").top(SettingsActivity.class);
        driver.back().top(MainActivity.class);
        driver.menu("menu_community").top(CommunityActivity.class);
        driver.back().top(MainActivity.class);
        driver.menu("menu_monthly_overview").top(MonthlyOverview.class);
        driver.back().top(MainActivity.class);
        driver.click("Recipes").top(RecipesActivity.class);
        driver.back().top(MainActivity.class);
    }
}
