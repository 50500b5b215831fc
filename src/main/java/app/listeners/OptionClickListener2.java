/*
 * Click handler whose action code, fixed at construction, chooses the effect: 0 shows a tooltip
 * with a string resource, anchored at the clicked view, and any other value clears the activity's
 * photo.
 */
package app.listeners;

import android.view.View;

import app.popup.MealUtils;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class OptionClickListener2 implements View.OnClickListener {
    public final int action;
    public final DetailActivity activity;

    public OptionClickListener2(DetailActivity detailActivity, int i) {
        this.action = i;
        this.activity = detailActivity;
    }

    @Override
    public final void onClick(View view) {
        DetailActivity detailActivity = this.activity;
        String str = DetailActivity.EXTRA_MEAL;
        switch (action) {
            case 0:
                MealUtils.showTooltip(detailActivity, view, detailActivity.getString(2131821030));
                return;
            // Every action value other than 0 ends here, negative ones included.
            default:
                detailActivity.clearPhoto();
                return;
        }
    }
}
