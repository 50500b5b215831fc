/*
 * Reacts to a dialog closing in one of two ways, chosen by kind. Kind 0 treats the activity as a
 * RecipeDetailActivity and clears its persistOnly flag. Any other kind passes the dialog to
 * MainActivity.onDialogDismissed.
 */
package app.recipes.detail;

import android.content.DialogInterface;

import app.compat2.ThemedActivity;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final int kind;
    public final ThemedActivity activity;

    public DismissListener(ThemedActivity target, int kindId) {
        this.kind = kindId;
        this.activity = target;
    }

    /**
     * The cast in each branch follows kind, so a kind that does not match the activity's class
     * throws ClassCastException on dismiss.
     */
    @Override public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0:
                RecipeDetailActivity self = (RecipeDetailActivity) activity;
                self.persistOnly = false;
                return;
            default:
                MainActivity.onDialogDismissed((MainActivity) activity, dialog);
                return;
        }
    }
}
