/*
 * Receives the platform's connectivity callbacks and moves each one onto the main looper. A
 * network that becomes available runs NotifyListenersAction over the monitor's listeners. A lost
 * network runs NotifyListenersNoOp, which walks the same list without calling any of them.
 */
package app.network;

import R7.k_2;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

public final class ConnectivityCallbackImpl extends ConnectivityManager.NetworkCallback {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final NetworkMonitor monitor;

    public ConnectivityCallbackImpl(NetworkMonitor networkMonitor) {
        this.monitor = networkMonitor;
    }

    @Override
    public final void onAvailable(Network network) {
        k_2.f(network, "network");
        // Tells every listener of the monitor, on the main looper.
        this.handler.post(new NotifyListenersAction(this.monitor)::invoke);
    }

    @Override
    public final void onLost(Network network) {
        k_2.f(network, "network");
        this.handler.post(new NotifyListenersNoOp(this.monitor)::invoke);
    }
}
