/*
 * String predicate with two matching modes. Mode 0 accepts a value equal to the stored text when
 * case is ignored. Every other mode defers to MainActivity.matchesText, passing the stored text
 * first and the tested value second. The and, negate and or overrides return the interface
 * defaults in every mode.
 */
package app.recipes.detail;

import com.pellato.weeklymealplanner.MainActivity;


import java.util.function.Predicate;

public final class NameMatchPredicate implements Predicate {
    public final int mode;
    public final String text;

    public NameMatchPredicate(String text, int i) {
        this.mode = i;
        this.text = text;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                return ((String) obj).equalsIgnoreCase(this.text);
            default:
                // For example, with mode 1 and text "egg", each tested value v is checked as
                // matchesText("egg", v). A non-String v throws on the cast.
                return MainActivity.matchesText(this.text, (String) obj);
        }
    }

    @Override
    public final Predicate and(Predicate predicate) {
        switch (this.mode) {
            case 0:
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
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (this.mode) {
            case 0:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }
}
