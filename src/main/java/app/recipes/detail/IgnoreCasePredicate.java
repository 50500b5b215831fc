/*
 * Predicate that accepts a String equal to the stored target when case is ignored, so "Salt"
 * matches "salt". The and, negate and or overrides only defer to the interface defaults.
 */
package app.recipes.detail;


import java.util.function.Predicate;

public final class IgnoreCasePredicate implements Predicate {
    public final String target;

    public IgnoreCasePredicate(String target) {
        this.target = target;
    }

    @Override
    public final boolean test(Object obj) {
        // A non-String argument throws ClassCastException, and a null target makes every test
        // false.
        return ((String) obj).equalsIgnoreCase(target);
    }

    @Override
    public final Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override
    public final Predicate negate() {
        return Predicate.super.negate();
    }

    @Override
    public final Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }
}
