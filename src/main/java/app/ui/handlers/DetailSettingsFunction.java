package app.ui.handlers;

public final class DetailSettingsFunction implements Q7.l_2 {
    public final int kind;

    public DetailSettingsFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 sets flag a on the builder and returns D7.C_2.a. Any other kind ignores its Boolean
     * argument and returns null.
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
                Boolean bool = (Boolean) obj;
                return null;
            }
        }
    }
}
