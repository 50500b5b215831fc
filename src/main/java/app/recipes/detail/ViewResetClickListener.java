/*
 * Click handler with two behaviours chosen by mode. Mode 0 clears the recipe's media area: it
 * hides the fridge and add buttons, the image, the media container and the video container, and
 * shows the empty view. Any other mode shows a tooltip anchored to the clicked view.
 */
package app.recipes.detail;

import android.view.View;

import app.popup.MealUtils;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class ViewResetClickListener implements View.OnClickListener {
    public final RecipeDetailActivity activity;
    public final int mode;

    public ViewResetClickListener(RecipeDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RecipeDetailActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // The media views hide and the empty
                // placeholder shows.
                activity.fridgeButton.setVisibility(View.GONE);
                activity.addButton.setVisibility(View.GONE);
                activity.imageView.setVisibility(View.GONE);
                activity.mediaContainer.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.youtubeContainer.setVisibility(View.GONE);
                // Notes and photoPath are cleared before advanceMediaQueue runs, so that call sees
                // the reset state.
                activity.notes = null;
                activity.photoPath = null;
                activity.advanceMediaQueue();
                return;
            default:
                int i = RecipeDetailActivity.DEFAULT_STATE;
                // The tooltip text comes from a string resource looked up by its numeric id.
                MealUtils.showTooltip(activity, view, activity.getString(2131821030));
                return;
        }
    }
}
