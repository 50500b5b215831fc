/*
 * Sets the system gesture insets on a WindowInsets.Builder, passing the Insets straight through.
 */
package app.compat;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class GestureInsets {
    public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }
}
