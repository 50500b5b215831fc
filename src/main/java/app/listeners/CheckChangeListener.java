/*
 * Stores a compound button's checked state each time it changes. For modes 0, 1 and 2 the target
 * is used as a HashMap of String to Boolean, and the state is put under the extra key, replacing
 * any earlier value. Any other mode uses the target as the onboarding settings activity and the
 * extra as SharedPreferences.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.pellato.weeklymealplanner.OnboardingSettingsActivity;

import java.util.HashMap;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener
{
    public final int mode;
    public final Object target, extra;
    public CheckChangeListener(int mode, Object target, Object extra)
    {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        switch (mode)
        {
            case 1:
                ((HashMap<String, Boolean>) target).put((String) extra, isChecked);
                break;
            case 0:
                ((HashMap<String, Boolean>) target).put((String) extra, isChecked);
                break;
            case 2:
                ((HashMap<String, Boolean>) target).put((String) extra, isChecked);
                break;
            default:
                OnboardingSettingsActivity activity = (OnboardingSettingsActivity) target;
                ((SharedPreferences) extra).edit().putBoolean(activity.getString(2131824400), isChecked).apply();
                break;
        }
    }
}
