/*
 * Only action 0 reacts; any other action value ignores the failure, and the exception itself is
 * never passed on.
 */
package app.recipes.detail;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

/**
 * action 0 notifies the recipe listener on the main thread.
 */
public final class FailureCallback implements OnFailureListener {
    public final int action;
    public final Object target;

    /**
     * The arguments come as target first and action second.
     */
    public FailureCallback(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (this.action) {
            case 0:
                final RecipeParser.RecipeCallback listener = (RecipeParser.RecipeCallback) this.target;
                // The failure may arrive on whatever thread the task used, so the notice is posted
                // through a Handler on the main looper, carrying the listener and code 1.
                new Handler(Looper.getMainLooper()).post(new RecipeCallbackRunnable(listener, 1));
                break;
        }
    }
}
