/*
 * Removes one item from DetailActivity on click. Action 0 passes the key and row to
 * removeIngredientRow. Any other action takes an attachment view off the container and drops its
 * entries from three of the activity's collections.
 */
package app.listeners;

import android.view.View;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

// Click listener that removes an ingredient row or an attachment view from
// DetailActivity, depending on which constructor created it.
public final class ItemClickListener implements View.OnClickListener {

    static final int REMOVE_INCLUDE_ROW = 0;

    public final int action;
    public final DetailActivity activity;
    public final View view;
    public final String key;

    /**
     * The two constructors differ only in parameter order: (activity, key, view) gives action 0,
     * and (activity, view, key) gives action 1.
     */
    public ItemClickListener(DetailActivity activity, String key, View view) {
        this.action = 0;
        this.activity = activity;
        this.key = key;
        this.view = view;
    }

    public ItemClickListener(DetailActivity activity, View view, String key) {
        this.action = 1;
        this.activity = activity;
        this.view = view;
        this.key = key;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
        case REMOVE_INCLUDE_ROW:
            // The single key goes in a one-element array.
            activity.removeIngredientRow(new String[]{this.key}, this.view);
            break;

        default:
            activity.attachmentContainer.removeView(this.view);
            activity.attachmentKeys.remove(this.key);
            activity.attachmentCards.remove(this.view);
            activity.photoUrls.remove(this.key);
            break;

        }
    }
}
