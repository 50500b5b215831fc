/*
 * Defines a context as a set of elements indexed by Key. get queries it, minusKey shrinks it, plus
 * grows it and fold traverses it. An element is itself a context with one entry, and
 * ElementDefaults gives elements their lookup, removal and merge behaviour.
 */
package kotlin.coroutines;

import Q7.p_2;

import R7.k_2;

public interface CoroutineContext {

    public interface Element extends CoroutineContext {
        Key<?> getKey();

        public static final class ElementDefaults {
            public static <E extends Element> E getElementOrNull(Element element, Key<E> key) {
                k_2.f(key, "key");
                // A lookup returns this element only when the requested key matches its own; any
                // other key gives null.
                if (!k_2.a(element.getKey(), key)) {
                    return null;
                }
                return (E) element;
            }

            public static CoroutineContext removeKey(Element element, Key<?> key) {
                k_2.f(key, "key");
                if (k_2.a(element.getKey(), key)) {
                    return EmptyCoroutineContext.instance;
                }
                return element;
            }

            public static CoroutineContext addTo(Element element, CoroutineContext coroutineContext) {
                k_2.f(coroutineContext, "context");
                // Adding the empty context returns the element as it is. Otherwise the other
                // context is folded into it with the kind-0 merge, so the other context's elements
                // win on a shared key.
                if (coroutineContext == EmptyCoroutineContext.instance) {
                    return element;
                }
                return coroutineContext.fold(element, new CombineContextsFold(0));
            }
        }
    }

    public interface Key<E extends Element> {
    }

    <R> R fold(R initial, p_2<? super R, ? super Element, ? extends R> operation);

    <E extends Element> E get(Key<E> key);

    CoroutineContext minusKey(Key<?> key);

    CoroutineContext plus(CoroutineContext coroutineContext);
}
