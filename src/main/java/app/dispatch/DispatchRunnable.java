/*
 * Performs one of several one-shot or polling actions on an untyped target, choosing the branch by
 * the int type and casting target to the class that branch expects. Cases 1, 4 and 8 are bounded
 * polling loops that sleep between rounds, so they hold the calling thread for up to about 1.5 s
 * or 2 s, and they send their UI work through a Handler. The other cases run once: clearing recipe
 * data, showing an alert icon, applying a filter on a shopping-list tab, rebuilding tabs,
 * reporting a connection change, starting a billing connection or requesting focus. A type with no
 * case makes run() return without doing anything.
 */
package app.dispatch;

import app.listeners.DetailSetupTask;

import app.ingredients.MealPagerAdapter;
import app.ingredients.ShoppingFragment;
import app.ingredients.FilterDialogFragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.pellato.weeklymealplanner.BillingManager;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipesActivity;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

// Runs one of several actions on target, selected by type.
public final class DispatchRunnable implements Runnable {
    /**
     * Valid values are 1, 2, 4, 5, 6, 7, 8, 16, 17 and 19; any other value, such as 0 or 3, falls
     * through the switch and does nothing.
     */
    public final int type;
    public final Object target;

    /**
     * type picks the branch in run(), and target must be of the class that branch casts to, or
     * run() throws ClassCastException.
     */
    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Round counter for the polling loops in cases 1, 4 and 8; only one case runs per call, so
        // they can share it.
        int attempts = 0;
        switch (this.type) {
            case 1:
                // Polls until auto-scrolling is locked or stopped, at most 50 times.
                while (true) {
                    DetailActivity detailActivity = (DetailActivity) this.target;
                    // The limit is 50 rounds with a 30 ms sleep after each post, so case 1 polls
                    // for roughly 1.5 s plus the time the posts take.
                    if (attempts >= 50) {
                        String mealExtra = DetailActivity.EXTRA_MEAL;
                        detailActivity.getClass();
                        return;
                    }
                    // Both flags are checked before each post, so once either is set no further
                    // DetailSetupTask is queued.
                    if (detailActivity.autoScrollLocked || detailActivity.autoScrollStopped) {
                        return;
                    }
                    // The setup work is posted to the activity's own handler instead of running
                    // here, so it runs on that handler's thread while this loop keeps polling.
                    detailActivity.handler.post(new DetailSetupTask(detailActivity, 1));
                    // An interrupt only cuts this sleep short and is discarded; the loop then goes
                    // on to the next round and still counts it.
                    try {
                        Thread.sleep(30L);
                    } catch (InterruptedException ignored) {
                    }
                    attempts++;
                }
            case 2:
                int recipesFlags = RecipesActivity.DEFAULT_STATE;
                RecipesActivity recipesActivity = (RecipesActivity) this.target;
                // Nothing is cleared once the activity is finishing.
                if (recipesActivity.isFinishing()) {
                    return;
                }
                // Two new, separate empty lists are handed over, so no list from this call is
                // shared with anything else.
                recipesActivity.database.replaceData(new ArrayList(), new ArrayList());
                return;
            case 4:
                while (true) {
                    ShoppingFragment shoppingFragment = (ShoppingFragment) this.target;
                    // Case 4 allows 20 rounds 100 ms apart, about 2 s in all.
                    if (attempts >= 20) {
                        shoppingFragment.getClass();
                        return;
                    }
                    // Polling ends early as soon as the items have loaded or a sync is pending.
                    if (shoppingFragment.hasLoadedItems || shoppingFragment.pendingSync) {
                        return;
                    }
                    // Each round scrolls the view up by 5 px (a negative dy), so 20 rounds move it
                    // by at most 100 px; the scroll is posted to the main looper because views may
                    // only be changed on the UI thread.
                    new Handler(Looper.getMainLooper()).post(() -> shoppingFragment.scrollView.smoothScrollBy(0, -5));
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException ignored) {
                    }
                    attempts++;
                }
            case 5:
                ((ShoppingFragment.LoadItemsTask) this.target).fragmentRef.get().alertIcon.setVisibility(View.VISIBLE);
                return;
            case 6:
                int shoppingFlags = ShoppingList.defaultFlags;
                ShoppingList shoppingList = (ShoppingList) this.target;
                shoppingList.getClass();
                try {
                    // The fragment comes from the pager adapter at the selected tab position.
                    // isAssignableFrom is true only when the fragment's runtime class is
                    // FilterDialogFragment itself or one of its supertypes, so a subclass of
                    // FilterDialogFragment is skipped. Any exception here, such as a null adapter
                    // or a failed cast, goes to the fallback below.
                    Fragment fragment = ((MealPagerAdapter) shoppingList.viewPager.getAdapter()).getFragment(shoppingList.tabLayout.getSelectedTabPosition());
                    if (fragment.getClass().isAssignableFrom(FilterDialogFragment.class)) {
                        ((FilterDialogFragment) fragment).applyFilter();
                    }
                } catch (Exception e) {
                    // The fallback repeats the same check on the adapter's item at position 0.
                    try {
                        Fragment firstFragment = ((MealPagerAdapter) shoppingList.viewPager.getAdapter()).getItem(0);
                        if (firstFragment.getClass().isAssignableFrom(FilterDialogFragment.class)) {
                            ((FilterDialogFragment) firstFragment).applyFilter();
                        }
                    } catch (Exception e2) {
                        // The long toast appears only when both lookups threw and the activity is
                        // not finishing.
                        if (shoppingList.isFinishing()) {
                            return;
                        }
                        Toast.makeText(shoppingList, shoppingList.getString(R.string.ingredient_not_found), Toast.LENGTH_LONG).show();
                    }
                }
                return;
            case 7:
                ShoppingList.BackupTimestampListener backupTimestampListener = (ShoppingList.BackupTimestampListener) this.target;
                backupTimestampListener.getClass();
                int listFlags = ShoppingList.defaultFlags;
                // Case 7 rebuilds the tabs of the shopping list that the listener holds.
                backupTimestampListener.shoppingList.setupTabs();
                return;
            case 8:
                while (true) {
                    FilterDialogFragment filterDialogFragment = (FilterDialogFragment) this.target;
                    if (attempts >= 20) {
                        filterDialogFragment.getClass();
                        return;
                    }
                    if (filterDialogFragment.dragEnded || filterDialogFragment.autoScrollCancelled) {
                        return;
                    }
                    filterDialogFragment.handler.post(new app.ui.handlers.DispatchRunnable(filterDialogFragment, 5));
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException ignored) {
                    }
                    attempts++;
                }
            case 16:
                // The listener's outer MainActivity is passed together with a null second
                // argument.
                MainActivity.onConnectionsChanged(((MainActivity.ConnectionsListener) this.target).this$0, null);
                return;
            case 17:
                BillingManager billingManager = (BillingManager) this.target;
                try {
                    // If billingClient is still null, the uninitialized-property exception is
                    // thrown and then caught at once below. Exceptions from startConnection are
                    // caught the same way, so case 17 never throws. The BillingManager itself is
                    // passed in as the connection-state listener.
                    BillingClient billingClient = billingManager.billingClient;
                    if (billingClient != null) {
                        billingClient.startConnection(billingManager);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                } catch (Exception e) {
                    return;
                }
            // Case 19 casts target to a View and asks it to take focus.
            case 19:
                ((View) this.target).requestFocus();
                return;
        }
    }
}
