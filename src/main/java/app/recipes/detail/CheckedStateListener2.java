/*
 * Keeps a shared map of item label to checked flag in step with one checkbox. Each change writes
 * the new state under the key the listener was built with, and the map is held by reference.
 */
package app.recipes.detail;

import android.widget.CompoundButton;

import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.util.HashMap;

public final class CheckedStateListener2 implements CompoundButton.OnCheckedChangeListener {
    public final int variant;
    public final HashMap checkedStates;
    public final String key;

    public CheckedStateListener2(HashMap hashMap, String str, int variant) {
        this.variant = variant;
        this.checkedStates = hashMap;
        this.key = str;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Both variants store the state under key and replace any earlier value. After a rename, a
        // new listener must carry the new key, as IngredientSaveListener does.
        switch (this.variant) {
            case 0:
                HashMap hashMap = this.checkedStates;
                String str = this.key;
                int i = RecipeDetailActivity.DEFAULT_STATE;
                hashMap.put(str, Boolean.valueOf(z));
                break;
            default:
                this.checkedStates.put(this.key, Boolean.valueOf(z));
                break;
        }
    }
}
