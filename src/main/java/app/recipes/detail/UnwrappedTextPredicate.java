package app.recipes.detail;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class UnwrappedTextPredicate implements Predicate {
    @Override // java.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override // java.util.function.Predicate
    public final Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    @Override // java.util.function.Predicate
    public final Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        String str = (String) obj;
        // Keeps strings that do not start with "(" and are not a ")"-ending piece lacking any "(".
        // "Salt (fine)" passes, while "(optional)" and "to taste)" are rejected.
        return !str.startsWith("(") && (str.contains("(") || !str.endsWith(")"));
    }
}
