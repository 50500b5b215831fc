/*
 * Runs the same test as mode 0 of TextFilterPredicate. It rejects strings that start with "(", or
 * that end with ")" and contain no "(", and accepts all others.
 */
package app.recipes.detail;


import java.util.function.Predicate;

public final class UnwrappedTextPredicate implements Predicate {
    @Override // java.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override // java.util.function.Predicate
    public final Predicate negate() {
        return Predicate.super.negate();
    }

    @Override // java.util.function.Predicate
    public final Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        String str = (String) obj;
        // Example: "flour (sifted)" passes, while "(garnish)" and "chopped)" fail.
        return !str.startsWith("(") && (str.contains("(") || !str.endsWith(")"));
    }
}
