/*
 * Captures recipe fields at construction and, when run, hands them to
 * RecipeParser.storeRecipeAndNotify along with the ThemedActivity, the callback, four null
 * arguments and true. The task does nothing else, so which thread performs the store depends on
 * whoever runs it.
 */
package app.recipes.detail;

import app.compat2.ThemedActivity;

import java.util.List;

/** Runnable that passes the captured recipe fields on to RecipeParser.storeRecipeAndNotify. */
public final class RecipeSaveTask implements Runnable {
    public final Integer servings;
    public final com.pellato.weeklymealplanner.recipes.RecipeParser.RecipeCallback callback;
    public final String notes;
    public final String source;
    /**
     * Raw List held by reference, so changes the caller makes before run executes are what get
     * passed on.
     */
    public final List ingredients;
    public final ThemedActivity repository;
    public final String title;
    public final int mode;

    public RecipeSaveTask(ThemedActivity repository, com.pellato.weeklymealplanner.recipes.RecipeParser.RecipeCallback callback, String source, List ingredients, String title, Integer servings, String notes, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.callback = callback;
        this.source = source;
        this.ingredients = ingredients;
        this.title = title;
        this.servings = servings;
        this.notes = notes;
    }

    @Override
    public final void run() {
        // Both branches make the identical call, so mode has no effect on what run does.
        switch (mode) {
            case 0:
                com.pellato.weeklymealplanner.recipes.RecipeParser.storeRecipeAndNotify(repository, callback, source, ingredients, title, servings, notes, null, null, null, null, true);
                return;
            default:
                com.pellato.weeklymealplanner.recipes.RecipeParser.storeRecipeAndNotify(repository, callback, source, ingredients, title, servings, notes, null, null, null, null, true);
                return;
        }
    }
}
