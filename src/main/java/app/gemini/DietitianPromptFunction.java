package app.gemini;

import com.google.firebase.vertexai.type.Content;

/**
 * Kind 0 adds the dietitian role text and returns D7.C_2.a. Any other kind adds nothing and
 * returns null.
 */
public final /* synthetic */ class DietitianPromptFunction implements Q7.l_2 {
    public final /* synthetic */ int kind;

    public /* synthetic */ DietitianPromptFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Content.Builder) obj).addText("You are dietitian.");
                D7.C_2 unit = D7.C_2.a;
                return unit;
            default:
                return null;
        }
    }
}
