/*
 * Tests the recipe list: listing, search, filtering by name and category, sorting, recipe ideas,
 * the row header, rename and delete, navigation and the free-tier limit. openRecipes seeds two
 * recipes with categories and suggestions before starting the app. Results are read from the
 * activity's database rows, not from the screen, so their order can be compared exactly. Searches
 * and idea loading run as AsyncTasks, so the helpers idle until the relevant task has finished.
 * Partner tests write an approved connection to Firebase, then read back the messages sent to
 * partner1.
 */
package com.pellato.weeklymealplanner.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;
import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.harness.AppDriver;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The recipe list (RecipesActivity), reached from the planner's Recipes tab. */
@RunWith(RobolectricTestRunner.class)
public class RecipesListTest {
    private final AppDriver d = new AppDriver().onboarded();

    /** Stores two recipes (plus extra recipes.csv lines), starts the app and opens the Recipes tab. */
    private AppDriver openRecipes(String moreRecipes) {
        // In catMapping.csv a recipe can hold several categories separated by '#'. Extra recipe
        // lines are appended after the two fixed ones.
        d.file("recipes.csv", "\npasta carbonara;200 g spaghetti:::2 eggs\nlentil soup;1 onion" + moreRecipes)
                .file("catMapping.csv", "\npasta carbonara;Pasta#Quick\nlentil soup;Soup")
                .file("suggesties.csv", "\npasta carbonara\nlentil soup")
                .file("categories.csv", "\nPasta\nSoup\nQuick")
                // the bundled catalogue is read 3 s after the start
                .start().waitFor(4).click("Recipes");
        return d;
    }

    private RecipesActivity list() {
        return d.top(RecipesActivity.class);
    }

    private List<String> titles() {
        List<String> t = new ArrayList<>();
        // Column 0 of each row in the list's data is the recipe title.
        for (String[] row : list().database.rows) t.add(row[0]);
        return t;
    }

    private static void until(BooleanSupplier done) {
        // This idles up to 120 times and stops early once the condition holds. It never fails by
        // itself, so the assertion that follows catches a condition that never came true.
        for (int i = 0; i < 120 && !done.getAsBoolean(); i++) AppDriver.idle();
    }

    /** Types into the name (editTextText7) or category (editTextText8) field; the list refreshes a second later. */
    private void search(String field, String text) {
        d.type(field, text);
        // The filter task has to finish first, and waitFor(0) then runs whatever it posted.
        until(() -> list().mealAdapter.getStatus() == AsyncTask.Status.FINISHED);
        d.waitFor(0);
    }

    private void showIdeas() {
        d.click("Recipe ideas");
        // The ideas are only ready when the loaded flag is set and the load task has finished.
        until(() -> list().loaded && list().loadTask.getStatus() == AsyncTask.Status.FINISHED);
        d.waitFor(0);
    }

    /** Signed in as "me", linked with "partner1". */
    private void partnerSetUp() {
        d.prefs().edit().putString("uid", "me").commit();
        // With the link approved, changes to recipes send messages to partner1.
        FirebaseDatabase.getInstance().getReference("connections/me/partner1").setValue(Map.of("status", "approved"));
    }

    private String partnerMessages() {
        // String.valueOf turns a missing value into "null", so a contains check fails instead of
        // throwing.
        return String.valueOf(FirebaseDatabase.getInstance().getReference("messages/partner1").get().getResult().getValue());
    }

    @Test
    public void listsStoredAndBundledRecipesAndSearches() {
        openRecipes("");
        assertEquals(List.of("pasta carbonara", "lentil soup"), titles());
        // The name search ignores case, so "CARB" finds "pasta carbonara".
        search("editTextText7", "CARB");
        assertEquals(List.of("pasta carbonara"), titles());
        search("editTextText7", "");
        assertEquals(List.of("pasta carbonara", "lentil soup"), titles());
        search("editTextText8", "soup");
        assertEquals(List.of("lentil soup"), titles());
        search("editTextText8", "");
        showIdeas();
        // the bundled catalogue (res/raw) and the built-in English set
        assertTrue(titles().toString(), titles().contains("Pancakes") && titles().contains("shakshuka"));
        // an idea opens with its times and one ingredient a row
        String recipe = d.click("Pancakes").screen();
        // The two times take separate lines, and each ingredient takes a row of its own.
        assertTrue(recipe, recipe.contains("10 minutes\n20 minutes") && recipe.contains("250 g flour\nkcal/ounce\n500 ml milk"));
    }

    @Test
    public void opensRecipeAndTakesBackItsRename() {
        partnerSetUp();
        openRecipes("");
        d.click("pasta carbonara");
        d.top(RecipeDetailActivity.class);
        // the editor's one-time shopping list question (RecipeDetailActivity.saveData) is declined
        d.type("recipe_name", "pasta alla carbonara").click("Save").click("Cancel").waitFor(1);
        assertTrue(titles().contains("pasta alla carbonara"));
        assertFalse(titles().contains("pasta carbonara"));
        assertTrue(d.read("recipes.csv").contains("pasta alla carbonara;"));
        assertFalse(d.read("recipes.csv").contains("pasta carbonara;"));
        // The rename sends partner1 both a recipe message and a category-mapping message.
        assertTrue(partnerMessages().contains("Recipe+"));
        assertTrue(partnerMessages().contains("CatMap+"));
    }

    @Test
    public void addsRecipeInTheEditor() {
        openRecipes("");
        d.click("Add recipe");
        d.top(RecipeDetailActivity.class);
        d.type("recipe_name", "tomato salad").type("recipe_instructions", "Slice and mix.").click("Save").waitFor(1);
        assertTrue(titles().contains("tomato salad"));
    }

    @Test
    public void deletesFromRowMenuAfterConfirm() {
        partnerSetUp();
        openRecipes("");
        // The first menu button belongs to the first row, pasta carbonara.
        d.click("menu_button");
        assertTrue(d.screen().contains("Delete this recipe?"));
        d.click("Delete");
        assertEquals(List.of("lentil soup"), titles());
        assertFalse(d.read("recipes.csv").contains("pasta carbonara"));
        assertFalse(d.read("catMapping.csv").contains("pasta carbonara"));
        // The delete message carries the name of the deleted recipe.
        assertTrue(partnerMessages().contains("RecipeDelete+pasta carbonara"));
    }

    @Test
    public void bottomNavigationAndResultToPlanner() {
        d.start().waitFor(4);
        MainActivity planner = d.top(MainActivity.class);
        d.click("Recipes");
        d.click("Shopping list");
        d.top(ShoppingList.class);
        d.back();
        // Coming back from the shopping list, the list shows its own tab, page_41, as selected.
        assertEquals(R.id.page_41, list().bottomNav.getSelectedItemId());
        d.click("Planner");
        // the recipes screen finished with its result: the same planner, not a restarted one
        assertSame(planner, d.top());
    }

    // ---------------------------------------------------------------- rules of the list

    @Test
    public void filtersMatchAnyCategoryTokenWholeAndNamePartsIgnoringCase() {
        d.file("recipe_instructions.csv", "\nomelette;Beat the eggs.");
        openRecipes("");
        // a recipe with only instructions is listed too
        assertTrue(titles().contains("omelette"));
        // Category search matches any whole '#'-separated token, ignoring case. "QUICK" matches
        // Pasta#Quick, while the partial "Past" matches nothing.
        search("editTextText8", "QUICK");
        assertEquals(List.of("pasta carbonara"), titles());
        search("editTextText8", "Past");
        assertEquals(List.of(), titles());
        search("editTextText8", "");
        // Name search matches a part of the name: "let" occurs in "omelette" but not in "lentil
        // soup".
        search("editTextText7", "let");
        assertEquals(List.of("omelette"), titles());
    }

    @Test
    public void sortCyclesAsListedThenAToZThenZToA() {
        openRecipes("\nzucchini pie;2 zucchini");
        List<String> listed = titles();
        d.click("Sort");
        // The first press sorts A to Z, the second Z to A, and the third restores the order as
        // listed.
        assertEquals(List.of("lentil soup", "pasta carbonara", "zucchini pie"), titles());
        d.click("Sort");
        assertEquals(List.of("zucchini pie", "pasta carbonara", "lentil soup"), titles());
        d.click("Sort");
        assertEquals(listed, titles());
    }

    @Test
    public void rowHeaderGivesTotalTimeAndThumbnail() throws Exception {
        File photo = new File(d.app.getFilesDir(), "soup.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // PREPTIME 10 min plus COOKTIME 20 min gives "30 min" in header column 3, and the PHOTO
        // path goes to column 4.
        openRecipes("\nbean soup;#PREPTIME{10 min}#COOKTIME{20 min}#PHOTO{" + photo.getPath() + "}:::beans");
        String[] row = list().database.rows.get(titles().indexOf("bean soup"));
        assertEquals("30 min", row[3]);
        assertEquals(photo.getPath(), row[4]);
        // Filtering down to a single row puts bean soup on screen, so find returns its thumbnail.
        search("editTextText7", "bean");
        ImageView thumbnail = (ImageView) d.find("thumbnail_view");
        // The thumbnail's drawable is set later, so the loop waits for it.
        until(() -> thumbnail.getDrawable() != null);
        assertNotNull(thumbnail.getDrawable());
    }

    @Test
    public void freeLimitCountsDistinctRecipesAndPremiumPassesIt() {
        d.prefs().edit().putInt("release", 368).commit();
        // four with ingredients, one with instructions only (pasta carbonara has both): five recipes
        d.file("recipe_instructions.csv", "\npasta carbonara;Boil.\nomelette;Beat the eggs.");
        // Pasta carbonara, lentil soup, chili and curry have ingredients, and omelette has only
        // instructions. Pasta carbonara appears in both files but counts once, which makes five
        // recipes.
        openRecipes("\nchili;beans\ncurry;rice");
        d.click("Add recipe");
        assertTrue(d.screen().contains("You have reached the limit of 5 recipes"));
        d.click("okButton");
        // With hideAds set, the same button opens the editor despite the limit.
        d.prefs().edit().putBoolean("hideAds", true).commit();
        d.click("Add recipe");
        d.top(RecipeDetailActivity.class);
    }
}
