/*
 * For kind 0, ignores its argument and schedules a MultiTaskRunnable of kind 0 on the main looper
 * after 2000 ms. That runnable then passes true to the ResultCallback in target. Other kinds
 * schedule nothing and return null instead of Unit.
 */
package app.callback;

import app.ui.handlers.ResultCallback;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DelayedInvoker implements Function1 {
    public final int kind;

    public final Object target;

    public DelayedInvoker(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                new Handler(Looper.getMainLooper()).postDelayed(new MultiTaskRunnable((ResultCallback) this.target, 0), 2000L);
                return Unit.INSTANCE;
        }
        return null;
    }
}
