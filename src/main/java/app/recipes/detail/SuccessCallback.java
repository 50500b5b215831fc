package app.recipes.detail;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.OAuthCredential;
import com.google.firebase.auth.OAuthProvider;
import app.gemini.GeminiKt;
import app.gemini.ActivityActionRunnable;
import app.popup.MealUtils;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

/**
 * action 0 handles an API-key lookup result. Any other value handles an OAuth sign-in result.
 */
public final class SuccessCallback implements OnSuccessListener {
    public final int action;
    public final Object recipe;
    public final Object extra;

    public SuccessCallback(int action, Object listener, Object extra) {
        this.action = action;
        this.recipe = listener;
        this.extra = extra;
    }

    @Override
    public final void onSuccess(Object value) {
        switch (this.action) {
            case 0:
                final RecipeParser.RecipeCallback listener = (RecipeParser.RecipeCallback) this.recipe;
                Context context = (Context) this.extra;
                e5.a_2 result = (e5.a_2) value;
                try {
                    String currentApiKey = result.a;
                    // A missing key is reported through a task posted to the main thread.
                    // Otherwise the request starts with the key.
                    if (MealUtils.isMissing(currentApiKey)) {
                        new Handler(Looper.getMainLooper()).post(new RecipeActionTask(listener, 1));
                    } else {
                        GeminiKt.request(context, currentApiKey, new DispatchCallback(listener, 0));
                    }
                } catch (Exception ignored) {
                    // Any error during this step is also reported on the main thread.
                    new Handler(Looper.getMainLooper()).post(new ActivityActionRunnable(listener, 4));
                }
                break;
            default:
                AuthResult result2 = (AuthResult) value;
                s2.i iVar = (s2.d_2) this.recipe;
                // Passes the provider id, the user and the OAuth credential, with the last
                // argument true.
                iVar.j(((OAuthProvider) this.extra).getProviderId(), result2.getUser(), (OAuthCredential) result2.getCredential(), true);
                break;
        }
    }
}
