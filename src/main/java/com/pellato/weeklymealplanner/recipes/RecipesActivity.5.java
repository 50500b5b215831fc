package com.pellato.weeklymealplanner.recipes;

import app.callbacks.CallbackAdapter;
import app.callbacks.IngredientLines;
import app.compat2.ThemedActivity;
import app.util.MathUtils;
import app.util.Memorizer;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.widget.AutoCompleteTextView;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Activity behind the recipe list. RecipeLoadTask fills the recipe data in the background and then
 * asks this activity to refresh the list.
 */
public class RecipesActivity extends ThemedActivity {

    /**
     * Holds the task that loads the recipes. The task keeps only a weak reference back to this
     * activity.
     */
    public RecipeLoadTask loadTask;
    /**
     * RecipeLoadTask sets this to true in onPostExecute, just before the first refreshList call
     * that runs after loading.
     */
    public boolean loaded = false;
    public boolean loaded2 = false;
    /**
     * onPostExecute reads the text of this field without a null check, so it must be set before
     * the load task can finish.
     */
    public AutoCompleteTextView searchField;
    /**
     * Read without a null check in onPostExecute, like searchField, so it must be set before the
     * load task finishes.
     */
    public AutoCompleteTextView filterField;

    public ColorStateList colorStateList;
    public final ArrayList<String> recipeNames = new ArrayList<String>();
    /**
     * onPostExecute sets this to true only while its own refreshList call runs, so code that reads
     * it can tell that refresh apart from other refreshes.
     */
    public boolean updating = false;
    public Map<String, List<String>> ingredientsByRecipe;
    public Map<String, String> recipeNames2;

    /**
     * Loads the built-in recipe set off the main thread, then refreshes the owning activity. The
     * class is static, so it holds no hidden reference to an outer instance. The weak reference is
     * the only link to the activity.
     */
    public final static class RecipeLoadTask extends AsyncTask<String, Integer, String> {

        /**
         * A weak reference keeps a pending task from holding a destroyed activity in memory. Each
         * get() may return null once the activity has been collected.
         */
        public final WeakReference<RecipesActivity> activityRef;

        /**
         * Runs on the AsyncTask worker thread. The params are never read. Every map and list
         * filled here is read on the main thread, and AsyncTask runs onPostExecute only after this
         * method returns.
         */
        @Override
        protected String doInBackground(final String... params) {
            // All category, tag and recipe data is written in this one call, before onPostExecute
            // can run.
            loadRecipes2();

            // onPostExecute never reads its argument, so the empty string carries no meaning.
            return "";
        }

        /**
         * Runs on the main thread once loadRecipes2 has returned.
         */
        @Override
        public final void onPostExecute(final String s) {
            // Fetched once here, unlike loadRecipes2, so every step below works on the same
            // activity instance.
            final RecipesActivity activity = activityRef.get();

            // The reference is cleared once the activity is collected. A finishing activity is
            // skipped as well, so the list is never refreshed on a screen that is being torn down.
            if (activity == null || activity.isFinishing()) {
                return;
            }

            // Set before refreshList, so the refresh already sees the load as finished.
            activity.loaded = true;
            // The updating flag is raised and lowered around this single refreshList call. Keep
            // both assignments next to the call when moving it.
            activity.updating = true;

            // Passes the current search and filter text, so the list that appears after loading
            // reflects whatever the user has typed so far.
            activity.refreshList(activity.searchField.getText().toString(), activity.filterField.getText().toString());

            activity.updating = false;
        }

        /**
         * Stores the activity only as a weak reference. Nothing else about the activity is
         * captured.
         */
        public RecipeLoadTask(RecipesActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        // Each recipe: category, name, instructions, ingredient lines and photo entry.
        public final void loadRecipes2() {
            // Both locals are overwritten at the start of every recipe block below, so nothing
            // from one recipe carries over into the next. Every block dereferences
            // activityRef.get() directly, so the activity must stay reachable until this method
            // returns. The title ids run from 2131823715 to 2131823762, skipping 2131823725,
            // 2131823736, 2131823747 and 2131823758. Each block's instruction id is its title id
            // plus 287. For example, 2131823715 plus 287 gives 2131824002. The skipped title ids
            // map to 2131824012, 2131824023, 2131824034 and 2131824045, which are absent too.
            ArrayList<String> ingredients;
            StringBuilder builder;

            //Shakshuka
            getSuggestedCategories(activityRef.get()).put(activityRef.get().getString(2131823715).replace(System.lineSeparator(), " ").trim().toLowerCase(Locale.ROOT), activityRef.get().getString(2131821044));

            // Two key forms are used in this block. The category entry above builds its key
            // inline: the platform line separator becomes a space, then the result is trimmed and
            // lower-cased under Locale.ROOT. On Android the separator is "\n", so " Big\nPie "
            // becomes "big pie". Locale.ROOT keeps the lower-casing independent of the device
            // language. Every other block, and the recipe key at the end of this one, uses
            // normalizeText instead. Lookups between the two maps line up only while both forms
            // give the same string. The tag collection holds the raw resource title, not a
            // normalized one. The contains check keeps a title from being added a second time when
            // it is already present.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823715))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823715));
            }

            // getSuggestedInstructions must return a HashMap at runtime, or this cast throws
            // ClassCastException. The instruction text is resource 2131824002, which is the title
            // id 2131823715 plus 287.
            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823715), " ", Locale.ROOT), activityRef.get().getString(2131824002));
            // Each recipe starts from an empty builder. Reusing the previous one would prepend
            // that recipe's ingredient text.
            builder = new StringBuilder();
            // Every addLine result is assigned back to builder, and the next call builds on it.
            // Each suffix is the quantity in parentheses followed by the "###" terminator.
            builder = IngredientLines.addLine(activityRef.get(), 2131822395, builder, " (1 tbs)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821990, builder, " (2 chopped)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822113, builder, " (1 finely chopped )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822484, builder, " (1 clove)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822173, builder, " (Chopped)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821980, builder, " (800g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821918, builder, " (1 tbs)###", ingredients);
            // The last two ingredients are written in one statement. An eighth addLine call
            // appends egg-sized item 2131822017 with " (4)###". A ninth item is then appended
            // inline as the string resource plus " (Spinkling)###", in the same " (quantity)###"
            // form the addLine suffixes carry. The finished builder text is added to ingredients
            // as one entry. Shakshuka makes eight addLine calls plus one inline entry.
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131822017, builder, " (4)###", ingredients).append(activityRef.get().getString(2131822200)).append(" (Spinkling)###").toString());
            // Runs after the ingredient entry is added, so withPhoto sees the complete list. Its
            // result replaces ingredients, so the list stored below is the one withPhoto returns.
            // The photo name is the recipe heading with its spaces removed, plus ".jpg".
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Shakshuka.jpg}", ingredients);
            // The recipe map is keyed by the normalized title. A later put with an equal key
            // replaces this list.
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823715), " ", Locale.ROOT), ingredients);

            //Smoked Haddock Kedgeree
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823716), " ", Locale.ROOT), activityRef.get().getString(2131821039));

            // Title 2131823716 pairs with instructions 2131824003. The category resource
            // 2131821039 is used by this block only.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823716))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823716));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823716), " ", Locale.ROOT), activityRef.get().getString(2131824003));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131821929, builder, " (50g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822461, builder, " (1 chopped)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821959, builder, " (3 Pods)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822151, builder, " (1/4 tsp)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822022, builder, " (1 small)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821928, builder, " (Sprigs of fresh)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822166, builder, " (450g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822105, builder, " (1 Litre)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822340, builder, " (750g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822017, builder, " (3)###", ingredients);
            // Eleven addLine calls plus one inline entry. 2131822636 is added through the eleventh
            // addLine call, and 2131821939 follows inline with " (1 chopped)###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131822636, builder, " (3 tblsp chopped)###", ingredients).append(activityRef.get().getString(2131821939)).append(" (1 chopped)###").toString());
            // The file name is the heading with spaces removed, which gives
            // "SmokedHaddockKedgeree.jpg".
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*SmokedHaddockKedgeree.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823716), " ", Locale.ROOT), ingredients);

            //Stamppot
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823717), " ", Locale.ROOT), activityRef.get().getString(2131821041));

            // Title 2131823717 pairs with instructions 2131824004. Category 2131821041 is shared
            // with the Skillet, Toad, Tourtiere, Tonkatsu, Vietnamese and Wontons blocks.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823717))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823717));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823717), " ", Locale.ROOT), activityRef.get().getString(2131824004));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822614, builder, " (1.5kg)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821928, builder, " (2 leaves)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821933, builder, " (2)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821929, builder, " (3 tbs)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822168, builder, " (750g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822642, builder, " (2)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821995, builder, " (500ml)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821988, builder, " (Grated)###", ingredients);
            // Nine addLine calls plus one inline entry. Both of the last two quantities are "
            // (Pinch)###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131822051, builder, " (Pinch)###", ingredients).append(activityRef.get().getString(2131821932)).append(" (Pinch)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Stamppot.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823717), " ", Locale.ROOT), ingredients);

            //Snert (Dutch Split Pea Soup)
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823718), " ", Locale.ROOT), activityRef.get().getString(2131821036));

            // Title 2131823718 pairs with instructions 2131824005. Category 2131821036 appears in
            // no other block.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823718))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823718));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823718), " ", Locale.ROOT), activityRef.get().getString(2131824005));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822217, builder, " (2L)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822231, builder, " (300g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821992, builder, " (100g )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822122, builder, " (1)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822638, builder, " (2)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822595, builder, " (2)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822614, builder, " (1 large)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822461, builder, " (1 small)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822639, builder, " (1 small)###", ingredients);
            // Ten addLine calls plus one inline entry. Resource 2131822642 is the inline item
            // here, while it was an addLine item in the Stamppot block.
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131821958, builder, " (1 cup )###", ingredients).append(activityRef.get().getString(2131822642)).append(" (1 pound)###").toString());
            // The parentheses of the heading stay in the file name:
            // "Snert(DutchSplitPeaSoup).jpg".
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Snert(DutchSplitPeaSoup).jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823718), " ", Locale.ROOT), ingredients);

            //Spaghetti alla Carbonara
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823719), " ", Locale.ROOT), activityRef.get().getString(2131821042));

            // Title 2131823719 pairs with instructions 2131824006. Category 2131821042 is shared
            // with the Venetian Duck Ragu block.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823719))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823719));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823719), " ", Locale.ROOT), activityRef.get().getString(2131824006));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822456, builder, " (320g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822439, builder, " (6)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822051, builder, " (As required)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821934, builder, " (150g)###", ingredients);
            // Five addLine calls plus one inline entry. The inline quantity is " (As
            // required)###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131822553, builder, " (50g)###", ingredients).append(activityRef.get().getString(2131822178)).append(" (As required)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*SpaghettiallaCarbonara.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823719), " ", Locale.ROOT), ingredients);

            //Soy-Glazed Meatloaves with Wasabi Mashed Potatoes & Roasted Carrots
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823720), " ", Locale.ROOT), activityRef.get().getString(2131821043));

            // Title 2131823720 pairs with instructions 2131824007. Category 2131821043 is shared
            // with the Croatian Goulash and Vegetable Shepherd's Pie blocks.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823720))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823720));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823720), " ", Locale.ROOT), activityRef.get().getString(2131824007));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822614, builder, " (5)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822595, builder, " (12 ounces)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822429, builder, " (1)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822484, builder, " (2 cloves)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821991, builder, " (1 Slice)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822008, builder, " (1)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821969, builder, " (2)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821998, builder, " (1)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821971, builder, " (1 tsp )###", ingredients);
            // Ten addLine calls plus one inline entry. The last two items, 2131822073 and
            // 2131821929, are the same pair the next block ends with.
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131822073, builder, " (2 tsp)###", ingredients).append(activityRef.get().getString(2131821929)).append(" (2 tbsp)###").toString());
            // The photo name keeps the hyphen and the "&" of the heading.
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Soy-GlazedMeatloaveswithWasabiMashedPotatoes&RoastedCarrots.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823720), " ", Locale.ROOT), ingredients);

            //Skillet Apple Pork Chops with Roasted Sweet Potatoes & Zucchini
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823721), " ", Locale.ROOT), activityRef.get().getString(2131821041));

            // Title 2131823721 pairs with instructions 2131824008, under category 2131821041.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823721))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823721));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823721), " ", Locale.ROOT), activityRef.get().getString(2131824008));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822614, builder, " (2)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822554, builder, " (1)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822484, builder, " (2 cloves)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821939, builder, " (1)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821992, builder, " (2)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822555, builder, " (1)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822105, builder, " (1)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821971, builder, " (1 tbsp)###", ingredients);
            // Nine addLine calls plus one inline entry. The quantity " (1 1/2 tsp )" keeps its
            // inner space before ")###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131822073, builder, " (1 1/2 tsp )###", ingredients).append(activityRef.get().getString(2131821929)).append(" (2 tbsp)###").toString());
            // The photo name keeps the "&" of the heading.
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*SkilletApplePorkChopswithRoastedSweetPotatoes&Zucchini.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823721), " ", Locale.ROOT), ingredients);

            //Strawberry Rhubarb Pie
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823722), " ", Locale.ROOT), activityRef.get().getString(2131821031));

            // Title 2131823722 pairs with instructions 2131824009. Category 2131821031 is shared
            // with Serimuka kuih, Treacle Tart, Tarte Tatin, Timbits, Tunisian Orange Cake, White
            // chocolate creme brulee and Walnut Roll.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823722))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823722));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823722), " ", Locale.ROOT), activityRef.get().getString(2131824009));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822029, builder, " (350g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822051, builder, " (1 tsp )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822073, builder, " (2 tbs)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821929, builder, " (1 cup )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822217, builder, " (1/2 cup )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822556, builder, " (450g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822257, builder, " (450g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821970, builder, " (3 tbs)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822073, builder, " (150g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821973, builder, " (1/4 tsp)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821941, builder, " (1 tsp )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822062, builder, " (2 tbs)###", ingredients);
            // Thirteen addLine calls plus one inline entry. Resource 2131822073 appears three
            // times in this recipe. It goes through addLine with " (2 tbs)###" and again with "
            // (150g)###", then inline with " (Spinkling)###". Each use writes its own quantity, in
            // this order.
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131821995, builder, " (2 tbs)###", ingredients).append(activityRef.get().getString(2131822073)).append(" (Spinkling)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*StrawberryRhubarbPie.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823722), " ", Locale.ROOT), ingredients);

            //Stuffed Lamb Tomatoes
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823723), " ", Locale.ROOT), activityRef.get().getString(2131821033));

            // Title 2131823723 pairs with instructions 2131824010. Category 2131821033 is shared
            // with the Tunisian Lamb Soup block.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823723))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823723));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823723), " ", Locale.ROOT), activityRef.get().getString(2131824010));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822473, builder, " (4 large)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822073, builder, " (Pinch)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822395, builder, " (4 tbs)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822461, builder, " (1 chopped)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822128, builder, " (2 finely chopped)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822348, builder, " (200g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821973, builder, " (1 tbs)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821957, builder, " (2 tbs chopped)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821996, builder, " (50g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822105, builder, " (100ml)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822240, builder, " (4 tbs)###", ingredients);
            // Twelve addLine calls plus one inline entry. The inline item 2131821944 ends with "
            // (1 tbs)###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131822286, builder, " (2 tbs)###", ingredients).append(activityRef.get().getString(2131821944)).append(" (1 tbs)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*StuffedLambTomatoes.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823723), " ", Locale.ROOT), ingredients);

            //Sledz w Oleju (Polish Herrings)
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823724), " ", Locale.ROOT), activityRef.get().getString(2131821038));

            // Title 2131823724 pairs with instructions 2131824011. Category 2131821038 is shared
            // with the Empanadas, Sushi, Tuna Nicoise, Three Fish Pie and Tuna and Egg Briks
            // blocks.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823724))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823724));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823724), " ", Locale.ROOT), activityRef.get().getString(2131824011));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822557, builder, " (8)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822461, builder, " (1 sliced)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822395, builder, " (1/2 cup )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821968, builder, " (1 tsp )###", ingredients);
            // Five addLine calls plus one inline entry, which makes this one of the shortest
            // ingredient lists.
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131821932, builder, " (1 tsp )###", ingredients).append(activityRef.get().getString(2131821928)).append(" (1)###").toString());
            // The parentheses of the heading stay in the file name:
            // "SledzwOleju(PolishHerrings).jpg".
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*SledzwOleju(PolishHerrings).jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823724), " ", Locale.ROOT), ingredients);

            //Shawarma
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823726), " ", Locale.ROOT), activityRef.get().getString(2131821040));

            // The title ids jump from 2131823724 to 2131823726. The instruction ids jump from
            // 2131824011 to 2131824013 in step, keeping the offset of 287. Category 2131821040 is
            // shared with the Teriyaki, Tandoori and Thai Green Curry blocks.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823726))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823726));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823726), " ", Locale.ROOT), activityRef.get().getString(2131824013));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822095, builder, " (1 kg)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822173, builder, " (1 tbs)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822162, builder, " (1 tbs)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821959, builder, " (1 tbs)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822140, builder, " (1 tsp )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822009, builder, " (2 tsp)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821941, builder, " (2 tbs)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822395, builder, " (3 tbs)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822298, builder, " (1 cup )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822128, builder, " (1)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822162, builder, " (1 tsp )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821941, builder, " (Splash)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822116, builder, " (Sliced)###", ingredients);
            // Fourteen addLine calls plus one inline entry. Resource 2131822162 is added twice, at
            // " (1 tbs)###" and later at " (1 tsp )###". Resource 2131821941 is also added twice,
            // at " (2 tbs)###" and at " (Splash)###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131821965, builder, " (Sliced)###", ingredients).append(activityRef.get().getString(2131822232)).append(" (6)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Shawarma.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823726), " ", Locale.ROOT), ingredients);

            //Spring onion and prawn empanadas
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823727), " ", Locale.ROOT), activityRef.get().getString(2131821038));

            // Title 2131823727 pairs with instructions 2131824014, under category 2131821038.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823727))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823727));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823727), " ", Locale.ROOT), activityRef.get().getString(2131824014));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822019, builder, " (1  bunch)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822395, builder, " (Dash)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822113, builder, " (1 finely sliced)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822484, builder, " (1 clove)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822238, builder, " (350g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822200, builder, " (75g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821929, builder, " (15g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822632, builder, " (250g)###", ingredients);
            // Nine addLine calls plus one inline entry. The inline item 2131822005 carries " (1/2
            // tsp)###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131821974, builder, " (1 Seperated)###", ingredients).append(activityRef.get().getString(2131822005)).append(" (1/2 tsp)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Springonionandprawnempanadas.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823727), " ", Locale.ROOT), ingredients);

            //Serimuka kuih
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823728), " ", Locale.ROOT), activityRef.get().getString(2131821031));

            // Title 2131823728 pairs with instructions 2131824015, under category 2131821031.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823728))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823728));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823728), " ", Locale.ROOT), activityRef.get().getString(2131824015));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131821996, builder, " (400g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822206, builder, " (150ml)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822217, builder, " (100ml)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822051, builder, " (1 tsp )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821936, builder, " (5 tbs)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822029, builder, " (3 tbs)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822017, builder, " (3)###", ingredients);
            // Eight addLine calls plus one inline entry. Resource 2131822073 is the inline item,
            // with " (140g)###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131822024, builder, " (200ml)###", ingredients).append(activityRef.get().getString(2131822073)).append(" (140g)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Serimukakuih.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823728), " ", Locale.ROOT), ingredients);

            //Sushi
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823729), " ", Locale.ROOT), activityRef.get().getString(2131821038));

            // Title 2131823729 pairs with instructions 2131824016, under category 2131821038.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823729))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823729));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823729), " ", Locale.ROOT), activityRef.get().getString(2131824016));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822313, builder, " (300ml )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822558, builder, " (100ml)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821918, builder, " (2 tbs)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822004, builder, " (3 tbs)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822558, builder, " (1 tbs)###", ingredients);
            // Six addLine calls plus one inline entry. Resource 2131822558 is passed twice, first
            // with " (100ml)###" and then with " (1 tbs)###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131821969, builder, " (1 tbs)###", ingredients).append(activityRef.get().getString(2131821997)).append(" (1)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Sushi.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823729), " ", Locale.ROOT), ingredients);

            //Teriyaki Chicken Casserole
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823730), " ", Locale.ROOT), activityRef.get().getString(2131821040));

            // Title 2131823730 pairs with instructions 2131824017, under category 2131821040.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823730))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823730));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823730), " ", Locale.ROOT), activityRef.get().getString(2131824017));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822336, builder, " (3/4 cup)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822449, builder, " (1/2 cup)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822559, builder, " (1/4 cup)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822560, builder, " (1/2 teaspoon)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822562, builder, " (1/2 teaspoon)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822563, builder, " (4 Tablespoons)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822033, builder, " (2)###", ingredients);
            // Eight addLine calls plus one inline entry. The quantity holds its own parentheses,
            // so the text between " (" and ")###" is "1 (12 oz.)".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131822564, builder, " (1 (12 oz.))###", ingredients).append(activityRef.get().getString(2131822565)).append(" (3 cups)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*TeriyakiChickenCasserole.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823730), " ", Locale.ROOT), ingredients);

            //Tandoori chicken
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823731), " ", Locale.ROOT), activityRef.get().getString(2131821040));

            // Title 2131823731 pairs with instructions 2131824018, under category 2131821040.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823731))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823731));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823731), " ", Locale.ROOT), activityRef.get().getString(2131824018));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822566, builder, " (2 Juice)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822320, builder, " (4 tsp)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822567, builder, " (2 finely chopped)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822568, builder, " (16 skinnless)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822077, builder, " (For brushing)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822382, builder, " (300ml )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822356, builder, " (large piece)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822569, builder, " (4)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822338, builder, " (\u00be tsp)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822570, builder, " (\u00be tsp)###", ingredients);
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131822571, builder, " (\u00bd tsp)###", ingredients).append(activityRef.get().getString(2131822573)).append(" (\u00bc tsp)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Tandoorichicken.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823731), " ", Locale.ROOT), ingredients);

            //Thai Green Curry
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823732), " ", Locale.ROOT), activityRef.get().getString(2131821040));

            // Title 2131823732 pairs with instructions 2131824019, under category 2131821040.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823732))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823732));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823732), " ", Locale.ROOT), activityRef.get().getString(2131824019));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822574, builder, " (225g new)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822575, builder, " (100g )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822617, builder, " (1 tbsp)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822058, builder, " (1 clove)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822576, builder, " (4 tsp )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822387, builder, " (400ml)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822577, builder, " (2 tsp)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822073, builder, " (1 tsp)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821964, builder, " (450g boneless)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822390, builder, " (2 fresh kaffir leaves)###", ingredients);
            // Eleven addLine calls plus one inline entry. The inline item 2131821996 carries "
            // (Boiled)###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131822327, builder, " (handfull)###", ingredients).append(activityRef.get().getString(2131821996)).append(" (Boiled)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*ThaiGreenCurry.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823732), " ", Locale.ROOT), ingredients);

            //Toad in the Hole
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823733), " ", Locale.ROOT), activityRef.get().getString(2131821041));

            // Title 2131823733 pairs with instructions 2131824020, under category 2131821041.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823733))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823733));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823733), " ", Locale.ROOT), activityRef.get().getString(2131824020));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822578, builder, " (8)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822077, builder, " (3 tbsp)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822228, builder, " (100g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822339, builder, " (2 medium)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822579, builder, " (1 tbsp grated)###", ingredients);
            // Six addLine calls plus one inline entry. The inline item 2131822580 carries "
            // (200g)###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131822317, builder, " (225ml)###", ingredients).append(activityRef.get().getString(2131822580)).append(" (200g)###").toString());
            // Unlike the other photo names, this one is in camel case: "ToadInTheHole.jpg". The
            // asset must be named with exactly this casing.
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*ToadInTheHole.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823733), " ", Locale.ROOT), ingredients);

            //Turkey Meatloaf
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823734), " ", Locale.ROOT), activityRef.get().getString(2131821034));

            // Title 2131823734 pairs with instructions 2131824021. Category 2131821034 is shared
            // with the Three-cheese souffles block.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823734))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823734));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823734), " ", Locale.ROOT), activityRef.get().getString(2131824021));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822395, builder, " (1 tblsp )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822461, builder, " (1 large)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822484, builder, " (1 clove peeled crushed)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822018, builder, " (2 tblsp )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821957, builder, " (3 tsp)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822581, builder, " (500g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822017, builder, " (1 large)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821989, builder, " (85g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821993, builder, " (2 tblsp )###", ingredients);
            // Ten addLine calls plus one inline entry. The inline item 2131822636 carries " (2
            // tblsp )###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131822210, builder, " (800g)###", ingredients).append(activityRef.get().getString(2131822636)).append(" (2 tblsp )###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*TurkeyMeatloaf.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823734), " ", Locale.ROOT), ingredients);

            //Tuna Nicoise
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823735), " ", Locale.ROOT), activityRef.get().getString(2131821038));

            // Title 2131823735 pairs with instructions 2131824022, under category 2131821038.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823735))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823735));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823735), " ", Locale.ROOT), activityRef.get().getString(2131824022));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822614, builder, " (450g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822395, builder, " (2 tblsp )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822017, builder, " (4)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822146, builder, " (1 tbls)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822582, builder, " (2 tblsp )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822344, builder, " (50g)###", ingredients);
            // The quantity here is the one-half sign alone.
            builder = IngredientLines.addLine(activityRef.get(), 2131821990, builder, " (\u00bd)###", ingredients);
            // Eight addLine calls plus one inline entry. The inline item 2131822585 carries "
            // (400g)###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131822453, builder, " (100g )###", ingredients).append(activityRef.get().getString(2131822585)).append(" (400g)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*TunaNicoise.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823735), " ", Locale.ROOT), ingredients);

            //Tahini Lentils
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823737), " ", Locale.ROOT), activityRef.get().getString(2131821044));

            // The title ids jump from 2131823735 to 2131823737. The instruction ids jump from
            // 2131824022 to 2131824024, keeping the offset of 287. Category 2131821044 is shared
            // with the Shakshuka, Tamiya, Vegetarian Casserole, Vegetarian Chilli and Yaki Udon
            // blocks.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823737))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823737));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823737), " ", Locale.ROOT), activityRef.get().getString(2131824024));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822586, builder, " (50g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821939, builder, " (zest and juice of 1)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822395, builder, " (2 tblsp )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821990, builder, " (1 chopped)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822484, builder, " (1 clove peeled crushed)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822227, builder, " (1 thinly sliced)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821931, builder, " (200g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822207, builder, " (1 sliced)###", ingredients);
            // Nine addLine calls plus one inline entry. The inline item 2131822177 carries " (250g
            // pack)###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131822168, builder, " (100g shredded)###", ingredients).append(activityRef.get().getString(2131822177)).append(" (250g pack)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*TahiniLentils.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823737), " ", Locale.ROOT), ingredients);

            //Three Fish Pie
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823738), " ", Locale.ROOT), activityRef.get().getString(2131821038));

            // Title 2131823738 pairs with instructions 2131824025, under category 2131821038.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823738))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823738));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823738), " ", Locale.ROOT), activityRef.get().getString(2131824025));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822614, builder, " (1kg)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821929, builder, " (Knob)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821995, builder, " (Dash)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822241, builder, " (50g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821929, builder, " (75g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822639, builder, " (2 sliced)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822632, builder, " (75g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822148, builder, " (150ml)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821995, builder, " (568ml)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822636, builder, " (2 tbs chopped)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821981, builder, " (250g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822260, builder, " (250g)###", ingredients);
            // Thirteen addLine calls plus one inline entry. Resource 2131821929 is added twice, at
            // " (Knob)###" and at " (75g)###". Resource 2131821995 is also added twice, at "
            // (Dash)###" and at " (568ml)###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131822340, builder, " (250g)###", ingredients).append(activityRef.get().getString(2131822017)).append(" (6)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*ThreeFishPie.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823738), " ", Locale.ROOT), ingredients);

            //Treacle Tart
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823739), " ", Locale.ROOT), activityRef.get().getString(2131821031));

            // Title 2131823739 pairs with instructions 2131824026, under category 2131821031.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823739))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823739));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823739), " ", Locale.ROOT), activityRef.get().getString(2131824026));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822632, builder, " (250g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821929, builder, " (135g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822464, builder, " (400g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821989, builder, " (150g)###", ingredients);
            // Five addLine calls plus one inline entry. The inline item 2131822017 carries " (1
            // beaten)###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131821985, builder, " (Zest of 2)###", ingredients).append(activityRef.get().getString(2131822017)).append(" (1 beaten)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*TreacleTart.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823739), " ", Locale.ROOT), ingredients);

            //Tarte Tatin
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823740), " ", Locale.ROOT), activityRef.get().getString(2131821031));

            // Title 2131823740 pairs with instructions 2131824027, under category 2131821031.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823740))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823740));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823740), " ", Locale.ROOT), activityRef.get().getString(2131824027));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822428, builder, " (300g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822632, builder, " (Dusting)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821940, builder, " (6)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821918, builder, " (100g )###", ingredients);
            // Five addLine calls plus one inline entry. The inline item 2131822634 carries " (to
            // serve)###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131821929, builder, " (85g)###", ingredients).append(activityRef.get().getString(2131822634)).append(" (to serve)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*TarteTatin.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823740), " ", Locale.ROOT), ingredients);

            //Three-cheese souffles
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823741), " ", Locale.ROOT), activityRef.get().getString(2131821034));

            // Title 2131823741 pairs with instructions 2131824028, under category 2131821034.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823741))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823741));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823741), " ", Locale.ROOT), activityRef.get().getString(2131824028));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131821929, builder, " (50g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822249, builder, " (25g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821995, builder, " (300ml )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822572, builder, " (2)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822632, builder, " (5 tbs)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822384, builder, " (\u00bd tsp)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822140, builder, " (Pod of)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822241, builder, " (140g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822017, builder, " (3)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822587, builder, " (8 slices)###", ingredients);
            // Eleven addLine calls plus one inline entry. The inline item 2131822453 carries " (to
            // serve)###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131821942, builder, " (150ml)###", ingredients).append(activityRef.get().getString(2131822453)).append(" (to serve)###").toString());
            // The photo name keeps the hyphen: "Three-cheesesouffles.jpg".
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Three-cheesesouffles.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823741), " ", Locale.ROOT), ingredients);

            //Tourtiere
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823742), " ", Locale.ROOT), activityRef.get().getString(2131821041));

            // Title 2131823742 pairs with instructions 2131824029, under category 2131821041.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823742))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823742));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823742), " ", Locale.ROOT), activityRef.get().getString(2131824029));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822614, builder, " (1 medium)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822344, builder, " (1 tsp )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822205, builder, " (500g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822461, builder, " (1 finely chopped )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822128, builder, " (1 finely chopped )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821973, builder, " (\u00bc tsp)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821968, builder, " (\u00bc tsp)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821988, builder, " (\u00bc tsp)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822640, builder, " (100ml)###", ingredients);
            // Ten addLine calls plus one inline entry. Three consecutive items use the one-quarter
            // sign as their quantity.
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131822161, builder, " (400g)###", ingredients).append(activityRef.get().getString(2131821974)).append(" (To Glaze)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Tourtiere.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823742), " ", Locale.ROOT), ingredients);

            //Timbits
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823743), " ", Locale.ROOT), activityRef.get().getString(2131821031));

            // Title 2131823743 pairs with instructions 2131824030, under category 2131821031.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823743))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823743));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823743), " ", Locale.ROOT), activityRef.get().getString(2131824030));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822029, builder, " (2 cups )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822073, builder, " (1/3 cup)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822040, builder, " (3 tsp)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822051, builder, " (\u00bd tsp)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821974, builder, " (1 beaten)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821995, builder, " (\u00be cup)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822006, builder, " (3 tbs)###", ingredients);
            // Eight addLine calls plus one inline entry. Resource 2131822006 goes through addLine
            // twice in a row, first with " (3 tbs)###" and then with " (for frying)###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131822006, builder, " (for frying)###", ingredients).append(activityRef.get().getString(2131821952)).append(" (garnish)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Timbits.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823743), " ", Locale.ROOT), ingredients);

            //Tunisian Orange Cake
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823744), " ", Locale.ROOT), activityRef.get().getString(2131821031));

            // Title 2131823744 pairs with instructions 2131824031, under category 2131821031.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823744))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823744));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823744), " ", Locale.ROOT), activityRef.get().getString(2131824031));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822180, builder, " (1 large)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821918, builder, " (300g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822395, builder, " (75 ml )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822029, builder, " (280g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822040, builder, " (1 tbs)###", ingredients);
            // Six addLine calls plus one inline entry. The inline item 2131821923 carries " (2
            // tsp)###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131822017, builder, " (4 large)###", ingredients).append(activityRef.get().getString(2131821923)).append(" (2 tsp)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*TunisianOrangeCake.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823744), " ", Locale.ROOT), ingredients);

            //Tunisian Lamb Soup
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823745), " ", Locale.ROOT), activityRef.get().getString(2131821033));

            // Title 2131823745 pairs with instructions 2131824032, under category 2131821033.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823745))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823745));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823745), " ", Locale.ROOT), activityRef.get().getString(2131824032));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822400, builder, " (500g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822484, builder, " (2 cloves minced)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822461, builder, " (1)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822453, builder, " (300g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821957, builder, " (3 tbs)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822162, builder, " (1 tbs)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822105, builder, " (1 Litre)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822129, builder, " (3 tsp)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822131, builder, " (400g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821941, builder, " (1/2 )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822272, builder, " (150g)###", ingredients);
            // Twelve addLine calls plus one inline entry. The recipe ends with the same two "
            // (Pinch)###" items as the Stamppot block.
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131822051, builder, " (Pinch)###", ingredients).append(activityRef.get().getString(2131821932)).append(" (Pinch)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*TunisianLambSoup.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823745), " ", Locale.ROOT), ingredients);

            //Tuna and Egg Briks
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823746), " ", Locale.ROOT), activityRef.get().getString(2131821038));

            // Title 2131823746 pairs with instructions 2131824033, under category 2131821038.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823746))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823746));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823746), " ", Locale.ROOT), activityRef.get().getString(2131824033));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822395, builder, " (2 tbs)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822019, builder, " (8)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822453, builder, " (200g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822025, builder, " (4)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822585, builder, " (1 can )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822017, builder, " (2)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821994, builder, " (Dash)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822473, builder, " (4 Chopped)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821997, builder, " (1/4 )###", ingredients);
            // Ten addLine calls plus one inline entry. The inline item 2131822219 carries " (4
            // tbs)###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131821941, builder, " (1 tbs)###", ingredients).append(activityRef.get().getString(2131822219)).append(" (4 tbs)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*TunaandEggBriks.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823746), " ", Locale.ROOT), ingredients);

            //Tamiya
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823748), " ", Locale.ROOT), activityRef.get().getString(2131821044));

            // The title ids jump from 2131823746 to 2131823748. The instruction ids jump from
            // 2131824033 to 2131824035, keeping the offset of 287. The category is 2131821044.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823748))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823748));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823748), " ", Locale.ROOT), activityRef.get().getString(2131824035));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822259, builder, " (3 cups )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822019, builder, " (6)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822128, builder, " (4)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822636, builder, " (1/4 cup)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822162, builder, " (2 tsp)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822040, builder, " (1 tsp )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822140, builder, " (1/2 tsp)###", ingredients);
            // Eight addLine calls plus one inline entry. The inline item 2131821971 carries " (As
            // required)###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131822029, builder, " (Spinkling)###", ingredients).append(activityRef.get().getString(2131821971)).append(" (As required)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Tamiya.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823748), " ", Locale.ROOT), ingredients);

            //Tonkatsu pork
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823749), " ", Locale.ROOT), activityRef.get().getString(2131821041));

            // Title 2131823749 pairs with instructions 2131824036, under category 2131821041.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823749))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823749));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823749), " ", Locale.ROOT), activityRef.get().getString(2131824036));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822203, builder, " (4)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822029, builder, " (100g )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822017, builder, " (2 Beaten )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821989, builder, " (100g )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821971, builder, " (Fry)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822629, builder, " (2 tbs)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822018, builder, " (2 tbs)###", ingredients);
            // Eight addLine calls plus one inline entry. The inline item 2131821918 carries " (2
            // tblsp )###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131821979, builder, " (1 tbs)###", ingredients).append(activityRef.get().getString(2131821918)).append(" (2 tblsp )###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Tonkatsupork.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823749), " ", Locale.ROOT), ingredients);

            //Traditional Croatian Goulash
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823750), " ", Locale.ROOT), activityRef.get().getString(2131821043));

            // Title 2131823750 pairs with instructions 2131824037, under category 2131821043.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823750))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823750));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823750), " ", Locale.ROOT), activityRef.get().getString(2131824037));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822615, builder, " (500g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822618, builder, " (2 chopped)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822595, builder, " (2 chopped)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822484, builder, " (2 cloves)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821928, builder, " (2)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821927, builder, " (200ml)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822217, builder, " (2 Litres)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822606, builder, " (3 tbs)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822051, builder, " (1tbsp)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821932, builder, " (1/2 tsp)###", ingredients);
            // Eleven addLine calls plus one inline entry. The inline item 2131821971 carries " (2
            // tbs)###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131822009, builder, " (1/2 tsp)###", ingredients).append(activityRef.get().getString(2131821971)).append(" (2 tbs)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*TraditionalCroatianGoulash.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823750), " ", Locale.ROOT), ingredients);

            //Vegan Lasagna
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823751), " ", Locale.ROOT), activityRef.get().getString(2131821037));

            // Title 2131823751 pairs with instructions 2131824038. Category 2131821037 is shared
            // with the Vegan Chocolate Cake block only.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823751))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823751));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823751), " ", Locale.ROOT), activityRef.get().getString(2131824038));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822588, builder, " (1 cups)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822333, builder, " (1)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822057, builder, " (1)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822589, builder, " (1 small)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822367, builder, " (sprinking)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822590, builder, " (150g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822591, builder, " (10)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822592, builder, " (35g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822593, builder, " (4 tablespoons)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822594, builder, " (300ml)###", ingredients);
            // Eleven addLine calls plus one inline entry. The inline item 2131822597 carries " (1
            // teaspoon)###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131822596, builder, " (1.5 teaspoons)###", ingredients).append(activityRef.get().getString(2131822597)).append(" (1 teaspoon)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*VeganLasagna.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823751), " ", Locale.ROOT), ingredients);

            //Vegan Chocolate Cake
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823752), " ", Locale.ROOT), activityRef.get().getString(2131821037));

            // Title 2131823752 pairs with instructions 2131824039, under category 2131821037.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823752))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823752));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823752), " ", Locale.ROOT), activityRef.get().getString(2131824039));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822598, builder, " (1 1/4 cup)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822599, builder, " (1/2 cup)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822600, builder, " (1/3 cup raw)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822601, builder, " (1 tsp)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822602, builder, " (2)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822603, builder, " (1/2 cup)###", ingredients);
            // Seven addLine calls plus one inline entry. The inline item 2131822449 carries " (1/2
            // cup boiling)###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131822604, builder, " (1 tsp)###", ingredients).append(activityRef.get().getString(2131822449)).append(" (1/2 cup boiling)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*VeganChocolateCake.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823752), " ", Locale.ROOT), ingredients);

            //Vietnamese Grilled Pork (bun-thit-nuong)
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823753), " ", Locale.ROOT), activityRef.get().getString(2131821041));

            // Title 2131823753 pairs with instructions 2131824040, under category 2131821041.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823753))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823753));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823753), " ", Locale.ROOT), activityRef.get().getString(2131824040));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131821992, builder, " (1.5 pounds sliced)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822605, builder, " (1 package thin)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822607, builder, " (4-6)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822106, builder, " (3 tablespoons minced)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822484, builder, " (1.5 tablespoons minced garlic)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822073, builder, " (\u00bc cup)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822415, builder, " (1 tablespoon)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822099, builder, " (\u00bd tablespoon thick)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821932, builder, " (\u00bd tablespoon)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822395, builder, " (3 tablespoons)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821997, builder, " (Sliced)###", ingredients);
            // Twelve addLine calls plus one inline entry. The inline item 2131822343 carries "
            // (Crushed)###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131821944, builder, " (Leaves)###", ingredients).append(activityRef.get().getString(2131822343)).append(" (Crushed)###").toString());
            // The photo name keeps the parentheses and hyphens of the heading:
            // "VietnameseGrilledPork(bun-thit-nuong).jpg".
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*VietnameseGrilledPork(bun-thit-nuong).jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823753), " ", Locale.ROOT), ingredients);

            //Venetian Duck Ragu
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823754), " ", Locale.ROOT), activityRef.get().getString(2131821042));

            // Title 2131823754 pairs with instructions 2131824041, under category 2131821042.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823754))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823754));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823754), " ", Locale.ROOT), activityRef.get().getString(2131824041));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822395, builder, " (1 tbls)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822220, builder, " (4)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822618, builder, " (2 finely chopped)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822484, builder, " (2 cloves minced)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821973, builder, " (2 tsp ground)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822632, builder, " (2 tsp)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821927, builder, " (250ml)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822120, builder, " (800g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822124, builder, " (1)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822561, builder, " (3 sprigs)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822572, builder, " (2)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822073, builder, " (1 tsp )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821995, builder, " (2 tbs)###", ingredients);
            // Fourteen addLine calls plus one inline entry. The inline item 2131822034 carries "
            // (Grated)###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131822608, builder, " (600g)###", ingredients).append(activityRef.get().getString(2131822034)).append(" (Grated)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*VenetianDuckRagu.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823754), " ", Locale.ROOT), ingredients);

            //Vegetarian Casserole
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823755), " ", Locale.ROOT), activityRef.get().getString(2131821044));

            // Title 2131823755 pairs with instructions 2131824042, under category 2131821044.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823755))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823755));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823755), " ", Locale.ROOT), activityRef.get().getString(2131824042));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822637, builder, " (1)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822461, builder, " (1)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822484, builder, " (3 cloves)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822009, builder, " (1 tsp )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822162, builder, " (\u00bd tsp)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822550, builder, " (1 tblsp )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822595, builder, " (3 Medium)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822638, builder, " (2 small stalks)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821966, builder, " (1)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822227, builder, " (1)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821965, builder, " (2 x 400g tins)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822122, builder, " (250ml)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822207, builder, " (2 sliced)###", ingredients);
            // Fourteen addLine calls plus one inline entry. Resource 2131822550 is added twice, at
            // " (1 tblsp )###" and then, in this last addLine call, at " (2 sprigs)###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131822550, builder, " (2 sprigs)###", ingredients).append(activityRef.get().getString(2131822177)).append(" (250g)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*VegetarianCasserole.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823755), " ", Locale.ROOT), ingredients);

            //Vegetarian Chilli
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823756), " ", Locale.ROOT), activityRef.get().getString(2131821044));

            // Title 2131823756 pairs with instructions 2131824043, under category 2131821044.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823756))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823756));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823756), " ", Locale.ROOT), activityRef.get().getString(2131824043));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822609, builder, " (400g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822311, builder, " (1 can )###", ingredients);
            // Three addLine calls plus one inline entry, which makes this the shortest ingredient
            // list in the method.
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131822120, builder, " (1 can )###", ingredients).append(activityRef.get().getString(2131822610)).append(" (1 Packet)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*VegetarianChilli.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823756), " ", Locale.ROOT), ingredients);

            //Vegetable Shepherd's Pie
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823757), " ", Locale.ROOT), activityRef.get().getString(2131821043));

            // Title 2131823757 pairs with instructions 2131824044, under category 2131821043.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823757))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823757));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823757), " ", Locale.ROOT), activityRef.get().getString(2131824044));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822614, builder, " (3 Lbs)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822196, builder, " (3 Lbs)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822144, builder, " (1/2 cup )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822633, builder, " (1 oz )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822355, builder, " (3/4 cup )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822484, builder, " (6 cloves)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822611, builder, " (1 tsp )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822461, builder, " (3 cups )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821957, builder, " (2 tbsp)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822572, builder, " ( )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822395, builder, " ( )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822167, builder, " (2 cups )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822640, builder, " (8 cups )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821970, builder, " (2 tbsp)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821969, builder, " (2 tsp)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822561, builder, " (2 sprigs)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822636, builder, " ( )###", ingredients);
            // Eighteen addLine calls plus one inline entry, which makes this the longest
            // ingredient list in the method.
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131822421, builder, " ( )###", ingredients).append(activityRef.get().getString(2131822253)).append(" ( )###").toString());
            // The photo name keeps the apostrophe: "VegetableShepherd'sPie.jpg".
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*VegetableShepherd'sPie.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823757), " ", Locale.ROOT), ingredients);

            //White chocolate creme brulee
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823759), " ", Locale.ROOT), activityRef.get().getString(2131821031));

            // The title ids jump from 2131823757 to 2131823759. The instruction ids jump from
            // 2131824044 to 2131824046, keeping the offset of 287. The category is 2131821031.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823759))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823759));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823759), " ", Locale.ROOT), activityRef.get().getString(2131824046));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131821942, builder, " (568ml)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822291, builder, " (100g )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822134, builder, " (Pod of)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822439, builder, " (6)###", ingredients);
            // Five addLine calls plus one inline entry. Resource 2131821918 is used twice: through
            // addLine with " (2 tbs)###", then inline with " (Top)###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131821918, builder, " (2 tbs)###", ingredients).append(activityRef.get().getString(2131821918)).append(" (Top)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Whitechocolatecremebrulee.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823759), " ", Locale.ROOT), ingredients);

            //Wontons
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823760), " ", Locale.ROOT), activityRef.get().getString(2131821041));

            // Title 2131823760 pairs with instructions 2131824047, under category 2131821041.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823760))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823760));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823760), " ", Locale.ROOT), activityRef.get().getString(2131824047));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131821992, builder, " (1lb)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822128, builder, " (3 chopped)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822117, builder, " (1 tsp )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821969, builder, " (1 tbs)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821972, builder, " (1 tsp )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822595, builder, " (3 finely chopped)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822638, builder, " (3 finely chopped)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822019, builder, " (6 chopped)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822612, builder, " (1 Packet)###", ingredients);
            // Ten addLine calls plus one inline entry. The inline item 2131822217 carries "
            // (Bottle)###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131822006, builder, " (Fry)###", ingredients).append(activityRef.get().getString(2131822217)).append(" (Bottle)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*Wontons.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823760), " ", Locale.ROOT), ingredients);

            //Walnut Roll Gužvara
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823761), " ", Locale.ROOT), activityRef.get().getString(2131821031));

            // Title 2131823761 pairs with instructions 2131824048, under category 2131821031.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823761))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823761));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823761), " ", Locale.ROOT), activityRef.get().getString(2131824048));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822029, builder, " (450g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821918, builder, " (55g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821960, builder, " (2 parts )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822051, builder, " (1/2 tsp)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821995, builder, " (6 oz )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822017, builder, " (2 Beaten )###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821929, builder, " (30g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822155, builder, " (140g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821929, builder, " (85g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822157, builder, " (85g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821973, builder, " (1 tsp )###", ingredients);
            // Twelve addLine calls plus one inline entry. Resource 2131821929 is added twice, at "
            // (30g)###" and at " (85g)###". Resource 2131821995 is also added twice, at " (6 oz
            // )###" and at " (To Glaze)###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131821995, builder, " (To Glaze)###", ingredients).append(activityRef.get().getString(2131821952)).append(" (To Glaze)###").toString());
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*WalnutRollGu\u017evara.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823761), " ", Locale.ROOT), ingredients);

            //Yaki Udon
            getSuggestedCategories(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823762), " ", Locale.ROOT), activityRef.get().getString(2131821044));

            // Title 2131823762 pairs with instructions 2131824049, the last pair in the method,
            // under category 2131821044.
            if (!getSelectedTags(activityRef.get()).contains(activityRef.get().getString(2131823762))) {
                getSelectedTags(activityRef.get()).add(activityRef.get().getString(2131823762));
            }

            ingredients = MathUtils.collectIngredients((HashMap) getSuggestedInstructions(activityRef.get()), CallbackAdapter.normalizeText(activityRef.get().getString(2131823762), " ", Locale.ROOT), activityRef.get().getString(2131824049));
            builder = new StringBuilder();
            builder = IngredientLines.addLine(activityRef.get(), 2131822613, builder, " (250g)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821972, builder, " (2 tbs)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822461, builder, " (1 sliced)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822011, builder, " (0.25)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822198, builder, " (10)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822019, builder, " (4)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131822314, builder, " (4 tbsp)###", ingredients);
            builder = IngredientLines.addLine(activityRef.get(), 2131821969, builder, " (2 tbs)###", ingredients);
            // Nine addLine calls plus one inline entry. The inline item 2131822018 carries " (1
            // tblsp )###".
            ingredients.add(IngredientLines.addLine(activityRef.get(), 2131821918, builder, " (1 tblsp )###", ingredients).append(activityRef.get().getString(2131822018)).append(" (1 tblsp )###").toString());
            // This is the last list stored. Any recipe added after this block needs its own fresh
            // builder and its own withPhoto call before it is put into the map.
            ingredients = Memorizer.withPhoto(0, "#PHOTO{*YakiUdon.jpg}", ingredients);
            getSuggestedRecipes(activityRef.get()).put(CallbackAdapter.normalizeText(activityRef.get().getString(2131823762), " ", Locale.ROOT), ingredients);
        }

    }

}
