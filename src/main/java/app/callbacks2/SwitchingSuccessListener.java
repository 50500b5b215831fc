/*
 * Passes a Task success result to target, cast to SuggestionFilterFunction. type is stored, but
 * the switch has only a default branch, so no value of type changes the outcome.
 */
package app.callbacks2;

import app.ui.handlers.SuggestionFilterFunction;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Invokes target as a SuggestionFilterFunction with the success value.
 */
public final class SwitchingSuccessListener implements OnSuccessListener {
    public final int type;
    public final Object target;

    public SwitchingSuccessListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }


    @Override
    public final void onSuccess(Object result) {
        switch (this.type) {
            default:
                ((SuggestionFilterFunction) this.target).invoke(result);
                return;
        }
    }
}
