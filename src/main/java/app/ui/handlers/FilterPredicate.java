/*
 * Wraps a filter test as a java.util.function.Predicate and picks its behaviour from caseId. In
 * every case, and, or and negate defer to the interface defaults.
 */
package app.ui.handlers;

import com.pellato.weeklymealplanner.community.CommunityActivity;

import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
    public final int caseId;
    /**
     * Holds a SuggestionFilterFunction for case 0 and a String for any other caseId.
     */
    public final Object captured;

    public FilterPredicate(Object captured, int caseId) {
        this.caseId = caseId;
        this.captured = captured;
    }

    public final Predicate and(Predicate predicate) {
        int caseId = this.caseId;
        return Predicate.super.and(predicate);
    }

    public final Predicate negate() {
        switch (caseId) {
            case 0:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    public final Predicate or(Predicate predicate) {
        int caseId = this.caseId;
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object obj) {
        Object captured = this.captured;
        switch (caseId) {
            case 0:
                {
                    int state = CommunityActivity.DEFAULT_STATE;
                    // Delegates to the suggestion function and unboxes its result. That function
                    // returns a Boolean only from its own case 0.
                    return (Boolean) ((SuggestionFilterFunction) captured).invoke(obj);
                }
            default:
                {
                    // Containment is reversed: the tested String must occur inside the captured
                    // String, and both are lowercased with the default locale. With captured
                    // "Tomato Soup", obj "soup" matches and "tomatoes" does not.
                    String it = (String) obj;
                    return ((String) captured).toLowerCase().contains(it.toLowerCase());
                }
        }
    }
}
