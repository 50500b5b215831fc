/*
 * Runs recipe detail work chosen by mode. Mode 0 posts a DelayedActionRunnable with mode 1, a 5 px
 * downward scroll, to the main handler up to 50 times, 30 ms apart, and stops once editing or
 * isAutoScrolling is set. Any other mode calls loadRecipeFromWebsite.
 */
package app.recipes.detail;

import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class RecipeDetailRunnable implements Runnable {
    public final int mode;
    public final RecipeDetailActivity activity;

    public RecipeDetailRunnable(RecipeDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        RecipeDetailActivity activity = this.activity;
        switch (mode) {
            case 0:
                for (int attempt = 0; attempt < 50; attempt++) {
                    if (activity.editing || activity.isAutoScrolling) {
                        return;
                    }

                    activity.mainHandler.post(new DelayedActionRunnable(activity, 1));

                    try {
                        Thread.sleep(30L);
                    } catch (InterruptedException ignored) {
                    }
                }
                return;
            default:
                activity.loadRecipeFromWebsite();
                return;
        }
    }
}
