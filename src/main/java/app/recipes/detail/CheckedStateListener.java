/*
 * Records a compound button's checked state as a Boolean in a shared map under one fixed key, or,
 * for any mode outside 0 to 3, hands the whole change to MainActivity.onCopyToggled along with the
 * map, key and button.
 */
package app.recipes.detail;

import android.widget.CompoundButton;

import com.pellato.weeklymealplanner.MainActivity;

import java.util.HashMap;

public final class CheckedStateListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Held by reference, so each put below is visible to whoever built the listener and kept the
     * same map.
     */
    public final HashMap checkedStates;

    /**
     * Map key for this button's state; despite the name it is only used as a key.
     */
    public final String formInitialValues;
    public final int mode;

    public CheckedStateListener(HashMap hashMap, String str, int i) {
        this.mode = i;
        this.checkedStates = hashMap;
        this.formInitialValues = str;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        HashMap checkedStates = this.checkedStates;
        String formInitialValues = this.formInitialValues;
        // Cases 0 to 3 do the same thing: store the new state under the key, replacing any earlier
        // value. Any other mode, such as 4, delegates instead.
        switch (this.mode) {
            case 0:
                checkedStates.put(formInitialValues, Boolean.valueOf(isChecked));
                break;
            case 1:
                checkedStates.put(formInitialValues, Boolean.valueOf(isChecked));
                break;
            case 2:
                checkedStates.put(formInitialValues, Boolean.valueOf(isChecked));
                break;
            case 3:
                checkedStates.put(formInitialValues, Boolean.valueOf(isChecked));
                break;
            default:
                MainActivity.onCopyToggled(checkedStates, formInitialValues, button, isChecked);
                break;
        }
    }
}
