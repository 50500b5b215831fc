/*
 * Toggles a collapsible section on the recipe detail screen. Each click switches the section,
 * divider and footer together between visible and gone, and swaps the arrow icon to match. Each
 * expand also calls checkRecipeSource with the title and three text views. The action code is
 * stored, but case 0 and default share one branch, so the code has no effect.
 */
package app.recipes.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class ToggleSectionClickListener implements View.OnClickListener {
    public final int action;
    public final RecipeDetailActivity activity;
    public final ImageView arrow;
    public final View divider;
    public final View footer;
    public final View section;
    public final String title;
    /**
     * Passed on to checkRecipeSource when the section expands; this class never writes to them
     * itself.
     */
    public final TextView valueOne, valueTwo, valueThree;

    public ToggleSectionClickListener(RecipeDetailActivity activity, View value, View divider, View footer, ImageView arrow, String title, TextView value_one, TextView value_two, TextView value_three, int action) {
        this.action = action;
        this.activity = activity;
        this.section = value;
        this.divider = divider;
        this.footer = footer;
        this.arrow = arrow;
        this.title = title;
        this.valueOne = value_one;
        this.valueTwo = value_two;
        this.valueThree = value_three;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
            default : {
                int i = RecipeDetailActivity.DEFAULT_STATE;
                // Only the section's visibility decides the direction, and the divider and footer
                // simply follow it.
                if (this.section.getVisibility() == View.GONE) {
                    // Expand the section and fill in its values.
                    this.section.setVisibility(View.VISIBLE);
                    this.divider.setVisibility(View.VISIBLE);
                    this.footer.setVisibility(View.VISIBLE);
                    this.arrow.setImageResource(R.drawable.collapse);
                    this.activity.checkRecipeSource(this.title, this.valueOne, this.valueTwo, this.valueThree);
                    return;
                } else {
                    this.section.setVisibility(View.GONE);
                    this.divider.setVisibility(View.GONE);
                    this.footer.setVisibility(View.GONE);
                    // Collapsing hides all three views and shows the expand icon, but does not
                    // call checkRecipeSource.
                    this.arrow.setImageResource(R.drawable.expand);
                     return;
                }
            }
        }
    }
}
