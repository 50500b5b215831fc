/*
 * Closes a bottom sheet dialog on click. Modes 0 to 3 all dismiss it directly. Any other mode does
 * not dismiss it here; it passes the dialog and the clicked view to MainActivity.onSaveDataClick.
 */
package app.listeners;

import android.view.View;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class DismissDialogListener implements View.OnClickListener {

    public final int mode;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public DismissDialogListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {

            case 0: {
                String EXTRA_MEAL = DetailActivity.EXTRA_MEAL;
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }
            case 1: {
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }
            case 2: {
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }
            case 3: {
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }
            // The default covers every mode above 3 and negative modes as well.
            default: {
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.dialog;
                MainActivity.onSaveDataClick(dialog, v);
            }
        }
    }
}
