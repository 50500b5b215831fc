/*
 * Passes the result of a successful Play services task to a single Function1 callback, cast to the
 * class that kind names. Any other kind drops the result.
 */
package app.callback;

import app.gemini.MultiActionFunction;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Forwards the success value unchanged. The callback type depends on kind: 0 is
 * ContentBuilderFunction and 1 is MultiActionFunction.
 */
public final class SuccessForwarder implements OnSuccessListener {
    public final int kind;

    public final Function1 callback;

    public SuccessForwarder(int i, Function1 callback) {
        this.kind = i;
        this.callback = callback;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        Function1 callback = this.callback;
        switch (this.kind) {
            // A callback of a different class from the one kind names throws ClassCastException
            // here. Whoever builds this listener must therefore pair kind with a matching
            // callback.
            case 0:
                ((ContentBuilderFunction) callback).invoke(obj);
                return;
            case 1:
                ((MultiActionFunction) callback).invoke(obj);
                return;
        }
    }
}
