/*
 * Passes a click on a row control to the owning FilterDialogFragment, with mode choosing the
 * action. Modes 1 to 3 call editRow. Mode 0 and any other value, such as the 4 used for the edit
 * icon, call toggleRow. Each call uses the row's array and the view captured at construction.
 */
package app.ingredients;

import android.view.View;

public final class RowActionClickListener implements View.OnClickListener {
    public final int mode;
    public final FilterDialogFragment owner;
    public final String[] items;
    public final View view;

    public RowActionClickListener(FilterDialogFragment owner, String[] items, View view, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.items = items;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                owner.toggleRow(items, this.view);
                break;
            case 1:
                owner.editRow(items, this.view);
                break;
            case 2:
                owner.editRow(items, this.view);
                break;
            case 3:
                owner.editRow(items, this.view);
                break;
            default:
                owner.toggleRow(items, this.view);
                break;
        }
    }
}
