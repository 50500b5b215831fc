/*
 * Runnable that calls one of three static MainActivity methods with the activity it holds; the
 * thunk code fixed at construction selects which, so one class serves several posted tasks.
 */
package com.pellato.weeklymealplanner;

public final class ActivityActionRunnable implements Runnable {

    public final int thunk;
    public final MainActivity activity;

    public ActivityActionRunnable(MainActivity activity, int thunk) {
        this.thunk = thunk;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.thunk) {
            case 0:
                MainActivity.invokeGrantFreeAccess(this.activity);
                break;
            case 1:
                MainActivity.invokeOnActivityResult142(this.activity);
                break;
            // Codes other than 0 and 1 all reach this call.
            default:
                MainActivity.runAdsRemoval(this.activity);
        }
    }
}
