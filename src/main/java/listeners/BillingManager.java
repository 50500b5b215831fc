package listeners;

import android.content.Context;

/**
 * Builder steps of the duration texts: "1" and " " start a builder, the unit's string resource
 * completes it, and concat adds the space between hours and minutes.
 */
public final class BillingManager {

    private BillingManager() {
    }

    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static StringBuilder newBuilderOf(String first, String second) {
        return builderOf(first, second);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String appendActivityString(Context context, int resId, StringBuilder builder) {
        return builder.append(context.getString(resId)).toString();
    }
}
