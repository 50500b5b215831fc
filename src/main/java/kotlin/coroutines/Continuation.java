/*
 * Point through which a suspended computation is resumed, carrying the context it runs in.
 */
package kotlin.coroutines;

public interface Continuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
