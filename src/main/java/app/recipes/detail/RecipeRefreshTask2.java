/*
 * Captures recipe values so that RecipeParser.storeRecipeAndNotify can run later on whichever
 * thread executes the task. The call passes null in the images, unit, note and label slots and
 * true as the final flag.
 */
package app.recipes.detail;

import app.compat2.ThemedActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import java.util.List;

public final class RecipeRefreshTask2 implements Runnable {
    public final ThemedActivity activity;
    public final RecipeParser.RecipeCallback target;
    public final List items;
    public final String name;
    public final String unit;
    public final Integer count;
    public final String label;

    public RecipeRefreshTask2(ThemedActivity activity, RecipeParser.RecipeCallback target, String name, List items, String unit,
                             Integer count, String label) {
        this.activity = activity;
        this.target = target;
        this.name = name;
        this.items = items;
        this.unit = unit;
        this.count = count;
        this.label = label;
    }

    @Override
    public final void run() {
        // Position decides meaning here. Compared with RecipeUpdateTask's call, this unit fills
        // the source slot, count fills position and label fills category.
        RecipeParser.storeRecipeAndNotify(activity, this.target, this.name, this.items, this.unit, this.count, this.label, null, null, null, null, true);
    }
}
