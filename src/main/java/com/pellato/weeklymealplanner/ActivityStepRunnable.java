/*
 * Runnable whose run passes the held MainActivity to one of five static MainActivity methods,
 * chosen by the delegation code given at construction, so one class stands in for several deferred
 * tasks.
 */
package com.pellato.weeklymealplanner;

public final class ActivityStepRunnable implements Runnable {

    public final int delegation;
    public final MainActivity activity;

    public ActivityStepRunnable(MainActivity activity, int delegation) {
        this.delegation = delegation;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.delegation) {
            case 0:
                MainActivity.forwardCheckDiscountAvailable(this.activity);
                break;
            case 1:
                MainActivity.invokeOnActivityResult145(this.activity);
                break;
            case 2:
                MainActivity.invokeCheckRemoval110(this.activity);
                break;
            case 3:
                MainActivity.invokeCheckRemoval115(this.activity);
                break;
            // Codes 0 to 3 have their own cases; 4 and any other value, negatives included, fall
            // through to this call.
            default:
                MainActivity.invokeCheckRemoval125(this.activity);
        }
    }
}
