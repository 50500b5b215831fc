/*
 * Deferred recipe save: when run, it passes the stored activity, callback, title, ingredient list
 * and image path to RecipeParser.storeRecipeAndNotify. Every other recipe argument is null and the
 * final flag is true, so only those fields are supplied.
 */
package app.recipes.detail;

import app.compat2.ThemedActivity;

import com.pellato.weeklymealplanner.recipes.RecipeParser;

import java.util.List;

public final class RecipeSaveTask3 implements Runnable {
    public final ThemedActivity activity;
    public final RecipeParser.RecipeCallback callbacks;
    public final String title;
    public final List ingredients;
    public final String imagePath;

    public RecipeSaveTask3(ThemedActivity themedActivity, RecipeParser.RecipeCallback recipeCallback, String str, List list, String str2) {
        this.activity = themedActivity;
        this.callbacks = recipeCallback;
        this.title = str;
        this.ingredients = list;
        this.imagePath = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RecipeParser.storeRecipeAndNotify(this.activity, this.callbacks, this.title, this.ingredients, null, null, this.imagePath, null, null, null, null, true);
    }
}
