/*
 * Runnable that reports a recipe parse with no data: run calls onRecipeParsed on the stored
 * callback with all eight arguments null, whatever the variant. Receivers must accept nulls;
 * RecipeDetailCallbacks only clears its parsing flag.
 */
package app.recipes.detail;

import com.pellato.weeklymealplanner.recipes.RecipeParser;

public final class RecipeCallbackRunnable implements Runnable {
    public final int variant;
    public final RecipeParser.RecipeCallback callback;

    public RecipeCallbackRunnable(RecipeParser.RecipeCallback recipeCallback, int variant) {
        this.variant = variant;
        this.callback = recipeCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                this.callback.onRecipeParsed(null, null, null, null, null, null, null, null);
                break;
            default:
                this.callback.onRecipeParsed(null, null, null, null, null, null, null, null);
                break;
        }
    }
}
