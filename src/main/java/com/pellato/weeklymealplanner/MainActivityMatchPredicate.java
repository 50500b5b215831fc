/*
 * Wraps MainActivity.matchesSuggestion as a Predicate over strings, keeping the three sets it
 * needs. test casts its argument to String, hands it to that static method with the sets in
 * constructor order, and returns the result as is.
 */
package com.pellato.weeklymealplanner;

import java.util.HashSet;

public final class MainActivityMatchPredicate
        implements java.util.function.Predicate {

    public final HashSet firstSet;
    public final HashSet secondSet;
    public final HashSet thirdSet;

    public MainActivityMatchPredicate(final HashSet firstSet,
            final HashSet secondSet,
            final HashSet thirdSet) {
        this.firstSet = firstSet;
        this.secondSet = secondSet;
        this.thirdSet = thirdSet;
    }

    @Override
    public final boolean test(final Object object) {
        // Only thirdSet is copied to a local; the other two sets are read straight from their
        // fields, and the values are the same either way.
        final HashSet thirdSet = this.thirdSet;
        // A non-String argument throws ClassCastException at this cast.
        final String str = (String) object;
        boolean z = com.pellato.weeklymealplanner.MainActivity.matchesSuggestion(firstSet, secondSet, thirdSet, str);
        return z;
    }
    /**
     * and, negate and or are forwarded to the Predicate default methods and keep the standard Predicate
     * behaviour.
     */
    public final java.util.function.Predicate and(final java.util.function.Predicate predicate) {
        return java.util.function.Predicate.super.and(predicate);
    }

    public final java.util.function.Predicate negate() {
        return java.util.function.Predicate.super.negate();
    }

    public final java.util.function.Predicate or(final java.util.function.Predicate predicate) {
        return java.util.function.Predicate.super.or(predicate);
    }
}
