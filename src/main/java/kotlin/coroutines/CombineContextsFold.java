/*
 * Supplies two fold steps for coroutine contexts, chosen by kind. Kind 0 is the merge used by
 * ElementDefaults.addTo. It adds one element to an accumulated context, replaces any element with
 * the same key and keeps a ContinuationInterceptor outermost. Any other kind returns the first
 * J0_2 element met in fold order, or null if none occurs.
 */
package kotlin.coroutines;

import Q7.p_2;

import R7.k_2;

import c8.J0_2;

public final class CombineContextsFold implements p_2 {
    public final int kind;

    public CombineContextsFold(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                CoroutineContext coroutineContext = (CoroutineContext) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                k_2.f(coroutineContext, "acc");
                k_2.f(element, "element");
                // Removing the incoming element's key first makes it replace an earlier element
                // with the same key instead of sitting beside it.
                CoroutineContext minusKey = coroutineContext.minusKey(element.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.instance;
                // When nothing else remains, the element itself is the result, with no
                // CombinedContext wrapper.
                if (minusKey == emptyCoroutineContext) {
                    return element;
                }
                // Keep the interceptor outermost so it is found quickly.
                CoroutineContext.Key<ContinuationInterceptor> key = ContinuationInterceptor.Key.key;
                ContinuationInterceptor continuationInterceptor = minusKey.get(key);
                if (continuationInterceptor == null) {
                    return new CombinedContext(element, minusKey);
                }
                CoroutineContext minusKey2 = minusKey.minusKey(key);
                if (minusKey2 == emptyCoroutineContext) {
                    return new CombinedContext(continuationInterceptor, element);
                }
                return new CombinedContext(continuationInterceptor, new CombinedContext(element, minusKey2));
            default:
                // Once a J0_2 has been found, it is passed on unchanged through the rest of the
                // fold.
                J0_2 found = (J0_2) obj;
                CoroutineContext.Element element2 = (CoroutineContext.Element) obj2;
                if (found != null) {
                    return found;
                }
                if (element2 instanceof J0_2) {
                    return element2;
                }
                return null;
        }
    }
}
