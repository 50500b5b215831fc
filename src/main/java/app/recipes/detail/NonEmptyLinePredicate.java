package app.recipes.detail;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class NonEmptyLinePredicate implements Predicate {
    public final Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public final Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public final Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        String line = (String) obj;
        // Drops lines starting with "(" and lines ending in ")" that contain no "(". For example,
        // "(optional)" and "tbsp)" are dropped, while "Salt (1 tsp)" is kept.
        return !line.startsWith("(") && (line.contains("(") || !line.endsWith(")"));
    }
}
