/*
 * Wraps a Function1 callback held in target and ignores its own argument when invoked. Kinds other
 * than 0 leave the callback untouched and return null rather than Unit.
 */
package app.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 reports true.
 */
public final class SerializerFunction implements Function1 {
    public final int kind;

    public final Object target;

    public SerializerFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(Boolean.TRUE);
                return Unit.INSTANCE;
        }
        return null;
    }
}
