/*
 * Runnable that passes the held MainActivity to one of two static MainActivity methods depending
 * on the delegation code set at construction.
 */
package com.pellato.weeklymealplanner;

public final class MainTaskRunnable implements Runnable {

    public final int delegation;
    public final MainActivity activity;

    public MainTaskRunnable(MainActivity activity, int delegation) {
        this.delegation = delegation;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (delegation) {
            case 0:
                MainActivity.invokeOnCreate20(this.activity);
                return;
            // Every code except 0 selects this method.
            default:
                MainActivity.invokeAfterInflate51(this.activity);
        }
    }
}
