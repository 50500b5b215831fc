/*
 * Small helpers for list access, string building, preference writes and text colour.
 */
package app.util;

import com.pellato.weeklymealplanner.ExtraOnboardingActivity;
import com.pellato.weeklymealplanner.MainActivity;

import android.content.SharedPreferences;
import android.widget.TextView;

import java.util.ArrayList;

public final class AppUtils {
    /**
     * Counts from the end starting at 1: index 1 gives the last element, while index 0 asks for
     * position size and fails.
     */
    public static Object fromEnd(int index, ArrayList list) {
        return list.get(list.size() - index);
    }

    /**
     * Appends to the caller's builder, so sb keeps the added text after the call returns.
     */
    public static String appendResString(MainActivity mainActivity, int resId, StringBuilder sb, String str) {
        sb.append(mainActivity.getString(resId)).append(str);
        return sb.toString();
    }

    /**
     * Leaves sb untouched and copies its content after prefix.
     */
    public static String concat(String prefix, StringBuilder sb) {
        return new StringBuilder(prefix).append(sb).toString();
    }

    public static StringBuilder newBuilder(String initial) {
        return new StringBuilder().append(initial);
    }

    public static void saveInt(SharedPreferences pref, String key, int value) {
        pref.edit().putInt(key, value).apply();
    }

    public static void setColorRes(ExtraOnboardingActivity activity, int colorId, TextView textView) {
        textView.setTextColor(activity.getResources().getColor(colorId));
    }
}
