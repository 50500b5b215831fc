package app.gemini;

import com.google.firebase.vertexai.type.GenerateContentResponse;

/**
 * Keeps the caller's holder by reference, so text written during emit is visible to whoever
 * created the collector.
 */
public final class TextCollector<T> implements f8.f_2 {
    public final R7.w_2<String> accumulator;
    public TextCollector(R7.w_2<String> accumulator) {
        super();
        this.accumulator = accumulator;
    }
    // Appends the text of each streamed response to the accumulator
    @Override
    public Object emit(Object value, H7.f_2 continuation) {
        GenerateContentResponse response = (GenerateContentResponse) value;
        String text = (String) response.getText();
        accumulator.a
                = A.f_2.l(accumulator.a, text);
        return D7.C_2.a;
    }

}
