package app.gemini;

import c8.M_2;

import com.google.firebase.vertexai.type.Content;

import kotlinx.serialization.KSerializer;

public final /* synthetic */ class WebScraperPromptFunction implements Q7.l_2 {
    public final /* synthetic */ int kind;

    public /* synthetic */ WebScraperPromptFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Content.Builder) obj).addText("You are web scraper.");
                D7.C_2 unit = D7.C_2.a;
                return unit;
            default:
                X7.b_2 kClass = (X7.b_2) obj;
                // If no serializer is found, it falls back to o8.e_2 only when A6.g_2.t accepts
                // the class. Otherwise it returns null instead of throwing.
                KSerializer serializer = M_2.w(kClass);
                if (serializer == null) {
                    if (A6.g_2.t(kClass)) {
                        serializer = new o8.e_2<>(kClass);
                    } else {
                        serializer = null;
                    }
                }
                if (serializer != null) {
                    return p8.a_2.a(serializer);
                }
                return null;
        }
    }
}
