/*
 * Click listener that passes its stored activity, name, slot number and anchor view, plus the
 * clicked view, to MainActivity.handleLoadWeekClick. The anchor may differ from the view that
 * received the click.
 */
package com.pellato.weeklymealplanner;

import android.view.View;

public final class PlanItemClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String name;
    public final long slot;
    public final View anchorView;

    public PlanItemClickListener(long slot, View anchorView, MainActivity activity, String name) {
        this.activity = activity;
        this.name = name;
        this.slot = slot;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.handleLoadWeekClick(this.activity, this.name, this.slot, this.anchorView, view);
    }
}
