/*
 * Adapts a Kotlin Function1 into a java.util.function.Predicate, so a Boolean-returning filter
 * function can be used where a Predicate is expected.
 */
package app.ui.handlers;

import com.pellato.weeklymealplanner.community.CommunityActivity;
import com.pellato.weeklymealplanner.recipes.CookingActivity;

import app.gemini.JsonSerializerFunction;

import kotlin.jvm.functions.Function1;

import java.util.function.Predicate;

/**
 * Forwards test to a Function1 and unboxes its Boolean result. and, or and negate use the
 * desugared default implementations whatever the caseId.
 */
public final class CommunityPredicate implements Predicate {
    public final int caseId;
    /**
     * The function's class must match caseId: a QuestionFilterFunction for 0 and a
     * JsonSerializerFunction for any other value, or test throws ClassCastException.
     */
    public final Function1 function;

    public CommunityPredicate(int caseId, Function1 function) {
        this.caseId = caseId;
        this.function = function;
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
        Function1 function = this.function;
        switch (caseId) {
            case 0:
                {
                    int state = CommunityActivity.DEFAULT_STATE;
                    // Of the QuestionFilterFunction's own cases, only case 0 returns a Boolean.
                    // Its other cases return Unit or a String, and the Boolean cast rejects
                    // either.
                    return (Boolean) ((QuestionFilterFunction) function).invoke(obj);
                }
            default:
                {
                    int page = CookingActivity.INITIAL_PAGE;
                    // Every caseId other than 0 lands here, so the function must be a
                    // JsonSerializerFunction whose invoke yields a Boolean.
                    return (Boolean) ((JsonSerializerFunction) function).invoke(obj);
                }
        }
    }
}
