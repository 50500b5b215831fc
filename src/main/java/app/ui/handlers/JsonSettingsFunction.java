package app.ui.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

public final class JsonSettingsFunction implements Function1 {
    public final int kind;

    public JsonSettingsFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 makes the JSON builder encode default values. Every kind returns the same Unit.INSTANCE value.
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
                return Unit.INSTANCE;
            }
        }
    }
}
