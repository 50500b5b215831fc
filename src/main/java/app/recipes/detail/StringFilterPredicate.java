/*
 * String predicate whose rule depends on mode. Mode 0 uses MealUtils.isValidValue, modes 1 to 3
 * share one parenthesis rule, and any other mode uses MainActivity.isDetailShoppingEligible. The
 * and, negate and or overrides return the interface defaults for every mode. Tested objects must
 * be Strings, or the cast throws.
 */
package app.recipes.detail;

import com.pellato.weeklymealplanner.MainActivity;

import app.popup.MealUtils;

import java.util.function.Predicate;

public final class StringFilterPredicate implements Predicate {
    public final int mode;

    public StringFilterPredicate(int i) {
        this.mode = i;
    }

    @Override
    public final boolean test(Object obj) {
        String str = (String) obj;
        switch (this.mode) {
            case 0:
                return MealUtils.isValidValue(str);
            case 1:
                // Rejects strings that start with "(", and strings that end with ")" without
                // containing "(" anywhere. For example, "(large)" and "large)" fail, while "egg
                // (large)" and "egg" pass.
                return (str.startsWith("(") || (!str.contains("(") && str.endsWith(")"))) ? false : true;
            case 2:
                // Same rule as mode 1, applied to the same cast string.
                return (str.startsWith("(") || (!str.contains("(") && str.endsWith(")"))) ? false : true;
            case 3:
                return (str.startsWith("(") || (!str.contains("(") && str.endsWith(")"))) ? false : true;
            default:
                // Mode 4 and every other value outside 0 to 3, including negative ones, end up
                // here.
                return MainActivity.isDetailShoppingEligible(str);
        }
    }

    @Override
    public final Predicate and(Predicate predicate) {
        switch (this.mode) {
            case 0:
                return Predicate.super.and(predicate);
            case 1:
                return Predicate.super.and(predicate);
            case 2:
                return Predicate.super.and(predicate);
            case 3:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.mode) {
            case 0:
                return Predicate.super.negate();
            case 1:
                return Predicate.super.negate();
            case 2:
                return Predicate.super.negate();
            case 3:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (this.mode) {
            case 0:
                return Predicate.super.or(predicate);
            case 1:
                return Predicate.super.or(predicate);
            case 2:
                return Predicate.super.or(predicate);
            case 3:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }
}
