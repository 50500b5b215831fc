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
                // 8 is View.GONE and 0 is View.VISIBLE. The media views hide and the empty
                // placeholder shows.
                activity.fridgeButton.setVisibility(8);
                activity.addButton.setVisibility(8);
                activity.imageView.setVisibility(8);
                activity.mediaContainer.setVisibility(8);
                activity.emptyView.setVisibility(0);
                activity.youtubeContainer.setVisibility(8);
                // notes and photoPath are cleared before advanceMediaQueue runs.
                activity.notes = null;
                activity.photoPath = null;
                activity.advanceMediaQueue();
                return;
            default:
                int i = RecipeDetailActivity.DEFAULT_STATE;
                // Any mode other than 0 only shows a tooltip anchored on the clicked view.
                MealUtils.showTooltip(activity, view, activity.getString(2131821030));
                return;
        }
    }
}
