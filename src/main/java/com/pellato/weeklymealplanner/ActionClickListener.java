/*
 * Forwards a click, with the activity captured at construction and the clicked view, to one of two
 * static MainActivity handlers; the delegation code picks the handler.
 */
package com.pellato.weeklymealplanner;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final int delegation;
    public final MainActivity activity;

    public ActionClickListener(MainActivity activity, int delegation) {
        this.delegation = delegation;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.delegation) {
            case 0:
                MainActivity.onAfterInflate36Click(this.activity, view);
                return;
            // Any code other than 0 reaches this handler.
            default:
                MainActivity.onAfterInflate31Click(this.activity, view);
        }
    }
}
