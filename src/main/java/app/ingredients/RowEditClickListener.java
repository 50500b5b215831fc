/*
 * Passes a click to the owning FilterDialogFragment with the row's array and the view captured at
 * construction. Modes 1 and 2 call toggleRow, while 0 and any other value call editRow.
 * IngredientSaveListener2 attaches it with mode 3, so a row's primary text edits that row.
 */
package app.ingredients;

import android.view.View;

public final class RowEditClickListener implements View.OnClickListener {
    public final int mode;
    public final FilterDialogFragment owner;
    public final String[] items;
    public final View view;

    public RowEditClickListener(FilterDialogFragment owner, String[] items, View view, int mode) {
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
                owner.toggleRow(items, this.view);
                break;
            case 2:
                owner.toggleRow(items, this.view);
                break;
            default:
                owner.editRow(items, this.view);
                break;
        }
    }
}
