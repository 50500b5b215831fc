/*
 * Routes a compound button's checked change according to the mode fixed at construction. Modes 0
 * and 1 write the new state into the shared map under the key. Mode 2 hands the map, key, button
 * and state to MainActivity.onWeekShoppingToggle, and any other mode goes to
 * MainActivity.callCopyPopupToggle.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import java.util.HashMap;
import java.util.Map;

/** Checked-change listener that stores or forwards a toggle for a map key. mode selects which. */
public final class CheckChangeListener3 implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Map map;
    public final String key;

    public CheckChangeListener3(Map map, String key, int mode) {
        this.mode = mode;
        this.map = map;
        this.key = key;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            // Modes 0 and 1 act the same way: the caller's map is changed in place, so whoever
            // holds that map sees the new Boolean under key.
            case 0: {
                String str = DetailActivity.EXTRA_MEAL;
                map.put(key, isChecked);
                break;
            }
            case 1: {
                String str = DetailActivity.EXTRA_MEAL;
                map.put(key, isChecked);
                break;
            }
            case 2:
                // The cast to HashMap throws ClassCastException if another Map type was passed
                // with mode 2.
                MainActivity.onWeekShoppingToggle((HashMap) map, key, buttonView, isChecked);
                break;
            default:
                MainActivity.callCopyPopupToggle(map, key, buttonView, isChecked);
                break;
        }
    }
}
