package app.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;

/**
 * Small arithmetic and text steps of the recipe and shopping screens.
 */
public final class MathUtils {

    private MathUtils() {
    }

    /**
     * first * factor1 * factor2 + second. Used to add a kilo amount to a milli amount: 2 kg and
     * 500 mg give multiplyAdd(2, 1000, 1000, 500) = 2000500 mg.
     */
    public static double multiplyAdd(double first, double factor1, double factor2, double second) {
        return first * factor1 * factor2 + second;
    }

    public static double convert(double first, double factor1, double factor2, double second) {
        return multiplyAdd(first, factor1, factor2, second);
    }

    public static double scale(double first, double factor1, double factor2, double second) {
        return multiplyAdd(first, factor1, factor2, second);
    }

    public static double scaleAndAdd(double first, double factor1, double factor2, double second) {
        return multiplyAdd(first, factor1, factor2, second);
    }

    /** The builder's text followed by the string resource, e.g. "2 " + "hours". */
    public static String formatResource(Context context, int resId, StringBuilder builder) {
        return builder.append(context.getString(resId)).toString();
    }

    public static String buildQuantityText(Context context, int resId, StringBuilder builder) {
        return formatResource(context, resId, builder);
    }

    public static String appendString(Context context, int resId, StringBuilder builder) {
        return formatResource(context, resId, builder);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * Stores a suggested recipe's instructions under its key and starts the empty ingredient
     * list that the caller fills for it.
     */
    public static ArrayList collectIngredients(Map instructions, String key, String text) {
        instructions.put(key, text);
        return new ArrayList();
    }
}
