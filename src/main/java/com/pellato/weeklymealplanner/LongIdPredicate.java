/*
 * Predicate over Long values that hands each test to MainActivity.onWeekFilter with the stored
 * activity. Inputs that are not Long fail the cast.
 */
package com.pellato.weeklymealplanner;

import java.util.function.Predicate;

public final class LongIdPredicate implements Predicate {
    public final MainActivity activity;

    public LongIdPredicate(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean test(Object obj) {
        return MainActivity.onWeekFilter(this.activity, (Long) obj);
    }
}
