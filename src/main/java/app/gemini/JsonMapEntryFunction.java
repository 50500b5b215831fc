package app.gemini;

import com.google.firebase.vertexai.type.Content;

import java.util.Map;

import kotlinx.serialization.json.JsonElement;

public final /* synthetic */ class JsonMapEntryFunction implements Q7.l_2 {
    public final /* synthetic */ int kind;

    public /* synthetic */ JsonMapEntryFunction(int i) {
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
                // Returns the element only if it is a c8.E_2. Anything else gives null.
                H7.i.a_2 element = (H7.i.a_2) obj;
                if (element instanceof c8.E_2) {
                    return (c8.E_2) element;
                }
                return null;
            default:
                // Formats one entry as the key written by u8.D_2.a, then ':', then the element's
                // toString. For example, key k with value 1 gives k's output followed by ":1".
                Map.Entry entry = (Map.Entry) obj;
                String key = (String) entry.getKey();
                JsonElement jsonElement = (JsonElement) entry.getValue();
                StringBuilder sb = new StringBuilder();
                u8.D_2.a(key, sb);
                sb.append(':');
                sb.append(jsonElement);
                return sb.toString();
        }
    }
}
