/*
 * Click listener that passes the held MainActivity and the clicked view to one of three static
 * MainActivity handlers, chosen by the delegation code fixed at construction.
 */
package com.pellato.weeklymealplanner;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {

    public final int delegation;
    public final MainActivity activity;

    public ViewClickListener(MainActivity activity, int delegation) {
        this.delegation = delegation;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.delegation) {
            case 0:
                MainActivity.onAfterInflate38Click(this.activity, view);
                return;
            case 1:
                MainActivity.onAfterInflate33Click(this.activity, view);
                return;
            // Codes other than 0 and 1, including out-of-range ones, end here.
            default:
                MainActivity.onUpdateSnackbarClick(this.activity, view);
        }
    }
}
