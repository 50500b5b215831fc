/*
 * Forwards a compound button's checked change to a MainActivity handler chosen by mode, along with
 * the shared state map and the one key given at construction. Mode 0 goes to the weekly shopping
 * item handler, mode 1 to the shopping detail toggle, and anything else to the meal-copy item
 * toggle.
 */
package com.pellato.weeklymealplanner;

import android.widget.CompoundButton;

import java.util.Map;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Map states;
    public final String key;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Every mode other than 0 or 1, including negative values, falls to the default meal-copy
        // branch.
        switch (this.mode) {
            case 0: {
                Map checkStates = this.states;
                String itemId = this.key;
                MainActivity.onWeekShoppingItemChecked(checkStates, itemId, compoundButton, isChecked);
                return;
            }
            case 1: {
                Map checkStates = this.states;
                String itemId = this.key;
                MainActivity.onShoppingDetailToggle(checkStates, itemId, compoundButton, isChecked);
                return;
            }
            default: {
                Map checkedStates = this.states;
                String ingredientName = this.key;
                MainActivity.onMealCopyItemToggle(checkedStates, ingredientName, compoundButton, isChecked);
                return;
            }
        }
    }

    /**
     * mode is the last constructor argument. The same map can be shared by many listeners, each
     * with its own key.
     */
    public CheckedChangeListener(Map states, String key, int mode) {
        this.mode = mode;
        this.states = states;
        this.key = key;
    }
}
