/*
 * Moves the owning ShoppingFragment back one week by subtracting 7 from dayOffset. It then sets
 * the label to formatWeekRange for the offset fixed at construction.
 */
package app.ingredients;

import android.view.View;
import android.widget.TextView;

public final class WeekBackClickListener implements View.OnClickListener {
    public final ShoppingFragment owner;
    public final TextView label;
    public final int offset;

    public WeekBackClickListener(ShoppingFragment owner, TextView label, int offset) {
        this.owner = owner;
        this.label = label;
        this.offset = offset;
    }

    @Override
    public final void onClick(View view) {
        ShoppingFragment owner = this.owner;
        int offset = this.offset;
        // dayOffset changes before formatWeekRange runs, so the label is built after the step.
        owner.dayOffset -= 7L;
        String range = owner.formatWeekRange(offset);
        label.setText(range);
    }
}
