/*
 * Runnable that calls the activity's saveMeal with the view, flag and callback it captured,
 * passing an index one above the captured one, so each scheduled run moves saveMeal on to the next
 * index.
 */
package app.listeners;

import android.view.View;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class DelayedRetryRunnable implements Runnable {
    public final DetailActivity activity;
    public final View view;
    public final boolean flag;
    public final DetailActivity.CompletionCallback item;
    public final int index;

    public DelayedRetryRunnable(DetailActivity detailActivity, View view, boolean flag, DetailActivity.CompletionCallback callback, int index) {
        this.activity = detailActivity;
        this.view = view;
        this.flag = flag;
        this.item = callback;
        this.index = index;
    }

    @Override
    // java.lang.Runnable
    public final void run() {
        String mealKey = DetailActivity.EXTRA_MEAL;
        this.activity.saveMeal(this.view, this.flag, this.item, this.index + 1);
    }
}
