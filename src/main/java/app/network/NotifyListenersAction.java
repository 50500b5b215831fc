/*
 * A no-argument function object that calls onNetworkChanged on each listener of the monitor, in
 * list order, and returns C_2.a.
 */
package app.network;

import D7.C_2;

import Q7.a_2;

import R7.m_2;

import java.util.Iterator;

public final class NotifyListenersAction extends m_2 implements a_2 {
    public final NetworkMonitor monitor;

    public NotifyListenersAction(NetworkMonitor networkMonitor) {
        super(0);
        this.monitor = networkMonitor;
    }

    @Override
    public final Object invoke() {
        // The live list is iterated, so adding or removing a listener from inside onNetworkChanged
        // makes the iterator throw ConcurrentModificationException.
        Iterator it = this.monitor.listeners.iterator();
        while (it.hasNext()) {
            ((NetworkMonitor.NetworkListener) it.next()).onNetworkChanged();
        }
        return C_2.a;
    }
}
