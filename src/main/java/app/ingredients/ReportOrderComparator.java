package app.ingredients;

import java.util.Comparator;

/**
 * Kind 0 orders string arrays by first element in reverse, ignoring case.
 */
public final class ReportOrderComparator implements Comparator {
    public final int kind;

    public ReportOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            default:
                return ((String[]) o2)[0].compareToIgnoreCase(((String[]) o1)[0]);
        }
    }
}
