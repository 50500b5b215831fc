/*
 * Two more fold steps, chosen by kind. Kind 0 joins the string forms of the elements with commas,
 * starting from an empty string. Any other kind counts J0_2 elements, but an accumulator of 0 is
 * replaced by the element itself.
 */
package kotlin.coroutines;

import Q7.p_2;

import R7.k_2;

import c8.J0_2;

public final class FoldOperation implements p_2 {
    public final int kind;

    public FoldOperation(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                k_2.f(str, "acc");
                k_2.f(element, "element");
                // The first element gets no separator, so folding A then B from an empty string
                // yields "A, B".
                if (str.length() == 0) {
                    return element.toString();
                }
                return str + ", " + element;
            default:
                CoroutineContext.Element element2 = (CoroutineContext.Element) obj2;
                if (element2 instanceof J0_2) {
                    Integer num = null;
                    if (obj instanceof Integer) {
                        num = (Integer) obj;
                    }
                    // A non-Integer accumulator counts as 1. Starting from 0, the first J0_2
                    // replaces 0 with itself and a second makes it 2. A third makes it 3, so one
                    // J0_2 yields the element, two or more yield a count, and none leaves 0.
                    int intValue = num != null ? num.intValue() : 1;
                    if (intValue != 0) {
                        obj = Integer.valueOf(intValue + 1);
                    } else {
                        obj = element2;
                    }
                }
                return obj;
        }
    }
}
