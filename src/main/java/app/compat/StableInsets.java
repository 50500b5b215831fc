/*
 * Sets the stable insets on a WindowInsets.Builder, passing the Insets straight through.
 */
package app.compat;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class StableInsets {
    public static void applyStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
