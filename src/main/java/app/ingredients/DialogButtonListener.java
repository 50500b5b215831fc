/*
 * One click listener class shared by several dialog buttons: the action code fixed at construction
 * chooses what the click does. Code 0 closes the dialog, and the other codes pass the dialog and
 * clicked view to MainActivity handlers.
 */
package app.ingredients;

import android.view.View;

import com.pellato.weeklymealplanner.MainActivity;

public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogButtonListener(androidx.appcompat.app.AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                break;
            case 1:
                MainActivity.checkAutomaticShoppingListRelevant(this.dialog, view);
                break;
            case 2:
                MainActivity.runMotivation(this.dialog, view);
                break;
            // Every code other than 0, 1 or 2 falls through to the pricing popup handler.
            default:
                MainActivity.onLoadPricingPopupClick(this.dialog, view);
                break;
        }
    }
}
