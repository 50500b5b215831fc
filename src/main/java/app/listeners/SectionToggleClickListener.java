/*
 * Expands or collapses a three-view section on click, on a DetailActivity (mode 0) or a
 * RecipeDetailActivity (any other mode). The first view's visibility decides the direction; the
 * other two views and the arrow icon follow it, so all three must start in the same state. Opening
 * also passes the title and three labels to the activity: promptIfComplete on the detail screen,
 * checkRecipeSource on the recipe screen. Collapsing only hides the views and flips the arrow back
 * down.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.compat2.ThemedActivity;

import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class SectionToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final ThemedActivity owner;
    /**
     * Only this view is read to decide the state; secondView and thirdView are only written to
     * match it.
     */
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final ImageView toggleIcon;
    public final String title;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;

    /**
     * The mode must match the owner's real type, because onClick casts the owner to DetailActivity
     * for 0 and to RecipeDetailActivity otherwise.
     */
    public SectionToggleClickListener(ThemedActivity owner, View firstView, View secondView, View thirdView, ImageView toggleIcon, String title, TextView firstLabel, TextView secondLabel, TextView thirdLabel, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.toggleIcon = toggleIcon;
        this.title = title;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    @Override
    public final void onClick(View view) {
        ThemedActivity owner = this.owner;
        View firstView = this.firstView;
        View secondView = this.secondView;
        View thirdView = this.thirdView;
        ImageView toggleIcon = this.toggleIcon;
        String title = this.title;
        TextView firstLabel = this.firstLabel;
        TextView secondLabel = this.secondLabel;
        TextView thirdLabel = this.thirdLabel;


        switch (mode) {
            case 0:
                final String EXTRA_MEAL = DetailActivity.EXTRA_MEAL;
                DetailActivity detailActivity = (DetailActivity) owner;
                if (firstView.getVisibility() == View.GONE) {
                    firstView.setVisibility(View.VISIBLE);
                    secondView.setVisibility(View.VISIBLE);
                    thirdView.setVisibility(View.VISIBLE);
                    toggleIcon.setImageResource(R.drawable.arrow_up);
                    // Called only when expanding, after the three views are already visible.
                    detailActivity.promptIfComplete(title, firstLabel, secondLabel, thirdLabel);
                } else {
                    firstView.setVisibility(View.GONE);
                    secondView.setVisibility(View.GONE);
                    thirdView.setVisibility(View.GONE);
                    toggleIcon.setImageResource(R.drawable.arrow_down);
                }
                break;

            default:
                final int DEFAULT_STATE = RecipeDetailActivity.DEFAULT_STATE;
                RecipeDetailActivity recipeActivity = (RecipeDetailActivity) owner;
                // Same logic as mode 0, except the labels go to the recipe screen.
                if (firstView.getVisibility() == View.GONE) {
                    firstView.setVisibility(View.VISIBLE);
                    secondView.setVisibility(View.VISIBLE);
                    thirdView.setVisibility(View.VISIBLE);
                    toggleIcon.setImageResource(R.drawable.arrow_up);
                    recipeActivity.checkRecipeSource(title, firstLabel, secondLabel, thirdLabel);
                } else {
                    firstView.setVisibility(View.GONE);
                    secondView.setVisibility(View.GONE);
                    thirdView.setVisibility(View.GONE);
                    toggleIcon.setImageResource(R.drawable.arrow_down);
                }
                break;

        }
    }
}
