package app.callbacks;

import android.content.SharedPreferences;

import java.util.Map;

/**
 * Small string and preference helpers shared by the recipe, detail and shopping screens. Each
 * name stands for the same few steps at different call sites: the three-part joins build the
 * text in argument order, so join("120", " cals/100 ", "g") gives "120 cals/100 g".
 */
public final class NutritionLookup {

    private NutritionLookup() {
    }

    /**
     * Value stored for the trimmed name, as text. A missing entry gives the text "null", which
     * the callers test for.
     */
    public static String lookup(String name, Map map) {
        return String.valueOf(map.get(name.trim()));
    }

    public static String lookupCalories(String name, Map map) {
        return lookup(name, map);
    }

    public static String lookupNutrient(String name, Map map) {
        return lookup(name, map);
    }

    public static String lookupNutrition(String name, Map map) {
        return lookup(name, map);
    }

    public static String lookupValue(String name, Map map) {
        return lookup(name, map);
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat(String first, String second, String third) {
        return join(first, second, third);
    }

    public static String concatAll(String first, String second, String third) {
        return join(first, second, third);
    }

    public static String join3(String first, String second, String third) {
        return join(first, second, third);
    }

    public static String joinParts(String first, String second, String third) {
        return join(first, second, third);
    }

    public static String joinWith(String first, String second, String third) {
        return join(first, second, third);
    }

    public static String joinWithUnit(String first, String second, String third) {
        return join(first, second, third);
    }

    public static String formatWithUnit(String first, String second, String third) {
        return join(first, second, third);
    }

    public static String formatCalories(String first, String second, String third) {
        return join(first, second, third);
    }

    public static String formatPer100(String first, String second, String third) {
        return join(first, second, third);
    }

    public static String buildCalorieLabel(String first, String second, String third) {
        return join(first, second, third);
    }

    public static String buildCaloriesText(String first, String second, String third) {
        return join(first, second, third);
    }

    /** Two replacements in a row: text.replace(a, b).replace(c, d). */
    public static String replaceBoth(String text, String a, String b, String c, String d) {
        return text.replace(a, b).replace(c, d);
    }

    public static String replaceTwice(String text, String a, String b, String c, String d) {
        return replaceBoth(text, a, b, c, d);
    }

    public static String strip(String text, String a, String b, String c, String d) {
        return replaceBoth(text, a, b, c, d);
    }

    /** Writes one boolean preference and applies it. */
    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void saveBoolean(SharedPreferences preferences, String key, boolean value) {
        putBoolean(preferences, key, value);
    }

    public static void storeBoolean(SharedPreferences preferences, String key, boolean value) {
        putBoolean(preferences, key, value);
    }
}
