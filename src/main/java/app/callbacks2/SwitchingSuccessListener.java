package app.callbacks2;

import app.ui.handlers.SuggestionFilterFunction;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.core.TokenProvider;

/**
 * type picks the handler. 0 passes an App Check token result to a completion listener. Any other
 * value invokes target as a SuggestionFilterFunction.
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
            case 0:
                AndroidAppCheckTokenProvider.c((TokenProvider.GetTokenCompletionListener) this.target, (AppCheckTokenResult) result);
                return;
            default:
                ((SuggestionFilterFunction) this.target).invoke(result);
                return;
        }
    }
}
