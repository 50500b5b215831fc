/*
 * Same fields and same deferred call as RecipeRefreshTask2. It stores the captured values through
 * RecipeParser.storeRecipeAndNotify when run, with null images, unit, note and label slots and a
 * true flag.
 */
package app.recipes.detail;

import app.compat2.ThemedActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import java.util.List;

public final class RecipeReloadTask implements Runnable {
    public final ThemedActivity activity;
    public final RecipeParser.RecipeCallback target;
    public final List items;
    public final String name;
    public final String unit;
    public final Integer count;
    public final String label;

    public RecipeReloadTask(ThemedActivity activity, RecipeParser.RecipeCallback target, String name, List items, String unit,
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
        // Unit, count and label land in the slots RecipeUpdateTask uses for source, position and
        // category.
        RecipeParser.storeRecipeAndNotify(activity, this.target, this.name, this.items, this.unit, this.count, this.label, null, null, null, null, true);
    }
}
