/*
 * Holds a day's name and its list of ExpandableMealAdapter entries. Both are set once in the
 * constructor, and the list is stored as given rather than copied.
 */
package app.model;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.List;

public final class Day {
    public static final int RESERVED;
    public final String name;
    public final List<ExpandableMealAdapter> entries;

    static {
        RESERVED = 0;
        DesugarCollections.unmodifiableList(new ArrayList<>());
    }

    public Day(String name, List<ExpandableMealAdapter> entries) {
        this.name = name;
        this.entries = entries;
    }
}
