/*
 * Implements a string predicate with three behaviours, chosen by the mode given at construction.
 * Mode 0 compares a candidate string, ignoring case, with the stored string after trimming it.
 * Mode 1 compares it with the key of a stored map entry. Any other mode tests the first element of
 * a string array against the text of an Editable. The and, negate and or overrides delegate to the
 * interface defaults in every branch, so composition works the same for each mode.
 */
package app.recipes.detail;

import android.text.Editable;

import app.popup.MealUtils;

import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipesActivity;


import java.util.Map;
import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
    /**
     * Selects the test: 0 and 1 are exact, case-insensitive matches, and every other value is the
     * substring filter.
     */
    public final int mode;
    /**
     * Its type must fit the mode: a String for 0, a Map.Entry with a String key for 1, and an
     * Editable or null otherwise. A mismatch makes test throw ClassCastException.
     */
    public final Object value;

    public FilterPredicate(Object value, int i) {
        this.mode = i;
        this.value = value;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        switch (this.mode) {
            case 0:
                return Predicate.super.and(predicate);
            case 1:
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
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                int i = RecipeDetailActivity.DEFAULT_STATE;
                // Only the stored value is trimmed, so a candidate with its own surrounding
                // spaces, for example " salt" against "salt", does not match.
                return str.equalsIgnoreCase(((String) this.value).trim());
            case 1:
                String str2 = (String) obj;
                int i2 = RecipesActivity.DEFAULT_STATE;
                // Only the entry's key is compared; its value plays no part.
                return str2.equalsIgnoreCase((String) ((Map.Entry) this.value).getKey());
            default:
                // Matches when the first element contains the typed filter text, or when no valid filter is typed.
                String[] strArr = (String[]) obj;
                Editable editable = (Editable) this.value;
                boolean z = true;
                if (editable != null) {
                    String obj2 = editable.toString();
                    if (MealUtils.isValidValue(obj2)) {
                        // Both sides are lowercased, so typed "to" matches an array starting with
                        // "Tomato". Text that MealUtils.isValidValue rejects leaves z true, and
                        // every array passes.
                        z = strArr[0].toLowerCase().contains(obj2.toLowerCase());
                    }
                }
                return z;
        }
    }
}
