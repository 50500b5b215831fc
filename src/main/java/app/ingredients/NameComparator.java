package app.ingredients;

import java.util.Comparator;

/**
 * Modes 0 and 1 order String[] rows by element 0, ignoring case. A null element there throws.
 */
public final class NameComparator implements Comparator {
    public final int mode;

    public NameComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        String[] firstItem = (String[]) first;
        String[] secondItem = (String[]) second;
        return firstItem[0].compareToIgnoreCase(secondItem[0]);
    }
}
