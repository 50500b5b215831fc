package app.ingredients;

import app.items.TimedItem;

import java.util.Comparator;

/**
 * Kind 0 orders string arrays by first element, ignoring case. Any other kind orders TimedItem
 * objects by time.
 */
public final class ItemOrderComparator implements Comparator {
    public final int kind;

    public ItemOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                return ((String[]) o1)[0].compareToIgnoreCase(((String[]) o2)[0]);
            default: {
                TimedItem item1 = (TimedItem) o1;
                TimedItem item2 = (TimedItem) o2;
                // Descending by time; items without a time come first.
                Long time1 = item1.time;
                if (time1 == null) {
                    return -1;
                }
                Long time2 = item2.time;
                // Swapping the arguments to Long.compare puts the newest item first.
                return time2 == null ? 1 : Long.compare(time2.longValue(), time1.longValue());
            }
        }
    }
}
