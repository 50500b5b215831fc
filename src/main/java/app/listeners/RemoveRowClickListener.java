/*
 * Removes a row from a DetailActivity when clicked, with kind choosing the kind of row. Kind 0
 * drops an attachment view and its entries in the card, key and URL collections. Kinds 1 and 2
 * both pass the key as a one-item array to removeIngredientRow. Any other kind removes a chip view
 * and its name and marks the activity dirty.
 */
package app.listeners;

import android.view.View;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class RemoveRowClickListener implements View.OnClickListener {
    public final int kind;
    public final DetailActivity activity;
    public final String key;
    public final View view;

    public RemoveRowClickListener(int kind, View view, DetailActivity activity, String key) {
        this.kind = kind;
        this.activity = activity;
        this.key = key;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        View row = this.view;
        String attachmentKey = this.key;
        DetailActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.attachmentContainer.removeView(row);
                // attachmentCards and photoUrls are given the attachment key, while attachmentKeys
                // is given the row view itself, so all three need their own removal.
                activity.attachmentCards.remove(attachmentKey);
                activity.attachmentKeys.remove(row);
                activity.photoUrls.remove(attachmentKey);
                break;
            case 1:
                String extra = DetailActivity.EXTRA_MEAL;
                activity.removeIngredientRow(new String[]{attachmentKey}, row);
                break;
            case 2:
                String extraMeal = DetailActivity.EXTRA_MEAL;
                activity.removeIngredientRow(new String[]{attachmentKey}, row);
                break;
            default:
                activity.chipNames.remove(attachmentKey);
                activity.tagLayout.removeView(row);
                activity.dirty = true;
                break;
        }
    }

    public RemoveRowClickListener(DetailActivity activity, View view, String key) {
        // This constructor always builds kind 0, the attachment removal.
        this.kind = 0;
        this.activity = activity;
        this.view = view;
        this.key = key;
    }
}
