/*
 * Click handler that sends a tap on a shopping row to its fragment by the kind fixed at
 * construction: kind 0 removes the row and saves, while kind 1 and every other kind open the edit
 * dialog for the row and its view.
 */
package app.ingredients;

import android.view.View;

public final class SecondaryActionListener implements View.OnClickListener {
    public final int kind;
    public final ShoppingFragment fragment;
    public final String[] row;
    public final View view;

    public SecondaryActionListener(ShoppingFragment fragment, String[] row, View view, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.row = row;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                this.fragment.removeItemAndSave(this.row, this.view);
                return;
            case 1:
                this.fragment.showEditDialog(this.row, this.view);
                return;
            default:
                this.fragment.showEditDialog(this.row, this.view);
                return;
        }
    }
}
