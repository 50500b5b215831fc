/*
 * Toggles one saved-meal row in DetailActivity between expanded and collapsed. The header's
 * visibility alone stands for the state of the header, inner layout and footer, which are always
 * switched together. Expanding also calls the activity's promptIfComplete, passing the meal and
 * its three text views.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

// Expands or collapses a saved-meal row and swaps the arrow icon.
public final class ToggleVisibilityListener implements View.OnClickListener {
    
    public final DetailActivity activity;
    public final View mealHeaderView;
    public final View mealInnerLinear;
    public final View footerLayout;
    public final ImageView arrow;
    public final String meal;
    public final TextView name;
    public final TextView date;
    public final TextView lastCookedDate;

    public ToggleVisibilityListener(DetailActivity activity,
                                     View mealHeaderView,
                                     View mealInnerLinear,
                                     View footerLayout,
                                     ImageView arrow,
                                     String meal,
                                     TextView name,
                                     TextView date,
                                     TextView lastCookedDate) {
        this.activity = activity;
        this.mealHeaderView = mealHeaderView;
        this.mealInnerLinear = mealInnerLinear;
        this.footerLayout = footerLayout;
        this.arrow = arrow;
        this.meal = meal;
        this.name = name;
        this.date = date;
        this.lastCookedDate = lastCookedDate;
    }

    @Override
    public void onClick(View view)  {
        // Only GONE counts as collapsed. A header left INVISIBLE is treated as expanded, so the
        // click hides all three views.
        if(mealHeaderView.getVisibility() == View.GONE)
        {
            mealHeaderView.setVisibility(View.VISIBLE);
            mealInnerLinear.setVisibility(View.VISIBLE);
            footerLayout.setVisibility(View.VISIBLE);
            arrow.setImageResource(R.drawable.ic_arrow_down);
            // Called on every expand, after the views are visible; collapsing makes no activity
            // call.
            activity.promptIfComplete(meal, name, date, lastCookedDate);
        }
        else
        {
            mealHeaderView.setVisibility(View.GONE);
            mealInnerLinear.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
            // The arrow points left when collapsed and down when expanded.
            arrow.setImageResource(R.drawable.ic_arrow_left);
        }
    }
}
