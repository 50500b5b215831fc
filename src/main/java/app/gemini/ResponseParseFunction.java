package app.gemini;

import com.google.firebase.vertexai.type.Content;

/**
 * Kind 0 asks for predictable output and kind 1 sets the web scraper role. Other kinds add
 * nothing. Every branch returns D7.C_2.a.
 */
public final /* synthetic */ class ResponseParseFunction implements Q7.l_2 {
    public final /* synthetic */ int kind;

    public /* synthetic */ ResponseParseFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Content.Builder) obj).addText("The response needs to be parsed by code so the result needs to be predictable.");
                D7.C_2 unit = D7.C_2.a;
                return unit;
            case 1:
                ((Content.Builder) obj).addText("You are web scraper.");
                D7.C_2 unit2 = D7.C_2.a;
                return unit2;
            default:
                D7.C_2 unit3 = D7.C_2.a;
                return unit3;
        }
    }
}
