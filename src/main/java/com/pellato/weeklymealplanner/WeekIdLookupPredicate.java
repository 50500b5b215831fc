/*
 * Tests a week id by casting it to Long and returning MainActivity.shouldUndo for the bound
 * activity; an input that is not a Long throws ClassCastException.
 */
package com.pellato.weeklymealplanner;

import java.util.function.Predicate;

public final class WeekIdLookupPredicate implements Predicate {
    public final MainActivity activity;

    public WeekIdLookupPredicate(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean test(Object object) {
        return MainActivity.shouldUndo(activity, (Long) object);
    }
}
