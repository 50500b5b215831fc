/*
 * Routes a click to the fragment: mode 0 calls toggleItemChecked and any other mode opens
 * showEditDialog, the reverse of SectionActionClickListener; both get the items array and the view
 * captured at construction.
 */
package app.ingredients;

import android.view.View;

public final class ShoppingItemClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final FilterDialogFragment owner;
    public final String[] items;
    public final View view;

    public ShoppingItemClickListener(FilterDialogFragment owner, String[] items, View view, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.items = items;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            FilterDialogFragment fragment = owner;
            fragment.toggleItemChecked(items, this.view);
        } else {
            FilterDialogFragment fragment = owner;
            fragment.showEditDialog(items, this.view);
        }
    }
}
