/*
 * Packs several unrelated deferred UI actions into one Runnable. The constructor stores a target
 * and a kind, and run casts the target to the type that kind expects and makes one call on it. A
 * target of the wrong type for its kind fails with ClassCastException only when the task runs.
 */
package app.network;

import android.view.View;
import app.ingredients.FilterDialogFragment;

import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

import java.util.concurrent.atomic.AtomicBoolean;

/** Runs one of several posted actions against {@code target}, chosen by {@code kind}. */
public final class MonitorTask implements Runnable {
    public final Object target;
    public final int kind;

    public MonitorTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        // Kinds 1 to 5 and 7 each have a branch; 6 and any other value fall through and do
        // nothing.
        switch (this.kind) {
            case 1:
                ((RecipeDetailActivity) target).refreshViews();
                return;
            case 2:
                ((RecipeParser.RecipeCallback) target).onRecipeParsed(null, null, null, null, null, null, null, null);
                return;
            case 3:
                // The activity is read from the task's activityRef at run time, not held by this
                // task.
                ShoppingList shoppingList = (ShoppingList) ((ShoppingList.SaveCsvTask) target).activityRef.get();
                shoppingList.setupTabs();
                return;
            case 4:
                ((FilterDialogFragment) target).scrollContainer.smoothScrollBy(0, 5);
                return;
            case 5:
                ((FilterDialogFragment.LoadItemsTask) target).fragmentRef.get().loadingView.setVisibility(View.VISIBLE);
                return;
            case 7:
                ((AtomicBoolean) target).set(true);
                return;
        }
    }
}
