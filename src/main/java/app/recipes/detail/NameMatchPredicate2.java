/*
 * String predicate that matches names case-insensitively against a fixed target. Variant 0
 * compares against the target string after trimming it. Any other variant compares against the key
 * of a Map.Entry target. The composition methods just delegate to Predicate's defaults.
 */
package app.recipes.detail;

import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipesActivity;


import java.util.Map;
import java.util.function.Predicate;

public final class NameMatchPredicate2 implements Predicate {
    public final int variant;
    public final Object target;

    public NameMatchPredicate2(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    public final Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public final Predicate negate() {
        switch (this.variant) {
            case 0:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    public final Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object value) {
        int variant = this.variant;
        Object target = this.target;
        // value must be a non-null String; null throws NullPointerException in either branch
        // because equalsIgnoreCase is called on it.
        String str = (String) value;
        switch (variant) {
            case 0: {
                int i = RecipeDetailActivity.DEFAULT_STATE;
                // Only the target is trimmed, so input " Salt" does not match target "salt ",
                // which trims to "salt".
                return str.equalsIgnoreCase(((String) target).trim());
            }
            default: {
                int i = RecipesActivity.DEFAULT_STATE;
                // The entry key is compared as is, without trimming.
                return str.equalsIgnoreCase((String) ((Map.Entry) target).getKey());
            }
        }
    }
}
