/*
 * Comparator whose kind picks the ordering: kind 0 sorts string arrays by first element in reverse
 * case-insensitive order, and every other kind sorts TimedRecord objects by time.
 */
package app.ingredients;

import app.records.TimedRecord;

import java.util.Comparator;

public final class SortKeyComparator implements Comparator {
    public final int kind;

    public SortKeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                return ((String[]) o2)[0].compareToIgnoreCase(((String[]) o1)[0]);
            default: {
                TimedRecord record1 = (TimedRecord) o1;
                TimedRecord record2 = (TimedRecord) o2;
                // Descending by time; records without a time come first.
                Long time1 = record1.time;
                if (time1 == null) {
                    // Two records without a time compare equal.
                    return record2.time == null ? 0 : -1;
                }
                Long time2 = record2.time;
                // Long.compare(time2, time1) reverses the order: times 5 and 9 give a positive
                // result, so the record at 9 comes first.
                return time2 == null ? 1 : Long.compare(time2.longValue(), time1.longValue());
            }
        }
    }
}
