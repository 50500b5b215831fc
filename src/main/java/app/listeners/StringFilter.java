/*
 * Tests a string with a rule chosen by the constructor's kind. A non-String input throws
 * ClassCastException for kinds 0 to 2. The and, or and negate methods reach the interface defaults
 * for every kind, so only test differs between kinds.
 */
package app.listeners;

import app.popup.MealUtils;


import java.util.function.Predicate;

/**
 * Kind 0 checks MealUtils.isValidValue, 1 rejects a leading "*", and 2 applies the parenthesis
 * rule. Any other kind rejects everything.
 */
public final class StringFilter implements Predicate {
    public final int kind;

    public StringFilter(int n) {
        this.kind = n;
    }

    @Override
    public final Predicate and(Predicate other) {
        switch (this.kind) {
            default: {
                return Predicate.super.and(other);
            }
        }
    }

    /**
     * Every branch, including kind 0 falling through the switch, returns the default negation.
     */
    @Override
    public final Predicate negate() {
        switch (this.kind) {
            default: {
                return Predicate.super.negate();
            }
            case 2: {
                return Predicate.super.negate();
            }
            case 1: {
                return Predicate.super.negate();
            }
            case 0: 
        }
        return Predicate.super.negate();
    }

    @Override
    public final Predicate or(Predicate other) {
        switch (this.kind) {
            default: {
                return Predicate.super.or(other);
            }
        }
    }

    @Override
    public final boolean test(Object object) {
        switch (this.kind) {
            case 0: {
                return MealUtils.isValidValue((String)object);
            }
            case 1: {
                if (((String)object).startsWith("*")) return false;
                return true;
            }
            case 2: {
                // "(optional)" is rejected because it starts with "(". "to taste)" is rejected
                // because it ends with ")" without any "(". "salt (fine)" passes.
                if (((String)object).startsWith("(")) return false;
                if (!((String)object).contains("(") && ((String)object).endsWith(")")) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }
}
