/*
 * Reacts to a change of the layout drop-down by logging an analytics event named for the chosen
 * layout, enabling or disabling the primary and secondary color preferences and the background
 * image preference to match, saving a derived layout version, and updating the drop-down's own
 * selection. The drop-down index and the stored version run in opposite orders: index 0 saves
 * version 3, index 1 saves 2, index 2 saves 1, and any other index saves 0.
 */
package app.settings.listeners;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.settings.SettingsFragment;
import com.pellato.weeklymealplanner.views.DropDownPreference;
import com.pellato.weeklymealplanner.views.ImagePreference;
import com.pellato.weeklymealplanner.views.SafeColorPreference;

/**
 * Handles specific preference tasks
 */
public final class LayoutPreferenceListener implements Preference.OnPreferenceChangeListener {

    private final SettingsFragment fragment;
    private final SafeColorPreference secondaryColorPreference;
    private final ImagePreference imagePreference;
    private final SafeColorPreference primaryColorPreference;
    private final DropDownPreference layoutPreference;

    public LayoutPreferenceListener(SettingsFragment fragment, SafeColorPreference primaryColorPreference, SafeColorPreference secondaryColorPreference, ImagePreference imagePreference, DropDownPreference layoutPreference) {
        this.fragment = fragment;
        this.primaryColorPreference = primaryColorPreference;
        this.secondaryColorPreference = secondaryColorPreference;
        this.imagePreference = imagePreference;
        this.layoutPreference = layoutPreference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        int layoutVersion;

        SettingsFragment settings = fragment;
        Integer layoutIndex = (Integer) newValue;
        // Unboxing layoutIndex here throws if newValue is null; indices above 2 and negative ones
        // both take the default branch.
        switch (layoutIndex) {
            case 0:
                // Each branch logs its event with an empty Bundle, so only the event name records
                // which layout was chosen.
                FirebaseAnalytics.getInstance(settings.getActivity()).logEvent("default_layout_updated", new Bundle());
                // Disable colors and background image
                primaryColorPreference.setEnabled(false);
                secondaryColorPreference.setEnabled(false);
                // The image preference is changed only on API level 28 and above; on older
                // versions its enabled state is left as it was.
                if (Build.VERSION.SDK_INT >= 28) {
                    imagePreference.setEnabled(false);
                }
                layoutVersion = 3;
                break;
            case 1:
                FirebaseAnalytics.getInstance(settings.getActivity()).logEvent("color_layout_updated", new Bundle());
                // Disable colors and background image
                primaryColorPreference.setEnabled(false);
                secondaryColorPreference.setEnabled(false);
                if (Build.VERSION.SDK_INT >= 28) {
                    imagePreference.setEnabled(false);
                }
                layoutVersion = 2;
                break;
            // Index 2 is the only choice that enables the background image; indices 0 and 1
            // disable the colors and the image alike.
            case 2:
                FirebaseAnalytics.getInstance(settings.getActivity()).logEvent("new_layout_updated", new Bundle());
                // Disable colors, enable background image
                primaryColorPreference.setEnabled(false);
                secondaryColorPreference.setEnabled(false);
                if (Build.VERSION.SDK_INT >= 28) {
                    imagePreference.setEnabled(true);
                }
                layoutVersion = 1;
                break;
            // The default branch is the only one that enables both color preferences, and it saves
            // version 0.
            default:
                FirebaseAnalytics.getInstance(settings.getActivity()).logEvent("old_layout_updated", new Bundle());
                // Enable colors, disable background image
                primaryColorPreference.setEnabled(true);
                secondaryColorPreference.setEnabled(true);
                if (Build.VERSION.SDK_INT >= 28) {
                    imagePreference.setEnabled(false);
                }
                layoutVersion = 0;
                break;
        }
        // Layout version
        SharedPreferences.Editor editor = settings.prefs.edit();
        // Written once after the switch, so every branch saves exactly one version value; for
        // example index 1 stores 2.
        editor.putInt(settings.getString(R.string.pref_layout_version), layoutVersion);
        editor.apply();
        // Setting both the default value and selectedIndex keeps the drop-down in step with the
        // layout just saved.
        layoutPreference.setDefaultValue(layoutIndex);
        layoutPreference.selectedIndex = layoutIndex;
        return true;
    }
}
