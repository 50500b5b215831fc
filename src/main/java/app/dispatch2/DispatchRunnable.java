/*
 * Runs one of three actions chosen by kind. It closes a websocket that has reached neither of two
 * flags, calls b_2.d under the target's lock, or finishes a billing request with a fixed result.
 */
package app.dispatch2;

import com.android.billingclient.api.a_2;
import com.google.android.gms.common.api.internal.b_2;
import com.google.firebase.database.connection.WebsocketConnection;
import com.google.firebase.database.logging.LogWrapper;

import i1.c_2;
import i1.o_2;

public final class DispatchRunnable implements Runnable {
    public final int kind;

    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                WebsocketConnection websocketConnection = (WebsocketConnection) this.target;
                // Acts only when both b and c are false. Once either is set, this task does
                // nothing.
                if (!websocketConnection.b && !websocketConnection.c) {
                    LogWrapper logWrapper = websocketConnection.j;
                    // The debug message is written only when debug logging is enabled.
                    if (logWrapper.logsDebug()) {
                        logWrapper.debug("timed out on connect");
                    }
                    websocketConnection.a.a.close();
                    return;
                }
                return;
            case 1:
                ((b_2) this.target).p.lock();
                try {
                    b_2.d((b_2) this.target);
                    return;
                } finally {
                    ((b_2) this.target).p.unlock();
                }
            default:
                o_2 request = (o_2) this.target;
                c_2 client = request.b;
                client.o(0);
                // The same result object goes to client.z and then to request.a, so both receive
                // one value.
                a_2 result = com.android.billingclient.api.b_2.m;
                client.z(24, 6, result);
                request.a(result);
                return;
        }
    }
}
