/*
 * Passes a completed Task to MainActivity.onReviewTaskComplete, together with the stored activity
 * and ReviewManager.
 */
package app.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.pellato.weeklymealplanner.MainActivity;

/**
 * Expects a MainActivity target with a ReviewManager argument.
 */
public final class CompleteListener implements OnCompleteListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CompleteListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Every kind value reaches the default branch, so the kind given to the constructor does
        // not change what runs.
        switch (this.kind) {
            default:
                // A target or argument of the wrong type makes these casts throw
                // ClassCastException.
                MainActivity.onReviewTaskComplete((MainActivity) this.target, (ReviewManager) this.argument, task);
                return;
        }
    }
}
