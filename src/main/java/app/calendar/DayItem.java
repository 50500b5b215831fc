package app.calendar;

/**
 * A day listed by MonthlyOverview: dayKey is the week key under which the plan maps (and the
 * daily notes) hold that day.
 */
public final class DayItem {
    public final long dayKey;

    public DayItem(long dayKey) {
        this.dayKey = dayKey;
    }
}
