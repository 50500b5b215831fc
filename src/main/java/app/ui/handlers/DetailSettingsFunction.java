package app.ui.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

public final class DetailSettingsFunction implements Function1 {
    public final int kind;

    public DetailSettingsFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 makes the JSON builder encode default values and returns Unit.INSTANCE. Any other kind ignores its Boolean
     * argument and returns null.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                final JsonBuilder builder = (JsonBuilder) obj;
                builder.setEncodeDefaults(true);
                return Unit.INSTANCE;
            }
            default: {
                Boolean bool = (Boolean) obj;
                return null;
            }
        }
    }
}
