/*
 * Turns a Play services task failure into false for the Function1 callback held in target. The
 * exception is only null-checked and not passed on. Kinds other than 0 and 1 ignore the failure.
 */
package app.callback;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kinds 0 and 1 behave alike: the callback gets false.
 */
public final class FailureCallback implements OnFailureListener {
    public final int kind;

    public final Object target;

    public FailureCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            case 0:
                // A null exception throws here, before the callback runs; the same holds for kind
                // 1.
                Intrinsics.checkNotNullParameter(exc, "it");
                ((Function1) this.target).invoke(Boolean.FALSE);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(exc, "it");
                ((Function1) this.target).invoke(Boolean.FALSE);
                return;
        }
    }
}
