/*
 * Closes a bottom sheet on click: modes 0, 1 and 2 only dismiss the dialog, while any other mode
 * passes the dialog and the clicked view to MainActivity.onAddSnackClick.
 */
package app.listeners;

import android.view.View;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class SheetDismissListener implements View.OnClickListener {
    public final int mode;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public SheetDismissListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                String str_2 = DetailActivity.EXTRA_MEAL;
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            // Unlike the listed modes, this branch does not dismiss the dialog itself.
            default:
                MainActivity.onAddSnackClick(dialog, view);
                break;
        }
    }
}
