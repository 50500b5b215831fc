/*
 * Acts as a Kotlin Function1 whose behaviour depends on caseId. Case 0 tests a community question
 * against a search query. Case 1 schedules a callback on the main thread. Any other id returns the
 * string "*".
 */
package app.ui.handlers;

import android.os.Handler;
import android.os.Looper;

import com.pellato.weeklymealplanner.community.CommunityActivity;

import app.gemini.TaskRunner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Locale;

public final class QuestionFilterFunction implements Function1 {
    public final int caseId;
    /**
     * Holds a String query in case 0 and a Function1 in case 1, and the default case ignores it.
     */
    public final Object captured;

    public QuestionFilterFunction(Object captured, int caseId) {
        this.caseId = caseId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        Object captured = this.captured;
        switch (caseId) {
            case 0:
                {
                    CommunityActivity.Question question = (CommunityActivity.Question) obj;
                    int state = CommunityActivity.DEFAULT_STATE;
                    String query = (String) captured;
                    boolean matches;
                    // An empty query matches every question. Otherwise the match is a substring
                    // test on texts lowercased under Locale.ROOT, so "PASTA" matches "Best pasta
                    // sauce?" but "pastas" does not.
                    if (query.length() != 0) {
                        String questionText = question.getQuestion();
                        Locale locale = Locale.ROOT;
                        String lowerCase = questionText.toLowerCase(locale);
                        String lowerCase2 = query.toLowerCase(locale);
                        matches = false;
                        if (lowerCase.contains(lowerCase2)) {
                            matches = true;
                        }
                    } else {
                        matches = true;
                    }
                    return matches;
                }
            case 1:
                {
                    // The captured function is wrapped in a TaskRunner with id 3 and posted to the
                    // main looper to run after 2000 ms. invoke returns Unit at once without
                    // waiting.
                    new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner((Function1) captured, 3), 2000L);
                    return Unit.INSTANCE;
                }
            default:
                {
                    return "*";
                }
        }
    }
}
