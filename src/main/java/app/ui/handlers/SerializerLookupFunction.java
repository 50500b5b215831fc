/*
 * Function object whose behaviour depends on kind: kind 0 sets field a on its builder argument and
 * returns D7.C_2.a, while every other kind returns a serializer for its argument or null.
 */
package app.ui.handlers;

import kotlinx.serialization.KSerializer;

public final class SerializerLookupFunction implements Q7.l_2 {
    public final int kind;

    public SerializerLookupFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                final t8.d_2 builder = (t8.d_2) obj;
                builder.a = true;
                return D7.C_2.a;
            }
            default: {
                final X7.b_2 kClass = (X7.b_2) obj;
                KSerializer serializer = c8.M_2.w(kClass);
                // A fallback o8.e_2 is built only when the first lookup returns null and A6.g_2.t
                // returns true for the argument.
                if (serializer == null) {
                    if (A6.g_2.t(kClass)) {
                        serializer = new o8.e_2(kClass);
                    } else {
                        serializer = null;
                    }
                }
                return serializer;
            }
        }
    }
}
