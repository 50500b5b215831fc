package lowercase;

/**
 * Sentence capitalisation for the cap_text setting without cap_text_full: only the first letter
 * of the text is a capital, and the first letters of the following words are lowered, so
 * "Chicken Curry With Rice" shows as "Chicken curry with rice". A word in capitals such as
 * "BBQ" and all other letters stay as they are.
 */
public final class LowerCaseConverter {

    private LowerCaseConverter() {
    }

    public static String convert(String text) {
        StringBuilder out = new StringBuilder(text.length());
        boolean wordStart = true;
        boolean first = true;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (wordStart && !Character.isWhitespace(c)) {
                boolean capitalWord = i + 1 < text.length() && Character.isUpperCase(text.charAt(i + 1));
                out.append(first ? Character.toUpperCase(c) : capitalWord ? c : Character.toLowerCase(c));
                first = false;
            } else {
                out.append(c);
            }
            wordStart = Character.isWhitespace(c);
        }
        return out.toString();
    }
}
