package com.pellato.weeklymealplanner;

/**
 * Forwards install state updates to MainActivity. It keeps a strong reference to the activity for
 * as long as it is registered.
 */
public final class MainActivityForwarder implements update.StateListener {
    public final MainActivity activity;

    public MainActivityForwarder(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(update.State state) {
        MainActivity.onInstallStateUpdate(this.activity, state);
    }
}
