/*
 * Holds one recipe's fields so they can be saved later as a Runnable, for example posted to a
 * thread or retried. run passes them unchanged to RecipeParser.storeRecipeAndNotify, followed by
 * four nulls and true.
 */
package app.recipes.detail;

import java.util.List;

import app.compat2.ThemedActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

public final class RecipeRetryTask implements Runnable {
    public final int mode;
    public final ThemedActivity host;
    public final RecipeParser.RecipeCallback recipe;
    public final String title;
    public final List ingredients;
    public final String description;
    public final Integer servings;
    public final String source;

    public RecipeRetryTask(ThemedActivity host, RecipeParser.RecipeCallback recipe, String title, List ingredients, String description, Integer servings, String source, int mode) {
        this.mode = mode;
        this.host = host;
        this.recipe = recipe;
        this.title = title;
        this.ingredients = ingredients;
        this.description = description;
        this.servings = servings;
        this.source = source;
    }

    @Override
    public final void run() {
        // Both branches make the identical call, so the mode value has no effect on what is
        // stored.
        switch (mode) {
            case 0:
                RecipeParser.storeRecipeAndNotify(host, recipe, title, ingredients, description, servings, source, null, null, null, null, true);
                return;
            default:
                RecipeParser.storeRecipeAndNotify(host, recipe, title, ingredients, description, servings, source, null, null, null, null, true);
                return;
        }
    }
}
