/*
 * Builds a WindowInsetsAnimation from a type mask, an interpolator and a duration in milliseconds,
 * passed straight to the platform constructor.
 */
package app.compat;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public final class InsetsAnimationFactory {
    public static WindowInsetsAnimation createInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}
