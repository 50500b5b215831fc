/*
 * Groups a plan's metadata, days, settings and title into final fields, set once by the
 * constructor; the days list is stored as given rather than copied.
 */
package app.model;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.List;

public final class MealPlan {
    public static final int RESERVED;
    public final PlanMetadata metadata;
    public final List<Day> days;
    public final PlanSettings settings;
    public final String title;

    static {
        RESERVED = 0;
        DesugarCollections.unmodifiableList(new ArrayList<>());
    }

    /**
     * Holds the same four values as plain mutable fields, with days as a raw ArrayList.
     */
    public static final class Builder {
        public PlanMetadata metadata;
        public ArrayList days;
        public PlanSettings settings;
        public String title;
    }

    public MealPlan(PlanMetadata planMetadata, List<Day> days, PlanSettings settings, String title) {
        this.metadata = planMetadata;
        this.days = days;
        this.settings = settings;
        this.title = title;
    }
}
