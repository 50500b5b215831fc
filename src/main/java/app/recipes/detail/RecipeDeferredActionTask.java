/*
 * Runnable that calls the target's onRecipeParsed with eight null arguments. Its two mode branches
 * are identical, so any mode value behaves the same.
 */
package app.recipes.detail;

import com.pellato.weeklymealplanner.recipes.RecipeParser;

public final class RecipeDeferredActionTask implements Runnable {
    public final int mode;
    public final RecipeParser.RecipeCallback target;

    public RecipeDeferredActionTask(RecipeParser.RecipeCallback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.target.onRecipeParsed(null, null, null, null, null, null, null, null);
                return;
            default:
                this.target.onRecipeParsed(null, null, null, null, null, null, null, null);
                return;
        }
    }
}
