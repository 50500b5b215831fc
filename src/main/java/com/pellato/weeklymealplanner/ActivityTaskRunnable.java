/*
 * Runnable that hands the held MainActivity to one of four static MainActivity methods, chosen by
 * the delegation code fixed at construction.
 */
package com.pellato.weeklymealplanner;

public final class ActivityTaskRunnable implements Runnable {

    public final int delegation;
    public final MainActivity activity;

    public ActivityTaskRunnable(MainActivity activity, int delegation) {
        this.delegation = delegation;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (delegation) {
            case 0:
                MainActivity.invokeOnPrepareOptionsMenu(this.activity);
                return;
            case 1:
                MainActivity.runAccountDeletion(this.activity);
                return;
            case 2:
                MainActivity.invokeAutoScroll(activity);
                return;
            // Every code outside 0 to 2 ends here, so an unexpected value still runs this method
            // rather than doing nothing.
            default:
                MainActivity.invokeOnResume(this.activity);
        }
    }

}
