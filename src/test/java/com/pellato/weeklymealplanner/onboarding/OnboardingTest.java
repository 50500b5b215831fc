/*
 * Runs first starts under Robolectric through AppDriver, here without onboarded(), so the app
 * opens on the intro. customizeNow pages through the intro and accepts customizing. The tests then
 * answer or skip the questionnaire and the quick settings, checking the stored preferences and
 * that the planner is reached. Several end by starting a new driver, which must go straight to the
 * planner, showing that the finished onboarding is kept.
 */
package com.pellato.weeklymealplanner.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.Spinner;
import android.widget.TextView;
import com.pellato.weeklymealplanner.ExtraOnboardingActivity;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.NewOnboardingActivity;
import com.pellato.weeklymealplanner.OnboardingSettingsActivity;
import com.pellato.weeklymealplanner.harness.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The intro, the questionnaire and the quick settings of a first start. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    final AppDriver d = new AppDriver();

    /** From a fresh install through the six intro pages to "customize now". */
    AppDriver customizeNow() {
        d.start();
        // Five Next clicks move from page 1 to page 6, the last, which asks about customizing and
        // labels its skip button Not now.
        for (int page = 1; page < 6; page++) d.click("Next");
        assertTrue(d.screen().contains("Customize your plan now?"));
        assertEquals("Not now", ((TextView) d.find("button_skip")).getText().toString());
        return d.click("Yes");
    }

    @Test
    public void firstStartShowsIntroSkipReachesPlannerRemoteFlagsStored() {
        d.start().top(NewOnboardingActivity.class);
        assertTrue(d.screen().contains("Plan your week"));
        d.click("Next");
        assertTrue(d.screen().contains("Your own recipe book"));
        d.click("button_skip").top(MainActivity.class);
        SharedPreferences p = d.prefs();
        // Each default differs from the expected value, so an assertion also fails when the key
        // was never written.
        assertEquals(3, p.getInt("onboarding_version", -1));
        assertEquals(-1, p.getInt("onboarding_pricing", 0));
        assertEquals(0, p.getInt("max_recipes", -1));
        assertEquals("", p.getString("gemini_model", null));
        assertFalse(p.getBoolean("lock_features", true) || p.getBoolean("show_tooltips", true) || p.getBoolean("show_motivation", true));
        // A second start must skip the intro.
        new AppDriver().start().top(MainActivity.class);
    }

    @Test
    public void questionnaireStoresAnswersAndEndsInPlanner() {
        customizeNow().top(ExtraOnboardingActivity.class);
        d.click("Follow a diet").click("Next");
        d.click("I eat everything");
        d.click("Mediterranean");
        d.click("Halal").click("Next");
        d.click("Friday");
        d.click("2");
        d.click("Yes");
        SharedPreferences p = d.prefs();
        assertEquals("Mediterranean", p.getString("dietKey", null));
        assertTrue(p.getBoolean("is_halal", false) && p.getBoolean("geminiMealPlan", false));
        // The Friday answer is stored as 4, counting from Monday as 0.
        assertEquals(4, p.getInt("maxleftoversPref", -1));
        assertEquals(2, p.getInt("portionsKey", -1));
        d.top(OnboardingSettingsActivity.class);
        d.click("Skip").top(MainActivity.class);
    }

    @Test
    public void skippingEveryQuestionStoresNothing() {
        customizeNow();
        // Seven skips pass every questionnaire step; the eighth, at 429, leaves the quick
        // settings.
        for (int step = 0; step < 7; step++) d.click("Skip");
        assertFalse(d.prefs().contains("dietKey") || d.prefs().contains("portionsKey") || d.prefs().contains("geminiMealPlan"));
        d.click("Skip").top(MainActivity.class);
    }

    @Test
    public void quickSettingsStoredAndTakeEffectInPlanner() {
        customizeNow();
        for (int step = 0; step < 7; step++) d.click("Skip");
        // Position 0 of the first-day spinner starts the week on Monday, which the planner's day
        // order then shows.
        d.top(OnboardingSettingsActivity.class);
        ((Spinner) d.find("settings_firstdayofweek")).setSelection(0);
        // The Lunch toggle is stored by the time Skip is pressed, without a separate save.
        d.click("Lunch").click("Skip");
        assertFalse(d.prefs().getBoolean("plan_lunch", true));
        d.top(MainActivity.class);
        String week = d.screen();
        assertTrue(week, week.indexOf("Monday") < week.indexOf("Tuesday") && week.indexOf("Tuesday") < week.indexOf("Sunday"));
        new AppDriver().start().top(MainActivity.class);
    }
}
