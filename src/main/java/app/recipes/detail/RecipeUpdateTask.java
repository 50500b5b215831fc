/*
 * Runnable carrying a full set of recipe values for RecipeParser.storeRecipeAndNotify. Unlike the
 * shorter refresh, reload and save tasks, it fills the images, unit, note and label slots and
 * passes the caller's flag instead of a fixed true.
 */
package app.recipes.detail;

import app.compat2.ThemedActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import java.util.ArrayList;
import java.util.List;

public final class RecipeUpdateTask implements Runnable {
    public final ThemedActivity activity;
    public final RecipeParser.RecipeCallback recipe;
    public final ArrayList images;
    public final String label;
    public final List items;
    public final Integer position;
    public final String note;
    public final String source;
    public final String title;
    public final String unit;
    public final boolean flag;
    public final String category;

    public RecipeUpdateTask(ThemedActivity activity, RecipeParser.RecipeCallback recipe, Integer position, String title, String source, String category, String unit,
                            String note, String label, ArrayList images, List items, boolean flag) {
        this.activity = activity;
        this.recipe = recipe;
        this.title = title;
        this.items = items;
        this.source = source;
        this.position = position;
        this.category = category;
        this.images = images;
        this.unit = unit;
        this.note = note;
        this.label = label;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // The constructor takes position before title, but the call orders title, items, source
        // and then position. A new value must be placed by the call's order, not the
        // constructor's.
        RecipeParser.storeRecipeAndNotify(this.activity, this.recipe, title, items, source, position, category, images, unit, note, label, flag);
    }
}
