/*
 * Sends a bottom-sheet click to one of two MainActivity handlers, passing the activity, the sheet
 * and the clicked view.
 */
package com.pellato.weeklymealplanner;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetClickListener3 implements View.OnClickListener {

    public final int which;
    public final MainActivity activity;
    public final BottomSheetDialog sheet;

    public BottomSheetClickListener3(MainActivity activity, BottomSheetDialog sheet, int which) {
        this.which = which;
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        // Only which == 0 reaches the login handler; every other value, including negative ones,
        // goes to onActivityResult144Click.
        switch (which) {
            case 0:
                MainActivity.onLoginSheetClick(activity, sheet, v);
                break;
            default:
                MainActivity.onActivityResult144Click(activity, sheet, v);
                break;
        }
    }

}
