/*
 * Supplies several fixed tests behind one Predicate, chosen by mode: visible non-empty EditTexts,
 * two HTML substring checks, a parenthesis rule on strings, and a MainActivity test on map
 * entries. The and, negate and or overrides return the interface's default combinations whatever
 * the mode, so only test varies.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.pellato.weeklymealplanner.MainActivity;


import java.util.Map;
import java.util.function.Predicate;

public final class PredicateFilter implements Predicate {

    public final int mode;

    public PredicateFilter(int mode) {
        this.mode = mode;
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

    @Override
    public final boolean test(Object object) {
        switch (this.mode) {
            case 0:
                EditText editText = (EditText) object;
                // Mode 0 passes visible fields with non-empty text.
                // Whitespace-only text still counts as non-empty.
                return editText.getVisibility() == View.VISIBLE && editText.getText().toString().length() > 0;
            case 1:
                // True only when the string contains this exact marker with single quotes; a
                // double-quoted attribute does not match.
                return ((String) object).contains("<span itemprop='text'>");
            case 2:
                String str = (String) object;
                // Rejects strings that start with "(", and strings with no "(" that end with ")".
                // For example, "rice (brown)" and "rice" pass, while "(brown)" and "brown)" fail.
                return !str.startsWith("(") && (str.contains("(") || !str.endsWith(")"));
            case 3:
                // Literal, case-sensitive match, so "<UL>" or "<ul class=...>" does not match.
                return ((String) object).contains("<ul>");
            default:
                // Any mode above 3 treats the object as a Map.Entry; any other input type throws
                // ClassCastException.
                return MainActivity.testPlanningInCopyMealLayout((Map.Entry) object);
        }
    }
}
