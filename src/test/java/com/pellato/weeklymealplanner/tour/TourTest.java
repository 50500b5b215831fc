package com.pellato.weeklymealplanner.tour;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.harness.AppDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** At the planner's start: with the remote flags at their code defaults no tour or motivation prompt shows. */
@RunWith(RobolectricTestRunner.class)
public class TourTest {
    private final AppDriver driver = new AppDriver().onboarded();

    @After
    public void tearDown() {
        driver.close();
    }

    @Test
    public void tourAndMotivationStayOffAtRemoteDefaults() {
        // After the data load the planner posts its start check (DispatchRunnable case 11): no shopping
        // list was asked for, so the motivation check runs, and show_motivation/show_tooltips are off.
        MainActivity planner = driver.start().top(MainActivity.class);
        assertTrue(planner.dataLoaded);
        String screen = driver.screen();
        assertFalse(screen, screen.contains("== Dialog") || screen.contains("== Toast"));
        driver.click("next_week").click("previous_week");
        assertFalse(driver.screen().contains("== Dialog"));
        driver.top(MainActivity.class);
    }
}
