/*
 * Holds the context and the listener list that the connectivity actions walk on the main looper.
 * It also has two slots, callback and networkCallback, which this constructor leaves null. The
 * listener list starts empty.
 */
package app.network;

import android.content.Context;

import java.util.ArrayList;

public final class NetworkMonitor {
    public final Context context;
    public final ArrayList<NetworkListener> listeners;
    public NetworkReceiver callback;
    public ConnectivityCallbackImpl networkCallback;

    public interface NetworkListener {
        void onNetworkChanged();
    }

    public NetworkMonitor(Context context) {
        this.context = context;
        this.listeners = new ArrayList<>();
    }
}
