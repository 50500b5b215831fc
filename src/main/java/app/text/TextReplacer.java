package app.text;

/**
 * Two replacements in a row: replaceTwice(text, a, b, c, d) is text.replace(a, b).replace(c, d).
 */
public final class TextReplacer {

    private TextReplacer() {
    }

    public static String replaceTwice(String text, String a, String b, String c, String d) {
        return text.replace(a, b).replace(c, d);
    }
}
