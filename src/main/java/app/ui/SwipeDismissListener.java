/*
 * Dismisses a child view for a SwipeDismissBehavior. If the behaviour's s check rejects the view,
 * nothing changes and false is returned. Otherwise the view is shifted a full width sideways, made
 * transparent and passed to the behaviour's listener b, and the method returns true.
 */
package app.ui;

import U.K_2;
import U.Q_2;

import V.k_2;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissListener implements k_2 {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissListener(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }

    @Override // V.k_2
    public final boolean a(View child) {
        int offset;
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        if (!swipeDismissBehavior.s(child)) {
            return false;
        }
        WeakHashMap<View, Q_2> weakHashMap = K_2.a;
        boolean isRtl = child.getLayoutDirection() == 1;
        int swipeDirection = swipeDismissBehavior.e;
        // Move the view off screen on the side that matches the swipe and layout direction
        if ((swipeDirection != 0 || !isRtl) && (swipeDirection != 1 || isRtl)) {
            offset = child.getWidth();
        } else {
            offset = -child.getWidth();
        }
        child.offsetLeftAndRight(offset);
        child.setAlpha(0.0f);
        com.google.android.material.snackbar.e_2 listener = swipeDismissBehavior.b;
        // A behaviour with no listener still moves and hides the view.
        if (listener != null) {
            listener.a(child);
        }
        return true;
    }
}
