/*
 * Runs one of four static MainActivity actions on the stored activity, chosen by the index given
 * at construction: 0, 1 and 2 select their own action, and any other value falls through to
 * runLogout.
 */
package com.pellato.weeklymealplanner;

public final class MainActivityLaunchRunnable implements java.lang.Runnable {

    public final int index;
    public final MainActivity activity;

    public MainActivityLaunchRunnable(final MainActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Each case returns right after its call, so exactly one action runs per run.
        switch (index) {
            case 0:
                com.pellato.weeklymealplanner.MainActivity.runSubscriptionSuggestion(activity);
                return;
            case 1:
                com.pellato.weeklymealplanner.MainActivity.handleResume(activity);
                return;
            case 2:
                com.pellato.weeklymealplanner.MainActivity.runAfterInflateTask(
                        activity);
                return;
            default:
                com.pellato.weeklymealplanner.MainActivity.runLogout(activity);
                return;
        }
    }

}
