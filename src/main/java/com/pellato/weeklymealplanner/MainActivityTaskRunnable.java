/*
 * Dispatches to one of six static MainActivity actions on the stored activity, chosen by the index
 * set at construction. Indexes 0 to 4 each have their own action, and any other value runs
 * runAdsRemovalStepTwo. Each case breaks after a single call, so one run performs one action.
 */
package com.pellato.weeklymealplanner;

public final class MainActivityTaskRunnable implements java.lang.Runnable {

    public final int index;
    public final MainActivity activity;

    public MainActivityTaskRunnable(final MainActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Out-of-range indexes, including negative ones, fall to the default branch.
        switch (index) {
            case 0:
                com.pellato.weeklymealplanner.MainActivity.invokeLogout(activity);
                break;
            case 1:
                com.pellato.weeklymealplanner.MainActivity.onNoSubscription(
                        activity);
                break;
            case 2:
                com.pellato.weeklymealplanner.MainActivity.invokeCreateNotificationChannel(
                        activity);
                break;
            case 3:
                com.pellato.weeklymealplanner.MainActivity.onAutoScrollTick(
                        activity);
                break;
            case 4:
                com.pellato.weeklymealplanner.MainActivity.invokeAutoScrollSecond(
                        activity);
                break;
            default:
                com.pellato.weeklymealplanner.MainActivity.runAdsRemovalStepTwo(
                        activity);
                break;
        }
    }

}
