/*
 * Switch listener with two modes. Mode 0 shows or hides the fragment's details view, mirrors the
 * state in detailsVisible and saves it as a boolean preference. Any other mode stores
 * showStarterAndDessert in the given SharedPreferences as 1 when checked and -1 when not.
 */
package app.ingredients;

import android.view.View;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.pellato.weeklymealplanner.OnboardingSettingsActivity;

public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Object target;

    public SettingToggleListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (mode != 0) {
            // The stored value is never 0, so the unchecked state is told apart from a value that
            // was never set.
            int value = checked ? 1 : -1;
            int defaultValue = OnboardingSettingsActivity.DEFAULT_VALUE;
            ((SharedPreferences) this.target).edit().putInt("showStarterAndDessert", value).apply();
        } else {
            FilterDialogFragment fragment = (FilterDialogFragment) this.target;
            if (checked) {
                // detailsVisible is changed together with the view's visibility, so the field and
                // the view agree.
                fragment.detailsView.setVisibility(View.VISIBLE);
                fragment.detailsVisible = true;
            } else {
                fragment.detailsView.setVisibility(View.GONE);
                fragment.detailsVisible = false;
            }
            // The preference is written on each change, both on and off, so the saved state
            // follows the switch.
            fragment.prefs.edit().putBoolean(fragment.getString(2131824362), checked).apply();
        }
    }
}
