package app.gemini;

import app.compat2.RestartingActivity;
import app.popup.BitmapCallback;
import app.recipes.detail.RecipeListAdapter;
import indexing.ScreenIndexer;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.b0_2;

import com.google.firebase.concurrent.h_2$a;
import com.google.firebase.perf.transport.TransportManager;
import com.pellato.weeklymealplanner.MainActivityStringCallback;
import com.pellato.weeklymealplanner.widget.ShoppingWidgetService;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.Semaphore;

/**
 * Two-slot Runnable dispatched on kind; the slot types must match the kind's casts.
 */
public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    String text = (String) ((runtime.ObjectHolder) second).value;
                    ((MainActivityStringCallback) this.first).onResult(text);
                    return;
                }
            case 1:
                {
                    RecipeListAdapter adapter = (RecipeListAdapter) this.first;
                    RecipeListAdapter.ViewHolder holder = (RecipeListAdapter.ViewHolder) second;
                    try {
                        // Any failure from the Glide call is swallowed; the holder is left as it
                        // is.
                        com.bumptech.glide.b_2.d(adapter.context).k().y(holder.imageView);
                    } catch (Exception e) {}
                    return;
                }
            case 2:
                ((BitmapCallback) this.first).onBitmap((Bitmap) second);
                return;
            case 3:
                {
                    SharedPreferences preferences = (SharedPreferences) second;
                    RestartingActivity.applyPreferences((RestartingActivity) this.first, preferences);
                    return;
                }
            case 4:
                {
                    ScreenIndexer indexer = (ScreenIndexer) this.first;
                    TimerTask task = (ScreenIndexer.IndexingTask) second;
                    if (!crashguard.CrashReporter.isCrashing(ScreenIndexer.class)) {
                        try {
                            runtime.NullChecks.checkParameter(indexer, "this$0");
                            try {
                                // Cancelling the previous timer keeps only one indexing timer
                                // alive. If the same TimerTask was already scheduled,
                                // java.util.Timer throws IllegalStateException, which lands in the
                                // log below.
                                Timer previousTimer = indexer.timer;
                                if (previousTimer != null) {
                                    previousTimer.cancel();
                                }
                                indexer.lastIndex = null;
                                Timer timer = new Timer();
                                // Runs the task immediately and then every 1000 ms.
                                timer.scheduleAtFixedRate(task, 0L, 1000L);
                                indexer.timer = timer;
                            } catch (Exception e) {
                                Log.e(ScreenIndexer.TAG, "Error scheduling indexing job", e);
                            }
                        } catch (Throwable e) {
                            crashguard.CrashReporter.report(e, ScreenIndexer.class);
                        }
                    }
                    return;
                }
            case 5:
                {
                    perfevents.QueuedMetric metric = (perfevents.QueuedMetric) second;
                    TransportManager.b((TransportManager) this.first, metric);
                    return;
                }
            case 6:
                ((ShoppingWidgetService.ShoppingWidgetFactory.ShoppingListLoader) this.first).callback.updateWidgetList((List) second);
                return;
            case 7:
                {
                    androidx.fragment.app.f_2.b_2 transitionInfo = (androidx.fragment.app.f_2.c_2) this.first;
                    runtime.NullChecks.checkParameter(transitionInfo, "$transitionInfo");
                    b0_2.b_2 operation = (b0_2.b_2) second;
                    runtime.NullChecks.checkParameter(operation, "$operation");
                    transitionInfo.a();
                    if (Log.isLoggable("FragmentManager", 2)) {
                        Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                    }
                    return;
                }
            case 8:
                {
                    b0_2 controller = (b0_2) this.first;
                    runtime.NullChecks.checkParameter(controller, "this$0");
                    b0_2.a_2 operation = (b0_2.a_2) second;
                    // Drops the operation from both b and c.
                    controller.b.remove(operation);
                    controller.c.remove(operation);
                    return;
                }
            case 9:
                {
                    Runnable task = (Runnable) this.first;
                    try {
                        task.run();
                        // Unlike kind 10, success here does not complete the future. Failure
                        // completes it exceptionally and rethrows so the executing thread also
                        // sees the exception.
                        return;
                    } catch (Exception e) {
                        ((h_2$a) second).this$0.completeExceptionally(e);
                        throw e;
                    }
                }
            case 10:
                {
                    Callable task = (Callable) this.first;
                    futures.PendingResult future = ((h_2$a) second).this$0;
                    try {
                        // The value returned by call becomes the future's result.
                        future.complete(task.call());
                    } catch (Exception e) {
                        future.completeExceptionally(e);
                    }
                    return;
                }
            case 11:
                {
                    Runnable task = (Runnable) second;
                    com.google.firebase.concurrent.l_2 executor = (com.google.firebase.concurrent.l_2) this.first;
                    Semaphore semaphore = executor.b;
                    try {
                        task.run();
                    } finally {
                        // In finally, so the permit is released and executor.a runs even when the
                        // task throws.
                        semaphore.release();
                        executor.a();
                    }
                    return;
                }
            case 12:
                ((com.google.firebase.storage.o_2) this.first).c(second);
                return;
            case 13:
                {
                    Runnable task = (Runnable) second;
                    compat.DelegateHelper.TaskQueue queue = (compat.DelegateHelper.TaskQueue) this.first;
                    queue.getClass();
                    try {
                        task.run();
                    } finally {
                        // In finally, so the queue keeps draining after a task fails.
                        queue.runNext();
                    }
                    return;
                }
            default:
                {
                    login.LoginEventLogger loginLogger = (login.LoginEventLogger) this.first;
                    Bundle bundle = (Bundle) second;
                    // Skipped while LoginEventLogger is marked as crashing; any throwable is
                    // reported instead of thrown.
                    if (!crashguard.CrashReporter.isCrashing(login.LoginEventLogger.class)) {
                        try {
                            runtime.NullChecks.checkParameter(loginLogger, "this$0");
                            runtime.NullChecks.checkParameter(bundle, "$bundle");
                            loginLogger.logger.logEvent(bundle, "fb_mobile_login_heartbeat");
                        } catch (Throwable e) {
                            crashguard.CrashReporter.report(e, login.LoginEventLogger.class);
                        }
                    }
                    return;
                }
        }
    }
}
