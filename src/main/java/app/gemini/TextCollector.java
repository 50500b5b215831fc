/*
 * Flow collector that appends the text of each streamed GenerateContentResponse to a shared Kotlin
 * ObjectRef, which the caller reads after collection.
 */
package app.gemini;

import com.google.firebase.vertexai.type.GenerateContentResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.FlowCollector;

public final class TextCollector<T> implements FlowCollector {
    public final Ref.ObjectRef<String> accumulator;
    public TextCollector(Ref.ObjectRef<String> accumulator) {
        super();
        this.accumulator = accumulator;
    }
    // Appends the text of each streamed response to the accumulator
    @Override
    public Object emit(Object value, Continuation continuation) {
        GenerateContentResponse response = (GenerateContentResponse) value;
        String text = (String) response.getText();
        // element must start non-null, because string concatenation would render a null start as
        // the text "null". A null chunk adds nothing.
        accumulator.element
                = accumulator.element + (text == null ? "" : text);
        return Unit.INSTANCE;
    }

}
