/*
 * Runnable that holds a ThemedActivity, a callback, and a recipe's title, ingredient list,
 * category and notes. When run, it hands them all to RecipeParser.storeRecipeAndNotify.
 */
package app.recipes.detail;

import app.compat2.ThemedActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import java.util.List;

public final class RecipeUpdateRunnable implements Runnable {
    public final ThemedActivity recipe;
    public final RecipeParser.RecipeCallback callback;
    public final String title;
    public final List ingredients;
    public final String category;
    public final String notes;

    public RecipeUpdateRunnable(ThemedActivity recipe, RecipeParser.RecipeCallback recipeCallback, String title, List ingredients, String category, String notes) {
        this.recipe = recipe;
        this.callback = recipeCallback;
        this.title = title;
        this.ingredients = ingredients;
        this.category = category;
        this.notes = notes;
    }

    @Override
    public final void run() {
        Object obj = this.recipe;
        RecipeParser.RecipeCallback recipeCallback = this.callback;
        String str = this.title;
        List list = this.ingredients;
        String str2 = this.category;
        // Notes goes in the seventh position. The sixth argument and the four after notes are
        // null, and the trailing boolean is always true.
        RecipeParser.storeRecipeAndNotify((ThemedActivity) obj, recipeCallback, str, list, str2, null, this.notes, null, null, null, null, true);
    }
}
