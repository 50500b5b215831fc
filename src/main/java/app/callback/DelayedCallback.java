/*
 * Wraps a Function1 callback. Kind 0 passes true to it at once. Any other kind posts an
 * ActivityActionRunnable, built from the callback and kind 2, to run after 2000 ms.
 */
package app.callback;

import app.gemini.ActivityActionRunnable;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DelayedCallback implements Function1 {
    public final int kind;

    public final Function1 callback;

    public DelayedCallback(int i, Function1 callback) {
        this.kind = i;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // The Handler is bound to the main looper, so the delayed runnable runs on the UI
                // thread whichever thread calls invoke.
                new Handler(Looper.getMainLooper()).postDelayed(new ActivityActionRunnable(this.callback, 2), 2000L);
                return Unit.INSTANCE;
        }
    }
}
