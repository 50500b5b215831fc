/*
 * A Kotlin one-argument function whose behavior is chosen by kind. Kinds 0 and 1 ignore the
 * argument and pass true to the Function1 in target. Any other kind treats target as a String and
 * adds it as text to the Content.Builder it receives.
 */
package app.callback;

import com.google.firebase.vertexai.type.Content;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ContentBuilderFunction implements Function1 {
    public final int kind;

    public final Object target;

    public ContentBuilderFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.target).invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // The argument must be the builder receiver. A null one makes
                // checkNotNullParameter throw before addText runs, so no text is added.
                Content.Builder builder = (Content.Builder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$content");
                builder.addText((String) this.target);
                return Unit.INSTANCE;
        }
    }
}
