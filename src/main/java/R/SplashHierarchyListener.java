/*
 * Watches the activity's decor view for new children, and the first time a SplashScreenView is
 * added it computes system window insets for that view's root and then removes itself from the
 * decor view. SplashScreenThemer installs it.
 */
package R;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.window.SplashScreenView;

import com.pellato.weeklymealplanner.MainActivity;

public final class SplashHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final SplashScreenThemer owner;
    public final MainActivity activity;

    public SplashHierarchyListener(SplashScreenThemer owner, MainActivity activity) {
        super();
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onChildViewAdded(final View parent, final View child) {
        // Any other child is ignored and the listener stays installed, so it keeps waiting until a
        // SplashScreenView appears.
        if (child instanceof SplashScreenView) {
            final SplashScreenView splashScreenView = (SplashScreenView) child;
            WindowInsets defaultInsets = WindowInsetsBuilders.newBuilder().build();
            // The frame starts out spanning the full int range on every side and is passed with
            // empty default insets to computeSystemWindowInsets.
            Rect outFrame = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, 2147483647, 2147483647);
            // The result of this check is not used.
            if (defaultInsets == splashScreenView.getRootView().computeSystemWindowInsets(defaultInsets, outFrame)) {
                outFrame.isEmpty();
            }
            // Stop listening once the splash screen view was added.
            ((ViewGroup) activity.getWindow().getDecorView()).setOnHierarchyChangeListener(null);
        }
    }

    /**
     * Removals need no handling, because the listener is only interested in the splash screen view
     * being added.
     */
    @Override
    public final void onChildViewRemoved(View parent, View child) {
    }
}
