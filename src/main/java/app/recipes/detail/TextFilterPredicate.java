/*
 * Tests strings in one of two modes. Mode 0 rejects a string that starts with "(", or that ends
 * with ")" and contains no "(", and accepts the rest. Any other mode accepts only strings
 * containing both "HowToStep" and "text". and, negate and or just use the interface defaults.
 */
package app.recipes.detail;


import java.util.function.Predicate;

public final class TextFilterPredicate implements Predicate {
    public final int mode;

    public TextFilterPredicate(int mode) {
        this.mode = mode;
    }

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
        switch (this.mode) {
            case 0:
                // Example: "salt (fine)" and "pepper" pass, while "(optional)" and "to taste)"
                // fail.
                if (!str.startsWith("(") && (str.contains("(") || !str.endsWith(")"))) {
                    return true;
                }
                return false;
            default:
                if (!str.contains("HowToStep") || !str.contains("text")) {
                    return false;
                }
                return true;
        }
    }
}
