/*
 * Click handler that expands or collapses three panels of a recipe entry together and flips the
 * arrow icon to match. Expanding also calls the activity's checkRecipeSource with the title and
 * three value views. The next state is read only from detailPanel's visibility, and the other two
 * panels are forced to follow it. The mode is stored, but both switch branches behave the same.
 */
package app.recipes.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class ToggleDetailsListener implements View.OnClickListener {
    public final RecipeDetailActivity activity;

    public final View detailPanel;

    public final View notesPanel;

    public final View stepsPanel;

    public final ImageView arrowIcon;

    public final TextView nameValueView;

    public final TextView quantityValueView;

    public final TextView unitValueView;

    /**
     * Title passed to checkRecipeSource each time the panels open.
     */
    public final String title;

    /**
     * Any value gives the same behaviour.
     */
    public final int mode;

    public ToggleDetailsListener(final RecipeDetailActivity activity,
            final View detailPanel, final View notesPanel,
            final View stepsPanel, final ImageView arrowIcon, final String title,
            final TextView nameValueView, final TextView quantityValueView,
            final TextView unitValueView, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.detailPanel = detailPanel;
        this.notesPanel = notesPanel;
        this.stepsPanel = stepsPanel;
        this.arrowIcon = arrowIcon;
        this.title = title;
        this.nameValueView = nameValueView;
        this.quantityValueView = quantityValueView;
        this.unitValueView = unitValueView;
    }

    // android.view.View.OnClickListener
    @java.lang.Override
    public void onClick(final View v) {
        final TextView unitValueView = this.unitValueView;
        final TextView quantityValueView = this.quantityValueView;
        final TextView nameValueView = this.nameValueView;
        final String title = this.title;
        final ImageView arrowIcon = this.arrowIcon;
        final View stepsPanel = this.stepsPanel;
        final View notesPanel = this.notesPanel;
        final View detailPanel = this.detailPanel;
        final RecipeDetailActivity activity = this.activity;
        switch (mode) {
            case 0: {
                final int errorState = RecipeDetailActivity.DEFAULT_STATE;
                // The detail panel alone decides the state
                // of all three panels.
                if (detailPanel.getVisibility() == View.GONE) {

                    detailPanel.setVisibility(View.VISIBLE);
                    notesPanel.setVisibility(View.VISIBLE);
                    stepsPanel.setVisibility(View.VISIBLE);
                    arrowIcon.setImageResource(2131165534);
                    // Runs on every expand, not just the first, so repeated toggling calls it
                    // again each time.
                    activity.checkRecipeSource(title, nameValueView, quantityValueView, unitValueView);
                } else {

                    detailPanel.setVisibility(View.GONE);
                    notesPanel.setVisibility(View.GONE);
                    stepsPanel.setVisibility(View.GONE);
                    // Collapsing only hides views and swaps the icon; no activity call is made.
                    arrowIcon.setImageResource(2131165533);
                }
            }
            break;
            default: {
                final int errorState = RecipeDetailActivity.DEFAULT_STATE;
                // Same toggle as mode 0: GONE means collapsed, any other visibility means
                // expanded.
                if (detailPanel.getVisibility() == View.GONE) {

                    detailPanel.setVisibility(View.VISIBLE);
                    notesPanel.setVisibility(View.VISIBLE);
                    stepsPanel.setVisibility(View.VISIBLE);
                    arrowIcon.setImageResource(2131165534);
                    // As in mode 0, the activity checks the source again on each expand.
                    activity.checkRecipeSource(title, nameValueView, quantityValueView, unitValueView);
                } else {

                    detailPanel.setVisibility(View.GONE);
                    notesPanel.setVisibility(View.GONE);
                    stepsPanel.setVisibility(View.GONE);
                    arrowIcon.setImageResource(2131165533);
                }
            }
            break;
        }
    }
}
