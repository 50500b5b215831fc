/*
 * Click listener that forwards the held MainActivity and the clicked view to one of three static
 * MainActivity handlers, picked by the kind code set at construction.
 */
package com.pellato.weeklymealplanner;

import android.view.View;

public final class MainClickListener2 implements View.OnClickListener {

    public final int kind;
    public final MainActivity activity;

    public MainClickListener2(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MainActivity.onCreateClicked(this.activity, view);
                return;
            case 1:
                MainActivity.onAfterInflate37Click(this.activity, view);
                return;
            // Kind values other than 0 and 1 all reach this handler.
            default:
                MainActivity.onViewStubTappedAlt(this.activity, view);
        }
    }
}
