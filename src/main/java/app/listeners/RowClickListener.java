/*
 * Removes a row from DetailActivity on click. Mode 0 removes an ingredient row through
 * removeIngredientRow, wrapping the single name in an array. Every other mode removes an
 * attachment card, taking its view out of the container and its entries out of attachmentCards,
 * attachmentKeys and photoUrls together.
 */
package app.listeners;

import android.view.View;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class RowClickListener implements View.OnClickListener {
    public final int mode;
    public final DetailActivity activity;
    public final View view;
    public final String name;

    public RowClickListener(int mode, View view, DetailActivity activity, String name) {
        this.mode = mode;
        this.activity = activity;
        this.view = view;
        this.name = name;
    }

    @Override
    public final void onClick(View clicked) {
        switch (mode) {
            case 0: {
                String tag = DetailActivity.TAG;
                this.activity.removeIngredientRow(new String[]{this.name}, this.view);
                return;
            }
            case 1: {
                // name is used to remove entries from attachmentCards and photoUrls, and the view
                // to remove its entry from attachmentKeys.
                this.activity.attachmentContainer.removeView(this.view);
                this.activity.attachmentCards.remove(this.name);
                this.activity.attachmentKeys.remove(this.view);
                this.activity.photoUrls.remove(this.name);
                return;
            }
            default: {
                this.activity.attachmentContainer.removeView(this.view);
                this.activity.attachmentCards.remove(this.name);
                this.activity.attachmentKeys.remove(this.view);
                this.activity.photoUrls.remove(this.name);
                return;
            }
        }
    }

    /**
     * Fixes mode 0, the ingredient-row removal.
     */
    public RowClickListener(DetailActivity activity, String name, View view) {
        this.mode = 0;
        this.activity = activity;
        this.name = name;
        this.view = view;
    }
}
