/*
 * Carries parsed recipe fields and delivers them to a RecipeParser.RecipeCallback when run.
 * DispatchCallback posts it to the main looper, so the callback runs on the UI thread. It keeps
 * the ingredient list reference exactly as given.
 */
package app.recipes.detail;

import java.util.ArrayList;

import com.pellato.weeklymealplanner.recipes.RecipeParser;

public final class RecipeSaveRunnable implements Runnable {
    public final RecipeParser.RecipeCallback listener;
    public final ArrayList ingredients;
    public final String instructions;
    public final Integer servings;
    public final String prepTime;
    public final String cookTime;
    public final String recipeName;

    public RecipeSaveRunnable(RecipeParser.RecipeCallback listener, ArrayList ingredients, String instructions,
            Integer servings, String prepTime, String cookTime, String recipeName) {
        this.listener = listener;
        this.ingredients = ingredients;
        this.instructions = instructions;
        this.servings = servings;
        this.prepTime = prepTime;
        this.cookTime = cookTime;
        this.recipeName = recipeName;
    }

    @Override public final void run() {
        // Both nulls fill callback parameters that this parse does not supply.
        listener.onRecipeParsed(ingredients, instructions, servings, null,
                prepTime, cookTime, null, recipeName);
    }
}
