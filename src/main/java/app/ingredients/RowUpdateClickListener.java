/*
 * Sends a click to the owning FilterDialogFragment with the row's array and the view captured at
 * construction. Modes 0 and 1 call editRow, while 2 and any other value call toggleRow. The view
 * passed to onClick is not used, so only the stored row view matters.
 */
package app.ingredients;

import android.view.View;

public final class RowUpdateClickListener implements View.OnClickListener {
    public final int mode;
    public final FilterDialogFragment owner;
    public final String[] items;
    public final View view;

    public RowUpdateClickListener(FilterDialogFragment owner, String[] items, View view, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.items = items;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                owner.editRow(items, this.view);
                break;
            case 1:
                owner.editRow(items, this.view);
                break;
            case 2:
                owner.toggleRow(items, this.view);
                break;
            default:
                owner.toggleRow(items, this.view);
                break;
        }
    }
}
