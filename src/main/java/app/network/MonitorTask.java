package app.network;

import R7.k_2;

import androidx.appcompat.widget.Toolbar;

import app.ingredients.FilterDialogFragment;

import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.storage.StorageTask;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import l2.j_2;

/** Runs one of several posted actions against {@code target}, chosen by {@code kind}. */
public final class MonitorTask implements Runnable {
    public final Object target;
    public final int kind;

    public MonitorTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each kind expects its own target type; pairing a kind with another type fails with
     * ClassCastException when the task runs.
     */
    @Override
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                NetworkMonitor networkMonitor = (NetworkMonitor) target;
                k_2.f(networkMonitor, "this$0");
                // Listeners run in insertion order; one that throws keeps the rest from being
                // notified.
                Iterator it = networkMonitor.listeners.iterator();
                while (it.hasNext()) {
                    ((NetworkMonitor.NetworkListener) it.next()).onNetworkChanged();
                }
                return;
            case 1:
                ((RecipeDetailActivity) target).refreshViews();
                return;
            // All eight callback arguments are passed as null.
            case 2:
                ((RecipeParser.RecipeCallback) target).onRecipeParsed(null, null, null, null, null, null, null, null);
                return;
            case 3:
                ShoppingList shoppingList = (ShoppingList) ((ShoppingList.SaveCsvTask) target).activityRef.get();
                shoppingList.setupTabs();
                return;
            case 4:
                ((FilterDialogFragment) target).scrollContainer.u(0, false, 5);
                return;
            case 5:
                ((FilterDialogFragment.LoadItemsTask) target).fragmentRef.get().loadingView.setVisibility(0);
                return;
            case 6:
                TransportManager.e((TransportManager) target);
                return;
            // Kind 7 only raises the flag to true; it never clears it.
            case 7:
                ((AtomicBoolean) target).set(true);
                return;
            case 8:
                StorageTask.b((StorageTask) target);
                return;
            case 9:
                j_2 owner = (j_2) target;
                k_2.f(owner, "this$0");
                owner.w();
                return;
            // Any kind other than 0 to 9 lands here, so its target must be a Toolbar.
            default:
                ((Toolbar) target).n();
                return;
        }
    }
}
