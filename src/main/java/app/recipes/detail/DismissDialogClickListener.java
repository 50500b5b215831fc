/*
 * Dismisses a bottom sheet dialog on click, but only while the owning activity is not finishing
 * and the dialog is still showing. The action code picks a switch branch, yet both branches run
 * the same check and dismiss, so any value gives the same result.
 */
package app.recipes.detail;

import android.app.Activity;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
    /**
     * Branch selector; 0 and every other value behave identically.
     */
    public final int action;

    public final BottomSheetDialog dialog;
    public final RecipeDetailActivity activity;

    public DismissDialogClickListener(RecipeDetailActivity activity, BottomSheetDialog dialog1, int i) {
        this.action = i;
        this.activity = activity;
        this.dialog = dialog1;
    }

    @Override
    public final void onClick(View view) {
        final BottomSheetDialog dialog1 = this.dialog;
        final Activity activity = this.activity;
        switch (this.action) {
            case 0: {
                int i = RecipeDetailActivity.DEFAULT_STATE;
                // Because of this guard, a second click after the sheet is hidden, or a click
                // while the activity is closing, does nothing.
                if (!activity.isFinishing() && dialog1.isShowing()) {
                    dialog1.dismiss();
                }
                return;
            }
            default: {
                int i2 = RecipeDetailActivity.DEFAULT_STATE;
                if (!activity.isFinishing() && dialog1.isShowing()) {
                    dialog1.dismiss();
                }
            }
        }
    }
}
