/*
 * Static helpers that build display strings from numbers and text, normalise input, seed a string
 * hash and sort small integer levels into enabled or disabled; none of them read the kind field,
 * which only holds the constructor's value.
 */
package app.callbacks;

import android.widget.EditText;

import java.util.Locale;

/**
 * Shared text and number helpers.
 */
public final class CallbackAdapter
{
    public final int kind;

    public CallbackAdapter(int kind) {
        this.kind = kind;
    }

    public static boolean isLevelEnabled(int octetsLevel) {
        // Levels 2 to 5 give true and 1, 6, 7 and 8 give false; any other value reaches throw
        // null, which raises a NullPointerException.
        switch (octetsLevel) {
            case 1:
            case 6:
            case 7:
            case 8:
                return false;
            case 2:
            case 3:
            case 4:
            case 5:
                return true;
            default:
                throw null;
        }
    }

    public static int combineHash(int seed, int multiplier, String str) {
        // Integer overflow wraps silently; a string hashing to 10 with seed 1 and multiplier 3
        // gives 33.
        return (str.hashCode() + seed) * multiplier;
    }

    public static int trimmedLength(EditText editText) {
        return editText.getText().toString().trim().length();
    }

    public static String concatParts(String prefix, int width, int height, String middle) {
        // The middle text goes between the two numbers, so ("a", 3, 4, "x") gives "a3x4".
        return new StringBuilder(prefix).append(width).append(middle).append(height).toString();
    }

    public static String normalizeText(String value, String newSeparator, Locale locale) {
        // Only the platform line separator is replaced before trimming and lowercasing, so other
        // line breaks stay in the text.
        return value.replace(System.lineSeparator(), newSeparator).trim().toLowerCase(locale);
    }

    public static String appendLong(StringBuilder stringBuilder, long value, String suffix) {
        stringBuilder.append(value);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    public static StringBuilder buildString(String sbString, int wisystemWidth, String str, int sscHeight, String str2) {
        return new StringBuilder(sbString).append(wisystemWidth).append(str).append(sscHeight).append(str2);
    }
}
