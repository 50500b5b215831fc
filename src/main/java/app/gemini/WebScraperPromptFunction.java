/*
 * Kotlin Function1 that, for kind 0, adds the web scraper role text to a Content.Builder and
 * returns Unit.
 */
package app.gemini;

import com.google.firebase.vertexai.type.Content;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class WebScraperPromptFunction implements Function1 {
    public final /* synthetic */ int kind;

    public /* synthetic */ WebScraperPromptFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Content.Builder) obj).addText("You are web scraper.");
                Unit unit = Unit.INSTANCE;
                return unit;
        }
        // Any other kind leaves the builder as it is and returns null instead of Unit.
        return null;
    }
}
