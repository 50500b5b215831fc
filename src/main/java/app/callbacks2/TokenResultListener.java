package app.callbacks2;

import app.callback.ContentBuilderFunction;
import app.ui.handlers.QuestionFilterFunction;

import androidx.credentials.playservices.HiddenActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.database.core.TokenProvider;

import functions.ResultFunction;

/**
 * type picks the handler, and target must match it. 0 forwards an auth token result to a
 * completion listener. 1 and 2 invoke the question filter and content builder functions. Any other
 * value invokes a ResultFunction.
 */
public final class TokenResultListener implements OnSuccessListener {
    public final int type;
    public final Object target;

    public TokenResultListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }


    @Override
    public final void onSuccess(Object result) {
        switch (this.type) {
            case 0:
                AndroidAuthTokenProvider.a((TokenProvider.GetTokenCompletionListener) this.target, (GetTokenResult) result);
                return;
            case 1:
                ((QuestionFilterFunction) this.target).invoke(result);
                return;
            case 2:
                ((ContentBuilderFunction) this.target).invoke(result);
                return;
            default:
                int ignored = HiddenActivity.c;
                ((ResultFunction) this.target).invoke(result);
                return;
        }
    }
}
