package prefs;

import android.content.SharedPreferences;

/**
 * Writes one string preference, as the onboarding choices do for "dietKey".
 */
public final class PrefsHelper {

    private PrefsHelper() {
    }

    public static void saveString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
