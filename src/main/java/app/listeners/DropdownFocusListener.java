/*
 * Opens an autocomplete dropdown when a field gains focus, either on a DetailActivity (mode 0) or
 * on a RecipeDetailActivity (any other mode). The mode must match the activity's real type,
 * because the activity is cast to it. Losing focus does nothing.
 */
package app.listeners;

import android.view.View;

import app.compat2.ThemedActivity;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class DropdownFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final ThemedActivity activity;

    public DropdownFocusListener(ThemedActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ThemedActivity activity = this.activity;

        switch (mode) {
            case 0:
                DetailActivity detailActivity = (DetailActivity) activity;
                if (hasFocus) {
                    // The dropdown opens only when there is at least one suggestion and the
                    // activity is not finishing, so an empty list or a closing screen never shows
                    // a popup.
                    if (detailActivity.ingredientSuggestions.size() > 0 && !detailActivity.isFinishing()) {
                        detailActivity.ingredientInput.showDropDown();
                    }
                } else {
                    final String EXTRA_MEAL = DetailActivity.EXTRA_MEAL;
                }
                break;

            default:
                RecipeDetailActivity recipeActivity = (RecipeDetailActivity) activity;
                if (hasFocus) {
                    // The recipe screen follows the same rule: ingredientNames must be non-empty
                    // before nameSuggestions opens.
                    if (recipeActivity.ingredientNames.size() > 0 && !recipeActivity.isFinishing()) {
                        recipeActivity.nameSuggestions.showDropDown();
                    }
                } else {
                    final int DEFAULT_STATE = RecipeDetailActivity.DEFAULT_STATE;
                }
                break;

        }
    }
}
