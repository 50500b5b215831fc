/*
 * Closes a recipe-detail bottom sheet when a view is clicked, but only while the activity is not
 * finishing and the sheet is still showing. All three switch branches do the same thing, so kind
 * has no effect on the outcome.
 */
package app.recipes.detail;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class BottomSheetDismissListener implements View.OnClickListener {

    public final int kind;
    public final RecipeDetailActivity activity;
    public final BottomSheetDialog sheet;

    public BottomSheetDismissListener(RecipeDetailActivity target, BottomSheetDialog sheetObj, int kindId) {
        this.kind = kindId;
        this.activity = target;
        this.sheet = sheetObj;
    }

    @Override public final void onClick(View view) {
        switch (kind) {
            // Both checks keep dismiss from being called on a sheet that is already closed or
            // whose activity is being torn down.
            case 0: if (!activity.isFinishing() && sheet.isShowing()) sheet.dismiss(); return;
            case 1: if (!activity.isFinishing() && sheet.isShowing()) sheet.dismiss(); return;
            default: if (!activity.isFinishing() && sheet.isShowing()) sheet.dismiss(); return;
        }
    }
}
