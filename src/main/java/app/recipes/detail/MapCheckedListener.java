/*
 * Checkbox listener with three behaviours chosen by mode. Mode 0 writes the new checked state into
 * the map under its key. Mode 1 passes the event to MainActivity.onShoppingItemChecked2, and every
 * other mode passes it to MainActivity.forwardOpenCopyPopup.
 */
package app.recipes.detail;

import android.widget.CompoundButton;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.util.HashMap;
import java.util.Map;

public final class MapCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final String key;
    public final int mode;
    public final Map map;

    public MapCheckedListener(Map map, String str, int mode) {
        this.mode = mode;
        this.map = map;
        this.key = str;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        String str = this.key;
        Map map = this.map;
        switch (this.mode) {
            case 0:
                int i = RecipeDetailActivity.DEFAULT_STATE;
                ((HashMap) map).put(str, Boolean.valueOf(z));
                return;
            case 1:
                // Mode 1 casts the map to HashMap, so a different Map type throws
                // ClassCastException here; mode 0 does the same.
                MainActivity.onShoppingItemChecked2((HashMap) map, str, compoundButton, z);
                return;
            default:
                // Any mode other than 0 or 1 lands here, and the map is passed through uncast.
                MainActivity.forwardOpenCopyPopup(map, str, compoundButton, z);
                return;
        }
    }
}
