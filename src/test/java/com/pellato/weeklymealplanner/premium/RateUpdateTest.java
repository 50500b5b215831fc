/*
 * Covers two planner features that use Play services. The rate sheet asks the store for a review
 * and closes itself. An in-app update check runs when the app comes back from the background; a
 * flexible update asks for confirmation, downloads and then offers a snackbar action that installs
 * it. The update test puts FakeAppUpdateManager into the planner so each step of the update can be
 * driven by hand.
 */
package com.pellato.weeklymealplanner.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.harness.AppDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the planner: the rate sheet, and a flexible in-app update with its restart snackbar. */
@RunWith(RobolectricTestRunner.class)
public class RateUpdateTest {
    private final AppDriver driver = new AppDriver().onboarded();

    @After
    public void tearDown() {
        // Closes the driver after every test.
        driver.close();
    }

    @Test
    public void rateSheetAsksTheStoreForItsReview() {
        driver.start().menu("menu_rate");
        assertTrue(driver.screen().contains("If you enjoy the app, please take a moment to rate it."));
        driver.click("Rate");
        // Tapping Rate closes the sheet.
        assertFalse(driver.screen().contains("please take a moment"));
        // The planner is expected to stay the top activity after the review flow.
        driver.top(MainActivity.class);
    }

    @Test
    public void downloadedUpdateOffersARestartThatInstallsIt() {
        MainActivity planner = driver.start().top(MainActivity.class);
        // The store of this test: Play's own fake update manager, with a newer version on offer.
        FakeAppUpdateManager store = new FakeAppUpdateManager(planner);
        store.setUpdateAvailable(99);
        // The fake must be in place before the background return, since that return runs the
        // update check.
        planner.appUpdateManager = store;
        planner.installListener = null;
        // Returning from the background checks for updates and starts a flexible update, which
        // shows the confirmation dialog.
        driver.background();
        assertTrue(store.isConfirmationDialogVisible());

        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();
        // Lets the completed-download callback run before the snackbar is read.
        driver.settle();
        TextView snackbar = planner.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("An update has been downloaded.", snackbar.getText().toString());
        // The snackbar's action completes the update, which shows the install splash screen.
        planner.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(store.isInstallSplashScreenVisible());
    }
}
