/*
 * Focus handler that opens the search field's suggestion drop-down when the field gains focus,
 * provided the activity has at least one category and is not finishing.
 */
package app.recipes.detail;

import android.view.View;

import com.pellato.weeklymealplanner.recipes.RecipesActivity;

public final class SearchFocusListener
        implements View.OnFocusChangeListener {
    public final RecipesActivity activity;

    public SearchFocusListener(final RecipesActivity activity) {
        this.activity = activity;
    }

    // android.view.View.OnFocusChangeListener
    @Override
    public void onFocusChange(final View ignored, final boolean hasFocus) {
        final RecipesActivity activity = this.activity;
        // Nothing to do when focus is lost
        if (!hasFocus) {
            int error = RecipesActivity.DEFAULT_STATE;
            return;
        }
        // Show drop-down
        if (activity.categories.size() > 0 && !activity.isFinishing()) {
            activity.searchField.showDropDown();
        }
    }
}
