/*
 * Expand-or-collapse click handler for two host screens, chosen by mode. Mode 0 treats the host as
 * a DetailActivity and calls promptIfComplete on expand. Any other mode treats it as a
 * RecipeDetailActivity and calls checkRecipeSource. In both cases the three sections are shown or
 * hidden together with the arrow swapped, and the first section's visibility decides the
 * direction.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.compat2.ThemedActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class ToggleSectionListener implements View.OnClickListener
{
    public final int mode;
    /**
     * Typed as ThemedActivity. The mode must match the real class, or the cast in onClick throws
     * ClassCastException.
     */
    public final ThemedActivity host;
    public final View sectionOne;
    public final View sectionTwo;
    public final View sectionThree;
    public final ImageView arrowIcon;
    public final String itemTitle;
    public final TextView prepTimeView;
    public final TextView cookTimeView;
    public final TextView caloriesView;


    public ToggleSectionListener(ThemedActivity host, View sectionOne, View sectionTwo, View sectionThree, ImageView arrowIcon, String itemTitle, TextView prepTimeView, TextView cookTimeView, TextView caloriesView, int mode)
    {
        this.mode = mode;
        this.host = host;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.arrowIcon = arrowIcon;
        this.itemTitle = itemTitle;
        this.prepTimeView = prepTimeView;
        this.cookTimeView = cookTimeView;
        this.caloriesView = caloriesView;
    }


    @Override
    public final void onClick(View widget)
    {
        switch (mode)
        {
            case 0:
                String extraMeal = DetailActivity.EXTRA_MEAL;

                DetailActivity detailActivity = (DetailActivity) host;
                // Only GONE counts as collapsed, so an INVISIBLE first section gets collapsed
                // rather than expanded.
                if (sectionOne.getVisibility() == View.GONE)
                {
                    sectionOne.setVisibility(View.VISIBLE);
                    sectionTwo.setVisibility(View.VISIBLE);
                    sectionThree.setVisibility(View.VISIBLE);
                    arrowIcon.setImageResource(R.drawable.arrow_up);
                    // Runs only when expanding, after the sections are visible.
                    detailActivity.promptIfComplete(itemTitle, prepTimeView, cookTimeView, caloriesView);
                }
                else
                {
                    sectionOne.setVisibility(View.GONE);
                    sectionTwo.setVisibility(View.GONE);
                    sectionThree.setVisibility(View.GONE);
                    arrowIcon.setImageResource(R.drawable.arrow_down);
                }
                break;

            default:
                int defaultState = RecipeDetailActivity.DEFAULT_STATE;

                // Any mode other than 0, negatives included, takes this branch.
                RecipeDetailActivity dishDetailActivity = (RecipeDetailActivity) host;
                if (sectionOne.getVisibility() == View.GONE)
                {
                    sectionOne.setVisibility(View.VISIBLE);
                    sectionTwo.setVisibility(View.VISIBLE);
                    sectionThree.setVisibility(View.VISIBLE);
                    arrowIcon.setImageResource(R.drawable.arrow_up);
                    // Receives the same title and three views that mode 0 passes to
                    // promptIfComplete.
                    dishDetailActivity.checkRecipeSource(itemTitle, prepTimeView, cookTimeView, caloriesView);
                }
                else
                {
                    sectionOne.setVisibility(View.GONE);
                    sectionTwo.setVisibility(View.GONE);
                    sectionThree.setVisibility(View.GONE);
                    arrowIcon.setImageResource(R.drawable.arrow_down);
                }
                break;
        }
    }
}
