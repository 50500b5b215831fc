package app.ingredients;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

/**
 * Modes 0 and 1 order String[] rows by element 0, ignoring case. A null element there throws.
 * Other modes compare File objects.
 */
public final class NameComparator implements Comparator {
    public final int mode;

    public NameComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        if (mode != 0 && mode != 1) {
            return CrashlyticsReportPersistence.c((File) first, (File) second);
        }
        String[] firstItem = (String[]) first;
        String[] secondItem = (String[]) second;
        return firstItem[0].compareToIgnoreCase(secondItem[0]);
    }
}
