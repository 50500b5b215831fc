/*
 * Drives the meal slot screen (DetailActivity) through AppDriver. It covers calorie tables,
 * partner and camera pictures, browser-chosen links and recipe imports, YouTube videos, the
 * shopping list hand-off, cooking mode and the remove-ads promo. Each test seeds preferences and a
 * weekplanner.csv row through start, reaches Monday's dinner with open, then clicks and types by
 * view text or id. It then checks the screen text, DetailActivity fields or the files the app
 * writes. The HttpServer from serve is kept in a field for tearDown to stop, and the owned
 * subscription from paid is cleared there too, so premium never leaks into the next test.
 */
package com.pellato.weeklymealplanner.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.browser.BrowserActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.harness.AppDriver;
import com.pellato.weeklymealplanner.recipes.CookingActivity;
import com.sun.net.httpserver.HttpServer;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rest of the meal slot screen (DetailActivity), reached from Monday's
 * dinner in the planner. Billing answers unpaid, so premium paths run only where a test pays.
 */
@RunWith(RobolectricTestRunner.class)
public class MealSlotMoreTest {
    /**
     * Purchase JSON for an unacknowledged ad_free_yearly subscription; paid uses it both as the
     * owned subscription and as the purchase passed to processPurchase, so the two agree.
     */
    static final String OWNED = "{\"productId\":\"ad_free_yearly\",\"purchaseToken\":\"tok1\",\"acknowledged\":false}";
    /**
     * A page whose JSON-LD script holds a schema.org Recipe; the import test expects prepTime,
     * cookTime, recipeYield, the HowToStep text, each recipeIngredient and the name to appear on
     * the meal slot screen.
     */
    static final String RECIPE_PAGE = "<html><head><script type=\"application/ld+json\">{\"@context\":\"https://schema.org\","
            + "\"@type\":\"Recipe\",\"name\":\"Pie\",\"recipeIngredient\":[\"200 g flour\",\"2 eggs\"],\"prepTime\":\"PT15M\","
            + "\"cookTime\":\"PT1H\",\"recipeYield\":\"4\",\"recipeInstructions\":[{\"@type\":\"HowToStep\",\"text\":\"Mix.\"}]}"
            + "</script></head><body>Pie</body></html>";
    /**
     * onboarded() marks the intro as seen at construction, so every start in these tests opens the
     * planner.
     */
    private final AppDriver driver = new AppDriver().onboarded();
    /**
     * Set only by serve; stays null in tests that serve nothing, which tearDown checks before
     * stopping.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        // Clears the owned subscription that paid registers, so a premium state set in one test
        // cannot reach the next.
        BillingClient.setOwnedForTests("subs", null, null);
        // stop(0) closes the listener at once without waiting for open exchanges.
        if (server != null) server.stop(0);
    }

    /** The planner with Monday's dinner holding meal and detail; smart_shopping_list 1 keeps the promo away. */
    private AppDriver start(String meal, String detail, int smartList) {
        // first_day_of_week 0 puts Monday first, so slot 2 is Monday's dinner;
        // showStarterAndDessert 1 answers ahead of time the question the screen asks when it is
        // unset; commit writes before the app reads these on start.
        driver.prefs().edit().putInt("first_day_of_week", 0).putInt("showStarterAndDessert", 1).putInt("smart_shopping_list", smartList).commit();
        // Cell 2 holds the meal and cell 23 (21 + 2) its detail; the file is written before start
        // so the planner loads it when it is created.
        return driver.file("weekplanner.csv", MealSlotTest.row(MealSlotTest.WEEK, 2, meal, 23, detail)).start();
    }

    private DetailActivity open() {
        // Clicks every view mapped to slot 2 that is attached to the window; mapped views not
        // attached are skipped.
        for (Map.Entry<TextView, Integer> e : driver.top(MainActivity.class).indexMapping.entrySet()) {
            if (e.getValue() == 2 && e.getKey().isAttachedToWindow()) e.getKey().performClick();
        }
        // settle starts the DetailActivity the click asked for, so top can return it.
        driver.settle();
        return driver.top(DetailActivity.class);
    }

    private String savedDetail() {
        for (String line : driver.read("weekplanner.csv").split("\n")) {
            // Column 0 is the week's epoch day, so the detail of slot 2 (cell 23) is at index 24;
            // the -1 limit keeps trailing empty cells so that index exists.
            if (line.startsWith(MealSlotTest.WEEK + ";")) return line.split(";", -1)[24];
        }
        // No row for this week gives an empty detail.
        return "";
    }

    private void addIngredient(String name, String amount, String unit) {
        // Sends a raw touch-down at (1, 1) to the add field instead of a click, then settles so
        // the entry fields it brings up can be found.
        long t = SystemClock.uptimeMillis();
        driver.find("add_ingredient_field").dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        driver.settle();
        // The amount goes into measure_input and the unit into quantity_edit; confirm_button adds
        // the row.
        driver.type("ingredient_autocomplete", name).type("measure_input", amount).type("quantity_edit", unit).click("confirm_button");
    }

    /** Serves page at http://127.0.0.1:PORT/ (any path). */
    private String serve(String page) throws Exception {
        byte[] body = page.getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port on the loopback address; the real port is read
        // back for the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context "/" matches every path, so callers may append any name such as "lasagne" or
        // "pie"; each request gets the same page with status 200 and its exact byte length.
        server.createContext("/", x -> {
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** In the browser the meal slot opened: goes to url and hands it back with "use this page". */
    private BrowserActivity browse(String url) {
        // action_button opens the browser; a confirmation with okText may come first and is
        // accepted only when it shows.
        driver.click("action_button");
        if (driver.findOrNull("okText") != null) driver.click("okText");
        BrowserActivity browser = driver.top(BrowserActivity.class);
        browser.webView.loadUrl(url);
        // Choosing USE_PAGE hands the loaded page back; settle returns to the meal slot and
        // delivers the browser's result.
        shadowOf(browser).clickMenuItem(BrowserActivity.USE_PAGE);
        driver.settle();
        return browser;
    }

    @Test
    public void localTablesShowTheCaloriesOfEachIngredient() {
        start("Pancakes", "", 1);
        open();
        addIngredient("Flour", "200", "g");
        addIngredient("Milk", "1", "l");
        String shown = driver.screen();
        // Each ingredient must show its name with the amount, then its calorie lines, in this
        // order as lines of the screen text.
        assertTrue(shown, shown.contains("Flour (200 g)\n103 cals/ounce\nkcal/ounce\n727 cals\n70\n"));
        assertTrue(shown, shown.contains("Milk (1 l)\n17 cals/ounce\n"));
    }

    /** Signs in as "me", linked with "partner". */
    private void partner() {
        // Stores the user id and the linked partner in the preferences, and writes the link with
        // status approved under connections/me/partner in the database.
        driver.prefs().edit().putString("uid", "me").putString("connectionList", "partner").commit();
        Map<String, Object> link = new java.util.HashMap<>();
        link.put("status", "approved");
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference().child("connections").child("me").child("partner").setValue(link);
    }

    @Test
    public void partnersSharedPhotoIsFetchedAndAVideoLinkIsAdded() throws Exception {
        partner();
        // The test expects the #PHOTO path /partner/Pictures/JPEG_1_.jpg given below to be fetched
        // from this file, which carries the partner prefix in its name.
        java.io.File shared = new java.io.File(driver.app.getFilesDir(), "stubs/storage/shared/partner/partner_JPEG_1_.jpg");
        shared.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shared)) {
            // PNG bytes under a .jpg name: an 8×8 bitmap gives a non-empty file that decodes as an
            // image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        start("Pancakes", "#PHOTO{/partner/Pictures/JPEG_1_.jpg}", 1);
        DetailActivity detail = open();
        // Waits up to five one-second steps for the preview toggle, which appears once the picture
        // is shown.
        for (int i = 0; i < 5 && !driver.screen().contains("Hide previews"); i++) driver.waitFor(1);
        assertTrue(driver.screen(), driver.screen().contains("Hide previews"));
        // downloadedFiles maps the detail's path to a local file path; a positive length shows the
        // bytes arrived.
        assertTrue(detail.downloadedFiles.toString(), new java.io.File(detail.downloadedFiles.get("/partner/Pictures/JPEG_1_.jpg")).length() > 0);

        // The attachment menu's video search: the chosen YouTube page is added as an extra video.
        driver.click("info_image");
        // The attachment menu shows in a popup window, so its ListView is searched from the
        // popup's content view, not the activity.
        android.widget.ListView menu = (android.widget.ListView) find(shadowOf(driver.app).getLatestPopupWindow().getContentView(), android.widget.ListView.class);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Items are matched by their MenuItem title; performItemClick passes the position as
            // both position and id.
            if ("Search YouTube".equals(String.valueOf(((android.view.MenuItem) menu.getAdapter().getItem(i)).getTitle()))) menu.performItemClick(null, i, i);
        }
        driver.settle();
        // The search URL is the meal name after "recipe", joined with +.
        assertEquals("https://www.youtube.com/results?search_query=recipe+Pancakes", driver.top(BrowserActivity.class).getIntent().getStringExtra("SITE"));
        BrowserActivity browser = driver.top(BrowserActivity.class);
        // Loads a watch page; its v parameter is the video id expected below.
        browser.webView.loadUrl("https://www.youtube.com/watch?v=abcdefghijk");
        shadowOf(browser).clickMenuItem(BrowserActivity.USE_PAGE);
        driver.settle();
        // The chosen video is stored among photoUrls as YOUTUBE followed by the id.
        assertTrue(detail.photoUrls.toString(), detail.photoUrls.contains("YOUTUBEabcdefghijk"));
        assertEquals(View.VISIBLE, driver.find("ypv13").getVisibility());
    }

    /**
     * Depth-first search that checks v before its children, in child order, and returns the first
     * view of type, or null when none matches.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Answers the chooser or picker the last tap started with file. */
    private void pick(DetailActivity detail, java.io.File file) {
        // Takes the last intent the app sent outside itself, so the tap before must have started
        // one; with none, remove throws. The result carries the file as a file: URI.
        shadowOf(detail).receiveResult(driver.started.remove(driver.started.size() - 1), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Three one-second waits give the app's handling of the picked file time to finish.
        for (int i = 0; i < 3; i++) driver.waitFor(1);
    }

    @Test
    public void attachmentsFromCameraAndFilesAreListedOpenedAndDeleted() throws Exception {
        start("Pancakes", "", 1);
        DetailActivity detail = open();
        // The first picture from the files shows at once; its cross removes it.
        java.io.File pdf = new java.io.File(driver.app.getCacheDir(), "recipe.pdf"), png = new java.io.File(driver.app.getCacheDir(), "dish.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        driver.click("Add picture");
        pick(detail, png);
        driver.click("cross_btn");
        assertEquals(0, detail.photoUrls.size());
        driver.click("add_or_edit_button");
        // Without the camera permission the first tap only requests it; the request shows up as a
        // started intent with the platform's REQUEST_PERMISSIONS action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", driver.started.remove(0).getAction());
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA);
        // With the permission granted, the same tap starts the capture.
        driver.click("add_or_edit_button");
        Intent capture = driver.started.remove(0);
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
        // The output extra must be a content URI from the app's file provider, not a plain file
        // path.
        assertEquals("com.pellato.weeklymealplanner.fileprovider", ((Uri) capture.getParcelableExtra("output")).getAuthority());
        // No camera runs here: the test writes the picture to capturedFilePath itself, then
        // reports RESULT_OK with no data, as a camera that wrote to the output URI does.
        try (FileOutputStream out = new FileOutputStream(detail.capturedFilePath)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(detail).receiveResult(capture, Activity.RESULT_OK, null);
        // Waits up to five seconds for the preview toggle showing the captured picture.
        for (int i = 0; i < 5 && !driver.screen().contains("Hide previews"); i++) driver.waitFor(1);
        assertTrue(driver.screen(), driver.screen().contains("Hide previews"));

        // Tapping the thumbnail opens the picture in another app through a file provider URI.
        driver.click("thumbnail");
        Intent view = driver.started.remove(0);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.pellato.weeklymealplanner.fileprovider", view.getData().getAuthority());

        // A picture and a PDF from the files: the picture is listed below the photo and deleted,
        // the PDF becomes the meal's attachment.
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        driver.click("Add picture");
        pick(detail, png);
        // The captured photo is still listed, so this second picture from the files makes two.
        assertEquals(2, detail.photoUrls.size());
        driver.click("cross_btn");
        assertEquals(1, detail.photoUrls.size());
        driver.click("Add PDF");
        pick(detail, pdf);
        // Saving asks for a scope; This meal only writes the detail to this slot, where
        // savedDetail reads it.
        driver.click("toolbar_save").click("This meal only");
        // The saved detail must start with a #PHOTO tag whose path ends in a PDF_...pdf name
        // containing no #, { or }; anything may follow.
        assertTrue(savedDetail(), savedDetail().matches("#PHOTO\\{[^#{}]*/PDF_[^#{}]*\\.pdf\\}.*"));
    }

    /** Restarts the app and pays from test code, as PremiumTest does (the purchase after a valid signature). */
    private void paid() throws Exception {
        // Registers the subscription as owned with a signature for the billing client to return;
        // the string is passed on as it is.
        BillingClient.setOwnedForTests("subs", OWNED, "c2lnbmF0dXJl");
        // start() opens a new planner on top; after the premium menu the planner must still be on
        // top, and its billing manager processes the same purchase.
        driver.start().menu("menu_premium").top(MainActivity.class).billingManager.processPurchase(new Purchase(OWNED, "c2lnbmF0dXJl"), 0);
        driver.settle();
        // hideAds true confirms the purchase was accepted before the test goes on.
        assertTrue(driver.prefs().getBoolean("hideAds", false));
    }

    @Test
    public void premiumScanOfAPictureRunsIntoTheUnavailableModelAndKeepsTheMeal() throws Exception {
        // No weekplanner.csv is written, so Monday's dinner opens empty; paid() does the start.
        driver.prefs().edit().putInt("first_day_of_week", 0).putInt("smart_shopping_list", 1).commit();
        paid();
        DetailActivity detail = open();
        java.io.File png = new java.io.File(driver.app.getCacheDir(), "recipe.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        driver.click("Add picture");
        pick(detail, png);
        // The picture is attached, while the ingredients and the meal name stay empty.
        assertEquals(1, detail.photoUrls.size());
        assertTrue(detail.ingredientEntries.isEmpty());
        assertEquals("", ((TextView) driver.find("meal_name_input")).getText().toString());
    }

    @Test
    public void pageChosenInTheBrowserBecomesTheMealsWebLink() throws Exception {
        // The preference named by R.string.imd picks the search site whose prefix appears in the
        // SITE extra checked below.
        driver.prefs().edit().putString(driver.app.getString(com.pellato.weeklymealplanner.R.string.imd), "allrecipes").commit();
        start("Lasagne", "", 1);
        open();
        // A path is appended to the served base URL; the server answers any path.
        String page = serve("<html><body>Lasagne</body></html>") + "lasagne";
        // Leaving the browser without choosing a page hands back no link: nothing changes.
        driver.click("action_button").click("okText").back();
        // Load shows as its own line only once a link is set.
        assertFalse(driver.screen().contains("Load\n"));
        BrowserActivity browser = browse(page);
        // The browser intent carries the site prefix and the meal name in separate extras; joined,
        // they form the search URL.
        assertEquals("https://www.allrecipes.com/search?q=Lasagne", browser.getIntent().getStringExtra("SITE") + browser.getIntent().getStringExtra("MEAL"));
        // Asserts the browser closed and the meal slot is on top again.
        driver.top(DetailActivity.class);
        assertTrue(driver.screen(), driver.screen().contains("Load\n"));
        driver.click("toolbar_save").click("This meal only");
        // The detail holds only the link tag wrapping the served URL.
        assertEquals("#LINK{" + page + "}", savedDetail());
    }

    @Test
    public void importFillsTheMealFromTheRecipePageOnlyForPremium() throws Exception {
        String page = serve(RECIPE_PAGE) + "pie";
        start("", "", 1);
        open();
        // Without premium the page is chosen but nothing is imported; three seconds give any
        // import time to show.
        browse(page);
        driver.waitFor(3);
        assertTrue(driver.screen(), driver.screen().contains("Tip: paste a recipe website link"));
        assertFalse(driver.screen().contains("flour (200 g)"));
        // Destroys every activity so paid() starts the app afresh.
        driver.close();

        paid();
        open();
        browse(page);
        // Waits up to ten one-second steps for the imported ingredients.
        for (int i = 0; i < 10 && !driver.screen().contains("flour (200 g)"); i++) driver.waitFor(1);
        String shown = driver.screen();
        // prepTime PT15M and cookTime PT1H show as 15 minutes and 1 hour, recipeYield 4 and the
        // HowToStep text each as their own line.
        assertTrue(shown, shown.contains("15 minutes\n1 hour\n") && shown.contains("\n4\n") && shown.contains("\nMix.\n"));
        // Each recipeIngredient is split into name and amount: "200 g flour" becomes "flour (200
        // g)" and "2 eggs" becomes "eggs (2)".
        assertTrue(shown, shown.contains("flour (200 g)\n") && shown.contains("eggs (2)\n"));
        // The recipe's name fills the empty meal name.
        assertEquals("Pie", ((TextView) driver.find("meal_name_input")).getText().toString());
    }

    @Test
    public void youTubeLinkPlaysInlineAndCanBeRemoved() throws Exception {
        start("Lasagne", "", 1);
        DetailActivity detail = open();
        browse("https://www.youtube.com/watch?v=abcdefghijk");
        // The video id is the value of the URL's v parameter.
        assertEquals("abcdefghijk", detail.videoId);
        assertEquals(View.VISIBLE, driver.find("youtube_player_view").getVisibility());
        assertTrue(driver.screen(), driver.screen().contains("Hide video"));
        driver.click("close_video_button");
        // findOrNull skips invisible views, so null means the player is removed or hidden.
        assertEquals(null, driver.findOrNull("youtube_player_view"));
        // Removing the video also clears the current attachment.
        assertEquals(null, detail.currentAttachment);
    }

    @Test
    public void tickedIngredientsGoToTheShoppingListAndToThePartner() {
        partner();
        // The detail starts with empty braces, then each ingredient in quotes ending in ###,
        // joined by !&!.
        start("Lasagne", "{}\"Flour (200 g)###\"!&!\"Eggs (2)###\"!&!\"Milk (1 l)###\"", 1);
        open();
        driver.menu("action_shopping");
        assertTrue(driver.screen(), driver.screen().contains("Add ingredients to your shopping list?"));
        // The checkbox is found through the parent of the ingredient's text, in the same row.
        View milk = driver.find("Milk (1 l)");
        ((CheckBox) ((View) milk.getParent()).findViewById(com.pellato.weeklymealplanner.R.id.checkbox)).setChecked(false);
        driver.click("button_list_ok");
        String list = driver.read("shoppingList.csv");
        // Each shoppingList.csv line holds the name, an empty field, then the amount; the unticked
        // Milk is missing.
        assertTrue(list, list.contains("Flour;;200 g;") && list.contains("Eggs;;2;") && !list.contains("Milk"));
        String sent = driver.read("stubs/database.json");
        // (?s) lets . cross newlines; the message sits under the partner, keyed by a generated id,
        // and holds ShoppingItems+ with the list lines, the SHOPPINGLISTMODIF type and the sender
        // me.
        assertTrue(sent, sent.matches("(?s).*\"partner\":\\{\"[^\"]+\":\\{\"message\":\"ShoppingItems\\+[^\"]*Flour;;200 g;[^\"]*\",.*\"type\":\"SHOPPINGLISTMODIF\",\"user_from\":\"me\".*"));
    }

    @Test
    public void cookingModeOpensWithThisMealsRecipe() {
        // The file begins with a newline; the key is lasagne while the meal is Lasagne, and
        // #newline# separates the steps, becoming a line break in the instructions extra.
        driver.file("recipe_instructions.csv", "\nlasagne;1. Step: boil#newline#2. Step: bake\n");
        start("Lasagne", MealSlotTest.LASAGNE, 1);
        open();
        driver.click("cooking_button");
        Intent cooking = driver.top(CookingActivity.class).getIntent();
        assertEquals("1. Step: boil\n2. Step: bake", cooking.getStringExtra("instructions"));
        // The two ingredients of LASAGNE, Flour and Milk, are passed along.
        assertEquals(2, cooking.getStringArrayListExtra("ingredients").size());
    }

    @Test
    public void removeAdsPromoShowsOnAnAddedIngredientUntilItIsAnswered() {
        // smart_shopping_list 0 lets the promo show.
        start("Pancakes", "", 0);
        open();
        addIngredient("Flour", "200", "g");
        assertTrue(driver.screen(), driver.screen().contains("Remove ads\nSupport the app and use it without ads"));
        // Cancel answers the promo and stores -1; both -1 and the 1 other tests use keep it away,
        // so the second ingredient shows none.
        driver.click("Cancel");
        assertFalse(driver.screen().contains("Remove ads"));
        assertEquals(-1, driver.prefs().getInt("smart_shopping_list", 0));
        addIngredient("Milk", "1", "l");
        assertFalse(driver.screen().contains("Remove ads"));
    }
}
