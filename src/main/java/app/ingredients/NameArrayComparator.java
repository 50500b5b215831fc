package app.ingredients;

import java.util.Comparator;

// Orders string arrays case-insensitively by their first element.
public final class NameArrayComparator implements Comparator {
    /**
     * Both arrays need a non-null first element, or this throws.
     */
    @Override
    public final int compare(Object o1, Object o2) {
        return ((String[]) o1)[0].compareToIgnoreCase(((String[]) o2)[0]);
    }
}
