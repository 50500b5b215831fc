/*
 * Saves the chosen web source as a string under the web source key and makes that value the
 * website preference's default, so the two stay in step after each change.
 */
package app.settings.listeners;

import android.content.SharedPreferences;
import android.preference.Preference;

import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.settings.SettingsFragment;
import com.pellato.weeklymealplanner.views.WebsitePreference;

/**
 * Handles specific preference tasks
 */
public final class WebsitePreferenceListener implements Preference.OnPreferenceChangeListener {

    private final WebsitePreference websitePreference;
    private final SettingsFragment fragment;

    public WebsitePreferenceListener(SettingsFragment fragment, WebsitePreference websitePreference) {
        this.fragment = fragment;
        this.websitePreference = websitePreference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        SettingsFragment settings = this.fragment;
        SharedPreferences.Editor editor = settings.prefs.edit();
        // newValue must be a String; the cast fails on any other type before anything is saved.
        editor.putString(settings.getString(R.string.pref_web_source), (String) newValue);
        editor.apply();
        // Updates the view passed in at construction, not the preference argument the framework
        // hands to this method.
        websitePreference.setDefaultValue(newValue);
        return true;
    }
}
