/*
 * Click handler that expands or collapses three sections of a DetailActivity screen together and
 * swaps an arrow icon to match. On expand it also passes the item title and the prep, cook and
 * calorie views given at construction to the activity's promptIfComplete. The first section's
 * visibility alone decides the direction, so the other two are taken to follow it.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

//**********************************************************************************************************************
public final class DetailToggleListener implements View.OnClickListener
{
    public final DetailActivity activity;
    public final View sectionOne;
    public final View sectionTwo;
    public final View sectionThree;
    public final ImageView arrowIcon;
    public final String itemTitle;
    public final TextView prepTimeView;
    public final TextView cookTimeView;
    public final TextView caloriesView;


    public DetailToggleListener(DetailActivity detailActivity, View sectionOne, View sectionTwo, View sectionThree, ImageView arrowIcon, String itemTitle, TextView prepTimeView, TextView cookTimeView, TextView caloriesView)
    {
        this.activity = detailActivity;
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
        String extraMeal = DetailActivity.EXTRA_MEAL;

        DetailActivity detailActivity = activity;
        // Only GONE counts as collapsed. A first section that is INVISIBLE is treated as expanded,
        // so a click collapses all three.
        if (sectionOne.getVisibility() == View.GONE)
        {
            sectionOne.setVisibility(View.VISIBLE);
            sectionTwo.setVisibility(View.VISIBLE);
            sectionThree.setVisibility(View.VISIBLE);
            arrowIcon.setImageResource(R.drawable.arrow_up);
            // Called only on expand, after the sections are already visible. Collapsing makes no
            // call into the activity.
            detailActivity.promptIfComplete(itemTitle, prepTimeView, cookTimeView, caloriesView);
        }
        else
        {
            sectionOne.setVisibility(View.GONE);
            sectionTwo.setVisibility(View.GONE);
            sectionThree.setVisibility(View.GONE);
            arrowIcon.setImageResource(R.drawable.arrow_down);
        }
    }
}
