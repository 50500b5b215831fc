/*
 * Stores a recipe when run, passing the activity, callback, title, ingredients, an Integer count
 * and notes to RecipeParser.storeRecipeAndNotify. The meal type and the remaining optional
 * arguments are null, and the final flag is true.
 */
package app.recipes.detail;

import app.compat2.ThemedActivity;

import com.pellato.weeklymealplanner.recipes.RecipeParser;

import java.util.List;

public final class RecipeSaveWithIdTask implements Runnable {
    public final ThemedActivity request;
    public final RecipeParser.RecipeCallback options;
    public final String title;
    public final List ingredients;
    public final Integer count;
    public final String notes;

    public RecipeSaveWithIdTask(ThemedActivity themedActivity, RecipeParser.RecipeCallback recipeCallback, String str, List list, Integer num, String str2) {
        this.request = themedActivity;
        this.options = recipeCallback;
        this.title = str;
        this.ingredients = list;
        this.count = num;
        this.notes = str2;
    }

    @Override
    public final void run() {
        // The count goes in the slot RecipeSaveTask4 leaves null, while the meal type slot is null
        // here.
        RecipeParser.storeRecipeAndNotify(this.request, this.options, this.title, this.ingredients, null, this.count, this.notes, null, null, null, null, true);
    }
}
