/*
 * Toggles three panels of a DetailActivity together in one click, using the details panel's
 * visibility as the only state. Opening makes all three visible, swaps the arrow icon and calls
 * promptIfComplete with the title and three labels. Closing sets all three to GONE and restores
 * the other icon. Both branches of the switch run the same steps, so the behaviour does not depend
 * on kind.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class PanelToggleClickListener implements View.OnClickListener {
    public final int kind;

    public final View actionsPanel;

    public final View notesPanel;

    public final TextView labelThree;

    public final ImageView arrowIcon;

    public final TextView labelOne;

    public final String title;

    public final DetailActivity activity;

    public final TextView labelTwo;

    public final View detailsPanel;

    /**
     * Holds the views of one expandable section; the title and three labels are only passed on to
     * promptIfComplete when it opens.
     */
    public PanelToggleClickListener(DetailActivity activity, View detailsPanel, View notesPanel, View actionsPanel, ImageView arrowIcon, String title, TextView labelOne, TextView labelTwo, TextView labelThree, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.detailsPanel = detailsPanel;
        this.notesPanel = notesPanel;
        this.actionsPanel = actionsPanel;
        this.arrowIcon = arrowIcon;
        this.title = title;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    @Override
    public final void onClick(View view) {
        TextView labelThree = this.labelThree;
        TextView labelTwo = this.labelTwo;
        TextView labelOne = this.labelOne;
        String title = this.title;
        ImageView arrowIcon = this.arrowIcon;
        View actionsPanel = this.actionsPanel;
        View notesPanel = this.notesPanel;
        View detailsPanel = this.detailsPanel;
        DetailActivity detailActivity = this.activity;
        switch (this.kind) {
            case 0:
                String extraMeal = DetailActivity.EXTRA_MEAL;
                detailActivity.getClass();
                // Only GONE counts as collapsed, so an INVISIBLE panel is treated
                // as open and gets hidden.
                if (detailsPanel.getVisibility() == View.GONE) {
                    // The notes and actions panels follow the details panel rather than their own
                    // visibility, so they are forced to match it.
                    detailsPanel.setVisibility(View.VISIBLE);
                    notesPanel.setVisibility(View.VISIBLE);
                    actionsPanel.setVisibility(View.VISIBLE);
                    arrowIcon.setImageResource(2131165534);
                    // promptIfComplete is called only when opening, never when closing.
                    detailActivity.promptIfComplete(title, labelOne, labelTwo, labelThree);
                    return;
                } else {
                    detailsPanel.setVisibility(View.GONE);
                    notesPanel.setVisibility(View.GONE);
                    actionsPanel.setVisibility(View.GONE);
                    arrowIcon.setImageResource(2131165533);
                    return;
                }
            // Any kind other than 0 repeats the case 0 steps exactly.
            default:
                String mealExtra = DetailActivity.EXTRA_MEAL;
                detailActivity.getClass();
                if (detailsPanel.getVisibility() == View.GONE) {
                    detailsPanel.setVisibility(View.VISIBLE);
                    notesPanel.setVisibility(View.VISIBLE);
                    actionsPanel.setVisibility(View.VISIBLE);
                    arrowIcon.setImageResource(2131165534);
                    detailActivity.promptIfComplete(title, labelOne, labelTwo, labelThree);
                    return;
                } else {
                    detailsPanel.setVisibility(View.GONE);
                    notesPanel.setVisibility(View.GONE);
                    actionsPanel.setVisibility(View.GONE);
                    arrowIcon.setImageResource(2131165533);
                    return;
                }
        }
    }
}
