/*
 * Checked-change listener holding a map and an item name; each toggle forwards them with the
 * button and its new state to one of two static MainActivity handlers, picked by kind.
 */
package com.pellato.weeklymealplanner;

import android.widget.CompoundButton;

import java.util.Map;

public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final Map dict;
    public final String name;

    public SettingToggleListener(Map dict, String name, int kind) {
        this.kind = kind;
        this.dict = dict;
        this.name = name;
    }

    @Override
    public final void onCheckedChanged(CompoundButton _button, boolean isChecked) {
        switch (this.kind) {
            case 0:
                MainActivity.invokeOnShoppingItemToggled(this.dict, this.name, _button, isChecked);
                return;
            // Any kind other than 0 uses the second handler.
            default:
                String itemName = this.name;
                MainActivity.invokeOnShoppingItemToggled2(this.dict, itemName, _button, isChecked);
        }
    }
}
