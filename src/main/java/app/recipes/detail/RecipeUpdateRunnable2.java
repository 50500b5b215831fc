/*
 * Holds the inputs for one stored recipe and, when run, passes them with the screen and listener
 * to RecipeParser.storeRecipeAndNotify. It neither checks nor changes any value; it only moves the
 * call to whichever thread runs it.
 */
package app.recipes.detail;

import java.util.ArrayList;
import java.util.List;

import app.compat2.ThemedActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

public final class RecipeUpdateRunnable2 implements Runnable {
    public final ThemedActivity screen;
    public final RecipeParser.RecipeCallback listener;
    public final String key;
    public final List ingredients;
    public final String instructions;
    public final Integer servings;
    public final String prepTime;
    public final ArrayList tags;
    public final String cookTime;
    public final String recipeName;
    public final String extra;
    public final boolean flag;

    /**
     * servings comes before key, and tags before ingredients, and many parameters are adjacent
     * Strings, so a positional mix-up still compiles; match each by name.
     */
    public RecipeUpdateRunnable2(ThemedActivity screen, RecipeParser.RecipeCallback listener,
                          Integer servings, String key, String instructions, String prepTime, String cookTime, String recipeName, String extra,
                          ArrayList tags, List ingredients, boolean flag) {
        this.screen = screen;
        this.listener = listener;
        this.servings = servings;
        this.key = key;
        this.instructions = instructions;
        this.prepTime = prepTime;
        this.cookTime = cookTime;
        this.recipeName = recipeName;
        this.extra = extra;
        this.tags = tags;
        this.ingredients = ingredients;
        this.flag = flag;
    }

    @Override public final void run() {
        ThemedActivity screen = this.screen;
        RecipeParser.RecipeCallback listener = this.listener;
        String extra = this.extra;
        boolean flag = this.flag;
        // The argument order here (key, ingredients, instructions, servings, prepTime, tags,
        // cookTime, recipeName, extra, flag) differs from the constructor's order.
        RecipeParser.storeRecipeAndNotify(screen, listener, key, ingredients, instructions,
                servings, prepTime, tags, cookTime, recipeName, extra, flag);
    }
}
