package app.util;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Builder joins and the "#"- or ";"-separated string lists kept in the preferences. The builder
 * helpers append their parts in order and return the whole text. The list readers split the
 * stored value on every separator and keep empty parts, so "" reads as [""] and "a;b;" as
 * ["a", "b", ""]; the list they return can be changed.
 */
public final class StringJoiner {

    private StringJoiner() {
    }

    public static String join(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }

    public static String joinParts(StringBuilder builder, String first, String second, String third, String fourth) {
        return join(builder, first, second, third, fourth);
    }

    public static String appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        return join(builder, first, second, third, fourth);
    }

    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return join(builder, first, second);
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return join(builder, first, second);
    }

    /** The items joined with "#": ["a", "b"] gives "a#b" and an empty list "". */
    public static String join(Iterable items) {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next());
            if (iterator.hasNext()) {
                builder.append("#");
            }
        }
        return builder.toString();
    }

    /** The stored value (or defaultValue) split on separator, empty parts kept. */
    public static List<String> split(SharedPreferences preferences, String key, String defaultValue, String separator) {
        String value = preferences.getString(key, defaultValue);
        return new ArrayList<>(Arrays.asList(value.split(Pattern.quote(separator), -1)));
    }

    public static List<String> splitPref(SharedPreferences preferences, String key, String defaultValue, String separator) {
        return split(preferences, key, defaultValue, separator);
    }

    public static List<String> splitPreference(SharedPreferences preferences, String key, String defaultValue, String separator) {
        return split(preferences, key, defaultValue, separator);
    }

    public static List<String> readList(SharedPreferences preferences, String key, String defaultValue, String separator) {
        return split(preferences, key, defaultValue, separator);
    }

    public static List<String> readPrefList(SharedPreferences preferences, String key, String defaultValue, String separator) {
        return split(preferences, key, defaultValue, separator);
    }

    public static List<String> loadStringList(SharedPreferences preferences, String key, String defaultValue, String separator) {
        return split(preferences, key, defaultValue, separator);
    }

    /** Writes one string preference and applies it. */
    public static void saveString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        saveString(preferences, key, value);
    }
}
