package app.recipes.detail;

import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class DelayedActionRunnable implements Runnable {
    public final int mode;
    public final RecipeDetailActivity activity;

    public DelayedActionRunnable(RecipeDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        RecipeDetailActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Posts a 5 px upward scroll step to the main thread up to 50 times, 30 ms apart
                // (about 1.5 s). It stops once editing or auto-scroll is set. An interrupt only
                // shortens one pause.
                for (int attempt = 0; attempt < 50; attempt++) {
                    if (activity.editing || activity.isAutoScrolling) {
                        return;
                    }

                    activity.mainHandler.post(() -> activity.scrollView.smoothScrollBy(0, -5));

                    try {
                        Thread.sleep(30L);
                    } catch (InterruptedException ignored) {
                    }
                }
                return;
            case 1:
                activity.scrollView.smoothScrollBy(0, 5);
                return;
            default:
                // If initPlayer(true) throws, it is called again with false. An exception from
                // that retry propagates.
                try {
                    activity.initPlayer(true);
                } catch (Exception e) {
                    activity.initPlayer(false);
                }
                return;
        }
    }
}
