package app.ingredients;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

/**
 * Kind 0 orders string arrays by first element in reverse, ignoring case. Kind 1 compares custom
 * attributes and other kinds compare files, both through Crashlytics helpers.
 */
public final class ReportOrderComparator implements Comparator {
    public final int kind;

    public ReportOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                return ((String[]) o2)[0].compareToIgnoreCase(((String[]) o1)[0]);
            case 1:
                return SessionReportingCoordinator
                        .c((CrashlyticsReport.CustomAttribute) o1, (CrashlyticsReport.CustomAttribute) o2);
            default:
                return CrashlyticsReportPersistence.d((File) o1, (File) o2);
        }
    }
}
