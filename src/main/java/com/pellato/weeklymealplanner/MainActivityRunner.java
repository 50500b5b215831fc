/*
 * Runnable that calls one of seven static MainActivity routines for a captured activity, picked by
 * an action code, so deferred work can be queued as a plain Runnable.
 */
package com.pellato.weeklymealplanner;

public final class MainActivityRunner implements Runnable {
    public final int action;

    public final MainActivity activity;

    public MainActivityRunner(final MainActivity master, final int action) {
        this.action = action;
        this.activity = master;
    }

    @Override
    public final void run() {
        // Codes 0 to 5 each map to one routine. Any other value, including negatives, runs
        // runDeferredCleanup.
        switch (this.action) {
            case 0:
                MainActivity.runDeferredSetup(this.activity);
                break;
            case 1:
                MainActivity.runDeferredRefresh(this.activity);
                break;
            case 2:
                MainActivity.runDeferredSave(this.activity);
                break;
            case 3:
                MainActivity.runDeferredReload(this.activity);
                break;
            case 4:
                MainActivity.runDeferredSync(this.activity);
                break;
            case 5:
                MainActivity.runDeferredUpdate(this.activity);
                break;
            default: {
                MainActivity.runDeferredCleanup(this.activity);
            }
        }
    }
}
