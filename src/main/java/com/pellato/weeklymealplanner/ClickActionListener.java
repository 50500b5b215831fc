/*
 * Click listener that passes its stored activity, dialog, map and day index, together with the
 * clicked view, to MainActivity.runMealCopyPopup. It keeps no state beyond these four values set
 * at construction.
 */
package com.pellato.weeklymealplanner;

import android.view.View;

import java.util.HashMap;

public final class ClickActionListener implements View.OnClickListener {
    public final int dayIndex;
    public final MainActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final HashMap map;

    /**
     * Arguments come in the order dayIndex, dialog, activity, map, which differs from the order
     * the handler receives them.
     */
    public ClickActionListener(int dayIndex, androidx.appcompat.app.AlertDialog dialog, MainActivity activity, HashMap map) {
        this.activity = activity;
        this.dialog = dialog;
        this.map = map;
        this.dayIndex = dayIndex;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        androidx.appcompat.app.AlertDialog dialog = this.dialog;
        HashMap map = this.map;
        int dayIndex = this.dayIndex;
        MainActivity.runMealCopyPopup(activity, dialog, map, dayIndex, view);
    }
}
