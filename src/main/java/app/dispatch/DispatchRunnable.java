package app.dispatch;

import app.ui.handlers.ImageUploadCallback;

import app.listeners.DetailSetupTask;

import app.tasks.PendingTask;

import app.ingredients.MealPagerAdapter;
import app.ingredients.ShoppingFragment;
import app.ingredients.FilterDialogFragment;

import app.scheduling.DialogDeleteListener;

import app.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.activity.i;
import androidx.fragment.app.Fragment;

import app.confirm.IngredientRowListener;
import app.confirm.ConfirmListener;

import com.google.firebase.crashlytics.internal.metadata.KeysMap;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.transport.TransportManager;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views.YouTubePlayerSeekBar;
import com.pellato.weeklymealplanner.BillingManager;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipesActivity;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

import app.screens.HostActivity;

import app.results.SyncResultHandler;

import app.web.DelayedWebLoadRunnable;

import app.billing.BillingClient;

// Runs one of several actions on target, selected by type.
public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    /**
     * Always sets type 13, so run() only calls onConfirm() on the action; the second argument is
     * not stored.
     */
    public DispatchRunnable(ConfirmListener.Action target, IngredientRowListener unused) {
        this.type = 13;
        this.target = target;
    }

    /**
     * type picks the branch in run(), and target must be of the class that branch casts to, or
     * run() throws ClassCastException. Any type other than 0 to 19 falls to the default branch,
     * which expects a SyncResultHandler.
     */
    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        Map<String, String> keyData;
        // Only the polling branches 1, 4 and 8 use this counter; it starts at 0 for every run().
        int attempts = 0;
        switch (this.type) {
            case 0:
                int seekBarState = YouTubePlayerSeekBar.v;
                YouTubePlayerSeekBar youTubePlayerSeekBar = (YouTubePlayerSeekBar) this.target;
                Intrinsics.checkNotNullParameter(youTubePlayerSeekBar, "this$0");
                youTubePlayerSeekBar.t.setText("");
                return;
            case 1:
                // Polls until auto-scrolling is locked or stopped, at most 50 times.
                while (true) {
                    DetailActivity detailActivity = (DetailActivity) this.target;
                    if (attempts >= 50) {
                        String mealExtra = DetailActivity.EXTRA_MEAL;
                        detailActivity.getClass();
                        return;
                    }
                    if (detailActivity.autoScrollLocked || detailActivity.autoScrollStopped) {
                        return;
                    }
                    // If this runs on the thread this handler serves, the posted tasks cannot run
                    // until the loop returns, so the flags cannot change while it polls. Fifty
                    // rounds 30 ms apart give about 1.5 s.
                    detailActivity.handler.post(new DetailSetupTask(detailActivity, 1));
                    try {
                        // An interrupt is swallowed: it only cuts this wait short and does not end
                        // the loop.
                        Thread.sleep(30L);
                    } catch (InterruptedException ignored) {
                    }
                    attempts++;
                }
            case 2:
                int recipesFlags = RecipesActivity.DEFAULT_FLAGS;
                RecipesActivity recipesActivity = (RecipesActivity) this.target;
                if (recipesActivity.isFinishing()) {
                    return;
                }
                recipesActivity.database.setLists(new ArrayList(), new ArrayList());
                return;
            case 3:
                ((PendingTask) this.target).execute();
                return;
            case 4:
                // Same polling as branch 1: up to 20 rounds 100 ms apart (about 2 s) posting to
                // the main looper. It stops early once items are loaded or a sync is pending.
                while (true) {
                    ShoppingFragment shoppingFragment = (ShoppingFragment) this.target;
                    if (attempts >= 20) {
                        shoppingFragment.getClass();
                        return;
                    }
                    if (shoppingFragment.hasLoadedItems || shoppingFragment.pendingSync) {
                        return;
                    }
                    new Handler(Looper.getMainLooper()).post(new DelayedWebLoadRunnable(shoppingFragment, 8));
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
                    // Any exception here, such as a null or differently typed adapter, falls back
                    // to the adapter's fragment for position 0.
                    Fragment fragment = ((MealPagerAdapter) shoppingList.viewPager.getAdapter()).getFragment(shoppingList.tabLayout.getSelectedTabPosition());
                    if (fragment.getClass().isAssignableFrom(FilterDialogFragment.class)) {
                        ((FilterDialogFragment) fragment).applyFilter();
                    }
                } catch (Exception e) {
                    try {
                        Fragment firstFragment = ((MealPagerAdapter) shoppingList.viewPager.getAdapter()).getItem(0);
                        if (firstFragment.getClass().isAssignableFrom(FilterDialogFragment.class)) {
                            ((FilterDialogFragment) firstFragment).applyFilter();
                        }
                    } catch (Exception e2) {
                        // The toast is skipped once the activity is finishing. The literal 1 is
                        // Toast.LENGTH_LONG.
                        if (shoppingList.isFinishing()) {
                            return;
                        }
                        Toast.makeText(shoppingList, shoppingList.getString(R.string.ingredient_not_found), 1).show();
                    }
                }
                return;
            case 7:
                ShoppingList.BackupTimestampListener backupTimestampListener = (ShoppingList.BackupTimestampListener) this.target;
                backupTimestampListener.getClass();
                int listFlags = ShoppingList.defaultFlags;
                backupTimestampListener.shoppingList.setupTabs();
                return;
            case 8:
                // Polls the filter fragment up to 20 times, 100 ms apart, until it is loaded or
                // cancelled.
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
            case 9:
                DialogDeleteListener dialogDeleteListener = (DialogDeleteListener) this.target;
                dialogDeleteListener.getClass();
                ImageUploadCallback callback = new ImageUploadCallback(dialogDeleteListener);
                dialogDeleteListener.dispatcher.execute(callback);
                return;
            case 10:
                TransportManager.a((TransportManager) this.target);
                return;
            case 11:
                i.j_2 executor = (i.j_2) this.target;
                Runnable runnable = executor.b;
                // b is cleared only after run() returns, so a stored runnable runs once per
                // assignment. If it throws, b stays set.
                if (runnable != null) {
                    runnable.run();
                    executor.b = null;
                    return;
                }
                return;
            case 12:
                Fragment restoringFragment = (Fragment) this.target;
                // d is nulled after being handed over, so a second run passes null rather than the
                // same value again.
                restoringFragment.f0.f.b(restoringFragment.d);
                restoringFragment.d = null;
                return;
            case 13:
                ((ConfirmListener.Action) this.target).onConfirm();
                return;
            case 14:
                UserMetadata.SerializeableKeysMap keysMap = (UserMetadata.SerializeableKeysMap) this.target;
                // The queued marker is cleared before the keys are read, so a change made after
                // this point queues a new write instead of being lost.
                keysMap.queuedSerializer.set(null);
                // The keys are read and the mark is reset under one lock, so a concurrent update
                // cannot set the mark in between. The disk write happens outside the lock.
                synchronized (keysMap) {
                    if (keysMap.map.isMarked()) {
                        keyData = keysMap.map.getReference().getKeys();
                        AtomicMarkableReference<KeysMap> markedMap = keysMap.map;
                        markedMap.set(markedMap.getReference(), false);
                    } else {
                        keyData = null;
                    }
                }
                // An unmarked map means nothing changed since the last write, so nothing is
                // written.
                if (keyData != null) {
                    keysMap.this$0.metaDataStore.writeKeyData(keysMap.this$0.sessionIdentifier, keyData, keysMap.isInternal);
                    return;
                }
                return;
            case 15:
                AppStartTrace.d((AppStartTrace) this.target);
                return;
            case 16:
                MainActivity.onConnectionsChanged(((MainActivity.ConnectionsListener) this.target).this$0, null);
                return;
            case 17:
                BillingManager billingManager = (BillingManager) this.target;
                // Every exception, including the uninitialized billingClient case, is swallowed.
                // No connection is attempted and nothing is reported.
                try {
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
            case 18:
                int hostFlags = HostActivity.DEFAULT_FLAGS;
                ((HostActivity) this.target).finish();
                return;
            case 19:
                ((View) this.target).requestFocus();
                return;
            default:
                ((SyncResultHandler) this.target).handleResult();
                return;
        }
    }
}
