package app.runnables;

import android.os.Handler;
import android.os.Looper;

import app.callback.MultiTaskRunnable;
import app.ingredients.FilterDialogFragment;
import app.ingredients.ShoppingFragment;
import app.network.MonitorTask;

/**
 * Auto-scroll downwards while a row is dragged near a list's lower edge, the counterpart of
 * app.dispatch.DispatchRunnable kinds 4 and 8 (upwards): up to 20 steps 100 ms apart, each posted
 * to the main looper, until the drag stops or the drag listener cancels it. Kind 4 scrolls the
 * fridge tab (ShoppingFragment), kind 6 the shopping list tab (FilterDialogFragment).
 */
public final class RefreshRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public RefreshRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        for (int attempts = 0; attempts < 20; attempts++) {
            if (kind == 4) {
                ShoppingFragment fragment = (ShoppingFragment) target;
                if (fragment.hasLoadedItems || fragment.pendingSync) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable(fragment, 3));
            } else {
                FilterDialogFragment fragment = (FilterDialogFragment) target;
                if (fragment.dragEnded || fragment.autoScrollCancelled) {
                    return;
                }
                fragment.handler.post(new MonitorTask(fragment, 4));
            }
            try {
                Thread.sleep(100L);
            } catch (InterruptedException ignored) {
                return;
            }
        }
    }
}
