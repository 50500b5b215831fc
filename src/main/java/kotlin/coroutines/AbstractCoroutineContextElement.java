/*
 * Base class for a context element that is a one-entry context holding itself under a fixed key.
 * Folding visits only this element, and lookup and removal compare the requested key with its own.
 * Adding another context goes through the shared merge in ElementDefaults.
 */
package kotlin.coroutines;

import Q7.p_2;

public abstract class AbstractCoroutineContextElement implements CoroutineContext.Element {
    public final CoroutineContext.Key<?> key;

    public AbstractCoroutineContextElement(CoroutineContext.Key<?> key) {
        this.key = key;
    }

    @Override
    public final <R> R fold(R initial, p_2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        // The operation is applied exactly once, with this element as its only entry.
        return operation.invoke(initial, this);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.ElementDefaults.getElementOrNull(this, key);
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        // Removing this element's own key yields EmptyCoroutineContext; any other key returns this
        // element unchanged.
        return CoroutineContext.Element.ElementDefaults.removeKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.ElementDefaults.addTo(this, context);
    }
}
