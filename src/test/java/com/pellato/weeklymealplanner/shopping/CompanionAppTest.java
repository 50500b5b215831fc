/*
 * Tests how the planner works alongside the companion shopping list app, which is registered in
 * Robolectric's package manager with a launcher activity and a content provider under its package
 * name. installCompanion runs before each test: it installs the package, makes its launcher intent
 * resolvable, creates the provider, and seeds this app's own fridge and shopping list files with
 * one Butter row and one Salt row. The tests then check the dialog that asks which list to open,
 * and whether the provider's rows, dated 500, replace the own files. The outcome depends on the
 * lastSync value stored in the preferences.
 */
package com.pellato.weeklymealplanner.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import com.pellato.weeklymealplanner.harness.AppDriver;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The companion shopping list app, installed here with a provider of its lists. */
@RunWith(RobolectricTestRunner.class)
public class CompanionAppTest {
    /**
     * One name serves as the installed package, the launcher activity's package, the provider
     * authority's prefix and the package expected on the started intent, so all four stay in step.
     */
    static final String COMPANION = "com.pellato.sharedfamilyshoppinglist";
    private final AppDriver driver = new AppDriver().onboarded();

    /** The companion's provider: its last change at time 500, then its shopping list and, after the marker, its fridge. */
    public static class CompanionProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets the same rows in one column, in this order, whatever the uri,
            // projection, selection or sort order.
            MatrixCursor cursor = new MatrixCursor(new String[]{"row"});
            for (String row : new String[]{"500", "Milk;;2 l;", "###FRIDGE###", "Eggs;6"}) cursor.addRow(new Object[]{row});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The provider ignores writes: null and 0 report that nothing was inserted, deleted or
            // updated.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void installCompanion() {
        PackageInfo info = new PackageInfo();
        info.packageName = COMPANION;
        // Registering the package makes the package manager report the companion as installed, and
        // the planner offers it only then.
        shadowOf(driver.app.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = COMPANION;
        launcher.activityInfo.name = COMPANION + ".Main";
        // The launcher entry is tied to an intent limited to the companion's package, so a lookup
        // of the companion's launch intent resolves to it.
        shadowOf(driver.app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(COMPANION), launcher);
        ProviderInfo provider = new ProviderInfo();
        provider.authority = COMPANION + ".ShoppingProvider";
        // Creating the provider with this ProviderInfo attaches it under the authority, so content
        // queries for that authority reach CompanionProvider.
        Robolectric.buildContentProvider(CompanionProvider.class).create(provider);
        // These rows are what the tests check for afterwards: they are gone when the companion's
        // lists win and still there when they lose.
        driver.file("fridgeItems.csv", "Butter;250 g;\n").file("shoppingList.csv", "Salt;;;\n");
    }

    @Test
    public void offersTheWeekListAndAsksWhichShoppingListToOpen() {
        // Only the fridge and shopping files are written, so the week shopping menu finds no
        // ingredients and says so in a toast.
        driver.start().menu("menu_week_shopping");
        assertEquals("No meal of this week has ingredients", ShadowToast.getTextOfLatestToast());
        // With the companion installed, the Shopping list button asks which list to open. Choosing
        // the companion starts an intent for its package, and that intent is the first one
        // recorded.
        driver.click("Shopping list").click("Shared family shopping list app");
        assertEquals(COMPANION, driver.started.get(0).getPackage());
        driver.click("Shopping list").click("Shopping list in this app").top(ShoppingList.class);
    }

    @Test
    public void newerListsOfTheCompanionAppReplaceTheOwn() {
        // With no lastSync stored, opening this app's list counts the provider's change at 500 as
        // newer. The fridge rows after the marker and the list rows before it then overwrite the
        // two files.
        driver.start().click("Shopping list").click("Shopping list in this app").click("Fridge");
        assertEquals("Eggs;6", driver.read("fridgeItems.csv").trim());
        assertEquals("Milk;;2 l;", driver.read("shoppingList.csv").trim());
        driver.click("Shopping list");
        // "Milk;;2 l;" is shown as "Milk (2 l)". Salt is absent because the whole file was
        // replaced rather than merged.
        assertTrue(driver.screen(), driver.screen().contains("Milk (2 l)\nMore\n") && !driver.screen().contains("Salt"));
    }

    @Test
    public void listsTheCompanionChangedBeforeTheLastSyncStay() {
        // A lastSync of 500 equals the provider's time and is therefore not older, so both own
        // files must keep their seeded rows.
        driver.prefs().edit().putLong("lastSync", 500L).commit();
        driver.start().click("Shopping list").click("Shopping list in this app").click("Fridge");
        assertEquals("Butter;250 g;", driver.read("fridgeItems.csv").trim());
        assertEquals("Salt;;;", driver.read("shoppingList.csv").trim());
    }
}
