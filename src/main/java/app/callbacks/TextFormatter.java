package app.callbacks;

import app.text.HtmlCleaner;

/**
 * String helpers of the ingredient and duration code. The four-part joins build the text in
 * argument order: concat(name, " (", "2 cups", ")") gives "name (2 cups)". The (offset, text,
 * delimiter) helpers return the text after the first delimiter: (1, "1H30M", "H") gives "30M".
 * INSTANCE.format decodes escaped text the way HtmlCleaner.Formatter does.
 */
public final class TextFormatter {
    public static final TextFormatter INSTANCE = new TextFormatter();

    private TextFormatter() {
    }

    public final String format(String text) {
        return HtmlCleaner.Formatter.format(text);
    }

    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        return concat(first, second, third, fourth);
    }

    public static String formatWithSuffix(String first, String second, String third, String fourth) {
        return concat(first, second, third, fourth);
    }

    public static String join(String first, String second, String third, String fourth) {
        return concat(first, second, third, fourth);
    }

    public static String joinStrings(String first, String second, String third, String fourth) {
        return concat(first, second, third, fourth);
    }

    public static String wrap(String first, String second, String third, String fourth) {
        return concat(first, second, third, fourth);
    }

    /** The text from offset characters past the first delimiter. A missing delimiter throws. */
    public static String substringAfter(int offset, String text, String delimiter) {
        return text.substring(text.indexOf(delimiter) + offset);
    }

    public static String afterDelimiter(int offset, String text, String delimiter) {
        return substringAfter(offset, text, delimiter);
    }

    public static String extractPart(int offset, String text, String delimiter) {
        return substringAfter(offset, text, delimiter);
    }

    public static String formatPart(int offset, String text, String delimiter) {
        return substringAfter(offset, text, delimiter);
    }

    public static String formatValue(int offset, String text, String delimiter) {
        return substringAfter(offset, text, delimiter);
    }

    public static String sliceAfter(int offset, String text, String delimiter) {
        return substringAfter(offset, text, delimiter);
    }

    public static String stripPrefix(int offset, String text, String delimiter) {
        return substringAfter(offset, text, delimiter);
    }

    public static String trimAfter(int offset, String text, String delimiter) {
        return substringAfter(offset, text, delimiter);
    }

    /**
     * Appends the text from start up to the first delimiter, then suffix, and returns the whole
     * builder: ("salt, fine", ",", 0, new StringBuilder(), " ") gives "salt ".
     */
    public static String appendUntil(String text, String delimiter, int start, StringBuilder builder, String suffix) {
        builder.append(text.substring(start, text.indexOf(delimiter)));
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendPrefix(String text, String delimiter, int start, StringBuilder builder, String suffix) {
        return appendUntil(text, delimiter, start, builder, suffix);
    }
}
