/*
 * Returns a new, empty WindowInsets.Builder on each call; SplashHierarchyListener builds its
 * default insets from it.
 */
package R;

import android.view.WindowInsets;

public final class WindowInsetsBuilders {
    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }
}
