/*
 * Click handler that always opens the fragment's edit dialog for the stored row and view; the
 * switch has only a default branch, so the kind given to the constructor changes nothing.
 */
package app.ingredients;

import android.view.View;

public final class ItemActionListener implements View.OnClickListener {
    public final int kind;
    public final ShoppingFragment fragment;
    public final String[] row;
    public final View view;

    public ItemActionListener(ShoppingFragment fragment, String[] row, View view, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.row = row;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            default:
                this.fragment.showEditDialog(this.row, this.view);
                return;
        }
    }
}
