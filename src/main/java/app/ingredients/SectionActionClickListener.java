/*
 * Routes a click to the fragment: mode 0 opens showEditDialog and any other mode calls
 * toggleItemChecked, both with the items array and the view given at construction rather than the
 * clicked one.
 */
package app.ingredients;

import android.view.View;

public final class SectionActionClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final FilterDialogFragment owner;
    public final String[] items;
    public final View view;

    public SectionActionClickListener(FilterDialogFragment owner, String[] items, View view, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.items = items;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            FilterDialogFragment fragment = owner;
            fragment.showEditDialog(items, this.view);
        } else {
            FilterDialogFragment fragment = owner;
            fragment.toggleItemChecked(items, this.view);
        }
    }
}
