/*
 * Two separate static pass-throughs. One sets system window insets on a WindowInsets.Builder; the
 * other turns on TLS session tickets for an SSLSocket through SSLSockets.
 */
package app.compat;

import android.graphics.Insets;
import android.net.ssl.SSLSockets;
import android.view.WindowInsets;

import javax.net.ssl.SSLSocket;

public final class PlatformInsets {
    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
