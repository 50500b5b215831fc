/*
 * The context with no elements, kept as one shared instance. fold returns its initial value, get
 * finds nothing, minusKey returns itself, and plus returns the other context unchanged. That makes
 * it the identity for merging, and the == checks against instance in the merge code depend on it
 * being unique.
 */
package kotlin.coroutines;

import Q7.p_2;

import R7.k_2;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext instance = new EmptyCoroutineContext();

    /**
     * Deserialization swaps any copy for the shared instance, so == comparisons with instance
     * still hold.
     */
    private final Object readResolve() {
        return instance;
    }

    @Override
    public final <R> R fold(R initial, p_2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return initial;
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        k_2.f(key, "key");
        return null;
    }

    public final int hashCode() {
        return 0;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        k_2.f(key, "key");
        return this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        k_2.f(context, "context");
        return context;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
