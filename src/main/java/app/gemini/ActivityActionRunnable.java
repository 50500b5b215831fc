package app.gemini;

import com.pellato.weeklymealplanner.MainActivityStringCallback;
import com.pellato.weeklymealplanner.recipes.RecipeParser;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

import kotlin.jvm.functions.Function1;

/**
 * Main-thread step posted after a background task; kind picks the target's type and the step.
 * Kind 1 tells a MainActivityStringCallback that no answer came ("") and kind 2 reports true to
 * a Function1 callback. Kind 4 gives a RecipeCallback an empty result, as a failed parse does.
 * Other kinds rebuild the tabs of the ShoppingList behind a BackupTimestampListener.
 */
public final class ActivityActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                ((MainActivityStringCallback) this.target).onResponse("");
                return;
            case 2:
                ((Function1) this.target).invoke(Boolean.TRUE);
                return;
            case 4:
                ((RecipeParser.RecipeCallback) this.target).onRecipeParsed(null, null, null, null, null, null, null, null);
                return;
            default:
                ((ShoppingList.BackupTimestampListener) this.target).shoppingList.setupTabs();
                return;
        }
    }
}
