/*
 * Closes a bottom sheet on click, with kind choosing the action. Kinds 0, 1 and 2 only dismiss the
 * dialog. Any other kind leaves the dialog alone here and passes it, with the clicked view, to
 * MainActivity.onRequestReviewClick.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class DialogDismissClickListener3 implements View.OnClickListener {
    public final int kind;

    public final BottomSheetDialog dialog;

    public DialogDismissClickListener3(BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog sheetDialog = this.dialog;
        switch (this.kind) {
            case 0:
                String extraMeal = DetailActivity.EXTRA_MEAL;
                sheetDialog.dismiss();
                return;
            case 1:
                int defaultState = RecipeDetailActivity.DEFAULT_STATE;
                sheetDialog.dismiss();
                return;
            case 2:
                int recipeState = RecipeDetailActivity.DEFAULT_STATE;
                sheetDialog.dismiss();
                return;
            // Every kind other than 0, 1 and 2 lands here, negative values included.
            default:
                MainActivity.onRequestReviewClick(sheetDialog, view);
                return;
        }
    }
}
