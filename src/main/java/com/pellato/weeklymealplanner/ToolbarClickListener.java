/*
 * Click listener that forwards the held MainActivity and the clicked view to one of two static
 * MainActivity handlers, chosen by the delegation code fixed at construction.
 */
package com.pellato.weeklymealplanner;

import android.view.View;

public final class ToolbarClickListener implements View.OnClickListener {

    public final int delegation;
    public final MainActivity activity;

    public ToolbarClickListener(MainActivity activity, int delegation) {
        this.delegation = delegation;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.delegation) {
            case 0:
                MainActivity.onViewStubClick(this.activity, view);
                return;
            // Every code other than 0 reaches this handler.
            default:
                MainActivity.onAfterInflate34Click(this.activity, view);
        }
    }
}
