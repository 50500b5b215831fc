package app.ui.handlers;

public final class JsonSettingsFunction implements Q7.l_2 {
    public final int kind;

    public JsonSettingsFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 sets flag a on the builder. Every kind returns the same D7.C_2.a value.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                final t8.d_2 builder = (t8.d_2) obj;
                builder.a = true;

                return D7.C_2.a;
            }
            default: {
                return D7.C_2.a;
            }
        }
    }
}
