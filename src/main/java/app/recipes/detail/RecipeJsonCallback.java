/*
 * Parses a JSON recipe response and posts a RecipeTask to the main thread. The task carries the
 * parsed fields, or the values captured at construction when parsing throws. key, recipes, name
 * and flag go into both RecipeTask forms, while count, unit, notes, extra, extra2 and tags are
 * used only by the fallback. Instructions and servings are derived by the same rules as in
 * DispatchCallback.onResponse.
 */
package app.recipes.detail;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.compat2.ThemedActivity;
import app.text.HtmlCleaner;
import app.gemini.ResponseCallback;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

public final class RecipeJsonCallback implements ResponseCallback {
    public final ThemedActivity screen;
    public final RecipeParser.RecipeCallback listener;
    public final String key;
    public final ArrayList recipes;
    public final String name;
    public final boolean flag;
    public final List tags;
    public final String unit;
    /**
     * Boxed and possibly null; it reaches only the fallback RecipeTask.
     */
    public final Integer count;
    public final String notes;
    public final String extra;
    public final String extra2;

    /**
     * The parameters arrive in a different order from the fields, and several are Strings side by
     * side, so swapped arguments still compile; match each by name.
     */
    public RecipeJsonCallback(ThemedActivity screen, RecipeParser.RecipeCallback listener,
                       Integer count, String key, String name, String unit, String notes, String extra, String extra2,
                       ArrayList recipes, List tags, boolean flag) {
        this.screen = screen;
        this.listener = listener;
        this.count = count;
        this.key = key;
        this.name = name;
        this.unit = unit;
        this.notes = notes;
        this.extra = extra;
        this.extra2 = extra2;
        this.recipes = recipes;
        this.tags = tags;
        this.flag = flag;
    }

    @Override
    public final void onResponse(String rawRecipe) {
        ThemedActivity screen = this.screen;
        RecipeParser.RecipeCallback listener = this.listener;
        String key = this.key;
        ArrayList recipes = this.recipes;
        String name = this.name;
        boolean flag = this.flag;
                String recipeName;
                JSONArray recipeInstructionsArray;
                JSONArray recipeIngredientsArray;
                String recipePrepTime;
                String recipeCookTime;
                String recipeServingsStr;
                String recipeInstructions;
                Integer recipeServings;
                ArrayList recipeIngredients = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(rawRecipe);
                    recipeName = jsonObject.optString("recipeName");
                    // getJSONArray throws when instructions or ingredients is absent or not an
                    // array, which sends the response to the fallback branch.
                    recipeInstructionsArray = jsonObject.getJSONArray("instructions");
                    recipeIngredientsArray = jsonObject.getJSONArray("ingredients");
                    recipePrepTime = jsonObject.optString("prepTime");
                    recipeCookTime = jsonObject.optString("cookTime");
                    recipeServingsStr = jsonObject.optString("servings");
                    if (recipeIngredientsArray != null) {
                        for (int i = 0; i < recipeIngredientsArray.length(); i++) {
                            // getString turns non-string entries such as numbers into their text
                            // form.
                            recipeIngredients.add(recipeIngredientsArray.getString(i));
                        }
                    }
                    int step = 1;
                    // Starts empty so the value is defined before numbering appends to it.
                    // Example: three steps a, b, c give "1.\na\n\n2.\nb\n\n3.\nc", while one step
                    // gives just its text.
                    recipeInstructions = "";
                    if (recipeInstructionsArray != null) {
                        for (int i = 0; i < recipeInstructionsArray.length(); i++) {
                            String temp = recipeInstructionsArray.getString(i);
                            if (recipeInstructionsArray.length() == 1) {
                                recipeInstructions = temp;
                            } else if (recipeInstructionsArray.length() == step) {
                                recipeInstructions = recipeInstructions + step + ".\n" + temp;
                            } else {
                                recipeInstructions = recipeInstructions + step + ".\n" + temp + "\n\n";
                            }
                            step++;
                        }
                        recipeInstructions = HtmlCleaner.Formatter.format(recipeInstructions);
                    }
                    try {
                        // Stripping everything but digits and dots turns "6 people" into 6. An
                        // empty or decimal result such as "1.5" throws, and servings becomes null
                        // rather than failing the response.
                        recipeServings = Integer.parseInt(recipeServingsStr.replaceAll("[^\\d.]", ""));
                    } catch (Exception e) {
                        recipeServings = null;
                    }
                    // The main looper puts the task on the UI thread, whatever thread delivered
                    // the response.
                    new Handler(Looper.getMainLooper()).post(new RecipeTask(screen, listener, key,
                            recipeIngredients, recipeInstructions, recipeServings, recipeName, recipes,
                            recipePrepTime, recipeCookTime, name, flag));
                } catch (Exception e) {
                    // Parsing failed: fall back to the values captured before the request
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    // This fallback constructor takes count right after listener, so the call
                    // order must follow that constructor's own parameter list.
                    mainHandler.post(new RecipeTask(screen, listener, count, key, unit,
                            notes, extra, extra2, name, recipes, tags, flag));
                }
    }
}
