/*
 * A base AppCompatActivity that, on Android 15 and later, asks for light status bar styling for
 * every subclass except MainActivity whenever dark mode is judged off. Dark mode comes from a
 * stored preference, whose default follows the system UI mode manager, or else from the current
 * configuration.
 */
package app.compat2;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.pellato.weeklymealplanner.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity that uses dark status bar icons on Android 15+.
 * This is not applied to {@link com.pellato.weeklymealplanner.MainActivity}, nor when dark mode is enabled.
 */
public class ThemedActivity extends AppCompatActivity {
    /**
     * Returns true if either the stored preference or the configuration's night bit says dark. For
     * example, with no stored value and the UI mode manager reporting MODE_NIGHT_YES, the default
     * is true.
     */
    private boolean isDarkModeEnabled() {
        final var defaultVal = false;
        try {
            final var prefs = getSharedPreferences(MainActivity.sharedPrefFile, Context.MODE_PRIVATE);
            final var dayNightMode = ((UiModeManager) getApplicationContext()
                    .getSystemService(Context.UI_MODE_SERVICE)).getNightMode();
            // The preference key is a string resource, and its default comes from the UI mode
            // manager rather than from the configuration.
            final var darkModePreference = prefs.getBoolean(
                    getString(2131821387),
                    dayNightMode == UiModeManager.MODE_NIGHT_YES);
            return darkModePreference || (getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        } catch (final Exception e) {
            // Any exception, such as a missing key resource, counts as dark mode off, which still
            // lets onCreate set the light status bar flag.
            return defaultVal;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All three conditions must hold; super.onCreate runs first so the window and its decor
        // view exist before the flag is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM &&
                !(this instanceof MainActivity) && !isDarkModeEnabled())
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
