/*
 * Keeps only those requested package names that match an installed application's package name,
 * checking each one against the package manager's installed-application list, with a separate path
 * for a single name.
 */
package app.ratedialog;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class InstalledAppFilter {
    // Returns the given package names that are installed, or null without a context.
    public static String[] filterInstalledPackages(Context context, String[] strArr) {
        String[] empty = new String[0];
        if (context == null) {
            Log.i("ANDROIDRATE", "Failed to get installed applications");
            return null;
        }
        // An empty request returns an empty array without querying the package manager.
        if (strArr.length == 0) {
            return empty;
        }
        List<ApplicationInfo> installedApplications = context.getPackageManager().getInstalledApplications(0);
        // With several names, each is checked against the whole list, so a duplicate in the input
        // appears again in the result.
        if (strArr.length != 1) {
            ArrayList arrayList = new ArrayList();
            for (String str : strArr) {
                // Entries that are null or whose hash code is zero are skipped.
                if (str != null && str.hashCode() != 0) {
                    Iterator<ApplicationInfo> it = installedApplications.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        if (str.equals(it.next().packageName)) {
                            arrayList.add(str);
                            break;
                        }
                    }
                }
            }
            return (String[]) arrayList.toArray(new String[0]);
        }
        // With one name, a one-element array is returned on the first match, otherwise the empty
        // array.
        if (strArr[0] != null && strArr[0].hashCode() != 0) {
            Iterator<ApplicationInfo> it2 = installedApplications.iterator();
            while (it2.hasNext()) {
                if (strArr[0].equals(it2.next().packageName)) {
                    return new String[]{strArr[0]};
                }
            }
        }
        return empty;
    }
}
