/*
 * Click listener bound to a bottom sheet dialog rather than an activity: a click passes that sheet
 * and the clicked view to one of four static MainActivity handlers, chosen by the action code
 * given at construction.
 */
package com.pellato.weeklymealplanner;

import android.view.View;

public final class BottomSheetClickListener2 implements View.OnClickListener {

    /**
     * Passed unchanged to whichever handler the action selects.
     */
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;
    public final int action;

    public BottomSheetClickListener2(com.google.android.material.bottomsheet.BottomSheetDialog sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                MainActivity.openCopyPopup2(this.sheet, view);
                return;
            case 1:
                MainActivity.runWeekShoppingPopup(this.sheet, view);
                return;
            case 2:
                MainActivity.callShowShoppingListPopupBasedOnDetail(this.sheet, view);
                return;
            // Codes other than 0, 1 and 2 reach this handler.
            default:
                MainActivity.onWeekShoppingSheetClicked(this.sheet, view);
        }
    }
}
