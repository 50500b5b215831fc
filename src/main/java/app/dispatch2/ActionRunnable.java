/*
 * Runs one of five actions picked by kind, casting target to the matching type. They are a
 * websocket send, running a Runnable after resetting j_2.b, a snackbar call, a loop writing queued
 * ByteBuffers through f_2's writer, and a loop feeding queued items to r1.b_2.
 */
package app.dispatch2;

import a5.j_2;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.firebase.database.connection.WebsocketConnection;
import com.google.firebase.database.tubesock.WebSocketException;
import com.google.firebase.database.tubesock.f_2;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;

public final class ActionRunnable implements Runnable {
    public final int kind;

    public final Object target;

    public ActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                WebsocketConnection websocketConnection = (WebsocketConnection) this.target;
                WebsocketConnection.a_2 socketHolder = websocketConnection.a;
                // With no socket holder, nothing is sent and e() is not called.
                if (socketHolder != null) {
                    socketHolder.a.send("0");
                    websocketConnection.e();
                    return;
                }
                return;
            case 1:
                // Each run stores a fresh empty ArrayDeque in j_2.b before the wrapped Runnable
                // starts, so that Runnable begins with an empty one.
                j_2.b.set(new ArrayDeque());
                ((Runnable) this.target).run();
                return;
            case 2:
                ((BaseTransientBottomBar) this.target).c();
                return;
            case 3:
                f_2 writer = (f_2) this.target;
                writer.getClass();
                try {
                    // Takes one buffer at a time from a and writes it to f until the writer's c
                    // flag is set or the thread is interrupted. Thread.interrupted also clears the
                    // interrupt flag.
                    while (!writer.c && !Thread.interrupted()) {
                        writer.f.write((ByteBuffer) writer.a.take());
                    }
                    // n is read once, so the drain writes only the buffers queued when the main
                    // loop ended. For example, with 3 buffers left, exactly 3 takes follow, and
                    // buffers added afterwards are not written.
                    for (int i = 0, n = writer.a.size(); i < n; i++) {
                        writer.f.write((ByteBuffer) writer.a.take());
                    }
                } catch (IOException e10) {
                    WebSocketException webSocketException = new WebSocketException("IO Exception", e10);
                    writer.e.handleReceiverError(webSocketException);
                } catch (InterruptedException unused) {
                    // Interrupted while waiting: stop writing.
                }
                return;
            default:
                r1.b_2 processor = (r1.b_2) this.target;
                processor.getClass();
                while (true) {
                    try {
                        while (true) {
                            // Each item removed from c is handed to b in turn, in removal order.
                            processor.b((r1.b_2.a_2) processor.c.remove());
                        }
                    } catch (InterruptedException unused2) {
                        // Restores the interrupt flag that throwing InterruptedException cleared,
                        // so code that checks the flag can still see it.
                        Thread.currentThread().interrupt();
                    }
                }
        }
    }
}
