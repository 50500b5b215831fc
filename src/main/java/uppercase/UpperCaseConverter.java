package uppercase;

/**
 * Full capitalisation for the cap_text_full setting: the first letter of every word becomes a
 * capital, so "chicken curry with rice" shows as "Chicken Curry With Rice". Other letters stay
 * as they are.
 */
public final class UpperCaseConverter {

    private UpperCaseConverter() {
    }

    public static String convert(String text) {
        StringBuilder out = new StringBuilder(text.length());
        boolean wordStart = true;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            out.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = Character.isWhitespace(c);
        }
        return out.toString();
    }
}
