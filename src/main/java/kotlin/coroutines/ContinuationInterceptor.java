/*
 * Context element that wraps continuations; its single Key instance is what the kind-0 merge uses
 * to keep interceptors outermost.
 */
package kotlin.coroutines;

public interface ContinuationInterceptor extends CoroutineContext.Element {
    h8.f_2 interceptContinuation(J7.c_2 continuation);

    void releaseInterceptedContinuation(Continuation<?> continuation);

    public static final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
        public static final Key key = new Key();
    }
}
