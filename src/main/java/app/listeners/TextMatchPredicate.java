package app.listeners;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipesActivity;

import java.util.Map;
import java.util.function.Predicate;

/*
Case-insensitive text match

    Input:  a string

    Output: (boolean)
            action 0 - true if it equals the trimmed target text
            other    - true if it equals the key of the target map entry
 */
public final class TextMatchPredicate implements Predicate {
    public final int action;
    public final Object value;

    public TextMatchPredicate(Object eventSource, int ARG) {
        action = ARG;
        value = eventSource;
    }

    @Override
    public final boolean test(Object instance) {

        switch (action) {
            case 0:
                String TAG = DetailActivity.EXTRA_MEAL;
                // Only the target is trimmed, and the input is compared as given, so " egg" does
                // not match "egg".
                return ((String) instance).equalsIgnoreCase(((String) value).trim());

            default:
                String thisIngredient = (String) instance;
                int TAG0 = RecipesActivity.DEFAULT_STATE;
                // Here value must be a Map.Entry with a String key, or the cast throws.
                return thisIngredient.equalsIgnoreCase((String) ((Map.Entry) value).getKey());
        }
    }

    @Override
    public final Predicate and(Predicate predicate) {
        int action1 = action;
        return Predicate.super.and(predicate);
    }

    @Override
    public final Predicate negate() {
        return Predicate.super.negate();
    }

    @Override
    public final Predicate or(Predicate predicate) {
        int action1 = action;
        return Predicate.super.or(predicate);
    }
}
