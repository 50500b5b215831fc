/*
 * Tests a string with a rule chosen by kind. Kinds 0 and 1 both apply MealUtils.isValidValue, and
 * every other kind applies the parenthesis rule below. The and, or and negate methods use the
 * interface defaults for all kinds.
 */
package app.listeners;

import app.popup.MealUtils;


import java.util.function.Predicate;

public final class TextPredicate implements Predicate {
    public final int kind;

    public TextPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Predicate and(Predicate other) {
        switch (this.kind) {
            default:
                return Predicate.super.and(other);
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.kind) {
            default:
                return Predicate.super.negate();
            case 1:
                return Predicate.super.negate();
            case 0:
                return Predicate.super.negate();
        }
    }

    @Override
    public final Predicate or(Predicate other) {
        switch (this.kind) {
            default:
                return Predicate.super.or(other);
        }
    }

    @Override
    public final boolean test(Object t) {
        switch (this.kind) {
            case 0: {
                return MealUtils.isValidValue((String)t);
            }
            case 1: {
                return MealUtils.isValidValue((String)t);
            }
        }
        String string = (String)t;
        // "(optional)" and "to taste)" are rejected, and "salt (fine)" passes. A non-String input
        // throws ClassCastException.
        if (string.startsWith("(")) return false;
        if (!string.contains("(") && string.endsWith(")")) {
            return false;
        }
        return true;
    }
}
