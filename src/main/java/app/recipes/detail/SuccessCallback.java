/*
 * Only action 0 is implemented; other actions ignore the value. It takes the ML Kit Text result,
 * checks the recognised string, and either starts the recipe request or posts a notice to the
 * listener.
 */
package app.recipes.detail;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;
import app.gemini.GeminiKt;
import app.gemini.ActivityActionRunnable;
import app.popup.MealUtils;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

/**
 * action 0 handles the text recognised in a recipe photo.
 */
public final class SuccessCallback implements OnSuccessListener {
    public final int action;
    /**
     * Holds the listener passed to the constructor, cast to RecipeParser.RecipeCallback for action
     * 0.
     */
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
                Text result = (Text) value;
                try {
                    // getText returns all recognised blocks as one string, and
                    // MealUtils.isInvalidValue judges it.
                    String currentApiKey = result.getText();
                    // No recognised text is reported through a task posted to the main thread.
                    // Otherwise the recipe request starts with the text.
                    if (MealUtils.isInvalidValue(currentApiKey)) {
                        new Handler(Looper.getMainLooper()).post(new RecipeActionTask(listener, 1));
                    } else {
                        GeminiKt.requestRecipeInfo(context, currentApiKey, new DispatchCallback(listener, 0));
                    }
                } catch (Exception ignored) {
                    // Any exception from reading the text or starting the request instead posts
                    // ActivityActionRunnable with code 4 to the main looper.
                    new Handler(Looper.getMainLooper()).post(new ActivityActionRunnable(listener, 4));
                }
                break;
        }
    }
}
