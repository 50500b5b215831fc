/*
 * Click listener that hands the activity and the clicked view to MainActivity.onViewStubTapped
 * when mode is 0, and to onViewStubTappedSecond for every other mode.
 */
package com.pellato.weeklymealplanner;

import android.view.View;

public final class ViewActionListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MainActivity.onViewStubTapped(this.activity, view);
                return;
            default:
                MainActivity.onViewStubTappedSecond(this.activity, view);
                return;
        }
    }

    public ViewActionListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
