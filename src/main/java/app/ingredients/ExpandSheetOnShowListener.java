/*
 * When a bottom-sheet dialog is shown, this finds its sheet container and makes it as tall as its
 * parent. It then forces the sheet into the expanded state and turns on skipCollapsed, so the
 * sheet does not stop at the collapsed height.
 */
package app.ingredients;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.R;

public final class ExpandSheetOnShowListener implements DialogInterface.OnShowListener {
    public ExpandSheetOnShowListener() {}

    @Override
    public final void onShow(DialogInterface dialog) {
        // Stretch the sheet to full height and open it expanded.
        View sheet = (FrameLayout) ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
        if (sheet != null) {
            // -1 is MATCH_PARENT. requestLayout makes the new height take effect.
            sheet.getLayoutParams().height = -1;
            sheet.requestLayout();
            BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
        }
    }
}
