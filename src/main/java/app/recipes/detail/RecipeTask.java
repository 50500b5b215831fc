/*
 * A Runnable that carries the fields of one recipe and passes them to
 * RecipeParser.storeRecipeAndNotify with its callback. The two constructors differ only in
 * parameter order and in the mode they set. Mode 0 passes steps as the fourth argument and
 * ingredients as the eighth. Any other mode swaps those two lists.
 */
package app.recipes.detail;

import app.compat2.ThemedActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import java.util.ArrayList;
import java.util.List;

public final class RecipeTask implements Runnable {
    // Selects the order in which run() passes the two lists to storeRecipeAndNotify
    public final int mode;
    public final ThemedActivity context;
    public final RecipeParser.RecipeCallback callback;
    public final String name;
    public final ArrayList steps;
    public final String title;
    public final Integer servings;
    public final String tag;
    public final List ingredients;
    public final String subtitle;
    public final String category;
    public final String imagePath;

    
    /**
     * Passed on unchanged as the last argument in both modes.
     */
    public final boolean editable;

    /**
     * Sets mode 0. It takes ingredients as an ArrayList, which is what lets run() cast the field
     * back to ArrayList.
     */
    public RecipeTask(ThemedActivity context, RecipeParser.RecipeCallback callback, String name, ArrayList steps,
                      String title, Integer servings, String tag, ArrayList ingredients, String subtitle, String category,
                      String imagePath, boolean editable) {
        this.mode = 0;
        this.context = context;
        this.callback = callback;
        this.name = name;
        this.steps = steps;
        this.title = title;
        this.servings = servings;
        this.tag = tag;
        this.ingredients = ingredients;
        this.subtitle = subtitle;
        this.category = category;
        this.imagePath = imagePath;
        this.editable = editable;
    }

    /**
     * Sets mode 1 and accepts ingredients as any List, which is why run() passes it without a cast
     * in this mode.
     */
    public RecipeTask(ThemedActivity context, RecipeParser.RecipeCallback callback, Integer servings, String name,
                      String title, String tag, String subtitle, String category, String imagePath, ArrayList steps,
                      List ingredients, boolean editable) {
        this.mode = 1;
        this.context = context;
        this.callback = callback;
        this.name = name;
        this.ingredients = ingredients;
        this.title = title;
        this.servings = servings;
        this.tag = tag;
        this.steps = steps;
        this.subtitle = subtitle;
        this.category = category;
        this.imagePath = imagePath;
        this.editable = editable;
    }

    @Override
    public final void run() {
        // The mode is fixed when the task is built, so each run of one task calls
        // storeRecipeAndNotify the same way.
        switch (this.mode) {
            case 0:
                RecipeParser.storeRecipeAndNotify(this.context, this.callback, this.name, this.steps, this.title,
                        this.servings, this.tag, (ArrayList) this.ingredients, this.subtitle,
                        this.category, this.imagePath, this.editable);
                break;
            
            // Every mode other than 0 takes this path, and only the second constructor produces
            // such a mode.
            default:
                RecipeParser.storeRecipeAndNotify(this.context, this.callback, this.name, this.ingredients, this.title,
                        this.servings, this.tag, this.steps, this.subtitle, this.category,
                        this.imagePath, this.editable);
                break;
        }
    }

}
