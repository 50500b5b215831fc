/*
 * Runs one of several UI actions chosen by the int kind fixed at construction, so a single
 * Runnable class can be posted for different targets. run() casts target to the type its case
 * expects and calls into it. The actions are: passing an all-null recipe result to a parse
 * callback, marking the shopping fragment visible, setting up shopping-list tabs, scheduling a
 * pricing scroller snap, or starting message listening. Kind and target must match, because a
 * mismatched pair fails with a ClassCastException when run() executes.
 */
package app.recipes.detail;

import android.view.View;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MainActivity.ConnectionsListener;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.recipes.RecipeParser;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList.ShoppingListLoader;
import com.pellato.weeklymealplanner.views.PricingPageScroller;
import app.ingredients.ShoppingFragment;
import app.listeners.DeferredActionTask;

/**
 * Runnable that wraps a target object and an int discriminator. Each
 * {@code case} in {@link #run()} performs a different action on the target,
 * which is cast to the type that action needs.
 */
public final class ActionRunnable implements Runnable {

    /**
     * Selects the case in run(): 0, 1, 2, 3 or 6.
     */
    public final int kind;
    /**
     * The runtime type must be the one that the case selected by kind casts to.
     */
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any kind other than 0, 1, 2, 3 or 6 matches no case, so run() does nothing.
        switch (kind) {
            case 0: {
                RecipeParser.RecipeCallback cb = (RecipeParser.RecipeCallback) target;
                // Delivers a parse result in which every field is null.
                cb.onRecipeParsed(null, null, null, null, null, null, null, null);
                return;
            }
            case 1: {
                ShoppingFragment fragment = (ShoppingFragment) target;
                fragment.setUserVisibleHint(true);
                return;
            }
            case 2: {
                ShoppingListLoader loader = (ShoppingListLoader) target;
                loader.shoppingList.setupTabs();
                return;
            }
            case 3: {
                PricingPageScroller scroller = (PricingPageScroller) target;
                try {
                    View firstChild = scroller.findViewById(R.id.radio_group);
                    View secondChild = scroller.findViewById(R.id.promo_code_wrapper);
                    // A view's width stays zero until layout has measured it, so nothing is
                    // scheduled before the first layout pass. A missing view throws inside the try
                    // and is swallowed.
                    if (firstChild.getWidth() <= 0 || secondChild.getWidth() <= 0) {
                        return;
                    }
                    // No snap task is posted while scroller.snapPending is true.
                    if (!scroller.snapPending) {
                        scroller.post(new DeferredActionTask(scroller, firstChild, secondChild, 4));
                    }
                } catch (Exception ignored) {
                }
                return;
            }
            case 6: {
                ConnectionsListener handler = (ConnectionsListener) target;
                MainActivity activity = handler.mainActivity;
                boolean messageListenerAttached = MainActivity.isMessageListenerAttached(activity);
                boolean dataLoaded = MainActivity.isDataLoaded(activity);

                // Listening starts only when data is loaded and no message listener is attached
                // yet.
                if (!messageListenerAttached && dataLoaded) {
                    MainActivity.startMessageListening(activity);
                }
                return;
            }
        }
    }
}
