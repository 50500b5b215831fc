package com.pellato.weeklymealplanner;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Filters week ids through MainActivity.onWeekFilter. test casts its argument to Long, so any
 * other type throws ClassCastException.
 */
public final class LongIdPredicate implements Predicate {
    public final MainActivity activity;

    public LongIdPredicate(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override
    public final Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    @Override
    public final Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        return MainActivity.onWeekFilter(this.activity, (Long) obj);
    }
}
