package app.gemini;

import com.google.firebase.vertexai.type.Content;
import com.pellato.weeklymealplanner.MainActivity;

/**
 * Kind 0 adds the web scraper role text. Kind 1 tests a string. Kind 2 delegates to MainActivity.
 */
public final /* synthetic */ class JsonSerializerFunction implements Q7.l_2 {
    public final /* synthetic */ int kind;

    public /* synthetic */ JsonSerializerFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Content.Builder) obj).addText("You are web scraper.");
                D7.C_2 unit = D7.C_2.a;
                return unit;
            case 1:
                String text = (String) obj;
                return Z7.l_2.M(Z7.p_2.k0(text).toString(), "1", false);
            case 2:
                return MainActivity.handleBooleanResult((Boolean) obj);
            default:
                q8.a_2 builder = (q8.a_2) obj;
                // Registers one entry per JSON element kind under these five names, each one
                // wrapped in t8.p_2.
                q8.a_2.a(builder, "JsonPrimitive", new t8.p_2(new t8.j_2()));
                q8.a_2.a(builder, "JsonNull", new t8.p_2(new t8.k_2()));
                q8.a_2.a(builder, "JsonLiteral", new t8.p_2(new t8.l_2()));
                q8.a_2.a(builder, "JsonObject", new t8.p_2(new t8.m_2()));
                q8.a_2.a(builder, "JsonArray", new t8.p_2(new t8.n_2()));
                D7.C_2 unit2 = D7.C_2.a;
                return unit2;
        }
    }
}
