/*
 * A dialog button listener that forwards any click to SafeColorPreference.onColorPicked, passing
 * along the preference and color picker it was constructed with.
 */
package app.compat2;

import android.content.DialogInterface;

import com.rarepebble.colorpicker.ColorPickerView;
import com.pellato.weeklymealplanner.views.SafeColorPreference;

/**
 * Dialog click listener that hands the color picker to its {@link SafeColorPreference}.
 */
public final class DelayedFocusRunnable implements DialogInterface.OnClickListener {
    public final SafeColorPreference preference;
    public final ColorPickerView colorPicker;

    public DelayedFocusRunnable(final SafeColorPreference preference, final ColorPickerView colorPicker) {
        this.preference = preference;
        this.colorPicker = colorPicker;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // which is ignored, so every button this listener is attached to triggers the same call.
        SafeColorPreference.onColorPicked(this.preference, this.colorPicker);
    }
}
