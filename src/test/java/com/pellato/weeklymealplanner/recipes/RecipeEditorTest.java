/*
 * Exercises the recipe editor end to end. It creates and edits recipes, imports one from a local
 * web page, attaches a photo and a video, plans a recipe into the week, hands ingredients to the
 * shopping list and fridge, prints a recipe and checks the free-tier limit. Each test seeds CSV
 * files or preferences through the shared driver before starting the app. It then drives the UI by
 * view id or visible text and checks both the screen and the files the app wrote. The helpers open
 * the Recipes tab with one stored recipe, add ingredients through the sheet, fetch a recipe's
 * stored line, open the in-app browser and plan the open recipe on a date and slot.
 */
package com.pellato.weeklymealplanner.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.Spinner;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.browser.BrowserActivity;
import com.pellato.weeklymealplanner.harness.AppDriver;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The recipe editor (RecipeDetailActivity), opened from the planner's Recipes tab. */
@RunWith(RobolectricTestRunner.class)
public class RecipeEditorTest {
    /**
     * Every helper and test in this class works through this one driver, which starts past
     * onboarding.
     */
    private final AppDriver d = new AppDriver().onboarded();

    /** Starts the app with one stored recipe and opens the Recipes tab. */
    private AppDriver recipes() {
        // Each seeded CSV begins with an empty line before its data. The stored recipe's line
        // holds a portions tag and then two ingredients, separated by ":::".
        return d.file("recipes.csv", "\nlentil soup;#PORTIONS{2}:::lentils (200 g):::onion (1)")
                .file("recipe_instructions.csv", "\nlentil soup;Boil the lentils.")
                .start().waitFor(4).click("Recipes");
    }

    private RecipeDetailActivity editor() {
        return d.top(RecipeDetailActivity.class);
    }

    /** The ingredient sheet opens on a touch of its field; name, amount and unit are typed into it. */
    private void addIngredient(String name, String amount, String unit) {
        // The ingredient field opens its sheet on a touch rather than a click, so a synthetic
        // ACTION_DOWN at (0, 0) is dispatched. settle then lets the sheet appear before any
        // typing.
        long now = SystemClock.uptimeMillis();
        d.find("recipe_ingredient_input").dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        d.settle();
        // The sheet's fields with ids calories, mealName and mealAmount receive the name, the
        // amount and the unit, in that order.
        d.type("calories", name).type("mealName", amount).type("mealAmount", unit).click("save");
    }

    private String recipeLine(String name) {
        // Matching on the name plus ";" keeps a recipe such as "tomato" from matching the line of
        // "tomato soup". Only the first match is returned, or null when none exists.
        for (String line : d.read("recipes.csv").split("\n")) if (line.startsWith(name + ";")) return line;
        return null;
    }

    @Test
    public void createsRecipeThenEditsItAfterReopening() {
        recipes().click("Add recipe");
        // Saving with no name is refused with a message, and the editor stays open.
        d.click("Save");
        assertTrue(d.screen().contains("Please enter a name for the recipe"));
        // A single press on the portions plus button yields PORTIONS{1} in the stored line, as
        // checked below.
        d.type("recipe_name", "tomato soup").type("recipe_prep_time", "10 min").click("recipe_portions_plus");
        d.type("recipe_tag_input", "Soup").click("recipe_tag_add");
        addIngredient("tomatoes", "500", "g");
        addIngredient("onion", "1", "");
        d.type("recipe_instructions", "1. Chop\n2. Simmer\n3. Blend").click("Save");
        // asked once: saving then offers the ingredients for the shopping list
        assertTrue(d.screen().contains("When you save a recipe, offer its ingredients for your shopping list?"));
        // OK answers the one-time question and yes accepts the offer. The ingredient then lands in
        // shoppingList.csv as "tomatoes;;500 g;", with amount and unit joined by a space.
        d.click("OK").click("yes").waitFor(1);
        assertTrue(d.read("shoppingList.csv").contains("tomatoes;;500 g;"));
        d.top(RecipesActivity.class);
        assertTrue(d.screen().contains("tomato soup"));
        String line = recipeLine("tomato soup");
        // Each ingredient is stored as "name (amount unit)". The onion has an empty unit, so it
        // gives just "onion (1)".
        assertTrue(line, line.contains("#PREPTIME{10 min}#PORTIONS{1}") && line.contains("tomatoes (500 g)") && line.contains("onion (1)"));
        assertTrue(d.read("recipe_instructions.csv").contains("tomato soup;1. Chop"));
        // The tag typed in the editor ends up as the recipe's category mapping.
        assertTrue(d.read("catMapping.csv").contains("tomato soup;Soup"));

        d.click("tomato soup");
        assertTrue(d.screen().contains("tomatoes (500 g)"));
        d.click("ivAdd");
        // This time only the shopping-list offer follows Save, and "no" declines it.
        d.type("recipe_instructions", "1. Chop\n2. Simmer\n3. Blend well").click("Save").click("no").waitFor(1);
        d.click("tomato soup");
        assertTrue(d.screen().contains("3. Blend well"));
        // After this second save the stored line no longer contains "tomatoes", although the
        // changed instructions were kept.
        assertFalse(recipeLine("tomato soup").contains("tomatoes"));
    }

    /** In the in-app browser opened from the editor's YouTube panel, the user goes to url and takes the page. */
    private void takePageFromBrowser(String url) {
        // The YouTube panel opens BrowserActivity. The URL is loaded straight into its WebView,
        // and the USE_PAGE menu item hands the page back to the editor once settle has run.
        d.click("Search YouTube").click("Browse YouTube");
        BrowserActivity browser = d.top(BrowserActivity.class);
        ((WebView) d.find("webView1")).loadUrl(url);
        shadowOf(browser).clickMenuItem(BrowserActivity.USE_PAGE);
        d.settle();
    }

    @Test
    public void importsRecipeFromPageServedHere() throws Exception {
        // Port 0 lets the system pick a free port, which is read back with getAddress().getPort()
        // when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The page embeds a Recipe as JSON-LD. Its prepTime is an ISO 8601 duration: PT1H30M is
        // one hour and thirty minutes, shown later as "1 hour 30 minutes".
        byte[] page = ("<html><script type=\"application/ld+json\">{\"@type\": \"Recipe\", \"name\": \"Pancakes\","
                + " \"prepTime\": \"PT1H30M\", \"recipeIngredient\": [\"200 g flour\", \"2 eggs\"], \"recipeInstructions\": \"Mix and fry.\"}</script></html>")
                .getBytes(StandardCharsets.UTF_8);
        // Every path gets the same page. The length is sent in the headers before the body is
        // written, and close ends the exchange.
        server.createContext("/", x -> {
            x.sendResponseHeaders(200, page.length);
            x.getResponseBody().write(page);
            x.close();
        });
        server.start();
        try {
            recipes().click("Add recipe");
            takePageFromBrowser("http://127.0.0.1:" + server.getAddress().getPort() + "/pancakes");
            // The import fills the ingredient rows after the menu click. This polls up to 20
            // times, waiting one second each time, until at least one row exists.
            for (int i = 0; i < 20 && editor().ingredientRows.isEmpty(); i++) d.waitFor(1);
        } finally {
            // Stopping in finally releases the port even when the wait or the import throws.
            server.stop(0);
        }
        String screen = d.screen();
        assertTrue(screen, screen.contains("Pancakes") && screen.contains("flour") && screen.contains("eggs") && screen.contains("Mix and fry."));
        assertEquals("1 hour 30 minutes", editor().prepTimeText.getText().toString());
        // Cancel declines the shopping-list question. The saved line then records the source page
        // under a LINK tag.
        d.click("Save").click("Cancel").waitFor(1);
        assertTrue(recipeLine("Pancakes").contains("#LINK{http://127.0.0.1:"));
    }

    @Test
    public void photoUploadedOpenedAndVideoKept() throws Exception {
        // With uid "me", the upload goes to stubs/storage/shared/me, under the photo's file name
        // prefixed with "me_".
        d.prefs().edit().putString("uid", "me").commit();
        File png = new File(d.app.getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8×8 PNG is written into the app's files, so that the picker result below has a
            // real image to point at.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        recipes().click("Add recipe").type("recipe_name", "omelette").click("Add a photo");
        // The most recently started intent is the picker request, which must be an
        // ACTION_GET_CONTENT.
        Intent pick = d.started.get(d.started.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Robolectric delivers the file's URI back to the editor as an OK result for that request.
        shadowOf(editor()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        File shared = new File(d.app.getFilesDir(), "stubs/storage/shared/me");
        // This polls up to 20 times until the shared folder exists and holds at least one file.
        for (int i = 0; i < 20 && !(shared.isDirectory() && shared.list().length > 0); i++) d.waitFor(1);
        String photo = editor().photoPath;
        assertTrue(new File(shared, "me_" + new File(photo).getName()).exists());
        d.click("recipe_photo");
        Intent open = d.started.get(d.started.size() - 1);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("image/*", open.getType());

        takePageFromBrowser("https://www.youtube.com/watch?v=abcdefghijk");
        d.click("Save").waitFor(1);
        // The photo tag holds "YOUTUBE" with the video id (the v parameter of the watch URL), then
        // '#', then the local photo path. Taking a video therefore keeps the photo.
        assertTrue(recipeLine("omelette"), recipeLine("omelette").contains("#PHOTO{YOUTUBEabcdefghijk#" + photo + "}"));
    }

    /** Plans the open recipe on one day, in slot 0 breakfast, 1 lunch or 2 dinner. */
    private void planOn(LocalDate day, int slot) {
        d.click("Plan").click("plan_date");
        MaterialCalendarView calendar = (MaterialCalendarView) d.find("calendarView");
        // Any date already selected is cleared first, so only the target day is submitted.
        calendar.clearSelection();
        calendar.setDateSelected(CalendarDay.from(day), true);
        d.click("button_save_time");
        // reopened, the calendar marks the planned day (a lone today stays unmarked)
        d.click("plan_date");
        // After reopening, a plan for today shows no selection at all, while any other day shows
        // exactly that one date selected.
        assertEquals(day.equals(LocalDate.now()) ? new ArrayList<>() : Arrays.asList(CalendarDay.from(day)),
                ((MaterialCalendarView) d.find("calendarView")).getSelectedDates());
        d.click("button_save_time");
        ((Spinner) d.find("plan_slot")).setSelection(slot);
        d.click("plan_save");
    }

    @Test
    public void plansRecipeOnWednesdayDinnerAndPlannerShowsIt() {
        // first_day_of_week 0 starts weeks on Monday, which matches the row key computed below.
        d.prefs().edit().putInt("first_day_of_week", 0).commit();
        recipes().click("lentil soup");
        planOn(LocalDate.now().with(DayOfWeek.WEDNESDAY), 2);
        assertTrue(d.screen().contains("The recipe was added to your meal plan"));
        d.back().click("Planner");
        // Wednesday dinner is slot 2 * 3 + 2 of the week, which starts on Monday
        String week = LocalDate.now().with(DayOfWeek.MONDAY).toEpochDay() + ";";
        String row = null;
        // If several rows match, the last one wins.
        for (String line : d.read("weekplanner.csv").split("\n")) if (line.startsWith(week)) row = line;
        // Field 0 is the key, and each day has three slots after it. Wednesday is day 2 and dinner
        // is slot 2, so 2×3+2 = 8, and adding one for the key gives field 9. The -1 limit keeps
        // trailing empty fields, so index 9 exists even in a sparse row.
        assertEquals("lentil soup", row.split(";", -1)[9]);
        d.top(MainActivity.class);
        String screen = d.screen();
        assertTrue(screen, screen.contains("Dinner\nlentil soup"));
    }

    /** The dinner that weekplanner.csv holds on Wednesday of the week starting on monday. */
    private String wednesdayDinner(LocalDate monday) {
        // This uses the same column 9 as above, and returns null when the week has no row.
        for (String line : d.read("weekplanner.csv").split("\n")) if (line.startsWith(monday.toEpochDay() + ";")) return line.split(";", -1)[9];
        return null;
    }

    @Test
    public void plansTheSameSlotOfTwoWeeksInEachWeek() {
        d.prefs().edit().putInt("first_day_of_week", 0).commit();
        recipes().click("lentil soup").click("Plan").click("plan_date");
        LocalDate wednesday = LocalDate.now().with(DayOfWeek.WEDNESDAY);
        MaterialCalendarView calendar = (MaterialCalendarView) d.find("calendarView");
        calendar.clearSelection();
        calendar.setDateSelected(CalendarDay.from(wednesday), true);
        // The two dates fall in different weeks, so each is written to the row keyed by its own
        // week's Monday.
        calendar.setDateSelected(CalendarDay.from(wednesday.plusWeeks(1)), true);
        d.click("button_save_time");
        ((Spinner) d.find("plan_slot")).setSelection(2);
        d.click("plan_save").back().click("Planner");
        assertEquals("lentil soup", wednesdayDinner(wednesday.with(DayOfWeek.MONDAY)));
        assertEquals("lentil soup", wednesdayDinner(wednesday.plusWeeks(1).with(DayOfWeek.MONDAY)));
    }

    @Test
    public void aPlanThatBreaksARuleIsSavedOnConfirm() {
        d.prefs().edit().putInt("first_day_of_week", 0).commit();
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        String[] row = new String[43];
        // Filling with "" keeps "null" out of the joined row. Field 0 is the Monday key, and field
        // 2 is slot 1 of day 0, which is Monday lunch.
        Arrays.fill(row, "");
        row[0] = String.valueOf(monday.toEpochDay());
        row[2] = "lentil soup";
        d.file("weekplanner.csv", String.join(";", row) + "\n")
                .file("mealRules.csv", "\n0;0;0;0;2;1;lentil soup;Have lentil soup no more than 1 times a week;");
        recipes().click("lentil soup");
        planOn(monday.plusDays(2), 2);
        assertTrue(d.screen(), d.screen().contains("Check your meal plan"));
        // Confirm saves the plan despite the warning.
        d.click("Confirm").back().click("Planner");
        assertEquals("lentil soup", wednesdayDinner(monday));
    }

    @Test
    public void ingredientsToShoppingListAndOffTheFridge() {
        // The fridge holds 500 g of lentils, against 200 g in the recipe.
        d.file("fridgeItems.csv", "lentils;500 g\n");
        recipes().click("lentil soup").click("Shopping list");
        assertTrue(d.screen().contains("Add ingredients to your shopping list?"));
        // what the fridge holds starts unticked
        d.click("Yes");
        String list = d.read("shoppingList.csv");
        // Yes keeps the default ticks. The lentils from the fridge are unticked, so only the onion
        // is added.
        assertTrue(list, list.contains("onion;;1;") && !list.contains("lentils"));
        // planned with the shopping list offer on, what the fridge holds is taken off it (the onion is already listed)
        d.prefs().edit().putInt("smart_shopping_list", 1).commit();
        planOn(LocalDate.now(), 1);
        // The lentils are listed with the recipe's amount, ending their own line.
        assertTrue(d.screen(), d.screen().contains("lentils (200 g)\n"));
        d.click("saveBtn");
        // saveBtn takes the recipe's 200 g off the fridge's 500 g, which leaves 300 g.
        assertEquals("lentils;300 g", d.read("fridgeItems.csv").trim());
    }

    @Test
    public void cooksAndPrintsTheRecipe() throws Exception {
        recipes().click("lentil soup").click("Print");
        // printView is private, so reflection is used to reach the WebView that the print page is
        // loaded into.
        Field field = RecipeDetailActivity.class.getDeclaredField("printView");
        field.setAccessible(true);
        WebView page = (WebView) field.get(editor());
        // The data of the last loadDataWithBaseURL call is the generated print HTML.
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h1>lentil soup</h1>") && html.contains("<li>lentils (200 g)</li>") && html.contains("Boil the lentils."));
        // onPageFinished is invoked directly to start printing, and the result is detected through
        // log entries tagged PrintManager.
        shadowOf(page).getWebViewClient().onPageFinished(page, null);
        assertTrue(ShadowLog.getLogsForTag("PrintManager").toString(), !ShadowLog.getLogsForTag("PrintManager").isEmpty());
        d.click("Cook");
        d.top(CookingActivity.class);
        assertTrue(d.screen().contains("lentils (200 g)"));
    }

    // ---------------------------------------------------------------- rules of the editor

    @Test
    public void reopenedRowKeepsItsStoredCaloriesAndNote() {
        // One ingredient entry has four '#'-separated parts: the ingredient, the calories per 100
        // g, the total calories and a note.
        d.file("recipes.csv", "\nbean stew;beans (200 g)#120 cals/100 g#240 cals#soak overnight");
        d.start().waitFor(4).click("Recipes").click("bean stew");
        String screen = d.screen();
        assertTrue(screen, screen.contains("240 cals") && screen.contains("soak overnight"));
        d.click("Save").click("Cancel").waitFor(1);
        // Saving without changes writes all four parts back in the same order.
        assertTrue(recipeLine("bean stew"), recipeLine("bean stew").contains("beans (200 g)#120 cals/100 g#240 cals#soak overnight"));
    }

    @Test
    public void freeLimitStopsSavingAnIdeaAsANewRecipe() {
        // The release preference is set so the free recipe limit applies to this run.
        d.prefs().edit().putInt("release", 368).commit();
        // Five recipes, a to e, exist only in the instructions file, which is enough to reach the
        // limit of 5.
        d.file("recipe_instructions.csv", "\na;x\nb;x\nc;x\nd;x\ne;x");
        d.start().waitFor(4).click("Recipes").click("Recipe ideas").waitFor(2).click("Pancakes").waitFor(2);
        d.click("Save");
        assertTrue(d.screen(), d.screen().contains("You have reached the limit of 5 recipes"));
        d.top(RecipeDetailActivity.class);
    }
}
