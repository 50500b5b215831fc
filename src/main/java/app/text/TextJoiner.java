package app.text;

/**
 * Text joins of the ingredient formatters. Every helper appends its parts in argument order and
 * returns the whole text.
 */
public final class TextJoiner {

    private TextJoiner() {
    }

    public static String appendAll(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String join(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }

    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /**
     * Appends the text from start up to the first delimiter, then suffix: ("salt, fine", ",", 0,
     * new StringBuilder(), " ") gives "salt ".
     */
    public static String substringBeforeAndAppend(String text, String delimiter, int start, StringBuilder builder, String suffix) {
        return builder.append(text.substring(start, text.indexOf(delimiter))).append(suffix).toString();
    }
}
