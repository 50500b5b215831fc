/*
 * Completion callback that ends RecipeDetailActivity with a result. It puts the recipe rows and
 * category into the given intent under RECIPES and CATEGORY, and copies the activity's
 * ingredientAmounts and downloadUrls into the application's rowsByKey and titles. It then finishes
 * with -1, the platform's RESULT_OK.
 */
package app.recipes.detail;

import android.content.Intent;

import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.util.ArrayList;

public final class SaveAndFinishCallback
        implements RecipeDetailActivity.OnCompleteListener2 {
    public final Intent intent;

    public final ArrayList recipes;

    public final String category;

    public final RecipeDetailActivity activity;

    public SaveAndFinishCallback(final RecipeDetailActivity activity,
            final Intent resultIntent, final ArrayList<String> recipes, final String category) {
        this.activity = activity;
        this.intent = resultIntent;
        this.recipes = recipes;
        this.category = category;
    }

    // com.pellato.weeklymealplanner.recipes.RecipeDetailActivity.OnCompleteListener2
    @java.lang.Override
    public void onComplete() {
        final int errorState = RecipeDetailActivity.DEFAULT_STATE;
        final RecipeDetailActivity activity = this.activity;
        // If the activity is already finishing, no result is set and the application fields are
        // left unchanged.
        if (!activity.isFinishing()) {
            final ArrayList recipes = this.recipes;
            final Intent intent = this.intent;
            intent.putExtra("RECIPES", recipes);
            intent.putExtra("CATEGORY", category);
            ((MealPlannerApp) activity.getApplication()).rowsByKey = activity.ingredientAmounts;
            ((MealPlannerApp) activity.getApplication()).titles = activity.downloadUrls;
            activity.setResult(-1, intent);
            activity.finish();
        }
    }
}
