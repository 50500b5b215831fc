/*
 * Every kind, not only 0, takes the default branch, so "apple" sorts before "Banana" whatever kind
 * is given.
 */
package app.ingredients;

import java.util.Comparator;

/**
 * Kind 0 orders string arrays by first element, ignoring case.
 */
public final class ItemOrderComparator implements Comparator {
    public final int kind;

    public ItemOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            default:
                return ((String[]) o1)[0].compareToIgnoreCase(((String[]) o2)[0]);
        }
    }
}
