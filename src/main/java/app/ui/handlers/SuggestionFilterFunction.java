/*
 * Acts as a Kotlin Function1 that either tests a community suggestion against a search query or
 * forwards TRUE to another function. FilterPredicate case 0 unboxes the Boolean from case 0 here
 * to filter suggestions.
 */
package app.ui.handlers;

import com.pellato.weeklymealplanner.community.CommunityActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Locale;

/**
 * Behaviour is chosen by caseId, and captured is cast per case: a String query in case 0, a
 * Function1 otherwise.
 */
public final class SuggestionFilterFunction implements Function1 {
    public final int caseId;
    public final Object captured;

    public SuggestionFilterFunction(Object captured, int caseId) {
        this.caseId = caseId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        Object captured = this.captured;
        switch (caseId) {
            case 0:
                {
                    CommunityActivity.Suggestion suggestion = (CommunityActivity.Suggestion) obj;
                    int state = CommunityActivity.DEFAULT_STATE;
                    String query = (String) captured;
                    boolean matches;
                    // An empty query keeps every suggestion. Otherwise both texts are lowercased
                    // under Locale.ROOT, so the result does not vary with the device locale.
                    // "soup" matches "Add more Soup recipes", while "soups" does not.
                    if (query.length() != 0) {
                        // toLowerCase is called on this text directly, so getSuggestion must
                        // return non-null whenever the query is non-empty.
                        String suggestionText = suggestion.getSuggestion();
                        Locale locale = Locale.ROOT;
                        String lowerCase = suggestionText.toLowerCase(locale);
                        String lowerCase2 = query.toLowerCase(locale);
                        matches = false;
                        if (lowerCase.contains(lowerCase2)) {
                            matches = true;
                        }
                    } else {
                        matches = true;
                    }
                    // The boolean is boxed to a Boolean on return, which is the type
                    // FilterPredicate unboxes.
                    return matches;
                }
            default:
                {
                    // The default case calls the captured function with TRUE, discards what it
                    // returns, and always returns Unit.
                    Boolean result = Boolean.TRUE;
                    ((Function1) captured).invoke(result);
                    return Unit.INSTANCE;
                }
        }
    }
}
