/*
 * Records a compound button's checked state under a fixed key. Modes 0, 1 and 2 each store the new
 * state as a Boolean in the shared map, which must be a HashMap because it is cast to one. Any
 * other mode passes the map, key, button and state to MainActivity.onMealCopyCheckChanged.
 */
package app.recipes.detail;

import android.widget.CompoundButton;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.util.HashMap;
import java.util.Map;

public final class CheckStateListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Map map;
    public final String key;

    public CheckStateListener(Map map, String key, int mode) {
        this.mode = mode;
        this.map = map;
        this.key = key;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String key = this.key;
        Map map = this.map;
        switch (mode) {
            case 0:
                int i = RecipeDetailActivity.DEFAULT_STATE;
                ((HashMap) map).put(key, Boolean.valueOf(isChecked));
                return;
            case 1:
                int i2 = RecipeDetailActivity.DEFAULT_STATE;
                ((HashMap) map).put(key, Boolean.valueOf(isChecked));
                return;
            case 2:
                ((HashMap) map).put(key, Boolean.valueOf(isChecked));
                return;
            default:
                // Every mode outside 0 to 2 reaches this branch, including negative values. No
                // HashMap cast is made here, so the called method decides how to handle the map.
                MainActivity.onMealCopyCheckChanged(map, key, buttonView, isChecked);
                return;
        }
    }
}
