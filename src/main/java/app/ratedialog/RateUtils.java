/*
 * Rewrites the launch-count string for one day and saves it to shared preferences.
 */
package app.ratedialog;

import android.app.Activity;

import app.callbacks.CallbackAdapter;

public final class RateUtils {
    // Entries look like ":<day>y<year>-<count>:"; earlier years are collapsed and the current one gets the new count.
    public static void updateLaunchTimes(Activity activity, String str, byte year, short day, short count) {
        if (year > 1) {
            // Only years 0 through year-2 are removed: with year 3 and day 5, the entries for 5y0
            // and 5y1 go and 5y2 stays.
            for (int i = 0; i < year - 1; i = (byte) (i + 1)) {
                str = str.replaceAll(":" + ((int) day) + "y" + i + "-[0-9][0-9]*:", ":");
            }
        }
        // If there is no entry for the current year, the string is left unchanged.
        String replaceAll = str.replaceAll(":" + ((int) day) + "y" + ((int) year) + "-[0-9][0-9]*:", CallbackAdapter.buildString(":", day, "y", year, "-").append(count).append(":").toString());
        activity.getSharedPreferences("androidrate_pref_file", 0).edit().putString("androidrate_365_day_period_dialog_launch_times", replaceAll).apply();
    }
}
