/*
 * Records a checkbox's new checked state, either into a map keyed by a label or into shared
 * preferences, depending on the mode fixed at construction. The target and extra passed to the
 * constructor must match the mode: a HashMap and a String key for modes 0 and 1, and an
 * OnboardingSettingsActivity with its SharedPreferences for any other value.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.pellato.weeklymealplanner.OnboardingSettingsActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import java.util.HashMap;

public final class CheckChangeListener2 implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final Object target;
    public final Object extra;

    public CheckChangeListener2(int mode, Object target, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Modes 0 and 1 behave the same; every value other than 0 or 1, negative ones included,
        // falls to the preferences branch.
        switch (mode) {
            case 0:
            {
                    String EXTRA_MEAL = DetailActivity.EXTRA_MEAL;
                    HashMap checkedStates = (HashMap) target;
                    String text = (String) extra;
                    // Putting again under the same text overwrites the earlier entry, so the map
                    // holds only the latest state for each label.
                    checkedStates.put(text, isChecked);
                    break;
            }
            case 1: {
                Object target = this.target;
                HashMap checkedStates = (HashMap) target;
                String text = (String) this.extra;
                checkedStates.put(text, isChecked);
                break;
            }
            default:
            {
                    int defaultValue = OnboardingSettingsActivity.DEFAULT_VALUE;
                    OnboardingSettingsActivity activity = (OnboardingSettingsActivity) target;
                    activity.getClass();
                    SharedPreferences shoppingCheck = (SharedPreferences) extra;
                    SharedPreferences.Editor editor = shoppingCheck.edit();
                    // The key comes from a string resource of the activity; apply() updates the
                    // in-memory preferences at once and writes to disk later.
                    String key = activity.getString(2131822795);
                    editor.putBoolean(key, isChecked).apply();
                    break;
            }
        }
    }
}
