/*
 * Holds the saved state of a suspended call to GeminiKt.getResult. invokeSuspend stores the
 * resumed value in data, sets the sign bit of label and re-enters getResult with itself as the
 * continuation.
 */
package app.gemini;

@J7.e_2(
        c = "com.pellato.weeklymealplanner.ai.GeminiKt",
        f = "Gemini.kt",
        l = {120},
        m = "getResult"
)
public final class GeminiResultContinuation extends J7.c_2 {
    public R7.w_2 textRef;

    public Object data;

    public int label;

    public GeminiResultContinuation(H7.f_2 $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.data = $result;
        this.label |= Integer.MIN_VALUE;
        return GeminiKt.getResult(null, null, false, null, this);
    }
}
