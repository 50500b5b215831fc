/*
 * Tests a week id by returning MainActivity.callSaveData for the bound activity, so filtering with
 * it makes that call once for each id tested.
 */
package com.pellato.weeklymealplanner;

import java.util.function.Predicate;

public final class WeekIdPredicate implements Predicate {
    public final MainActivity activity;

    public WeekIdPredicate(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean test(Object weekId) {
        return MainActivity.callSaveData(activity, (Long) weekId);
    }
}
