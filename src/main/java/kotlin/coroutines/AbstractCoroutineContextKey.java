/*
 * Key for an element type that narrows the type of another key. It keeps a cast function and the
 * root of the chain of base keys.
 */
package kotlin.coroutines;

import Q7.l_2;

import R7.k_2;

public abstract class AbstractCoroutineContextKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    public final l_2<CoroutineContext.Element, E> safeCast;
    public final CoroutineContext.Key<?> topmostKey;

    public AbstractCoroutineContextKey(CoroutineContext.Key<B> baseKey, l_2<? super CoroutineContext.Element, ? extends E> safeCast) {
        k_2.f(baseKey, "baseKey");
        this.safeCast = (l_2<CoroutineContext.Element, E>) (l_2) safeCast;
        // Chains collapse to their root: for keys A, B based on A, and C based on B, C's
        // topmostKey is A.
        this.topmostKey = baseKey instanceof AbstractCoroutineContextKey ? ((AbstractCoroutineContextKey) baseKey).topmostKey : baseKey;
    }
}
