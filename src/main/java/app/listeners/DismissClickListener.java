/*
 * Closes a bottom sheet when the view is clicked; both mode branches do exactly the same thing.
 */
package app.listeners;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * Must be non-null, since onClick calls dismiss on it without a check.
     */
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public DismissClickListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
