/*
 * Runnable that calls MainActivity.runAfterInflate for mode 0, or
 * MainActivity.onWeekLoadedCallback for any other mode, passing the stored activity and text each
 * time.
 */
package com.pellato.weeklymealplanner;

public final class DelayedActionRunnable implements Runnable {
    public final int mode;
    public final MainActivity activity;
    public final String text;

    public DelayedActionRunnable(int mode, MainActivity activity, String text) {
        this.mode = mode;
        this.activity = activity;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every nonzero mode, including negative values, runs the week-loaded callback.
        switch (mode) {
            case 0:
                MainActivity.runAfterInflate(activity, text);
                return;
            default:
                MainActivity.onWeekLoadedCallback(activity, text);
                return;
        }
    }
}
