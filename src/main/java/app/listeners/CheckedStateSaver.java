/*
 * Records a checkbox's new checked state under a fixed key in a shared map, or hands the change to
 * static MainActivity handlers. Kinds 0 to 3 all store the state the same way. Kind 4 goes to
 * onMealCopyToggle, and any other value goes to onShoppingItemChecked.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import java.util.HashMap;

public final class CheckedStateSaver implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * Shared with whoever built the listener. Each put replaces the previous value under key, so
     * the map holds only the latest state.
     */
    public final HashMap map;
    public final String key;

    public CheckedStateSaver(HashMap hashMap, String str, int kind) {
        this.kind = kind;
        this.map = hashMap;
        this.key = str;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        String str = this.key;
        HashMap hashMap = this.map;
        switch(kind) {
            case 0:
                boolean z2 = z;
                String str2 = DetailActivity.EXTRA_MEAL;
                hashMap.put(str, z2);
                return;
            case 1:
                boolean z3 = z;
                hashMap.put(str, z3);
                return;
            case 2:
                boolean z4 = z;
                hashMap.put(str, z4);
                return;
            case 3:
                boolean z5 = z;
                hashMap.put(str, z5);
                return;
            case 4:
                boolean z6 = z;
                MainActivity.onMealCopyToggle(hashMap, str, compoundButton, z6);
                return;
            default:
                boolean z7 = z;
                MainActivity.onShoppingItemChecked(hashMap, str, compoundButton, z7);
                return;
        }
    }
}
