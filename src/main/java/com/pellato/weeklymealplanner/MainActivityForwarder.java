/*
 * Play Core install-state listener that passes each InstallState update, with the held activity,
 * to MainActivity.onInstallStateUpdate.
 */
package com.pellato.weeklymealplanner;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class MainActivityForwarder implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public MainActivityForwarder(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        MainActivity.onInstallStateUpdate(this.activity, state);
    }
}
