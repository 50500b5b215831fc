/*
 * Click handler that closes a bottom sheet owned by a RecipeDetailActivity. The stored mode is
 * read by the switch, but both branches run the same checks and dismissal, so every mode gives the
 * same result.
 */
package app.recipes.detail;

import android.app.Activity;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class DismissSheetListener implements View.OnClickListener {
    public final RecipeDetailActivity activity;

    public final BottomSheetDialog sheet;

    public final int interfaceNumber;

    public DismissSheetListener(final RecipeDetailActivity activity,
            final BottomSheetDialog sheet, final int mode) {
        this.interfaceNumber = mode;
        this.activity = activity;
        this.sheet = sheet;
    }

    // android.view.View.OnClickListener
    @java.lang.Override
    public void onClick(final View v) {
        final BottomSheetDialog sheet = this.sheet;
        final Activity activity = this.activity;
        switch (interfaceNumber) {
            case 0: {
                final int errorState = RecipeDetailActivity.DEFAULT_STATE;
                // The sheet is dismissed only while the activity is still alive and the sheet is
                // on screen, so a click after finish() or a repeated click does nothing.
                if (!activity.isFinishing()) {
                    if (sheet.isShowing()) {
                        sheet.dismiss();
                    }
                }
            }
            break;
            default: {
                final int errorState = RecipeDetailActivity.DEFAULT_STATE;
                if (!activity.isFinishing()) {
                    if (sheet.isShowing()) {
                        sheet.dismiss();
                    }
                }
            }
            break;
        }
    }
}
