/*
 * Runs one of four deferred actions chosen by kind, each casting target to the type it needs; a
 * mismatched target throws ClassCastException. Kind 0 reports true to a ResultCallback, and 1
 * loads a recipe from the website. Kind 2 reports a parse with all eight values null, and 3
 * scrolls the shopping fragment's scroll view.
 */
package app.callback;

import app.ingredients.ShoppingFragment;
import app.ui.handlers.ResultCallback;

import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;

    public final Object target;

    public MultiTaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ResultCallback) this.target).invoke(Boolean.TRUE);
                return;
            case 1:
                int classInit = RecipeDetailActivity.CLASS_INIT;
                ((RecipeDetailActivity) this.target).loadRecipeFromWebsite();
                return;
            case 2:
                ((RecipeParser.RecipeCallback) this.target).onRecipeParsed(null, null, null, null, null, null, null, null);
                return;
            case 3:
                ((ShoppingFragment) this.target).scrollView.smoothScrollBy(0, 5);
                return;
        }
    }
}
