/*
 * Click handler that routes a tap on a shopping row to the owning fragment, chosen by the kind
 * fixed at construction: kind 0 toggles the row's checked state, and every other kind removes the
 * row and saves.
 */
package app.ingredients;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final ShoppingFragment fragment;
    public final String[] row;
    public final View view;

    public ActionClickListener(ShoppingFragment fragment, String[] row, View view, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.row = row;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                this.fragment.toggleItemChecked(this.row, this.view);
                return;
            case 1:
                this.fragment.removeItemAndSave(this.row, this.view);
                return;
            // Kinds other than 0 and 1 land here and behave exactly like kind 1.
            default:
                this.fragment.removeItemAndSave(this.row, this.view);
                return;
        }
    }
}
