/*
 * Keeps a line unless it starts with '(' or ends with ')' without any '('. For example, "(note)"
 * and "a)" are rejected, while "Salt (1 tsp)" is kept.
 */
package app.recipes.detail;


import java.util.function.Predicate;

public final class NonEmptyLinePredicate implements Predicate {
    public final Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public final Predicate negate() {
        return Predicate.super.negate();
    }

    public final Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object obj) {
        String line = (String) obj;
        return !line.startsWith("(") && (line.contains("(") || !line.endsWith(")"));
    }
}
