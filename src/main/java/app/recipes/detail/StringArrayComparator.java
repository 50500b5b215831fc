/*
 * Orders String[] rows by their first element, ignoring case and in descending order, because each
 * case compares the second row against the first. Every sortOrder value gives the same order.
 */
package app.recipes.detail;

import com.pellato.weeklymealplanner.recipes.RecipesActivity;

import java.util.Comparator;

public final class StringArrayComparator implements Comparator {
    public final int sortOrder;

    public StringArrayComparator(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public final int compare(Object first, Object second) {
        int sortOrder = this.sortOrder;
        String[] firstRow = (String[]) first;
        String[] secondRow = (String[]) second;
        switch(sortOrder) {
            case 0:
                {
                    int defaultState = RecipesActivity.DEFAULT_STATE;
                    // Example: first "apple" and second "Banana" compare as "Banana" against
                    // "apple", which is positive, so "Banana" sorts before "apple".
                    return String.CASE_INSENSITIVE_ORDER.compare(secondRow[0], firstRow[0]);
                }
            case 1:
                return secondRow[0].compareToIgnoreCase(firstRow[0]);
            default:
                return secondRow[0].compareToIgnoreCase(firstRow[0]);
        }
    }
}
