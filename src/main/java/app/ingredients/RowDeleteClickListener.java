/*
 * Calls the owning FilterDialogFragment's editRow on every click, with the row's array and the
 * view captured at construction. All mode values take the same path, and the clicked view is
 * ignored. IngredientSaveListener2 attaches it with mode 3 to a row's secondary text.
 */
package app.ingredients;

import android.view.View;

public final class RowDeleteClickListener implements View.OnClickListener {
    public final int mode;
    public final FilterDialogFragment owner;
    public final String[] items;
    public final View view;

    public RowDeleteClickListener(FilterDialogFragment owner, String[] items, View view, int mode) {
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
                owner.editRow(items, this.view);
                break;
            default:
                owner.editRow(items, this.view);
                break;
        }
    }
}
