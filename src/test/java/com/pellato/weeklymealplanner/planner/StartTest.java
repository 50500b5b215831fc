/*
 * Checks what the app does at process start and when the user comes back to it. Start-up registers
 * Firebase and starts a background thread. Returning from the background replaces the planner with
 * a fresh one in a cleared task, but not when coming back from the app's own detail screen.
 * Restart timestamps in preferences turn a second restart within a second into closing the task. A
 * bundled recipe map is loaded into fallbackMap some seconds after start.
 */
package com.pellato.weeklymealplanner.planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.google.firebase.FirebaseApp;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.harness.AppDriver;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the app does when its process starts and when the user comes back to it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final AppDriver driver = new AppDriver().onboarded();
    /**
     * Field initialisers run in order, so driver exists before its app is cast to MealPlannerApp.
     */
    private final MealPlannerApp app = (MealPlannerApp) driver.app;

    @Test
    public void startUpInitialisesFirebaseAndTheBackgroundThread() {
        // Exactly one FirebaseApp is registered when the app is created.
        assertEquals(1, FirebaseApp.getApps(app).size());
        assertTrue(app.backgroundThread.isAlive());
    }

    @Test
    public void comingBackFromTheBackgroundRestartsThePlannerButNotFromItsOwnScreen() {
        // In this test the week starts on Sunday, so slot 3 is column 1's breakfast, that is
        // Monday.
        driver.file("weekplanner.csv", WeekPlanTest.week(WeekPlanTest.thisWeek(), 3, "Porridge")).start();
        MainActivity planner = driver.top(MainActivity.class);
        driver.click("Porridge").top(DetailActivity.class);
        driver.back();
        // Coming back from the detail screen keeps the same planner instance running.
        assertSame(planner, driver.top());
        assertFalse(planner.isFinishing());

        driver.background();
        assertTrue(planner.isFinishing());
        MainActivity fresh = driver.top(MainActivity.class);
        assertNotSame(planner, fresh);
        // The fresh planner is started with FLAG_ACTIVITY_CLEAR_TASK, so the old task's activities
        // go.
        assertTrue((fresh.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The background flag is reset once the app is back in front.
        assertFalse(driver.prefs().getBoolean("app_in_background", true));
    }

    @Test
    public void restartRules_aSecondRestartWithinASecondClosesTheTaskInstead() {
        MainActivity planner = driver.start().top(MainActivity.class);
        // A restart stamp of now puts the next return within the one-second window.
        driver.prefs().edit().putLong("isRestartedTimestamp", System.currentTimeMillis()).commit();
        driver.background();
        // The planner is not replaced at once; it finishes only after the one-second wait.
        assertSame(planner, driver.top());
        assertFalse(planner.isFinishing());
        driver.waitFor(1);
        assertTrue(planner.isFinishing());
        // Closing the task this way records its own timestamp.
        assertTrue(driver.prefs().getLong("completeRestartedTimestamp", 0) > 0);
    }

    @Test
    public void preloadsTheBundledRecipeCatalogueThreeSecondsAfterStart() {
        // Nothing is loaded before start.
        assertNull(app.fallbackMap);
        driver.start().waitFor(3);
        // Recipes are keyed by name. Their fields are stored as strings, so servings reads as "4".
        Map<?, ?> pancakes = (Map<?, ?>) app.fallbackMap.get("Pancakes");
        assertEquals("4", pancakes.get("servings"));
        assertTrue(pancakes.get("ingredients").toString().contains("250 g flour"));
    }
}
