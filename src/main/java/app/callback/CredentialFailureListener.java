/*
 * Reports a failed Play services task as false to the Function1 callback held in target, without
 * passing on the exception. Kinds other than 0 ignore failures entirely.
 */
package app.callback;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 reports false.
 */
public final class CredentialFailureListener implements OnFailureListener {
    public final int kind;

    public final Object target;

    public CredentialFailureListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            case 0:
                // A null exception throws here, so the callback is never reached.
                Intrinsics.checkNotNullParameter(exc, "it");
                ((Function1) this.target).invoke(Boolean.FALSE);
                return;
        }
    }
}
