/*
 * Wraps a recipe save in a Runnable so it runs when the caller chooses. run passes the stored
 * activity, callback, title, ingredients, meal type and notes to
 * RecipeParser.storeRecipeAndNotify. The count and the other optional arguments are null, and the
 * final flag is true.
 */
package app.recipes.detail;

import app.compat2.ThemedActivity;

import com.pellato.weeklymealplanner.recipes.RecipeParser;

import java.util.List;

public final class RecipeSaveTask4 implements Runnable {
    public final ThemedActivity request;
    public final RecipeParser.RecipeCallback options;
    public final String title;
    public final List ingredients;
    public final String mealType;
    public final String notes;

    public RecipeSaveTask4(ThemedActivity themedActivity, RecipeParser.RecipeCallback recipeCallback, String str, List list, String str2, String str3) {
        this.request = themedActivity;
        this.options = recipeCallback;
        this.title = str;
        this.ingredients = list;
        this.mealType = str2;
        this.notes = str3;
    }

    @Override
    public final void run() {
        // Unlike RecipeSaveWithIdTask, this fills the meal type slot and leaves the count null.
        RecipeParser.storeRecipeAndNotify(this.request, this.options, this.title, this.ingredients, this.mealType, null, this.notes, null, null, null, null, true);
    }
}
