/*
 * Runnable with two jobs, chosen by the constructor that built it; run() casts the inputs back out
 * of shared Object fields. The first constructor (mode 0) parses a nutrition JSON string and
 * writes the glycemic index, per-portion and per-100 g calorie values into three TextViews. The
 * second (mode 1) passes the JSON, tags and notes to RecipeParser.storeRecipeAndNotify with the
 * given callback.
 */
package app.recipes.detail;

import android.widget.TextView;

import app.compat2.ThemedActivity;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import java.util.List;

import org.json.JSONObject;

@SuppressWarnings("all")
public final class NutritionLoadTask implements Runnable {
    public final int mode;
    public final ThemedActivity owner;
    /**
     * target, extra and text hold the three TextViews in mode 0, and the callback, tag list and
     * notes in mode 1. The casts in run() depend on this pairing.
     */
    public final Object target;
    public final String json;
    public final Object extra;
    public final Object text;

    public NutritionLoadTask(RecipeDetailActivity activity, String json, TextView gi, TextView per, TextView el) {
        this.mode = 0;
        this.owner = activity;
        this.json = json;
        this.target = gi;
        this.extra = per;
        this.text = el;
    }

    public NutritionLoadTask(ThemedActivity activity, RecipeParser.RecipeCallback callback, String json, List tags, String notes) {
        this.mode = 1;
        this.owner = activity;
        this.target = callback;
        this.json = json;
        this.extra = tags;
        this.text = notes;
    }

    @Override
    public final void run() {
        String json = this.json;
        switch (this.mode) {
            case 0:
                // Fills the nutrition views from the JSON values that are present
                TextView gi = (TextView) this.target;
                TextView per = (TextView) this.extra;
                TextView el = (TextView) this.text;

                // Invalid JSON throws in the constructor below before any view is touched, so all
                // three keep their old text.
                try {
                    JSONObject o = new JSONObject(json);
                    // Missing keys default to -1, and the greater-than-zero tests skip them, so a
                    // stored 0 also leaves its view unchanged. For example, {"glycemicIndex":55}
                    // sets only gi, to 55.
                    int val = o.optInt("glycemicIndex", -1);
                    int val1 = o.optInt("caloriesPortion", -1);
                    int val2 = o.optInt("calories100g", -1);
                    if (val > 0) {
                        gi.setText(String.valueOf(val));
                        // The cast of owner to RecipeDetailActivity holds because only the mode 0
                        // constructor reaches this branch.
                        DetailActivity.applyScoreStyle(((RecipeDetailActivity) owner), gi, String.valueOf(val));
                    }

                    if (val1 > 0) {
                        per.setText(String.valueOf(val1));
                    }

                    if (val2 > 0) {
                        el.setText(String.valueOf(val2));
                    }
                } catch (Exception ig) {
                }
                break;
            default:
                RecipeParser.RecipeCallback callback = (RecipeParser.RecipeCallback) this.target;
                List tags = (List) this.extra;
                String notes = (String) this.text;
                RecipeParser.storeRecipeAndNotify(owner, callback, json, tags, null, null, notes, null, null, null, null, true);
                break;
        }
    }
}
