/*
 * A dialog button listener that calls SafeColorPreference.resetColor on the preference it was
 * given.
 */
package app.compat2;

import android.content.DialogInterface;

import com.pellato.weeklymealplanner.views.SafeColorPreference;

/**
 * Dialog click listener that resets the color of its {@link SafeColorPreference}.
 */
public final class PreferenceClickListener implements DialogInterface.OnClickListener {
    public final SafeColorPreference preference;

    public PreferenceClickListener(final SafeColorPreference preference) {
        this.preference = preference;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int whichButton) {
        // The button index is not checked, so any button this is set on resets the color.
        SafeColorPreference.resetColor(this.preference);
    }
}
