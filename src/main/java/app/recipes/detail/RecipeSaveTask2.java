/*
 * Runnable with two modes chosen by constructor. Mode 0 hands an already parsed recipe straight to
 * the callback's onRecipeParsed. Mode 1 stores the values through
 * RecipeParser.storeRecipeAndNotify, as RecipeRefreshTask2 does. The first and second fields are
 * typed Object because their contents change with the mode.
 */
package app.recipes.detail;

import app.compat2.ThemedActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import java.util.ArrayList;
import java.util.List;

public final class RecipeSaveTask2 implements Runnable {
    public final int mode;
    /**
     * Mode 0: first is an ArrayList and second a String. Mode 1: first is the ThemedActivity and
     * second the item List.
     */
    public final Object first;
    public final Integer count;
    public final RecipeParser.RecipeCallback target;
    public final String name;
    public final Object second;
    public final String unit;
    public final String label;

    public RecipeSaveTask2(RecipeParser.RecipeCallback target, ArrayList first, String name, Integer count, String unit, String label, String second) {
        this.mode = 0;
        this.target = target;
        this.first = first;
        this.name = name;
        this.count = count;
        this.unit = unit;
        this.label = label;
        this.second = second;
    }

    public RecipeSaveTask2(ThemedActivity first, RecipeParser.RecipeCallback target, String name, List second, String unit, Integer count, String label) {
        this.mode = 1;
        this.first = first;
        this.target = target;
        this.name = name;
        this.second = second;
        this.unit = unit;
        this.count = count;
        this.label = label;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                RecipeParser.RecipeCallback target = this.target;
                ArrayList u = (ArrayList) this.first;
                String n = this.label;
                String p = (String) this.second;
                // The list, name, count, unit, label and second string go to parameters 1, 2, 3,
                // 5, 6 and 8; slots 4 and 7 get null.
                target.onRecipeParsed(u, this.name, this.count, null, this.unit, n, null, p);
                return;
            default:
                // Passes null for the last four value slots and true as the flag.
                RecipeParser.storeRecipeAndNotify((ThemedActivity) this.first, this.target, this.name, (List) this.second, this.unit, this.count, this.label, null,
                        null, null, null, true);
                return;
        }
    }

}
