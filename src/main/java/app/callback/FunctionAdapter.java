package app.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;

import s8.G0_2;

/**
 * Kind 0 ignores its argument and reports true to the wrapped callback. Any other kind fills in a
 * serial descriptor.
 */
public final class FunctionAdapter implements Function1 {
    public final int kind;

    public final Object target;

    public FunctionAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                q8.a_2 buildSerialDescriptor = (q8.a_2) obj;
                Intrinsics.checkNotNullParameter(buildSerialDescriptor, "$this$buildSerialDescriptor");
                q8.a_2.a(buildSerialDescriptor, "type", G0_2.b);
                o8.e_2 serializer = (o8.e_2) this.target;
                // The value element's name embeds serializer.a.a(). For a result of "Foo" it is
                // "kotlinx.serialization.Polymorphic<Foo>".
                q8.a_2.a(buildSerialDescriptor, "value", q8.h_2.c("kotlinx.serialization.Polymorphic<" + serializer.a.a() + ">", q8.i.a_2.a, new SerialDescriptor[0]));
                E7.v_2 assignedValue = serializer.b;
                // A null value throws before the descriptor field is changed.
                Intrinsics.checkNotNullParameter(assignedValue, "<set-?>");
                buildSerialDescriptor.b = assignedValue;
                return Unit.INSTANCE;
        }
    }
}
