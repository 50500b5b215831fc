/*
 * Click listener holding a label, a checkbox and a shared state map. On click it passes them, with
 * the activity and the clicked view, to MainActivity.onWeekShoppingPopupCheck for mode 0 or to
 * onShoppingPopupAction for any other mode.
 */
package com.pellato.weeklymealplanner;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.Map;

public final class ToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;
    public final TextView label;
    public final Map states;
    public final CheckBox checkBox;

    @Override
    public final void onClick(View view) {
        // Both handlers receive the same five arguments in the same order. Only the chosen handler
        // differs.
        switch (this.mode) {
            case 0: {
                CheckBox checkBox = this.checkBox;
                TextView textView = this.label;
                MainActivity.onWeekShoppingPopupCheck(this.activity, textView, this.states, checkBox, view);
                return;
            }
            default: {
                CheckBox checkBox = this.checkBox;
                TextView textView = this.label;
                MainActivity.onShoppingPopupAction(this.activity, textView, this.states, checkBox, view);
                return;
            }
        }
    }

    /**
     * mode is the last constructor argument. Values are stored as given, with no null checks.
     */
    public ToggleClickListener(MainActivity activity, TextView label, Map states, CheckBox checkBox, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.label = label;
        this.states = states;
        this.checkBox = checkBox;
    }
}
