/*
 * Click listener bound to a bottom-sheet dialog. Modes 0 and 1 just dismiss it, while any other
 * mode hands the dialog and the clicked view to MainActivity.onMealCopyDismiss.
 */
package app.listeners;

import android.view.View;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class DismissClickListener2 implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    /**
     * Selects the branch in onClick; every value other than 0 and 1 takes the default branch.
     */
    public final int mode;

    public DismissClickListener2(com.google.android.material.bottomsheet.BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.dialog;
        switch (mode) {
            case 0:
                String EXTRA_MEAL = DetailActivity.EXTRA_MEAL;
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                MainActivity.onMealCopyDismiss(dialog, view);
                break;
        }
    }
}
