/*
 * Fold step that copies each visited element into the next slot of a shared array, ignores the
 * accumulator and returns C_2.a.
 */
package kotlin.coroutines;

import D7.C_2;

import Q7.p_2;

import R7.k_2;
import R7.u_2;

public final class CopyElementsFold implements p_2 {
    public final CoroutineContext[] elements;
    public final u_2 index;

    public CopyElementsFold(CoroutineContext[] elements, u_2 index) {
        this.elements = elements;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        C_2 unit = (C_2) obj;
        CoroutineContext.Element element = (CoroutineContext.Element) obj2;
        k_2.f(unit, "<unused var>");
        k_2.f(element, "element");
        CoroutineContext[] elements = this.elements;
        u_2 index = this.index;
        // The counter lives in index.a so it persists across calls. Starting from 0, three
        // elements fill slots 0, 1 and 2 and leave it at 3. An array with too few slots throws
        // ArrayIndexOutOfBoundsException.
        int i = index.a;
        index.a = i + 1;
        elements[i] = element;
        return C_2.a;
    }
}
