/*
 * Robolectric tests that drive the app's background work directly and check its effects. Each test
 * seeds MealPlannerApp's in-memory fields or the preferences through the AppDriver harness, then
 * runs Dataservice, ShoppingService or RuleService with run(), or calls the ShoppingSync receiver.
 * It then checks the files written, the widget-update broadcasts, the scheduled alarms, the
 * shopping provider's rows, or what the planner screen reads back. run() invokes onHandleIntent on
 * the test thread, so effects are visible right after it returns. CompanionProvider answers the
 * companion package's provider authority with a fixed list for the sync tests.
 */
package com.pellato.weeklymealplanner.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.IntentService;
import android.appwidget.AppWidgetManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import app.popup.MealUtils;
import com.pellato.weeklymealplanner.Dataservice;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.harness.AppDriver;
import com.pellato.weeklymealplanner.mealrules.RuleService;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingService;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingSync;
import com.pellato.weeklymealplanner.widget.DayWidget;
import com.pellato.weeklymealplanner.widget.LargeWidget;
import com.pellato.weeklymealplanner.widget.MediumWidget;
import com.pellato.weeklymealplanner.widget.ShoppingWidget;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** The plan, shopping and rule services, the provider for the companion app and its sync receiver. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * The companion's package name, used both for installCompanion and as the prefix of the
     * authority that CompanionProvider is registered under.
     */
    static final String COMPANION = "com.pellato.sharedfamilyshoppinglist";
    final AppDriver d = new AppDriver();
    final MealPlannerApp app = (MealPlannerApp) d.app;
    /**
     * Epoch day of the Monday of the current ISO week (on a Sunday, six days back), used as the
     * week key of the plan maps.
     */
    final long monday = LocalDate.now().with(DayOfWeek.MONDAY).toEpochDay();

    /** Runs the intent as the system runs a started IntentService. */
    <T extends IntentService> T run(Class<T> service, Intent intent) {
        // create() only runs onCreate; the started-service path is skipped, so the intent is
        // delivered by calling onHandleIntent directly.
        ServiceController<T> controller = Robolectric.buildService(service, intent).create();
        try {
            // getMethod finds only public methods, so each service passed here must declare
            // onHandleIntent public, otherwise the lookup throws.
            service.getMethod("onHandleIntent", Intent.class).invoke(controller.get(), intent);
        } catch (ReflectiveOperationException e) {
            // A failed lookup or an exception thrown inside onHandleIntent (wrapped in
            // InvocationTargetException) fails the test with its cause attached.
            throw new AssertionError(e);
        }
        // The instance is returned so a test can go on to call lifecycle methods such as
        // onTaskRemoved on it.
        return controller.get();
    }

    /**
     * Class names of the explicit APPWIDGET_UPDATE broadcasts sent so far, in send order; all
     * other broadcasts are ignored.
     */
    List<String> broadcastTargets() {
        return shadowOf(d.app).getBroadcastIntents().stream()
                .filter(i -> AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(i.getAction()))
                .map(i -> i.getComponent().getClassName()).collect(Collectors.toList());
    }

    List<String> query(String uri) {
        List<String> rows = new ArrayList<>();
        // Reads the first column of every row as a string; try-with-resources closes the cursor
        // even when an assertion fails.
        try (Cursor c = d.app.getContentResolver().query(Uri.parse(uri), null, null, null, null)) {
            while (c.moveToNext()) rows.add(c.getString(0));
        }
        return rows;
    }

    /**
     * Installs a package named COMPANION in the shadow package manager, so code that checks
     * whether the companion is present, and its versionCode, sees it.
     */
    void installCompanion(int versionCode) {
        PackageInfo companion = new PackageInfo();
        companion.packageName = COMPANION;
        companion.versionCode = versionCode;
        shadowOf(d.app.getPackageManager()).installPackage(companion);
    }

    @Test
    public void writesTheAskedPlanFilesWhichThePlannerReadsBackAndRefreshesTheMealWidgets() {
        // 21 slots, three per day for seven days; slot 0 is Monday's first meal, and its text
        // holds a semicolon and a newline to test how both survive the files.
        String[] meals = new String[21];
        meals[0] = "Fish; chips\nwith peas";
        app.mealsById = new HashMap<>(Map.of(monday, meals));
        app.mealsByDay = new HashMap<>();
        app.recipesById = new HashMap<>(Map.of(monday, new HashMap<>(Map.of("1.0.0", "Apple"))));
        app.recipesByDate = new HashMap<>(Map.of(monday, new HashMap<>(Map.of("1.0.0", ""))));
        app.favoriteIds = new ArrayList<>(List.of("Soup"));
        // Each boolean extra asks for one part of the save; updateWidget adds the widget refresh
        // checked below.
        Intent save = new Intent(d.app, Dataservice.class).putExtra("weekPlan", true).putExtra("snackPlan", true)
                .putExtra("snackPlanDetail", true).putExtra("updateWidget", true);
        run(Dataservice.class, save);
        // Only the three meal widgets are refreshed, in this order; the shopping widget is not.
        assertEquals(Arrays.asList(DayWidget.class.getName(), MediumWidget.class.getName(), LargeWidget.class.getName()), broadcastTargets());
        assertEquals("", d.read("reserve.csv"));
        // Set before the planner starts, so it lays out Monday-first weeks that match the monday
        // key used above.
        d.prefs().edit().putInt("first_day_of_week", 0).commit();
        String planner = d.onboarded().start().screen();
        // The newline comes back shown as " / " and the semicolon, which also separates CSV
        // fields, survives the write and read.
        assertTrue(planner, planner.contains("Fish; chips / with peas\nSnack\nApple"));
    }

    @Test
    public void emptyRecipesAreWrittenOnlyOnDeleteAndTaskRemovalRerunsTheLastRequest() {
        // recipes.csv starts non-empty while categoryItems is empty, so the test can tell whether
        // an empty mapping overwrote the file.
        d.file("recipes.csv", "\nSoup;Water:::Salt");
        app.categoryItems = new HashMap<>();
        Intent save = new Intent(d.app, Dataservice.class).putExtra("recipeMapping", true);
        run(Dataservice.class, save);
        assertEquals("\nSoup;Water:::Salt", d.read("recipes.csv"));
        // new Intent(save) copies save's extras, so this request carries both recipeMapping and
        // deleteRecipe.
        Dataservice service = run(Dataservice.class, new Intent(save).putExtra("deleteRecipe", true));
        assertEquals("", d.read("recipes.csv"));
        // With a null intent, the restart alarm is expected to carry the last handled request, as
        // checked below.
        service.onTaskRemoved(null);
        ScheduledAlarm restart = shadowOf((AlarmManager) d.app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        Intent again = shadowOf(restart.operation).getSavedIntent();
        assertEquals(Dataservice.class.getName(), again.getComponent().getClassName());
        assertTrue(again.getBooleanExtra("deleteRecipe", false) && again.getBooleanExtra("recipeMapping", false));
    }

    @Test
    public void savedShoppingAndFridgeItemsReachTheWidgetAndTheCompanionQuery() {
        // Shopping rows hold four fields (name, quantity and two more); Eggs has a null quantity.
        app.dayRows = new ArrayList<>(List.of(new String[]{"Milk", "2 l", "", ""}, new String[]{"Eggs", null, "", ""}));
        app.mealRows = new ArrayList<>(List.<String[]>of(new String[]{"Butter", null}));
        run(ShoppingService.class, new Intent(d.app, ShoppingService.class).putExtra("shoppingList", true).putExtra("fridgeList", true));
        long edited = d.prefs().getLong("lastShoppingEdit", 0);
        // The saved edit time must agree with MealUtils.getCurrentTimestamp to within 5, so both
        // use the same unit.
        assertTrue(Math.abs(MealUtils.getCurrentTimestamp() - edited) < 5);
        assertEquals(List.of(ShoppingWidget.class.getName()), broadcastTargets());
        String uri = "content://com.pellato.weeklymealplanner.ShoppingProvider/cte";
        List<String> rows = query(uri);
        // With no companion installed, the rows are the edit time followed by the two shopping
        // rows and no fridge part.
        assertEquals(3, rows.size());
        assertEquals(String.valueOf(edited), rows.get(0));
        assertTrue(rows.get(1).startsWith("Milk;2 l") && rows.get(2).startsWith("Eggs"));
        // Companion versions after 41 also read the fridge, after a marker row.
        installCompanion(42);
        // Rows 3 and 4 hold the marker and Butter; split(";")[0] keeps just the name field.
        assertEquals(List.of("###FRIDGE###", "Butter"), query(uri).subList(3, 5).stream().map(s -> s.split(";")[0]).collect(Collectors.toList()));
    }

    @Test
    public void rulesFileRoundTripsIntoThePlanner() {
        // Rule entries include a semicolon, a newline and an empty second field; the whole nested
        // list must come back equal.
        List<List<String>> rules = List.of(List.of("Fish; on\nFriday", "4"), List.of("Soup", ""));
        app.weekPlan = new ArrayList<>(rules);
        run(RuleService.class, new Intent(d.app, RuleService.class).putExtra("rules", true));
        assertEquals(rules, d.onboarded().start().top(MainActivity.class).rules);
    }

    /** The companion app's shopping list: its last edit time, then one row per item. */
    public static class CompanionProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor rows = new MatrixCursor(new String[]{"shoppingItem"});
            // The first row is the list's edit time, 5000, which is above the lastSync of 4000 set
            // in the test, so the list counts as newer.
            rows.addRow(new Object[]{5000L});
            rows.addRow(new Object[]{"Milk;2 l"});
            rows.addRow(new Object[]{"Eggs"});
            return rows;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void signedInWithPartnersTheCompanionsNewerRowsGoToThePartnersAndTheList() {
        installCompanion(42);
        Robolectric.setupContentProvider(CompanionProvider.class, COMPANION + ".ShoppingProvider");
        // A uid plus a connection list makes the device count as signed in with one partner.
        d.prefs().edit().putString("uid", "me").putString("connectionList", "partner;").putLong("lastSync", 4000).commit();
        new ShoppingSync().onReceive(d.app, new Intent());
        // Lets the receiver's background work finish before the checks run.
        AppDriver.idle();
        assertTrue(d.read("stubs/database.json"), d.read("stubs/database.json").contains("SHOPPINGLISTMODIF"));
        assertTrue(d.read("stubs/database.json").contains("partner"));
        Intent toList = shadowOf(d.app).getNextStartedService();
        assertEquals(ShoppingService.class.getName(), toList.getComponent().getClassName());
        // In the fallback list, index 0 is Milk and index 1 is Eggs, so the provider's edit-time
        // row is not part of it.
        assertEquals("Eggs", ((List<String[]>) toList.getSerializableExtra("shoppingList_fallback")).get(1)[0]);
        // lastSync moves up to the provider's edit time, 5000.
        assertEquals(5000, d.prefs().getLong("lastSync", 0));
        boolean syncArmed = false;
        // Any scheduled alarm aimed at ShoppingSync counts, whatever its trigger time.
        for (ScheduledAlarm a : shadowOf((AlarmManager) d.app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms())
            syncArmed |= ShoppingSync.class.getName().equals(shadowOf(a.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(syncArmed);
    }

    @Test
    public void notSignedInReadsNothing() {
        // Same companion setup as above, but with no uid preference.
        installCompanion(42);
        Robolectric.setupContentProvider(CompanionProvider.class, COMPANION + ".ShoppingProvider");
        new ShoppingSync().onReceive(d.app, new Intent());
        AppDriver.idle();
        // Without a uid, lastSync is never written and no service is started.
        assertFalse(d.prefs().contains("lastSync"));
        assertEquals(null, shadowOf(d.app).getNextStartedService());
    }
}
