/*
 * Shows or hides a group of three views on click. The first view's visibility serves as the state
 * for all three. Expanding sets one toggle icon and calls the activity's promptIfComplete with the
 * label and the three text views. Collapsing sets the other icon and calls nothing else. The three
 * mode branches are identical, so the mode value has no effect.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class ToggleDetailsListener implements View.OnClickListener
{
    public final TextView titleView, subtitleView, valueView;
    public final String label;
    public final ImageView toggleIcon;
    public final View firstView, secondView, thirdView;
    public final DetailActivity activity;
    public final int mode;
    public ToggleDetailsListener(DetailActivity activity, View firstView, View secondView, View thirdView, ImageView toggleIcon, String label, TextView titleView, TextView subtitleView, TextView valueView, int mode)
    {
        this.mode = mode;
        this.activity = activity;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.toggleIcon = toggleIcon;
        this.label = label;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    // Expands or collapses the three views and swaps the toggle icon
    @Override
    public void onClick(View v)
    {
        switch (mode)
        {
            case 0:
                // Only GONE counts as collapsed. If the first view is INVISIBLE, it is treated as
                // expanded, and the click hides all three views.
                if (firstView.getVisibility() == View.GONE)
                {
                    firstView.setVisibility(View.VISIBLE);
                    secondView.setVisibility(View.VISIBLE);
                    thirdView.setVisibility(View.VISIBLE);
                    toggleIcon.setImageResource(2131165534);
                    // promptIfComplete runs only when expanding, after all three views are
                    // visible. It receives the same label and text views on every click.
                    activity.promptIfComplete(label, titleView, subtitleView, valueView);
                }
                else
                {
                    // The second and third views are not checked, so all three end up GONE even if
                    // their visibility differed before the click.
                    firstView.setVisibility(View.GONE);
                    secondView.setVisibility(View.GONE);
                    thirdView.setVisibility(View.GONE);
                    toggleIcon.setImageResource(2131165533);
                }
                break;
            // Mode 1 runs exactly the mode 0 steps.
            case 1:
                if (firstView.getVisibility() == View.GONE)
                {
                    firstView.setVisibility(View.VISIBLE);
                    secondView.setVisibility(View.VISIBLE);
                    thirdView.setVisibility(View.VISIBLE);
                    toggleIcon.setImageResource(2131165534);
                    activity.promptIfComplete(label, titleView, subtitleView, valueView);
                }
                else
                {
                    firstView.setVisibility(View.GONE);
                    secondView.setVisibility(View.GONE);
                    thirdView.setVisibility(View.GONE);
                    toggleIcon.setImageResource(2131165533);
                }
                break;
            // Any mode other than 0 or 1 lands here and runs the same steps again.
            default:
                if (firstView.getVisibility() == View.GONE)
                {
                    firstView.setVisibility(View.VISIBLE);
                    secondView.setVisibility(View.VISIBLE);
                    thirdView.setVisibility(View.VISIBLE);
                    toggleIcon.setImageResource(2131165534);
                    activity.promptIfComplete(label, titleView, subtitleView, valueView);
                }
                else
                {
                    firstView.setVisibility(View.GONE);
                    secondView.setVisibility(View.GONE);
                    thirdView.setVisibility(View.GONE);
                    toggleIcon.setImageResource(2131165533);
                }
                break;
        }
    }
}
