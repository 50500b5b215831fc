/*
 * Same shape as NotifyListenersAction, but each listener only gets a getClass call, so a lost
 * network walks the monitor's listeners without notifying any and returns C_2.a.
 */
package app.network;

import D7.C_2;

import Q7.a_2;

import R7.m_2;

import java.util.Iterator;

public final class NotifyListenersNoOp extends m_2 implements a_2 {
    public final NetworkMonitor monitor;

    public NotifyListenersNoOp(NetworkMonitor networkMonitor) {
        super(0);
        this.monitor = networkMonitor;
    }

    @Override
    public final Object invoke() {
        Iterator it = this.monitor.listeners.iterator();
        while (it.hasNext()) {
            ((NetworkMonitor.NetworkListener) it.next()).getClass();
        }
        return C_2.a;
    }
}
