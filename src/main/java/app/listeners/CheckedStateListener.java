/*
 * Writes a toggle's new checked state into a shared map under a fixed key; for unlisted action
 * codes it forwards the change to a static MainActivity handler instead.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.pellato.weeklymealplanner.MainActivity;

import java.util.HashMap;
import java.util.Map;

// Checked-change listener that stores the checked state under key, or hands
// the change to MainActivity, depending on action.
public final class CheckedStateListener implements CompoundButton.OnCheckedChangeListener {

    static final int MEAL_CHECKED         = 0;
    static final int PANTRY_CHECKED       = 1;
    static final int VALUE_ONLY_CHECKED   = 2;

    public final int action;
    public final Map map;
    public final String key;

    public CheckedStateListener(Map map, String key, int action) {
        this.action = action;
        this.map = map;
        this.key = key;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // All three named codes store the same Boolean and overwrite any earlier value for key.
        // Here map must be a HashMap, or the cast throws ClassCastException.
        switch (action) {
        case MEAL_CHECKED:
            ((HashMap) map).put(key, isChecked);
            break;

        case PANTRY_CHECKED:
            ((HashMap) map).put(key, isChecked);
            break;

        case VALUE_ONLY_CHECKED:
            ((HashMap) map).put(key, isChecked);
            break;

        // Any other code, such as 3, reaches this branch, which also receives the button itself.
        default:
            MainActivity.setShoppingItemChecked(map, key, buttonView, isChecked);
            break;

        }
    }
}
