/*
 * Runnable that defers one of two MainActivity calls. Mode 0 runs invokeLoadWeek98, and any other
 * mode runs onAfterInflate45Click, each with the stored activity and string.
 */
package com.pellato.weeklymealplanner;

public final class DeferredActionRunnable implements Runnable {
    public final int mode;
    public final MainActivity activity;
    public final String value;

    public DeferredActionRunnable(int mode, MainActivity activity, String value) {
        this.mode = mode;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MainActivity.invokeLoadWeek98(this.activity, this.value);
                return;
            default:
                MainActivity.onAfterInflate45Click(this.activity, this.value);
                return;
        }
    }
}
