/*
 * Handles a row click by calling the owning ShoppingFragment's toggleItemChecked. It passes the
 * row's array and the view given at construction. Every mode value does the same, and the clicked
 * view is not used.
 */
package app.ingredients;

import android.view.View;

public final class RowActionListener implements View.OnClickListener {
    public final int mode;
    public final ShoppingFragment owner;
    public final String[] items;
    public final View view;

    public RowActionListener(ShoppingFragment owner, String[] items, View view, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.items = items;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                owner.toggleItemChecked(items, this.view);
                break;
            default:
                owner.toggleItemChecked(items, this.view);
                break;
        }
    }
}
