/*
 * Covers the premium and sharing paths from the planner's menu. It uses
 * BillingClient.setOwnedForTests to set what the store reports as owned, and hideAds as the
 * premium flag. A purchase counts only once its signature is verified, and a later query with
 * nothing owned takes premium away again. Sharing opens a popup whose "Other" item starts a
 * chooser with the plan's text and counts a referral. tearDown clears the owned purchase so no
 * later test inherits it.
 */
package com.pellato.weeklymealplanner.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.view.MenuItem;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.harness.AppDriver;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the planner's menu: the pricing popup with the billing stand-in, and sharing the plan. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * This week's Monday as an epoch day, the same key PlannerJobsTest uses.
     */
    static final long WEEK = LocalDate.now().with(DayOfWeek.MONDAY).toEpochDay();
    /**
     * An owned yearly ad-free subscription that has not been acknowledged yet.
     */
    static final String OWNED = "{\"productId\":\"ad_free_yearly\",\"purchaseToken\":\"tok1\",\"acknowledged\":false}";
    private final AppDriver driver = new AppDriver().onboarded();

    @After
    public void tearDown() {
        // setOwnedForTests is called on the class, so its state outlives one test and must be
        // reset.
        BillingClient.setOwnedForTests("subs", null, null);
        driver.close();
    }

    private boolean premium() {
        // A missing flag reads as not premium.
        return driver.prefs().getBoolean("hideAds", false);
    }

    @Test
    public void pricingPopupListsProductsAndACancelledPurchaseStaysUnpaid() {
        driver.start().menu("menu_premium");
        String screen = driver.screen();
        assertTrue(screen, screen.contains("Ad free monthly - 1.99 €") && screen.contains("Ad free yearly - 19.99 €") && screen.contains("Premium - 9.99 €"));
        assertFalse(screen.contains("discount"));

        // The stand-in store answers every purchase flow with USER_CANCELED, which the code passes over.
        driver.click("Ad free yearly - 19.99 €");
        assertFalse(premium());
        assertTrue(driver.screen().contains("Ad free yearly - 19.99 €"));
        driver.click("Not now");
        assertFalse(driver.screen().contains("Ad free yearly"));
    }

    @Test
    public void premiumWithoutAPurchaseEndsAtStart() {
        // A premium flag with no owned purchase behind it is cleared during start.
        driver.prefs().edit().putBoolean("hideAds", true).commit();
        driver.start();
        assertFalse(premium());
    }

    @Test
    public void ownedPurchaseIsVerifiedBeforeItCounts() {
        // The signature check uses the app's own key, which no test purchase can match.
        BillingClient.setOwnedForTests("subs", OWNED, "c2lnbmF0dXJl");
        // Opening the pricing popup queries owned purchases, and this one fails verification.
        driver.start().menu("menu_premium");
        assertTrue(driver.screen().contains("The purchase could not be verified"));
        assertFalse(premium());
    }

    @Test
    public void paidPurchaseUnlocksPremiumAndAnEndedOneLocksAgain() throws Exception {
        BillingClient.setOwnedForTests("subs", OWNED, "c2lnbmF0dXJl");
        MainActivity activity = driver.start().menu("menu_premium").top(MainActivity.class);
        // Paid from test code: the purchase as it is after a valid signature (acknowledged, then granted).
        activity.billingManager.processPurchase(new Purchase(OWNED, "c2lnbmF0dXJl"), 0);
        driver.settle();
        assertTrue(premium());
        assertTrue(driver.screen().contains("Thank you for buying premium!"));

        BillingClient.setOwnedForTests("subs", null, null);
        // Opening the popup queries the store again. With nothing owned, the flag is cleared and
        // the offers come back.
        driver.menu("menu_premium");
        assertFalse(premium());
        assertTrue(driver.screen().contains("Ad free yearly - 19.99 €"));
    }

    @Test
    public void shareOpensTheChooserWithThePlanAndRewardsUnpaidUsers() {
        String[] cells = new String[42];
        java.util.Arrays.fill(cells, "");
        cells[1] = "Pasta";
        driver.prefs().edit().putInt("first_day_of_week", 0).commit();
        // Slot 1 is Monday lunch, since the week starts on Monday here.
        driver.file("weekplanner.csv", WEEK + ";" + String.join(";", cells) + "\n").start().menu("menu_share");
        assertTrue(driver.screen().contains("Pasta"));
        // The Facebook SDK's background work (its settings fetch) is not run: no network in tests.
        com.facebook.FacebookSdk.setExecutor(task -> { });
        driver.click("share_button");
        clickPopupItem("Other");

        // driver.started records started intents in order, so the chooser is the last one.
        Intent chooser = driver.started.get(driver.started.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Pasta") && text.contains("play.google.com"));
        // Unpaid users earn a referral count for sharing, here its first.
        assertEquals(1, driver.prefs().getInt("referralCount", 0));
    }

    /** Taps an item of the popup menu that shows last. */
    private void clickPopupItem(String title) {
        // The last window is the newest, the popup just shown.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        AdapterView<?> list = findList(windows.get(windows.size() - 1));
        for (int i = 0; i < list.getCount(); i++) {
            // Every item with the title is clicked, not just the first.
            if (title.equals(((MenuItem) list.getItemAtPosition(i)).getTitle().toString())) list.performItemClick(null, i, i);
        }
        driver.settle();
    }

    private static AdapterView<?> findList(View v) {
        // Searches depth first and returns the first AdapterView found, or null when there is
        // none.
        if (v instanceof AdapterView) return (AdapterView<?>) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            AdapterView<?> found = findList(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
