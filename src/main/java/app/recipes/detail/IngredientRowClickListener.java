/*
 * Click handler on the recipe detail screen whose behaviour is chosen by which constructor built
 * it. Mode 0 asks the activity to remove an ingredient by key along with its row view. Mode 1
 * removes a photo view from the media container and drops its entries from the activity's photo
 * collections.
 */
package app.recipes.detail;

import android.view.View;

import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class IngredientRowClickListener implements View.OnClickListener {
    public final int mode;
    public final RecipeDetailActivity activity;
    public final String key;
    public final View view;

    /**
     * Key-then-view argument order selects mode 0, ingredient removal.
     */
    public IngredientRowClickListener(RecipeDetailActivity activity, String key, View view) {
        this.mode = 0;
        this.activity = activity;
        this.key = key;
        this.view = view;
    }

    /**
     * View-then-key argument order selects mode 1, photo removal.
     */
    public IngredientRowClickListener(RecipeDetailActivity activity, View view, String key) {
        this.mode = 1;
        this.activity = activity;
        this.view = view;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        String str = this.key;
        View view2 = this.view;
        RecipeDetailActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                int i = RecipeDetailActivity.DEFAULT_STATE;
                activity.removeIngredient(new String[]{str}, view2);
                break;
            default:
                // All four removals are needed to keep the view, the two photo maps and the photo
                // list in step; skipping one would leave a stale entry for this photo.
                activity.mediaContainer.removeView(view2);
                activity.photoViews.remove(str);
                activity.photoUrlsByView.remove(view2);
                activity.photoList.remove(str);
                break;
        }
    }
}
