package app.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import s8.H0_2;

/**
 * Kind 0 reports true. Kind 1 describes one element. Other kinds build a descriptor with three
 * elements.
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
            case 1:
                int intValue = ((Integer) obj).intValue();
                q8.e_2 descriptor = (q8.e_2) this.target;
                // For index 0 with f[0] = "name", the result is "name: " followed by g[0].a().
                return descriptor.f[intValue] + ": " + descriptor.g[intValue].a();
            default:
                q8.a_2 buildClassSerialDescriptor = (q8.a_2) obj;
                Intrinsics.checkNotNullParameter(buildClassSerialDescriptor, "$this$buildClassSerialDescriptor");
                H0_2 serializer = (H0_2) this.target;
                // Elements are added in this order, which gives first, second and third the
                // indices 0, 1 and 2.
                q8.a_2.a(buildClassSerialDescriptor, "first", serializer.a.getDescriptor());
                q8.a_2.a(buildClassSerialDescriptor, "second", serializer.b.getDescriptor());
                q8.a_2.a(buildClassSerialDescriptor, "third", serializer.c.getDescriptor());
                return Unit.INSTANCE;
        }
    }
}
