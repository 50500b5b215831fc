package app.gemini;

import com.google.firebase.vertexai.type.Content;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 adds the dietitian role text and returns Unit. Any other kind adds nothing and
 * returns null.
 */
public final /* synthetic */ class DietitianPromptFunction implements Function1 {
    public final /* synthetic */ int kind;

    public /* synthetic */ DietitianPromptFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Content.Builder) obj).addText("You are dietitian.");
                Unit unit = Unit.INSTANCE;
                return unit;
            default:
                return null;
        }
    }
}
