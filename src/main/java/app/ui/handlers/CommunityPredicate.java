package app.ui.handlers;

import com.pellato.weeklymealplanner.community.CommunityActivity;
import com.pellato.weeklymealplanner.recipes.CookingActivity;

import app.gemini.JsonSerializerFunction;

import functions.UnaryFunction;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Forwards test to a UnaryFunction and unboxes its Boolean result. and, or and negate use the
 * desugared default implementations whatever the caseId.
 */
public final class CommunityPredicate implements Predicate {
    public final int caseId;
    public final UnaryFunction function;

    public CommunityPredicate(int caseId, UnaryFunction function) {
        this.caseId = caseId;
        this.function = function;
    }

    public final Predicate and(Predicate predicate) {
        int caseId = this.caseId;
        return Predicate$_CC.$default$and(this, predicate);
    }

    public final Predicate negate() {
        switch (caseId) {
            case 0:
                return Predicate$_CC.$default$negate(this);
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    public final Predicate or(Predicate predicate) {
        int caseId = this.caseId;
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        UnaryFunction function = this.function;
        switch (caseId) {
            case 0:
                {
                    int state = CommunityActivity.DEFAULT_STATE;
                    // The function must be a QuestionFilterFunction that returns a Boolean. Any
                    // other result type throws ClassCastException, and a null result throws
                    // NullPointerException on unboxing.
                    return (Boolean) ((QuestionFilterFunction) function).invoke(obj);
                }
            default:
                {
                    int page = CookingActivity.INITIAL_PAGE;
                    return (Boolean) ((JsonSerializerFunction) function).invoke(obj);
                }
        }
    }
}
