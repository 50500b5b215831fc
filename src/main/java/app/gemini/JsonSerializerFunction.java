/*
 * Kotlin Function1 whose kind picks one of three jobs: adding the web scraper role to a
 * Content.Builder, testing whether a text reply begins with "1", or handing a Boolean to
 * MainActivity and returning its result.
 */
package app.gemini;

import com.google.firebase.vertexai.type.Content;
import com.pellato.weeklymealplanner.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final /* synthetic */ class JsonSerializerFunction implements Function1 {
    public final /* synthetic */ int kind;

    public /* synthetic */ JsonSerializerFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Content.Builder) obj).addText("You are web scraper.");
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                String text = (String) obj;
                // Leading spaces are trimmed and the match is case-sensitive, so " 1 yes" and "10"
                // give true while "yes 1" gives false.
                return StringsKt.startsWith(StringsKt.trim((CharSequence) text).toString(), "1", false);
            case 2:
                return MainActivity.handleBooleanResult((Boolean) obj);
        }
        return null;
    }
}
