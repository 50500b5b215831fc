package app.recipes.detail;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

/**
 * action 0 notifies the recipe listener on the main thread. Other values wrap the exception and
 * pass it to the target's f.
 */
public final class FailureCallback implements OnFailureListener {
    public final int action;
    public final Object target;

    public FailureCallback(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (this.action) {
            case 0:
                final RecipeParser.RecipeCallback listener = (RecipeParser.RecipeCallback) this.target;
                // Posted to the main looper so the listener runs on the UI thread.
                new Handler(Looper.getMainLooper()).post(new EditItemConfirmListener(listener, 1));
                break;
            case 1: {
                final r2.h_2<q2.g_2> taskException = r2.h_2.a(exception);
                final s2.d_2 iVar = (s2.d_2) this.target;
                iVar.f(taskException);
                break;
            }
            default: {
                final r2.h_2<q2.g_2> taskException = r2.h_2.a(exception);
                final s2.o_2 iVar = (s2.o_2) this.target;
                iVar.f(taskException);
                break;
            }
        }
    }
}
