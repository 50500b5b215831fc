/*
 * Runnable that either clears the activity's dirty flag or, in mode 1, drives a stepwise scroll by
 * posting DetailSetupTask(activity, 0) to the activity handler. Mode 1 sleeps between posts, so it
 * blocks whichever thread runs it for up to about 1.5 s (50 × 30 ms).
 */
package app.listeners;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class DetailActivityTask implements Runnable {
    public final int mode;
    public final DetailActivity activity;

    public DetailActivityTask(DetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        DetailActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.dirty = false;
                break;
            case 1:
                // Posts up to 50 scroll steps 30 ms apart, stopping once auto-scroll is locked or stopped
                for (int i = 0; i < 50; i++) {
                    if (activity.autoScrollLocked || activity.autoScrollStopped) {
                        // Returning here ends run entirely, so no further steps are posted.
                        return;
                    }
                    activity.handler.post(new DetailSetupTask(activity, 0));
                    try {
                        Thread.sleep(30);
                    } catch (InterruptedException ignored) {}
                }
                String EXTRA_MEAL = DetailActivity.EXTRA_MEAL;
                activity.getClass();
                break;
            // Every mode other than 1 behaves like mode 0.
            default:
                activity.dirty = false;
                break;
        }
    }
}
