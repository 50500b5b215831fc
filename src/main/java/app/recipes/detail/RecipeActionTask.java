/*
 * Runnable that calls onRecipeParsed on its target with all eight arguments null. Both mode
 * branches make the identical call, so mode does not change the result.
 */
package app.recipes.detail;

import com.pellato.weeklymealplanner.recipes.RecipeParser;

public final class RecipeActionTask implements Runnable {
    public final int mode;
    public final RecipeParser.RecipeCallback target;

    public RecipeActionTask(RecipeParser.RecipeCallback target, int mode) {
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
