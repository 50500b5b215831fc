/*
 * Click handler that closes an AlertDialog, with the behaviour fixed at construction by mode: mode
 * 0 simply dismisses the dialog, and any other mode hands the dialog and the clicked view to
 * MainActivity.invokeOpenCopyDismissAction.
 */
package app.recipes.detail;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.recipes.RecipesActivity;

public final class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public final int mode;

    public DialogDismissListener(final AlertDialog dialog, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    // android.view.View.OnClickListener
    @java.lang.Override
    public void onClick(final View v) {
        final AlertDialog dialog = this.dialog;
        // Only 0 is special; every other mode value, negatives included, takes the default branch.
        switch (mode) {
            case 0: {
                int dialog2 = RecipesActivity.DEFAULT_STATE;
                dialog.dismiss();
            }
            break;
            default: {
                MainActivity.invokeOpenCopyDismissAction(dialog, v);
            }
            break;
        }
    }
}
