/*
 * Comparator whose ordering is picked at construction. Mode 0 orders String[] rows by their first
 * element, ignoring case. Mode 1 orders byte arrays by length, then by the first differing signed
 * byte. Any other mode orders File objects newest first by lastModified.
 */
package app.recipes.detail;

import com.pellato.weeklymealplanner.recipes.RecipesActivity;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    // java.util.Comparator
    @java.lang.Override
    public int compare(final Object first, final Object second) {
        int result = 0;
        switch (mode) {
            case 0: {
                String[] recipe1 = ((String[]) first);
                String[] recipe2 = ((String[]) second);
                final int errorState = RecipesActivity.DEFAULT_STATE;
                String title1 = recipe1[0];
                String title2 = recipe2[0];
                result = String.CASE_INSENSITIVE_ORDER.compare(title1, title2);
            }
            break;
            case 1: {
                result = 0;
                byte[] bytes1 = (byte[]) first;
                byte[] bytes2 = (byte[]) second;
                // Shorter arrays sort first whatever their content; e.g. {5} before {1, 1}, since
                // 1 - 2 = -1, and {-1} before {1}, since bytes compare signed.
                if (bytes1.length != bytes2.length) {
                    result = bytes1.length - bytes2.length;
                } else {
                    for (int i = 0; i < bytes1.length; i++) {
                        if (bytes1[i] != bytes2[i]) {
                            return bytes1[i] - bytes2[i];
                        }
                    }
                }
            }
            break;
            default: {
                File file1 = (File) first;
                File file2 = (File) second;
                long time1 = file1.lastModified();
                long time2 = file2.lastModified();
                // Arguments are swapped so the later time comes first; e.g. 200 vs 100 gives
                // Long.compare(100, 200) = -1.
                result = Long.compare(time2, time1);
            }
            break;
        }
        return result;
    }
}
