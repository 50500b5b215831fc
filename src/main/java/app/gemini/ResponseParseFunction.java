package app.gemini;

import com.google.firebase.vertexai.type.Content;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 asks for predictable output and kind 1 sets the web scraper role. Other kinds add
 * nothing. Every branch returns Unit.
 */
public final /* synthetic */ class ResponseParseFunction implements Function1 {
    public final /* synthetic */ int kind;

    public /* synthetic */ ResponseParseFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Content.Builder) obj).addText("The response needs to be parsed by code so the result needs to be predictable.");
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                ((Content.Builder) obj).addText("You are web scraper.");
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            default:
                Unit unit3 = Unit.INSTANCE;
                return unit3;
        }
    }
}
