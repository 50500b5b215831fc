/*
 * Routes a click in a bottom sheet to one action picked by the integer actionId fixed at
 * construction: 0 closes the sheet, 1 to 4 each call a different static MainActivity handler with
 * the dialog and the clicked view, and every other id goes to the shopping-list handler.
 */
package app.ingredients;

import android.view.View;

import com.pellato.weeklymealplanner.MainActivity;

// click listener for a bottom sheet, the action is chosen by actionId
public final class DialogActionListener implements View.OnClickListener {
    public final int actionId;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public DialogActionListener(final com.google.android.material.bottomsheet.BottomSheetDialog dialog, final int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }

    // dismisses the sheet or forwards the click to the matching MainActivity handler
    @Override
    public void onClick(final View view) {
        // Each case returns, so one click runs exactly one action; ids below 0 or above 4 all land
        // in default.
        switch(this.actionId){
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                MainActivity.callNotifyEmailClick(this.dialog, view);
                return;
            case 2:
                MainActivity.callGetPartnerMailClick(this.dialog, view);
                return;
            case 3:
                MainActivity.onSignInSheetClick(this.dialog, view);
                return;
            case 4:
                MainActivity.onCopyPopupClick(this.dialog, view);
                return;
            default:
                MainActivity.onInternalShoppingListClick(this.dialog, view);
        }
    }
}
