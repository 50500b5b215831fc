/*
 * Runnable acting on a DetailActivity: modes 0 and 1 both call fetchRecipeIfNeeded, and any other
 * mode clears the activity's dirty flag.
 */
package app.listeners;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class DetailRefreshTask implements Runnable {
    public final int mode; public final DetailActivity activity;
    public DetailRefreshTask(DetailActivity activity, int mode) { this.mode = mode; this.activity = activity; }
    @Override public final void run() {
        var activity = this.activity;
        switch (mode) {
            case 0 -> {
                String str = DetailActivity.EXTRA_MEAL;
                activity.fetchRecipeIfNeeded();
            }
            case 1 -> {
                String str = DetailActivity.EXTRA_MEAL;
                activity.fetchRecipeIfNeeded();
            }
            // Every mode besides 0 and 1 falls here.
            default -> {activity.dirty = false;}
        }
    }
}
