package app.recipes.detail;

import com.pellato.weeklymealplanner.MainActivity;

import app.popup.MealUtils;
import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Filters strings by mode. Mode 0 uses MealUtils.isValidValue, modes 1 to 3 apply the same
 * parenthesis rule, and any other mode uses MainActivity.isDetailShoppingEligible. Non-String
 * input fails the cast.
 */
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
                // Rejects a string that starts with "(" or ends with ")" without any "(". For
                // example, "(to taste)" and "salt)" fail, while "flour (sifted)", "egg" and the
                // empty string pass.
                return (str.startsWith("(") || (!str.contains("(") && str.endsWith(")"))) ? false : true;
            case 2:
                return (str.startsWith("(") || (!str.contains("(") && str.endsWith(")"))) ? false : true;
            case 3:
                return (str.startsWith("(") || (!str.contains("(") && str.endsWith(")"))) ? false : true;
            default:
                return MainActivity.isDetailShoppingEligible(str);
        }
    }

    /**
     * All modes compose through the library defaults, so only test varies.
     */
    @Override
    public final Predicate and(Predicate predicate) {
        switch (this.mode) {
            case 0:
                return Predicate$_CC.$default$and(this, predicate);
            case 1:
                return Predicate$_CC.$default$and(this, predicate);
            case 2:
                return Predicate$_CC.$default$and(this, predicate);
            case 3:
                return Predicate$_CC.$default$and(this, predicate);
            default:
                return Predicate$_CC.$default$and(this, predicate);
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.mode) {
            case 0:
                return Predicate$_CC.$default$negate(this);
            case 1:
                return Predicate$_CC.$default$negate(this);
            case 2:
                return Predicate$_CC.$default$negate(this);
            case 3:
                return Predicate$_CC.$default$negate(this);
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (this.mode) {
            case 0:
                return Predicate$_CC.$default$or(this, predicate);
            case 1:
                return Predicate$_CC.$default$or(this, predicate);
            case 2:
                return Predicate$_CC.$default$or(this, predicate);
            case 3:
                return Predicate$_CC.$default$or(this, predicate);
            default:
                return Predicate$_CC.$default$or(this, predicate);
        }
    }
}
