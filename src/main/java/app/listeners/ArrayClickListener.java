/*
 * Removes one ingredient row from a DetailActivity when clicked. It passes the stored path as a
 * one-element array together with the row view given at construction. Both mode branches do the
 * same thing.
 */
package app.listeners;

import android.view.View;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class ArrayClickListener implements View.OnClickListener {

    public final int mode;
    public final DetailActivity activity;
    public final String path;
    /**
     * The row to remove, captured at construction; onClick ignores the clicked view and uses this
     * one.
     */
    public final View view;

    public ArrayClickListener(int mode, View view, DetailActivity detailActivity, String path) {
        this.mode = mode;
        this.activity = detailActivity;
        this.path = path;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        View rowView = this.view;
        // Must be non-null, since removeIngredientRow is called on it without a check.
        DetailActivity detailActivity = this.activity;
        String path = this.path;
        switch (this.mode) {
            case 0: {
                String mealKey = DetailActivity.EXTRA_MEAL;
                detailActivity.removeIngredientRow(new String[]{path}, rowView);
                return;
            }
            default: {
                String mealKey = DetailActivity.EXTRA_MEAL;
                detailActivity.removeIngredientRow(new String[]{path}, rowView);
                return;
            }
        }
    }
}
