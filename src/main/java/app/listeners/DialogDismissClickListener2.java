/*
 * Closes the bottom-sheet dialog it was built with when clicked. Every mode, 0 through 4 and any
 * other value, ends in the same dismiss() call, so the constructor's mode does not change the
 * outcome.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.monthlyView.MonthlyOverview;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class DialogDismissClickListener2 implements View.OnClickListener {
    public final int mode;
    public final BottomSheetDialog dialog;

    public DialogDismissClickListener2(BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is held through AppCompatDialog, a supertype of BottomSheetDialog, so
        // dismiss() is the same call on the sheet.
        androidx.appcompat.app.AppCompatDialog dialog = this.dialog;

        switch (mode) {
            case 0:
                final String EXTRA_MEAL = DetailActivity.EXTRA_MEAL;
                dialog.dismiss();
                break;

            case 1:
                final String EXTRA_MEAL2 = DetailActivity.EXTRA_MEAL;
                dialog.dismiss();
                break;

            case 2:
                final int MONTHLY_STATE = MonthlyOverview.DEFAULT_STATE;
                dialog.dismiss();
                break;

            case 3:
                final int DEFAULT_STATE = RecipeDetailActivity.DEFAULT_STATE;
                dialog.dismiss();
                break;

            case 4:
                dialog.dismiss();
                break;

            default:
                dialog.dismiss();
                break;
        }
    }
}
