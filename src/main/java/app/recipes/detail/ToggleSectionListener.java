/*
 * Expand and collapse toggle for three views on the recipe detail screen, driven by whether the
 * first view is GONE. Expanding shows all three views, switches the arrow to the up drawable and
 * calls checkRecipeSource with the title and the three text views. Collapsing hides all three with
 * GONE and switches to the down arrow. The mode field is stored, but every value takes the same
 * branch.
 */
package app.recipes.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class ToggleSectionListener implements View.OnClickListener {
    public final int mode;
    public final RecipeDetailActivity activity;
    public final View firstSection;
    public final View secondSection;
    public final View thirdSection;
    public final ImageView arrowIcon;
    public final String title;
    public final TextView fieldView1;
    public final TextView fieldView2;
    public final TextView fieldView3;

    public ToggleSectionListener(RecipeDetailActivity activity, View view, View view2, View view3, ImageView imageView, String str, TextView textView, TextView textView2, TextView textView3, int i) {
        this.mode = i;
        this.activity = activity;
        this.firstSection = view;
        this.secondSection = view2;
        this.thirdSection = view3;
        this.arrowIcon = imageView;
        this.title = str;
        this.fieldView1 = textView;
        this.fieldView2 = textView2;
        this.fieldView3 = textView3;
    }

    @Override
    public final void onClick(View v) {
        TextView textView = this.fieldView3;
        TextView textView2 = this.fieldView2;
        TextView textView3 = this.fieldView1;
        String str = this.title;
        ImageView imageView = this.arrowIcon;
        View view = this.thirdSection;
        View view2 = this.secondSection;
        View view3 = this.firstSection;
        RecipeDetailActivity activity = this.activity;
        switch (this.mode) {
            case 0:
            default:
                int i = RecipeDetailActivity.DEFAULT_STATE;
                activity.getClass();
                // Only the first view's state is read and the other two follow it, so a view
                // changed elsewhere is brought back in line on the next click. A first view that
                // is INVISIBLE rather than GONE counts as expanded, so the click collapses it.
                if (view3.getVisibility() == View.GONE) {
                    view3.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.up_arrow_ios_gray);
                    // checkRecipeSource runs on every expand, not only the first one. It receives
                    // the text views in constructor order: fieldView1, fieldView2, then
                    // fieldView3.
                    activity.checkRecipeSource(str, textView3, textView2, textView);
                    return;
                }
                view3.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                imageView.setImageResource(R.drawable.down_arrow_ios_gray);
                return;
        }
    }
}
