/*
 * Animator listener whose kind chooses the behaviour. For kind 0, the end of the animation clears
 * the u field of a HideBottomViewOnScrollBehavior. Kinds without their own branch fall back to the
 * empty callbacks of AnimatorListenerAdapter.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomappbar.BottomAppBar;

public final class AnimationListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimationListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 0:
                ((HideBottomViewOnScrollBehavior) this.target).u = null;
                return;
            default:
                // Every other kind, including 1, gets the adapter's empty end handler.
                super.onAnimationEnd(animation);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 1:
                ((BottomAppBar) this.target).getClass();
                throw null;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
