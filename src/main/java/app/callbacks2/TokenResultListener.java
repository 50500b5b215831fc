package app.callbacks2;

import app.callback.ContentBuilderFunction;
import app.ui.handlers.QuestionFilterFunction;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * type picks the handler, and target must match it: 1 and 2 invoke the question filter and content
 * builder functions.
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
            case 1:
                ((QuestionFilterFunction) this.target).invoke(result);
                return;
            case 2:
                ((ContentBuilderFunction) this.target).invoke(result);
                return;
        }
    }
}
